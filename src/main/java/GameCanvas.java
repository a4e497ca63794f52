import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Fighters move along the y axis. The player starts near the top at y 80 and advances by
 * increasing y, while the enemy starts at y 230 and advances by decreasing it. Touch regions
 * assume a 240 by 320 screen.
 */
public class GameCanvas extends Canvas implements Runnable {
	
	Image youLooseImage = null; // Image for showing "you loose" text
	Image groundImage = null; // Image for showing ground image
	Image youWinImage = null; // Image for showing "you win" text
	Image roundCompleteImage = null; // Image for showing "round complete" text
	Image roundImage = null; // Image for showing "round no" text
	Image enemyHeart = null; // Heart drawn on the enemy, hit target for the player's attacks
	Image playerHeartTwo = null; // Heart image, loaded but not drawn
	Image playerHeart = null; // Heart drawn on the player, hit target for the enemy's punch
	Image backgroundImage = null; // Image for background image
	Image rightButtonImage = null; // Image for moving right button image
	Image leftButtonImage = null; // Image for moving left button image
	Image punchButtonImage = null; // Image for punch button image
	Image kickButtonImage = null; // Image for kick button image
	Image resultImage = null; // Marker for a round won by either side
	Sprite playerWalkSprite = null; // Sprite for player walking
	Sprite playerPunchSprite = null; // Sprite for player punch
	Sprite playerKickSprite = null; // Sprite for player kick
	Sprite playerSafeSprite = null; // Sprite for player dizzying face when hurt
	Sprite enemySafeSprite = null; // Sprite for enemy dizzying face when hurt
	Sprite enemyPunchSprite = null; // Sprite for enemy punch
	Sprite enemyWalkSprite = null; // Sprite for enemy walking
	int bgX = 0, bgY = 0, playerX = 40, playerY = 80, enemyX = 40, enemyY = 230, frameTick = 0, tickCount = 0, animCounter = 0, idleCounter = 0, punchFrames = 0;
	int playerEnergy = 100, enemyEnergy = 100, timeLeft = 30, swayOffset = 0, hitCooldown = 0, randomValue, pendingMoves = 0;
	int kickFrames = 0, hitFrames = 0, safeFrames = 0, comboCount = 0, knockback = 0, spareCounter = 0;
	boolean playerPunching = false, playerKicking = false;
	boolean introShowing = false, running = false, enemyPunching = false, spareFlag = false, timerVisible = false, controlsVisible = false, enemyActive = false, lostRound = false, wonRound = false, playerGuarding = false, playerHurt = false, enemyStunned = false;
	boolean enemyFlinching = false, actionLocked = false, playerBusy = false, canAttack = true, spareFlag2 = false, spareFlag3 = false;
	boolean movingBack = false, movingForward = false, kickConnected = false, enemyBackoffEnabled = false, enemyCloseIn = false, timeUp = false, kickHitPending = false;
	boolean enemyBackoff = false, entering = false, exiting = false, distanceGap = false, inputPending = false, introActive = false;
	Thread gameThread;
	BoundedRandom rng;
	GameResults roundState;
	The_Boxer_Babe midlet;

	public GameCanvas(Display display, The_Boxer_Babe midlet)
	{
		this.midlet = midlet;
		rng = new BoundedRandom();
		roundState = new GameResults();
	}

