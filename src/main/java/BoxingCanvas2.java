import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Canvas for the game logic of round 1
 * 
 */
public class BoxingCanvas2 extends Canvas implements Runnable {

	int bgX = 0;// X-coordinate of background image
	int bgY = 0;// Y-coordinate of background image
	/**
	 * Positions are in pixels. This class moves both fighters only along Y, with the player above
	 * the opponent.
	 */
	int playerX = 40;// X-coordinate of player girl's image
	int playerY = 80;// Y-coordinate of player girl's image(different from
						// X-coordinate of heart)
	int opponentX = 40;// X-coordinate of opponent's image
	int opponentY = 230;// Y-coordinate of opponent's image(also different from
						// X-coordinate of heart)
	int roundTicks = 0;// waiting ticks for round
	int aiTick = 0;// waiting ticks for AI moves
	int frameCounter = 0;// A counter
	int spareCounterA = 0;// Spare counter
	int girlPunchFrames = 0;// Frames of punch animation for girl
	/**
	 * Bars start at 100, the height of their white backing strips in paint, so a full bar fills
	 * its strip.
	 */
	int playerHealthBar = 100;// Player health bar
	int opponentHealthBar = 100;// Opponent health bar
	int timeLeft = 60;// Time left to fight
	int spareCounterB = 0;// Another spare counter
	int spareCounterC = 0;// Another spare counter
	int opponentRoll;// Opponent moves
	int repaintCount = 0;// Counts the iterations of the game loop
	int kickFrames = 0;// Counts frame of kicking animation for girl
	int opponentBlockFrames = 0;// No of frames of blocking animation for Vampire
	int playerHitFrames = 0;// No of frames of hit animation for girl
	int comboCounter = 0;// Counts punches landed; at 2 the opponent is pushed back
	int spareCounterD = 0;// another spare counter D
	int spareCounterE = 0;// another spare counter E

	boolean running = false;// Checks if the game is running
	boolean animationEnabled = false;// Checks whether enable animation
	boolean opponentAdvancing = false;// Checks whether opponent is advancing
	boolean roundIntroShown = false;// To check whether round intro screen
									// should be shown
	boolean controlsVisible = false;// To check whether controls (arrows,
									// punch,
									// kick , vampire health bar, girl health
									// bar)
									// can be shown
	boolean timerVisible = false;// To check whether timer can be shown
	boolean opponentActive = false;// To check whether the opponent starts
									// attacking
	boolean opponentPunching = false;// To check whether opponent is punching
	boolean playerPunching = false;// To check whether player is punching
	boolean playerKicking = false;// To check whether player is kicling
	boolean spareFlagA = false;// Spare flag A
	boolean playerLost = false;// Set when the player's health runs out
	boolean playerWon = false;// Set when the opponent's health runs out
	boolean playerGuarding = false;// Checks whether player has asked to block
									// opponent's attck
	boolean playerBlocking = false;// Checks whether player shows the guarding
									// face after being hit
	boolean opponentStunned = false;// Hides the opponent's heart while he is
									// hit
	boolean opponentFlinching = false;// Checks whether opponent is flinching
										// when
	// player performd an attack (i.e., a
	// disadvantage)
	boolean playerActionLocked = false;// Checks whether player action lockes
	boolean playerBusy = false;// Set while the player is kicking
	boolean kickEnabled = true;// Checks whether kick is enabled
	boolean spareFlagB = false;// Spare flag B
	boolean spareFlagC = false;// Spare flag C
	boolean playerRetreating = false;// Checks whether the player want to
										// retreat
	boolean playerAdvancing = false;// Checks whether the player wants to
									// advance
	boolean kickConnected = false;// Set when the player's kick lands
	boolean opponentBackOffEnabled = false;// To make the opponent back off
	boolean opponentCloseIn = false;// To make the opponent close in
	boolean timeUp = false;// Checks whether the timer to fight has ended
	boolean kickHeavy = false;// Cleared when the player's kick lands
	boolean opponentBackOff = false;// Checks whether the opponent is backing off
	boolean opponentRetreating = false;// Checks whether the opponebt is
										// retreating towards the initial
										// position.
	boolean distanceGap = false;// If there is a distance gap between the
								// opponent
								// and the player girl
	boolean moveRequested = false;// The girl player tries to move forward or
									// backward

