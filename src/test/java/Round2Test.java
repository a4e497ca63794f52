/*
 * Plays round two on GameCanvas. After the intro card, it paints the screen into an image to check
 * where the round-one result is marked. It then waits for the end and checks that round three
 * receives the player's energy. The menu button at the bottom right also returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 8: round 2 (GameCanvas). */
public class Round2Test {

	private static GameCanvas startRound() throws Exception {
		Phone.menu();
		Phone.midlet.showRound2();
		final GameCanvas round = Phone.await(GameCanvas.class);
		Phone.await(() -> round.introShowing);
		assertEquals(30, round.timeLeft);
		Phone.tap(150, 150);
		assertTrue(round.timerVisible && round.controlsVisible && round.enemyActive);
		return round;
	}

	@Test
	public void roundShowsRoundOneWinnerAndItsResultGoesOnToRoundThree() throws Exception {
		GameResults.playerWon = false;
		GameResults.opponentWon = true;
		GameResults.playerHealth = 0;
		final GameCanvas round = startRound();
		Image screen = Image.createImage(240, 320);
		round.paint(screen.getGraphics());
		// The top-left pixel of /1.png serves as the marker. With round one lost, it must appear
		// at 190,280 and not at 190,25.
		int marker = Phone.pixel(Image.createImage("/1.png"), 0, 0);
		assertEquals(marker, Phone.pixel(screen, 190, 280));
		assertNotEquals(marker, Phone.pixel(screen, 190, 25));

		Phone.await(() -> round.timeUp || round.lostRound || round.wonRound);
		Phone.tap(150, 150);
		Phone.await(BoxingCanvas.class);
		assertEquals(round.playerEnergy, GameResults.playerHealth);
	}

	@Test
	public void menuButtonReturnsToTheMenu() throws Exception {
		startRound();
		Phone.tap(220, 295);
		Phone.await(MenuCanvas.class);
	}
}