	/**
	 * Clearing running ends the game loop after its current pass, which is awaited before every
	 * image and sprite is dropped. showNotify reloads them before starting a new thread.
	 */
	protected void hideNotify()
	{
		super.hideNotify();
		midlet.stopAllSounds();
		midlet.stopSound(2);
		midlet.stopSound(3);
		midlet.stopSound(4);
		midlet.stopSound(5);
		midlet.stopSound(6);
		running = false;
		try {
			gameThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		gameThread = null;

		youLooseImage = null;
		groundImage = null;
		roundImage = null;
		roundCompleteImage = null;
		enemyHeart = null;
		playerHeartTwo = null;
		playerHeart = null;
		backgroundImage = null;
		rightButtonImage = null;
		leftButtonImage = null;
		punchButtonImage = null;
		kickButtonImage = null;
		resultImage = null;
		playerWalkSprite = null;
		playerPunchSprite = null;
		playerKickSprite = null;
		playerSafeSprite = null;
		enemySafeSprite = null;
		enemyPunchSprite = null;
		enemyWalkSprite = null;
	}

	/**
	 * Images must be loaded before the thread starts, since paint and updateFrame use the sprites
	 * directly. Each Sprite frame is 102 or 99 pixels wide, so each sheet's size must be a whole
	 * multiple of its frame size.
	 */
	protected void showNotify()
	{
		super.showNotify();
		running = true;

		try
		{
			backgroundImage = Image.createImage("/bg.jpg");
			groundImage = Image.createImage("/3.png");
			enemyHeart = Image.createImage("/heart.png");
			playerHeartTwo = Image.createImage("/heart.png");
			playerHeart = Image.createImage("/heart.png");
			resultImage = Image.createImage("/1.png");
			roundImage = Image.createImage("/round2.jpg");
			roundCompleteImage = Image.createImage("/round2cplt.jpg");
			youWinImage = Image.createImage("/You-win.jpg");
			youLooseImage = Image.createImage("/You-loose.jpg");
			rightButtonImage = Image.createImage("/right_button.png");
			leftButtonImage = Image.createImage("/left_button.png");
			kickButtonImage = Image.createImage("/kick_button.png");
			punchButtonImage = Image.createImage("/punch_button.png");
			playerWalkSprite = new Sprite(Image.createImage("/cgirlwalk.png"),
					102, 40);
			playerSafeSprite = new Sprite(Image
					.createImage("/csafeface.png"), 102, 56);
			playerPunchSprite = new Sprite(Image.createImage("/cgirlpunch.png"), 102,
					54);
			playerKickSprite = new Sprite(Image.createImage("/chukpunch.png"),
					102, 69);
			enemyWalkSprite = new Sprite(Image.createImage("/cvampwalk.png"), 102,
					50);
			enemyPunchSprite = new Sprite(Image.createImage("/cvamppunch.png"), 99,
					65);
			enemySafeSprite = new Sprite(Image.createImage("/cvampsafe.png"), 102,
					60);

		} catch (IOException e1)
		{
			e1.printStackTrace();
		}

		introActive = true;
		entering = true;

		gameThread = new Thread(this);
		gameThread.start();

	}

	protected void paint(Graphics g) {
		g.drawImage(backgroundImage, bgX, bgY, 0);
		g.drawImage(groundImage, 0, 290, 0);

		if (introShowing) {
			g.drawImage(roundImage, 0, 0, 0);
		}
		if (timeUp) {
			g.drawImage(roundCompleteImage, 0, 0, 0);
		}

		// Heart markers used as hit targets
		if (!enemyStunned && !introShowing && !timeUp) {
			g.drawImage(enemyHeart, enemyX + 80, enemyY, 0);
		}

		if (!playerGuarding && !introShowing && !timeUp) {
			// Same point as the enemy punch hit test in updateFrame. It is hidden while
			// playerGuarding is set, which also skips that test.
			g.drawImage(playerHeart, (playerX + 85), playerY + 17, 0);
		}

		// Showing moving buttons and energy
		if (controlsVisible && !introShowing && !timeUp) {
			g.drawImage(rightButtonImage, 5, 80, 0);
			g.drawImage(leftButtonImage, 5, 10, 0);
			g.drawImage(kickButtonImage, 50, 275, 0);
			g.drawImage(punchButtonImage, 5, 210, 0);

			g.setColor(255, 255, 255);// White
			g.fillRect(220, 5, 10, 100);
			g.setColor(255, 0, 0);// RED
			// Bar height equals energy, so a full 100 fills the 100 pixel white track and 40
			// energy shows 40 red pixels.
			g.fillRect(220, 5, 10, playerEnergy);
			g.setColor(255, 255, 255);// White
			g.fillRect(220, 195, 10, 100);
			g.setColor(255, 0, 0);// RED
			g.fillRect(220, 195, 10, enemyEnergy);

			if (roundState.playerWon) {
				g.drawImage(resultImage, 170, 5, 0);
			}
			if (roundState.opponentWon) {
				g.drawImage(resultImage, 170, 260, 0);
			}
		}

		if (timerVisible) {
			Image timerBg = Image.createImage(80, 20);
			Graphics timerGfx = timerBg.getGraphics();
			timerGfx.drawString(" Time- " + timeLeft, 0, 0, Graphics.TOP | Graphics.LEFT);
			// The 80 by 20 label is turned on its side at x 220, y 110.
			g.drawRegion(timerBg, 0, 0, 80, 20, Sprite.TRANS_ROT90, 220, 110, 0);
		}

		// Moving character
		if (!playerPunching && !playerKicking && !introShowing && !timeUp
				&& !playerHurt) {
			// Visibility and position set here are what collidesWith in updateFrame uses. A hidden
			// sprite never collides, so a hit only counts while paint shows that sprite.
			playerKickSprite.setVisible(false);
			playerSafeSprite.setVisible(false);
			playerPunchSprite.setVisible(false);
			playerWalkSprite.setVisible(true);
			playerWalkSprite.setPosition(playerX, playerY);
			playerWalkSprite.paint(g);
		}

		// Character punches
		if (playerPunching && !playerKicking && !introShowing && !timeUp) {
			playerWalkSprite.setVisible(false);
			playerSafeSprite.setVisible(false);
			playerPunchSprite.setVisible(true);
			playerPunchSprite.setPosition(playerX + 2, playerY + 10);
			playerPunchSprite.paint(g);
		}

		// Character face gets shocked after enemy hit
		if (playerHurt && !introShowing && !timeUp && !playerPunching) {
			playerKickSprite.setVisible(false);
			playerWalkSprite.setVisible(false);
			playerPunchSprite.setVisible(false);
			playerSafeSprite.setVisible(true);
			playerSafeSprite.setPosition(playerX, playerY);
			playerSafeSprite.paint(g);
		}

		// Character kicks after pressing kick...
		if (playerKicking && !playerHurt && !introShowing && !timeUp
				&& !playerPunching) {
			playerPunchSprite.setVisible(false);
			playerWalkSprite.setVisible(false);
			playerKickSprite.setVisible(true);
			playerKickSprite.setPosition(playerX, playerY);
			playerKickSprite.paint(g);
		}

		// Enemy walks
		if (!enemyPunching && !introShowing && !timeUp && !enemyFlinching) {
			enemyPunchSprite.setVisible(false);
			enemyWalkSprite.setVisible(true);
			enemyWalkSprite.setPosition(enemyX, enemyY);
			enemyWalkSprite.paint(g);
		}

		// Enemy punches
		if (enemyPunching && !introShowing && !timeUp) {
			enemyWalkSprite.setVisible(false);
			enemyPunchSprite.setVisible(true);
			enemyPunchSprite.setPosition(enemyX + 5, enemyY - 35);
			enemyPunchSprite.paint(g);

		}

		// Enemy face after being hit
		if (enemyFlinching && !enemyPunching && !introShowing && !timeUp) {
			enemyPunching = false;
			enemyWalkSprite.setVisible(false);
			enemyPunchSprite.setVisible(false);
			enemySafeSprite.setVisible(true);
			enemySafeSprite.setPosition(enemyX + 2, enemyY - 5);
			enemySafeSprite.paint(g);
		}

		// Round lost or won
		if (playerEnergy == 0) {
			// The lose and win flags are only set here, so pointerPressed sees a finished round
			// only after a repaint.
			lostRound = true;
			g.drawImage(youLooseImage, 0, 0, 0);
		} 
		if (enemyEnergy == 0) {
			wonRound = true;
			g.drawImage(youWinImage, 0, 0, 0);
		}

		// Requests the next frame from inside paint, so drawing continues even after the game loop
		// stops.
		repaint();
	}

	// Touch controls
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		if (x > 200 && x < 240 && y > 270 && y < 320) {
			midlet.leaveGame();

		}

		// The first touch after the intro hides the round text and enables the controls. Because
		// controlsVisible is now set, the same touch is also tested against the buttons below.
		if (introShowing) {
			introShowing = false;
			timerVisible = true;
			controlsVisible = true;
			enemyActive = true;
		}

		if (controlsVisible)
		{
			inputPending = true;

			// Move back
			if (x > 0 && x < 70 && y > 0 && y < 65) {
				movingBack = true;
				enemyCloseIn = true;
				inputPending = true;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;
			}

			// Move front
			if (x > 0 && x < 70 && y > 70 && y < 130) {
				movingForward = true;
				inputPending = true;
				enemyBackoff = true;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;
				System.out.println("touchhhhhh");
			}

			// player Punch
			if (!playerKicking && x > 0 && x < 70 && y > 200 && y < 260) {
				inputPending = true;
				if (!actionLocked) {
					playerPunching = true;
					playerBusy = false;
				}
			}

			// player kick
			if (!playerKicking && x > 40 && x < 120 && y > 250 && y < 320) {
				inputPending = true;
				// While kicking, playerGuarding is set. This hides the heart on the player and
				// skips the enemy punch hit test until it is cleared, at the latest when the kick
				// ends.
				if (canAttack) {
					playerHurt = false;
					playerPunching = false;
					playerBusy = true;
					playerGuarding = true;
					enemyStunned = true;
					playerKicking = true;
				}

			}
		}

		// After time runs out, any touch adds the remaining energies to the running totals and
		// opens round 3. In the lose and win cases below, a tie counts for the opponent.
		if (timeUp && x > 0 && x < 240 && y > 0 && y < 320) {
			roundState.playerHealth += playerEnergy;
			roundState.opponentHealth += enemyEnergy;
			if (roundState.playerHealth > roundState.opponentHealth)
			{
				System.out.println("charwinnnnnnnnnn");
			} else {
				System.out.println("opwinnnnnnn");
			}
			midlet.showRound3();
		}

		if (lostRound) {
			roundState.playerHealth = playerEnergy;
			roundState.opponentHealth = enemyEnergy;
			if (roundState.playerHealth > roundState.opponentHealth) {
				System.out.println("charwinnnnnnnnnn");
				roundState.playerWon = true;
			} else {
				System.out.println("opwinnnnnnn");
				roundState.opponentWon = true;
			}
			midlet.showRound3();

		}

		if (wonRound) {
			roundState.playerHealth = playerEnergy;
			roundState.opponentHealth = enemyEnergy;
			if (roundState.playerHealth > roundState.opponentHealth) {
				System.out.println("charwinnnnnnnnnn");
				roundState.playerWon = true;
			} else {
				System.out.println("opwinnnnnnn");
				roundState.opponentWon = true;
			}
			midlet.showRound3();

		}
	}