	Image loseImage = null;
	Image winImage = null;
	Image roundCompleteImage = null;
	Image roundImage = null;
	Image opponentHeartImage = null;
	Image playerHeartImage = null;
	Image backgroundImage = null;
	Image rightButtonImage = null;
	Image leftButtonImage = null;
	Image punchButtonImage = null;
	Image kickButtonImage = null;
	Image floorImage = null;

	Sprite playerWalkSprite = null;
	Sprite playerPunchSprite = null;
	Sprite playerKickSprite = null;
	Sprite playerBlockSprite = null;
	Sprite opponentBlockSprite = null;
	Sprite opponentPunchSprite = null;
	Sprite opponentWalkSprite = null;
	Thread gameThread;
	The_Boxer_Babe game;
	BoundedRandom rng;
	/**
	 * Its fields are static, so writes through this instance reach every other GameResults.
	 */
	GameResults results;

	public BoxingCanvas2(Display display, The_Boxer_Babe game) {
		this.game = game;
		rng = new BoundedRandom();
		results = new GameResults();
	}

	/**
	 * Clearing running ends the game loop at its next check, which is awaited before the images
	 * and sprites are dropped here. showNotify reloads them.
	 */
	protected void hideNotify() {
		super.hideNotify();

		game.stopAllSounds();
		game.stopSound(2);
		game.stopSound(3);
		game.stopSound(4);
		game.stopSound(5);
		game.stopSound(6);
		running = false;
		try {
			gameThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		gameThread = null;

		floorImage = null;
		loseImage = null;
		roundCompleteImage = null;
		roundImage = null;
		opponentHeartImage = null;
		playerHeartImage = null;
		backgroundImage = null;
		rightButtonImage = null;
		leftButtonImage = null;
		punchButtonImage = null;
		kickButtonImage = null;
		playerWalkSprite = null;
		playerPunchSprite = null;
		playerKickSprite = null;
		playerBlockSprite = null;
		opponentBlockSprite = null;
		opponentPunchSprite = null;
		opponentWalkSprite = null;
	}

	/**
	 * Only resources and loop flags are rebuilt here; positions, health bars, timeLeft and round
	 * flags keep their earlier values.
	 */
	protected void showNotify() {
		super.showNotify();
		running = true;

		// One try covers every load, so a failing load leaves its field and all later ones null.
		try {
			backgroundImage = Image.createImage("/bg.jpg");
			floorImage = Image.createImage("/3.png");
			opponentHeartImage = Image.createImage("/heart.png");
			playerHeartImage = Image.createImage("/heart.png");
			roundImage = Image.createImage("/round1.jpg");
			roundCompleteImage = Image.createImage("/round1cplt.jpg");
			loseImage = Image.createImage("/You-loose.jpg");
			winImage = Image.createImage("/You-win.jpg");

			rightButtonImage = Image.createImage("/right_button.png");
			leftButtonImage = Image.createImage("/left_button.png");
			kickButtonImage = Image.createImage("/kick_button.png");
			punchButtonImage = Image.createImage("/punch_button.png");
			// Each image must be a whole number of frames of the given width and height, or the
			// Sprite constructor rejects it.
			playerWalkSprite = new Sprite(Image.createImage("/cgirlwalk.png"),
					102, 40);

			playerBlockSprite = new Sprite(Image.createImage("/csafeface.png"),
					102, 56);
			playerPunchSprite = new Sprite(Image.createImage("/cgirlpunch.png"),
					102, 54);
			playerKickSprite = new Sprite(Image.createImage("/chukpunch.png"),
					102, 69);
			opponentWalkSprite = new Sprite(Image.createImage("/cvampwalk.png"),
					102, 50);
			opponentPunchSprite = new Sprite(Image.createImage("/cvamppunch.png"),
					99, 65);
			opponentBlockSprite = new Sprite(Image.createImage("/cvampsafe.png"),
					102, 60);
		} catch (IOException e) {
			e.printStackTrace();

		}
		// Starts the walk-in, which ends with the round intro screen.
		animationEnabled = true;
		opponentAdvancing = true;
		gameThread = new Thread(this);
		gameThread.start();
	}

	/**
	 * Later draws cover earlier ones, so the win and lose images, drawn last, overlay the whole
	 * scene. Paint also sets playerLost and playerWon, which pointerPressed reads on the next
	 * touch.
	 */
	protected void paint(Graphics g) {

		g.drawImage(backgroundImage, bgX, bgY, 0);

		g.drawImage(floorImage, 0, 290, 0);

		if (roundIntroShown) {
			g.drawImage(roundImage, 0, 0, 0);
		}

		if (timeUp) {
			g.drawImage(roundCompleteImage, 0, 0, 0);
		}

		// The hearts are the hit targets. updateGame tests collisions at these same offsets, so
		// both places must change together.
		if (!opponentStunned && !roundIntroShown && !timeUp)
			g.drawImage(opponentHeartImage, opponentX + 80, opponentY, 0);

		if (!playerGuarding && !roundIntroShown && !timeUp)
			g.drawImage(playerHeartImage, playerX + 85, playerY + 17, 0);

		if (controlsVisible && !roundIntroShown && !timeUp) {
			g.drawImage(leftButtonImage, 5, 10, 0);
			g.drawImage(rightButtonImage, 5, 80, 0);
			g.drawImage(punchButtonImage, 5, 210, 0);
			g.drawImage(kickButtonImage, 50, 275, 0);
			// Each bar is a 100-pixel white strip with a red fill as tall as the health value; for
			// example, 62 health fills 62 of the 100 pixels.
			g.setColor(255, 255, 255);
			g.fillRect(220, 5, 10, 100);
			g.setColor(255, 0, 0);
			g.fillRect(220, 5, 10, playerHealthBar);
			g.setColor(255, 255, 255);
			g.fillRect(220, 195, 10, 100);
			g.setColor(255, 0, 0);
			g.fillRect(220, 195, 10, opponentHealthBar);
		}

		if (timerVisible) {
			// The text goes into an 80x20 off-screen image first, so it shows turned a quarter
			// turn at 220,110.
			Image image = Image.createImage(80, 20);
			Graphics g2 = image.getGraphics();
			g2.drawString(" Time- " + timeLeft, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(image, 0, 0, 80, 20, Sprite.TRANS_ROT90, 220, 110, 0);
		}
		// At most one player sprite is drawn per frame. Visibility also matters beyond drawing,
		// because a hidden sprite reports no collision in updateGame.
		if (!playerPunching && !playerKicking && !roundIntroShown
				&& !timeUp && !playerBlocking) {
			playerKickSprite.setVisible(false);
			playerBlockSprite.setVisible(false);
			playerPunchSprite.setVisible(false);
			playerWalkSprite.setVisible(true);
			playerWalkSprite.setPosition(playerX, playerY);
			playerWalkSprite.paint(g);
		}

		if (playerPunching && !playerKicking && !roundIntroShown && !timeUp) {
			playerWalkSprite.setVisible(false);
			playerBlockSprite.setVisible(false);
			playerPunchSprite.setVisible(true);
			playerPunchSprite.setPosition(playerX + 2, playerY + 10);
			playerPunchSprite.paint(g);
		}

		if (playerBlocking && !roundIntroShown && !timeUp
				&& !playerPunching) {
			playerKickSprite.setVisible(false);
			playerWalkSprite.setVisible(false);
			playerPunchSprite.setVisible(false);
			playerBlockSprite.setVisible(true);
			playerBlockSprite.setPosition(playerX, playerY);
			playerBlockSprite.paint(g);
		}

		if (playerKicking && !playerBlocking && !roundIntroShown && !timeUp
				&& !playerPunching) {
			playerPunchSprite.setVisible(false);
			playerWalkSprite.setVisible(false);
			playerKickSprite.setVisible(true);

			playerKickSprite.setPosition(playerX, playerY);
			playerKickSprite.paint(g);
		}

		if (!opponentPunching && !roundIntroShown && !timeUp
				&& !opponentFlinching) {
			opponentPunchSprite.setVisible(false);
			opponentWalkSprite.setVisible(true);
			opponentWalkSprite.setPosition(opponentX, opponentY);
			opponentWalkSprite.paint(g);
		}

		if (opponentPunching && !roundIntroShown && !timeUp) {
			opponentWalkSprite.setVisible(false);
			opponentPunchSprite.setVisible(true);
			opponentPunchSprite.setPosition(opponentX + 5, opponentY - 35);
			opponentPunchSprite.paint(g);
		}

		// The block pose shows only while the opponent is not punching; the walk branch above is
		// skipped while he flinches.
		if (opponentFlinching && !opponentPunching && !roundIntroShown
				&& !timeUp) {
			opponentPunching = false;
			opponentWalkSprite.setVisible(false);
			opponentPunchSprite.setVisible(false);
			opponentBlockSprite.setVisible(true);
			opponentBlockSprite.setPosition(opponentX + 2, opponentY - 5);
			opponentBlockSprite.paint(g);
		}

		// Player health falls in steps of 2 from 100 and opponent health in steps of 1, so both
		// land exactly on 0, as these == checks need.
		if (playerHealthBar == 0) {
			playerLost = true;
			g.drawImage(loseImage, 0, 0, 0);
		}
		if (opponentHealthBar == 0) {
			this.playerWon = true;
			g.drawImage(winImage, 0, 0, 0);

		}
		repaint();

	}

	/**
	 * Coordinates assume a 240x320 screen. One press can run several branches in order, so the
	 * first tap after the intro both dismisses it and acts as a control tap.
	 */
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);

		if (x > 0 && x < 40 && y > 270 && y < 320) // Menu Button
		{
			game.showMenu();
		}

		if (roundIntroShown) {
			roundIntroShown = false;

			timerVisible = true;
			controlsVisible = true;
			opponentActive = true;
		}

		if (controlsVisible) {
			moveRequested = true;

			// Left-edge zones: retreat at y 0-65, advance at y 70-130, punch at y 200-260. The
			// kick zone is x 40-120, y 250-320.
			if (x > 0 && x < 70 && y > 0 && y < 65)// Quick-Step Backward or,
													// Retreat along with
													// Guarding
			{

				playerGuarding = true; // Please block the opponent's attack
				playerRetreating = true;
				opponentCloseIn = true;
				moveRequested = true;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;

			}
			if (x > 0 && x < 70 && y > 70 && y < 130)// Quick-Step Forward,
														// PLAYER WANTS TO
														// APPROACH THE
														// OPPONENT
				{
				playerAdvancing = true;
				moveRequested = true;
				opponentBackOff = true;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;
			}
			// Punch and kick zones overlap at x 41-69, y 251-259. A press there sets the punch
			// first, and the kick branch, when kickEnabled, then clears it.
			if (!playerKicking && x > 0 && x < 70 && y > 200 && y < 260)// player's
																		// wants
																		// to
																		// hit
																		// the
																		// opponent
			{
				moveRequested = true;
				if (!playerActionLocked) {
					playerPunching = true; // Action Lock prevents the punch
											// from starting while locked
					playerBusy = false;
				}
			}
			if (!playerKicking && x > 40 && x < 120 && y > 250 && y < 320) // player
																			// wants
																			// to
																			// kick
																			// the
																			// opponent
			{
				moveRequested = true;
				if (kickEnabled) {
					playerBlocking = false;
					playerPunching = false;
					playerBusy = true;
					// playerGuarding shields the player from opponent hits until the kick ends.
					// opponentStunned only stops the opponent's heart from being drawn.
					playerGuarding = true;
					opponentStunned = true;
					playerKicking = true;
				}
			}
		}

		// Once time is up, any touch on the screen ends the round.
		if (timeUp && x > 0 && x < 240 && y > 0 && y < 320) {
			results.playerHealth=playerHealthBar;
			results.opponentHealth =opponentHealthBar;
			// Higher health wins; a tie is recorded as an opponent win.
			if(results.playerHealth>results.opponentHealth)
			{
				System.out.println("charwinnnnnnnnnn");
				results.playerWon=true;
			}
			else
			{
				System.out.println("opwinnnnnnn");
				results.opponentWon=true;
			}
			
			game.showRound2();
		}

		// Same outcome rule as the time-up case.
		if (playerLost) {
			results.playerHealth=playerHealthBar;
			results.opponentHealth =opponentHealthBar;
			if(results.playerHealth>results.opponentHealth)
			{
				System.out.println("charwinnnnnnnnnn");
				results.playerWon=true;
			}
			else
			{
				System.out.println("opwinnnnnnn");
				results.opponentWon=true;
			}
			
			game.showRound2();
			
		}

		if (playerWon) {
			results.playerHealth=playerHealthBar;
			results.opponentHealth =opponentHealthBar;
			if(results.playerHealth>results.opponentHealth)
			{
				System.out.println("charwinnnnnnnnnn");
				results.playerWon=true;
			}
			else
			{
				System.out.println("opwinnnnnnn");
				results.opponentWon=true;
			}
			game.showRound2();
		}

	}

