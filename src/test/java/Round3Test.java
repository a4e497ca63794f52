/*
 * Plays the last round on BoxingCanvas. The walk-in ends at opponentY 182 before the card appears,
 * painted markers show earlier wins, and the ending shows a win or loss screen whose tap returns
 * to the menu. Time-up results are forced by stopping the thread and planting the healths.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 9: round 3 (BoxingCanvas), the last one. */
public class Round3Test {

	private static BoxingCanvas startRound() throws Exception {
		Phone.menu();
		Phone.midlet.showRound3();
		final BoxingCanvas round = Phone.await(BoxingCanvas.class);
		Phone.await(() -> round.roundIntro);
		assertFalse("the card shows once the walk-in is over", round.introActive);
		assertEquals(182, round.opponentY);
		assertEquals(30, round.roundTimeLeft);
		Phone.tap(150, 150);
		assertTrue(round.showTimer && round.controlsVisible && round.opponentAiActive);
		// Waiting for the clock to drop shows that the round is running and that the card stays
		// gone.
		Phone.await(() -> round.roundTimeLeft < 29);
		assertFalse("the first tap removes the card for good", round.roundIntro);
		return round;
	}

	@Test
	public void roundShowsEarlierWinsAndTheFinalResultThenTheMenu() throws Exception {
		GameResults.playerWon = true;
		GameResults.opponentWon = false;
		final BoxingCanvas round = startRound();
		Image screen = Image.createImage(240, 320);
		round.paint(screen.getGraphics());
		int marker = Phone.pixel(Image.createImage("/1.png"), 0, 0);
		assertEquals(marker, Phone.pixel(screen, 190, 25));
		assertEquals(marker, Phone.pixel(screen, 190, 85));
		assertNotEquals(marker, Phone.pixel(screen, 190, 275));

		Phone.await(() -> round.timeUp || round.playerWon || round.playerLost);
		// Only a time-up needs a tap to settle the winner, and the player wins only with strictly
		// more health.
		if (round.timeUp) {
			Phone.tap(150, 150);
			assertEquals(round.playerHealth > round.opponentHealth, round.playerWon);
		}
		assertTrue(round.playerWon != round.playerLost);
		Phone.await(() -> round.winShown || round.loseShown);
		Phone.tap(150, 150);
		Phone.await(MenuCanvas.class);
	}

	@Test
	public void higherHealthAtTimeUpShowsTheWinAndElseTheLossThenTheMenu() throws Exception {
		// 40 to 30 must give a win and the 30 to 30 tie a loss, each in a fresh round.
		int[][] healths = { { 40, 30 }, { 30, 30 } };
		for (int[] health : healths) {
			final BoxingCanvas round = startRound();
			// The thread is stopped and joined so that the planted healths and time-up stay as set
			// until the tap decides the result.
			round.running = false;
			round.thread.join();
			round.playerHealth = health[0];
			round.opponentHealth = health[1];
			round.timeUp = true;
			Phone.tap(150, 150);
			assertEquals(health[0] > health[1], round.playerWon);
			assertEquals(health[0] <= health[1], round.playerLost);
			Phone.await(() -> round.winShown || round.loseShown);
			assertEquals(round.playerWon, round.winShown);
			Phone.tap(150, 150);
			Phone.await(MenuCanvas.class);
		}
	}

	@Test
	public void rightButtonWalksOnlyWhileHeld() throws Exception {
		BoxingCanvas round = startRound();
		// 30,85 is the right-move button, and movingRight holds only between press and release.
		Phone.press(30, 85);
		assertTrue(round.movingRight);
		Phone.release(30, 85);
		assertFalse(round.movingRight);
	}

	@Test
	public void menuButtonReturnsToTheMenu() throws Exception {
		startRound();
		Phone.tap(220, 295);
		Phone.await(MenuCanvas.class);
	}
}
