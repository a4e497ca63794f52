/*
 * Plays one timed round of a touch-controlled fight in which the two fighters face each other
 * along the screen's y axis. showNotify loads the artwork and starts a thread that about every 10
 * ms repaints, runs updateAnimations for the intro walk, movement, attacks, opponent moves and
 * pixel collisions, and, once the timer shows, runs updateRoundTimer. Touch handlers only set
 * flags that this loop and paint read, and paint picks each fighter's sprite from those flags. The
 * round ends on time-out or knockout, with health compared through a GameResults object.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BoxingCanvas extends Canvas implements Runnable {

	Thread thread;
	The_Boxer_Babe game;
	BoundedRandom randomizer;
	GameResults scores;
	Image winImage = null;
	Image loseImage = null;
	Image winMarkerImage = null;
	Image backgroundStrip = null;
	Image roundCompleteImage = null;
	Image roundImage = null;
	Image opponentHeartImage = null;
	Image heartImage2 = null;
	Image playerHeartImage = null;
	Image backgroundImage = null;
	Image rightButton = null;
	Image leftButton = null;
	Image kickButton = null;
	Image punchButton = null;
	Sprite playerWalkSprite = null;
	Sprite playerPunchSprite = null;
	Sprite playerKickSprite = null;
	Sprite playerSafeSprite = null;
	Sprite opponentSafeSprite = null;
	Sprite opponentPunchSprite = null;
	Sprite opponentWalkSprite = null;
	int backgroundX = 0;
	int backgroundY = 0;
	/**
	 * The fight axis is y: the player starts near the top (80) and the opponent near the bottom
	 * (230), so walking right moves the player down toward the opponent; x never changes.
	 */
	int playerX = 40;
	int playerY = 80;
	int opponentX = 40;
	int opponentY = 230;
	/**
	 * Counts updateRoundTimer calls; every 10th takes one unit off roundTimeLeft, so 30 units need
	 * 300 loop passes of at least 10 ms each.
	 */
	int tickCounter = 0;
	int frameCounter = 0;
	int animCounter = 0;
	int spareCounterA = 0;
	int punchFrames = 0;
	/**
	 * Health values double as health bar heights in pixels, drawn over a 100-pixel white backing.
	 */
	int playerHealth = 100;
	int opponentHealth = 100;
	int roundTimeLeft = 30;
	int spareCounterB = 0;
	int spareCounterC = 0;
	int randomRoll;
	int loopCounter = 0;
	int kickFrames = 0;
	int safeFrames = 0;
	int hurtFrames = 0;
	/**
	 * Counts punch hits on the opponent; at 2 it resets and may push the opponent back.
	 */
	int hitStreak = 0;
	int spareCounterD = 0;
	int spareCounterE = 0;
	boolean playerPunching = false;
	boolean playerKicking = false;
	boolean roundIntro = false;
	boolean running = false;
	boolean opponentPunching = false;
	boolean spareFlagA = false;
	boolean showTimer = false;
	boolean controlsVisible = false;
	boolean opponentAiActive = false;
	boolean winShown = false;
	boolean loseShown = false;
	boolean playerWon = false;
	boolean playerLost = false;
	boolean playerGuarding = false;
	boolean playerHurt = false;
	boolean opponentStunned = false;
	boolean opponentFlinching = false;
	boolean actionLocked = false;
	boolean playerBusy = false;
	boolean kickEnabled = true;
	boolean spareFlagB = false;
	boolean spareFlagC = false;
	boolean movingLeft = false;
	boolean movingRight = false;
	boolean kickHitLanded = false;
	boolean opponentBackOffEnabled = false;
	boolean opponentCloseIn = false;
	boolean timeUp = false;
	boolean kickPending = false;
	boolean opponentBackOff = false;
	boolean introActive = false;
	boolean retreatAfterIntro = false;
	boolean distanceGap = false;
	boolean movingPlayer = false;
	boolean introPlaying = false;

	public BoxingCanvas(Display d, The_Boxer_Babe g) {
		this.game = g;

		randomizer = new BoundedRandom();
		scores = new GameResults();

	}

	/**
	 * Setting running to false ends the run loop, and its current pass is awaited. Sounds 2–6 are
	 * stopped and all images are released, so showNotify must reload them.
	 */
	protected void hideNotify() {
		super.hideNotify();

		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		thread = null;
		
		game.stopSound(2);
		game.stopSound(3);
		game.stopSound(4);
		game.stopSound(5);
		game.stopSound(6);

		winImage = null;
		winMarkerImage = null;
		loseImage = null;
		backgroundStrip = null;
		roundCompleteImage = null;
		roundImage = null;
		opponentHeartImage = null;
		heartImage2 = null;
		playerHeartImage = null;
		backgroundImage = null;
		rightButton = null;
		leftButton = null;
		kickButton = null;
		punchButton = null;
		playerWalkSprite = null;
		playerPunchSprite = null;
		playerKickSprite = null;
		playerSafeSprite = null;
		opponentSafeSprite = null;
		opponentPunchSprite = null;
		opponentWalkSprite = null;

	}

	protected void showNotify() {
		super.showNotify();

		running = true;
		try {

			backgroundImage = Image.createImage("/bg.jpg");
			backgroundStrip = Image.createImage("/3.png");
			opponentHeartImage = Image.createImage("/heart.png");
			heartImage2 = Image.createImage("/heart.png");
			playerHeartImage = Image.createImage("/heart.png");

			roundImage = Image.createImage("/round3.jpg");
			roundCompleteImage = Image.createImage("/round3cplt.jpg");

			winMarkerImage = Image.createImage("/1.png");

			winImage = Image.createImage("/You-win.jpg");
			loseImage = Image.createImage("/You-loose.jpg");

			rightButton = Image.createImage("/right_button.png");
			leftButton = Image.createImage("/left_button.png");
			kickButton = Image.createImage("/kick_button.png");
			punchButton = Image.createImage("/punch_button.png");

			// Sprite frames are 102 pixels wide with a height per sheet; each sheet's size must be
			// a whole multiple of its frame size or the Sprite constructor throws.
			playerWalkSprite = new Sprite(Image.createImage("/cgirlwalk.png"), 102, 40);
			playerSafeSprite = new Sprite(Image.createImage("/csafeface.png"), 102, 56);
			playerPunchSprite = new Sprite(Image.createImage("/cgirlpunch.png"), 102, 54);
			playerKickSprite = new Sprite(Image.createImage("/chukpunch.png"), 102, 69);

			opponentWalkSprite = new Sprite(Image.createImage("/cvampwalk.png"), 102, 50);
			opponentPunchSprite = new Sprite(Image.createImage("/cvamppunch.png"), 99, 65);
			opponentSafeSprite = new Sprite(Image.createImage("/cvampsafe.png"), 102, 60);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Starts the walk-in: both fighters step toward each other until the opponent reaches y
		// 180, then take one step back and the round image appears.
		introPlaying = true;
		introActive = true;

		thread = new Thread(this);
		thread.start();
	}

	protected void paint(Graphics g) {
		g.drawImage(backgroundImage, backgroundX, backgroundY, Graphics.LEFT | Graphics.TOP);

		g.drawImage(backgroundStrip, 0, 290, Graphics.LEFT | Graphics.TOP);

		// The round image covers the field until a tap dismisses it; fighters, hearts and controls
		// are not drawn while it or the round-complete image shows.
		if (roundIntro) {

			g.drawImage(roundImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		}

		if (timeUp) {
			g.drawImage(roundCompleteImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		}

		// The heart images double as hit targets for pixel collision in updateAnimations.
		if (!opponentStunned && (roundIntro == false && timeUp == false)) {

			g.drawImage(opponentHeartImage, opponentX + 80, opponentY, Graphics.LEFT | Graphics.TOP);
		}

		if (!playerGuarding && (roundIntro == false && timeUp == false)) {
			g.drawImage(playerHeartImage, playerX + 85, playerY + 17, Graphics.LEFT | Graphics.TOP);
		}

		// right, left and punch button display
		if (controlsVisible && !roundIntro && !timeUp) {

			// Button images sit over the touch areas tested in pointerPressed, e.g. the left
			// button at (5,10) inside the region x 0 to 70, y 0 to 65.
			g.drawImage(rightButton, 5, 80, Graphics.LEFT | Graphics.TOP);
			g.drawImage(leftButton, 5, 10, Graphics.LEFT | Graphics.TOP);

			g.drawImage(kickButton, 50, 275, Graphics.LEFT | Graphics.TOP);
			g.drawImage(punchButton, 5, 210, Graphics.LEFT | Graphics.TOP);
			
			
			g.setColor(255, 255, 255);
			g.fillRect(220, 5, 10, 100);
			g.setColor(255, 0, 0);
			g.fillRect(220, 5, 10, playerHealth);
			

			g.setColor(255, 255, 255);
			g.fillRect(220, 195, 10, 100);
			g.setColor(255, 0, 0);
			g.fillRect(220, 195, 10, opponentHealth);

			if (scores.playerWon) {
				g.drawImage(winMarkerImage, 170, 5, Graphics.LEFT | Graphics.TOP);
				g.drawImage(winMarkerImage, 170, 65, Graphics.LEFT | Graphics.TOP);

			}

			if (scores.opponentWon) {

				g.drawImage(winMarkerImage, 170, 195, Graphics.LEFT | Graphics.TOP);
				g.drawImage(winMarkerImage, 170, 255, Graphics.LEFT | Graphics.TOP);
			}

		}

		if (showTimer) {

			// The time text is drawn into an 80x20 offscreen image and then rotated 90 degrees
			// onto the screen to match the sideways layout.
			Image blankImage = Image.createImage(80, 20);
			Graphics blankGraphic = blankImage.getGraphics();

			blankGraphic.drawString(" Time- " + roundTimeLeft, 0, 0, Graphics.TOP | Graphics.LEFT);

			g.drawRegion(blankImage, 0, 0, 80, 20, Sprite.TRANS_ROT90, 220, 110, Graphics.TOP | Graphics.LEFT);

		}

		// Player sprite choice: walk when not attacking or hurt, punch, the safe face when hurt
		// and not punching, or kick when neither hurt nor punching.
		if (!playerPunching && !playerKicking && (roundIntro == false && timeUp == false) && !playerHurt) {

			playerWalkSprite.setVisible(true);
			playerWalkSprite.setPosition(playerX, playerY);
			playerWalkSprite.paint(g);
		}

		if (playerPunching && !playerKicking && (roundIntro == false && timeUp == false)) {

			playerWalkSprite.setVisible(false);
			playerSafeSprite.setVisible(false);
			playerPunchSprite.setVisible(true);
			playerPunchSprite.setPosition(playerX + 2, playerY + 10);
			playerPunchSprite.paint(g);

		}

		if (playerHurt && (roundIntro == false && timeUp == false) && !playerPunching) {

			playerWalkSprite.setVisible(false);
			playerPunchSprite.setVisible(false);
			playerSafeSprite.setVisible(true);
			playerSafeSprite.setPosition(playerX, playerY);
			playerSafeSprite.paint(g);
		}

		if (playerKicking && !playerHurt && (roundIntro == false && timeUp == false) && !playerPunching) {

			playerWalkSprite.setVisible(false);
			playerKickSprite.setVisible(true);
			playerKickSprite.setPosition(playerX, playerY);
			playerKickSprite.paint(g);

		}

		if (!opponentPunching && (roundIntro == false && timeUp == false) && !opponentFlinching) {
			opponentPunchSprite.setVisible(false);
			opponentWalkSprite.setVisible(true);
			opponentWalkSprite.setPosition(opponentX, opponentY);
			opponentWalkSprite.paint(g);

		}

		if (opponentPunching && (roundIntro == false && timeUp == false)) {

			opponentWalkSprite.setVisible(false);
			opponentPunchSprite.setVisible(true);
			opponentPunchSprite.setPosition(opponentX + 5, opponentY - 35);
			opponentPunchSprite.paint(g);
		}

		if (opponentFlinching && !opponentPunching && (roundIntro == false && timeUp == false)) {

			opponentPunching = false;
			opponentWalkSprite.setVisible(false);
			opponentPunchSprite.setVisible(false);
			opponentSafeSprite.setVisible(true);
			opponentSafeSprite.setPosition(opponentX + 2, opponentY - 5);
			opponentSafeSprite.paint(g);
		}

		// winShown and loseShown are set only after the result image is drawn, so the tap that
		// decides the result does not also leave the screen.
		if (playerWon) {

			g.drawImage(winImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			winShown = true;

		}

		if (playerLost) {
			g.drawImage(loseImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			loseShown = true;

		}

		// Asks for another frame at once; the run loop stops when the round ends, so this keeps
		// the result image and flags updating afterward.
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);

		// The bottom-right corner (x 200 to 240, y 270 to 320) leaves for the menu at any time.
		if ((x > 200 && x < 240 && y > 270 && y < 320)) {

			game.showMenu();

		}

		// The tap that dismisses the round image starts the clock, controls and opponent, then
		// falls through to the button checks below, so it may also trigger a button.
		if (roundIntro) {
			roundIntro = false;
			showTimer = true;
			controlsVisible = true;
			opponentAiActive = true;		
		}

		// button clicks visible
		if (controlsVisible) {

			
			
			// Any tap with controls showing sets movingPlayer, which ends the intro walk and
			// enables the spacing logic in updateAnimations.
			movingPlayer = true;

			if ((x > 0 && x < 70 && y > 0 && y < 65)) {

				movingLeft = true;
				opponentCloseIn = true;
				movingPlayer = true;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;

			}

			if ((x > 0 && x < 70 && y > 70 && y < 130)) {

				movingRight = true;
				movingPlayer=true;
				opponentBackOff=true;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;
				System.out.println("touchhhhhh");
			}

			if (!playerKicking && (x > 0 && x < 70 && y > 200 && y < 260)) {
				
				movingPlayer = true;

				if (!actionLocked) {
					playerPunching = true;					
					playerBusy = false;
					
				}
			}
			// A kick makes the player unhittable and hides the opponent's heart until kick or
			// flinch handling in updateAnimations clears those flags.
			if (!playerKicking && (x > 40 && x < 120 && y > 250 && y < 320)) {
				
				movingPlayer = true;

				if (kickEnabled) {

					playerHurt = false;
					
					playerPunching = false;
					playerBusy = true;
					
					playerGuarding = true;

					opponentStunned = true;

					playerKicking = true;

					
				}
			}

		}

		// After time-up, any tap inside x 0 to 240, y 0 to 320 copies final health into scores and
		// decides; a tie counts as a loss, e.g. 40 against 40 sets playerLost.
		if (timeUp && (x > 0 && x < 240 && y > 0 && y < 320)) {

			scores.playerHealth = playerHealth;
			scores.opponentHealth = opponentHealth;

			if (scores.playerHealth > scores.opponentHealth) {
				playerWon = true;
			} else {
				playerLost = true;
				System.out.println("opwinnnnnnn");
			}

		}

		if (loseShown) {
			game.showMenu();
		}

		if (winShown) {
			game.showMenu();
		}

	}

	protected void pointerReleased(int x, int y) {

		super.pointerReleased(x, y);

		// Movement stops only when the finger lifts inside the same button area; a release
		// elsewhere leaves movingLeft or movingRight set.
		if (controlsVisible) {

			if ((x > 0 && x < 70 && y > 0 && y < 65)) {

				playerGuarding = false;
				movingLeft = false;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;

			}

			if ((x > 0 && x < 70 && y > 70 && y < 130)) {

				movingRight = false;
				playerBusy = false;

			}

		}

	}

	public void run() {
		while (running) {
			loopCounter++;
			this.repaint();
			updateAnimations();
			if (showTimer) {

				updateRoundTimer();

			}

			try {

				Thread.sleep(10);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}

	}

	public void updateRoundTimer() {

		tickCounter++;
		// At 0 the round stops with timeUp set; the winner is decided later, on the next tap, in
		// pointerPressed.
		if (tickCounter == 10) {

			roundTimeLeft--;
			tickCounter = 0;
			if (roundTimeLeft == 0) {

				running = false;
				showTimer = false;
				timeUp = true;
				controlsVisible = false;
				opponentAiActive=false;
			}
		}

		// Player health falls in steps of 2 from 100, so it lands exactly on 0. A punch and a kick
		// can both land in one step, taking the opponent from 1 below 0.
		if (playerHealth == 0) {

			running = false;
			showTimer = false;
			controlsVisible = false;
			opponentAiActive=false;

			// Knockouts add the round's health to what scores already holds, unlike the time-up
			// path in pointerPressed, which assigns it.
			scores.playerHealth += playerHealth;
			scores.opponentHealth += opponentHealth;

			if (scores.playerHealth > scores.opponentHealth) {

				playerWon = true;
			} else {
				playerLost = true;
				System.out.println("opwinnnnnnn");
			}
		}

		if (opponentHealth <= 0) {

			running = false;
			showTimer = false;
			controlsVisible = false;
			opponentAiActive=false;

			scores.playerHealth += playerHealth;
			scores.opponentHealth += opponentHealth;

			if (scores.playerHealth > scores.opponentHealth) {

				playerWon = true;
			} else {
				playerLost = true;
				System.out.println("opwinnnnnnn");
			}
		}

	}

	public void updateAnimations() {

		// Intro: from player 80 and opponent 230, every fifth pass moves each 3 toward the other;
		// the 17th step brings the opponent to 179, so in the same pass it steps back to 182, the
		// player to 128, and the round image appears.
		if (animCounter % 5 == 0) {

			if (introPlaying) {

				if (introActive) {

					playerY += 3;
					playerWalkSprite.nextFrame();

					opponentY -= 3;
					opponentWalkSprite.nextFrame();

				}

				if (opponentY <= 180) {

					introActive = false;
					retreatAfterIntro = true;

				}

				if (retreatAfterIntro) {

					opponentY += 3;
					opponentWalkSprite.prevFrame();

					playerY -= 3;
					playerWalkSprite.prevFrame();

					if (opponentY >= 180) {

						retreatAfterIntro = false;

						roundIntro = true;
						game.stopSound(2);
						game.playSound(2);

					}
				}

			}

		}

		animCounter++;

		if (frameCounter % 2 == 0) {

			if (movingLeft) {

				// The player cannot walk above y 50; e.g. from 128 the last step lands exactly on
				// 50.
				if (playerY > 50) {

					playerY -= 3;
					playerWalkSprite.prevFrame();

				}
			}

			if (movingRight) {

				// Walking right is allowed while the player's y is below 170 or it is more than 30
				// short of the opponent, and shoves the opponent back 3 while its y is 220 or
				// less.
				if (playerY < 170 || playerY + 30 < opponentY) {

					playerY += 3;
					playerWalkSprite.nextFrame();

					if (opponentY <= 220) {
						opponentY += 3;
						opponentWalkSprite.prevFrame();

					}
				}
			}

			if (playerPunching) {

				game.stopSound(3);
				game.playSound(3);

				playerKicking = false;

				playerPunchSprite.nextFrame();
				// A punch lasts three steps (six loop passes) and replays sound 3 on each.
				punchFrames++;
				if (punchFrames == 3) {
					punchFrames = 0;
					playerPunchSprite.setVisible(false);
					playerPunching = false;
				}
			}

			if (playerKicking) {

				game.stopSound(3);
				game.playSound(3);

				playerPunching = false;

				playerKickSprite.nextFrame();
				kickFrames++;
				if (kickFrames == 3) {
					playerGuarding = false;
					playerKicking = false;
					actionLocked = false;
					kickFrames = 0;
					opponentStunned = false;

				}
			}

			if (playerHurt) {

				game.stopSound(4);
				game.playSound(4);
				hurtFrames++;
				playerSafeSprite.setFrame(0);

				// The hurt face lasts exactly one movement step.
				if (hurtFrames == 1) {

					hurtFrames = 0;
					playerHurt = false;
					playerKicking = false;
					playerGuarding = false;
				}

			}

			if (opponentAiActive) {
				
				// Of the 31 equally likely rolls 0..30, six are multiples of 6, so the opponent
				// starts or keeps a punch on about one step in five and drops it otherwise.
				randomRoll = randomizer.nextInRange(0, 30);

				if (randomRoll % 6 == 0) {
					if (!opponentPunching) {
						opponentPunching = true;

						game.stopSound(3);
						game.playSound(3);

					}

				} else {

					opponentPunching = false;
				}

			}

			if (opponentFlinching) {
				
				game.stopSound(5);
				game.playSound(5);
				safeFrames++;
				opponentSafeSprite.setFrame(1);

				// A flinch lasts one step and also cancels the opponent's punch and the player's
				// guard.
				if (safeFrames == 1) {

					actionLocked = false;
					opponentStunned = false;
					safeFrames = 0;
					opponentFlinching = false;
					opponentPunching = false;

					playerGuarding = false;
				}

			}

			if (movingPlayer) {

				introPlaying = false;

				// Positions change by 3, so the exact 30 gap only matches when the gap minus 30 is
				// a multiple of 3, as with the intro's 54; after a 10-pixel push the < test below
				// still stops the closing.
				if (playerY + 30 != opponentY) {
					distanceGap = true;
				}

				if (playerY + 30 == opponentY) {
					opponentCloseIn = false;
					opponentBackOff = false;
					distanceGap = false;
				}

				if (opponentCloseIn) {

					if (distanceGap) {
						if (playerY + 30 < opponentY) {
							opponentY -= 3;
							opponentWalkSprite.nextFrame();

						}
					}
				}

				if (opponentBackOff && opponentBackOffEnabled) {
					opponentY += 3;
					opponentWalkSprite.prevFrame();
				}

			}

			// Two punch hits push an opponent whose y is below 100 back 10 and set movingPlayer.
			if (hitStreak == 2) {
				hitStreak = 0;
				if (opponentY < 100) {

					opponentY += 10;
					movingPlayer = true;
				}

			}

			// Pixel-level test against the heart image at the same spot paint draws it; MIDP
			// reports no collision for a hidden sprite, and a hit costs 1 health on each step the
			// overlap lasts.
			if (playerPunchSprite.collidesWith(opponentHeartImage, opponentX + 80, opponentY, true)) {

				opponentHealth--;
				hitStreak++;
				opponentFlinching = true;

				opponentStunned = true;

			}

			if (playerKickSprite.collidesWith(opponentHeartImage, opponentX + 80, opponentY, true)) {
				kickPending = false;
				opponentHealth--;
				// A kick hit also knocks the opponent 10 pixels back unless its y is already above
				// 240.
				if (opponentY <= 240) {
					opponentY += 10;
				}

				opponentFlinching = true;

				opponentStunned = true;
				playerBusy = false;
				kickHitLanded = true;

			}

			// The player can only be hit while playerGuarding is clear. Each hit costs 2
			// health and resets the hit streak.
			if (!playerGuarding) {
				if (opponentPunchSprite.collidesWith(playerHeartImage, playerX + 85, playerY + 17, true)) {

					System.out.println("COLLLLLLLLLLLLLLLLLL");

					playerHealth -= 2;

					hitStreak = 0;
					playerHurt = true;
				}
			}

		}
		frameCounter++;

	}
}