	protected void pointerReleased(int x, int y)
	{
		super.pointerReleased(x, y);

		if (controlsVisible)
		{

			// Move back
			if (x > 0 && x < 70 && y > 0 && y < 65)
			{
				playerGuarding = false;
				movingBack = false;
				playerKicking = false;
				playerPunching = false;
				playerBusy = false;
			}

			// Move front
			if (x > 0 && x < 70 && y > 70 && y < 130)
			{
				movingForward = false;
				playerBusy = false;
			}

		}

	}

	// Game loop
	public void run()
	{

		while (running) // set true in showNotify
		{

			repaint();
			updateFrame();
			if (timerVisible) {
				updateTimer();
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void updateTimer()
	{

		frameTick++;
		// Each loop pass sleeps 10 ms and ten passes make one timeLeft step. So 30 steps take 300
		// passes, at least 3 seconds plus frame work.
		if (frameTick == 10)
		{
			timeLeft--;
			frameTick = 0;
			if (timeLeft == 0) // time is up
			{
				running = false;
				timerVisible = false;
				timeUp = true;
				controlsVisible = false;
				enemyActive = false;
			}
		}

		// These checks use == 0. From 100, the player loses 2 per hit and the enemy 1 per hit, so
		// each hit alone lands exactly on 0.
		if (playerEnergy == 0) // player energy gone
		{
			running = false;
			timerVisible = false;
			controlsVisible = false;
			enemyActive = false;
		}

		if (enemyEnergy == 0) // enemy energy gone
		{
			running = false;
			timerVisible = false;
			controlsVisible = false;
			enemyActive = false;
		}

	}

	public void updateFrame()
	{

		// The intro moves every fifth call, 3 pixels per step. After 17 steps the enemy is at 179
		// and the player at 131. The exiting branch then runs in the same call, leaving them at
		// 182 and 128 and showing the round text.
		if (animCounter % 5 == 0 && introActive)
		{
			if (entering) // intro: both fighters walk towards each other
			{
				playerY += 3;
				playerWalkSprite.nextFrame();
				enemyY -= 3;
				enemyWalkSprite.nextFrame();
			}
			if (enemyY <= 180)
			{
				entering = false;
				exiting = true;
			}
			if (exiting) // then they walk back apart
			{
				enemyY += 3;
				enemyWalkSprite.prevFrame();
				playerY -= 3;
				playerWalkSprite.prevFrame();

				if (enemyY >= 180)
				{
					exiting = false;
					introShowing = true; // round text appears
					midlet.stopSound(2);
					midlet.playSound(2);
				}
			}
		}

		animCounter++;

		// Gameplay updates run on every second call, so the three-update punch and kick each last
		// six loop passes.
		if (tickCount % 2 == 0)
		{

			if (movingBack)
			{
				if (playerY > 50)
				{
					playerY -= 3;
					playerWalkSprite.prevFrame();
				}
			}

			if (movingForward)
			{
				// Advancing is allowed below y 170, or while more than 30 pixels separate the
				// fighters. The enemy gives ground only while its y is 220 or less.
				if (playerY < 170 || (playerY + 30) < enemyY)
				{
					playerY += 3;
					playerWalkSprite.nextFrame();
					if (enemyY <= 220)
					{
						enemyY += 3;
						enemyWalkSprite.prevFrame();
					}

				}
			}

			if (playerPunching)
			{
				midlet.stopSound(3);
				midlet.playSound(3);
				playerKicking = false;
				playerPunchSprite.nextFrame();
				punchFrames++;
				if (punchFrames == 3) // punch animation finished
				{
					punchFrames = 0;
					playerPunchSprite.setVisible(false);
					playerPunching = false;
				}
			}

			if (playerKicking)
			{
				midlet.stopSound(3);
				midlet.playSound(3);
				playerPunching = false;
				playerKickSprite.nextFrame();
				kickFrames++;
				if (kickFrames == 3) // kick animation finished
				{
					playerGuarding = false;
					playerKicking = false;
					actionLocked = false;
					kickFrames = 0;
					enemyStunned = false;
				}
			}

			if (playerHurt)
			{
				midlet.stopSound(4);
				midlet.playSound(4);
				safeFrames++;
				playerSafeSprite.setFrame(0);
				if (safeFrames == 1)
				{
					safeFrames = 0;
					playerHurt = false;
					playerKicking = false;
					playerGuarding = false;
				}
			}

			if (enemyActive)
			{
				// Rolled on every update, so the enemy keeps its punch pose only while consecutive
				// rolls are multiples of 6. The sound plays only when a punch begins.
				randomValue = rng.nextInRange(0, 30);
				if (randomValue % 6 == 0) // enemy punches at random
				{
					if (!enemyPunching)
					{
						enemyPunching = true;
						midlet.stopSound(3);
						midlet.playSound(3);
					}
				} else {
					enemyPunching = false;
				}
			}

			if (enemyFlinching)
			{
				midlet.stopSound(5);
				midlet.playSound(5);
				hitFrames++;
				enemySafeSprite.setFrame(1);
				if (hitFrames == 1)
				{
					actionLocked = false;
					enemyStunned = false;
					hitFrames = 0;
					enemyFlinching = false;
					enemyPunching = false;
					playerGuarding = false;
				}
			}

			if (inputPending) // whenever a control is touched
			{
				introActive = false;
				// A gap of exactly 30 means the fighters are in contact, and any other gap lets
				// the enemy close in.
				if (playerY + 30 != enemyY)
					distanceGap = true;

				if (playerY + 30 == enemyY)
				{
					enemyCloseIn = false;
					enemyBackoff = false;
					distanceGap = false;
				}

				if (enemyCloseIn && distanceGap && playerY + 30 < enemyY)
				{
					enemyY -= 3; // enemy closes in on the player
					enemyWalkSprite.nextFrame();
				}

				if (enemyBackoff && enemyBackoffEnabled)
				{
					enemyY += 3; // enemy backs off
					enemyWalkSprite.prevFrame();
				}
			}

			// Two punches in a row push the enemy back
			if (comboCount == 2)
			{
				comboCount = 0;
				if (enemyY < 100)
				{
					enemyY += 10;
					inputPending = true;
				}
			}

			// Player punch hits the enemy
			if (playerPunchSprite.collidesWith(enemyHeart, (enemyX + 80), enemyY, true))
			{
				enemyEnergy--;
				// Counted once per update while the punch overlaps the heart, so one long overlap
				// can reach 2 by itself.
				comboCount++;
				enemyFlinching = true;
				enemyStunned = true;
			}

			// Player kick hits the enemy and pushes it back
			if (playerKickSprite.collidesWith(enemyHeart, (enemyX + 80), enemyY, true))
			{
				kickHitPending = false;
				enemyEnergy--;
				if (enemyY <= 240)
					enemyY += 10;
				enemyFlinching = true;
				enemyStunned = true;
				playerBusy = false;
				kickConnected = true;
			}

			// Enemy punch hits the player
			if (!playerGuarding && enemyPunchSprite.collidesWith(playerHeart, playerX + 85, playerY + 17, true))
			{
				System.out.println("COLLLLLLLLLLLLLLLLLL");
				playerEnergy -= 2;
				comboCount = 0;
				playerHurt = true;
			}
		}
		tickCount++;
	}

}