	/**
	 * Only a release inside the retreat or advance zone ends that step; a release elsewhere leaves
	 * the flags set.
	 */
	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		if (controlsVisible) {
			if (x > 0 && x < 70 && y > 0 && y < 65) {
				playerGuarding = false;
				playerRetreating = false;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;
			}
			if (x > 0 && x < 70 && y > 70 && y < 130) {
				playerAdvancing = false;
				playerBusy = false;
			}
		}
	}

	/**
	 * Each pass requests a repaint, updates the game, then the timer, and sleeps at least 10 ms.
	 */
	public void run() {
		while (running) {
			repaintCount++;
			repaint();
			updateGame();
			if (timerVisible)
				updateTimer();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Ten passes make one unit, and each pass takes at least 10 ms. So one unit of timeLeft lasts
	 * at least 100 ms, and all 60 units last at least 6 s.
	 */
	public void updateTimer() {

		roundTicks++;

		if (roundTicks == 10) {
			timeLeft--;
			roundTicks = 0;
			if (timeLeft == 0) {
				running = false;
				timerVisible = false;
				timeUp = true;
				controlsVisible = false;
				opponentActive = false;
			}
		}

		// Running out of health stops the loop the same way as time up, but timeUp stays false, so
		// paint shows the win or lose image instead.
		if (playerHealthBar == 0) {
			running = false;
			timerVisible = false;
			controlsVisible = false;
			opponentActive = false;

		}
		if (opponentHealthBar == 0) {
			running = false;
			timerVisible = false;
			controlsVisible = false;
			opponentActive = false;

		}
	}

	/**
	 * The intro walk steps every 5th pass; fight actions run every 2nd pass.
	 */
	public void updateGame() {

		if (frameCounter % 5 == 0) {
			if (animationEnabled) {

				if (opponentAdvancing) {
					System.out.println("CcccccCCCCCCCCCCCCCCCCCCCCC");
					playerY = playerY + 3;
					playerWalkSprite.nextFrame();

					opponentY = opponentY - 3;
					opponentWalkSprite.nextFrame();
				}

				// From 230 in steps of 3, the opponent stops advancing at 158 and, in the same
				// tick, starts walking back until 182. Meanwhile the player goes from 80 to 152
				// and back to 128.
				if (opponentY <= 160) { // Opponent has reached the player girl

					System.out.println("MMMMMMMMMMMMMMMMMMMMMMMMMMMM");
					opponentAdvancing = false;
					opponentRetreating = true;
				}
				if (opponentRetreating) {

					opponentY = opponentY + 3;
					opponentWalkSprite.prevFrame();

					playerY = playerY - 3;
					playerWalkSprite.prevFrame();

					if (opponentY >= 180) {
						opponentRetreating = false;
						roundIntroShown = true;
						game.stopSound(2);
						game.playSound(2);
					}
				}

			}

		}
		frameCounter++;
		if (aiTick % 2 == 0) {

			if (playerRetreating) // for back-off action
			{
				// Retreat stops at playerY 50.
				if (playerY > 50) {
					playerY = playerY - 3;
					playerWalkSprite.prevFrame();
				}
			}
			if (playerAdvancing)// for forward-quick-step
			{
				// Advance continues while playerY < 170 or the gap to the opponent exceeds 30. It
				// also pushes the opponent back while he is at 220 or less.
				if (playerY < 170 || (playerY + 30) < opponentY) {
					playerY = playerY + 3;
					playerWalkSprite.nextFrame();
					if (opponentY <= 220) {
						opponentY = opponentY + 3;
						opponentWalkSprite.prevFrame();
					}
				}
			}

			if (playerPunching) {

				game.stopSound(3);
				game.playSound(3);
				playerKicking = false;
				playerPunchSprite.nextFrame();
				girlPunchFrames++;
				// A punch lasts 3 AI ticks, which is 6 loop passes.
				if (girlPunchFrames == 3) {
					girlPunchFrames = 0;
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
				// A kick also lasts 3 AI ticks; ending it drops the guard and the action lock.
				if (kickFrames == 3) {
					playerGuarding = false;
					playerKicking = false;
					playerActionLocked = false;
					kickFrames = 0;
					opponentStunned = false;
				}

			}

			if (playerBlocking) {

				playerHitFrames++;
				playerBlockSprite.setFrame(0);
				game.stopSound(4);
				game.playSound(4);
				// The hit reaction lasts a single AI tick.
				if (playerHitFrames == 1) {
					playerHitFrames = 0;
					playerBlocking = false;
					playerKicking = false;
					playerGuarding = false;
				}

			}

			if (opponentActive) {
				// the opponent punches on a random roll
				opponentRoll = rng.nextInRange(0, 30);
				// The opponent punches when the roll is a multiple of 6. Any other roll cancels a
				// punch in progress that tick.
				if ((opponentRoll % 6) == 0) {
					if (!opponentPunching) {
						opponentPunching = true;
						game.stopSound(3);
						game.playSound(3);
					}

				} else
					opponentPunching = false;
			}

			if (opponentFlinching) {
				game.stopSound(5);
				game.playSound(5);
				opponentBlockFrames++;
				opponentBlockSprite.setFrame(1);
				// Flinching lasts one AI tick and frees the player's action lock and guard.
				if (opponentBlockFrames == 1) {
					playerActionLocked = false;
					opponentStunned = false;
					opponentBlockFrames = 0;
					opponentFlinching = false;
					opponentPunching = false;
					playerGuarding = false;
				}
			}

			if (moveRequested) {
				animationEnabled = false;
				// A gap of exactly 30 counts as contact. Close-in then walks the opponent forward
				// by 3 only while the gap is still more than 30.
				if ((playerY + 30) != opponentY) {
					distanceGap = true;
				}
				if ((playerY + 30) == opponentY) {
					opponentCloseIn = false;
					opponentBackOff = false;
					distanceGap = false;
				}
				if (opponentCloseIn && distanceGap) {
					if ((playerY + 30) < opponentY) {
						opponentY = opponentY - 3;
						opponentWalkSprite.nextFrame();

					}
				}
				if (opponentBackOff && opponentBackOffEnabled) {
					opponentY = opponentY + 3;
					opponentWalkSprite.prevFrame();

				}
			}

			// Two landed punches reset the count and push the opponent back 10, but only while
			// opponentY < 100; otherwise the count just resets.
			if (comboCounter == 2) {
				comboCounter = 0;
				if (opponentY < 100) {
					opponentY = opponentY + 10;
					moveRequested = true;
				}
			}

			// The offsets match paint's heart position, with pixel-level testing. Damage is taken
			// on every AI tick the sprites overlap, not once per punch.
			if (playerPunchSprite.collidesWith(opponentHeartImage,
					opponentX + 80, opponentY, true)) {
				opponentHealthBar = opponentHealthBar - 1;
				comboCounter++;
				opponentFlinching = true;
				opponentStunned = true;
			}

			if (playerKickSprite.collidesWith(opponentHeartImage,
					opponentX + 80, opponentY, true)) {
				kickHeavy = false;
				opponentHealthBar = opponentHealthBar - 1;
				// The kick knock-back of 10 applies only while opponentY is 240 or less, so he is
				// pushed no further than 250 by kicks.
				if (opponentY <= 240)
					opponentY = opponentY + 10;

				opponentFlinching = true;
				opponentStunned = true;
				playerBusy = false;
				kickConnected = true;
			}

			// While guarding, the player takes no damage. A hit costs 2, resets the combo and
			// starts the hit reaction.
			if (!playerGuarding
					&& opponentPunchSprite.collidesWith(playerHeartImage,
							playerX + 85, playerY + 17, true)) {
				System.out.println("COLLLLLLLLLLLLLLLLLL");
				playerHealthBar = playerHealthBar - 2;
				comboCounter = 0;
				playerBlocking = true;
			}
		}
		aiTick++;
	}

}
