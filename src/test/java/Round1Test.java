/*
 * Plays round one on BoxingCanvas2 through touches and by setting its fields directly. It covers
 * the intro card, the finish that leads to round two, the result left in GameResults, and the
 * health cost of a punch and a hit. Some tests stop the game loop first, so they can plant health,
 * time or AI state and call updateGame themselves.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: round 1 (BoxingCanvas2), with the result, damage and touch rules of a round. */
public class Round1Test {

	/**
	 * Opens round one from the new-game row and waits for the intro card with 60 seconds on the
	 * clock. It then checks that one tap hides the card and turns on the timer, controls and
	 * opponent.
	 */
	private static BoxingCanvas2 startRound() throws Exception {
		Phone.menu();
		Phone.tap(100, 85);
		final BoxingCanvas2 round = Phone.await(BoxingCanvas2.class);
		Phone.await(() -> round.roundIntroShown);
		assertEquals(60, round.timeLeft);
		Phone.tap(150, 150);
		assertFalse(round.roundIntroShown);
		assertTrue(round.timerVisible && round.controlsVisible && round.opponentActive);
		return round;
	}

	/** Ends the game loop after some ticks, so a test can step the round itself. */
	private static BoxingCanvas2 pausedRound() throws Exception {
		final BoxingCanvas2 round = startRound();
		// Waiting until the clock falls below 59 lets the round play a little before it is
		// stopped.
		Phone.await(() -> round.timeLeft < 59);
		round.running = false;
		// join returns only once the thread has ended, so no loop tick can overwrite the fields
		// set below or by the test.
		round.gameThread.join();
		round.opponentActive = false;
		round.opponentPunching = false;
		round.aiTick = 0;
		return round;
	}

	@Test
	public void roundRunsFromCardToFinishAndTheNextTapOpensRoundTwo() throws Exception {
		clearResults();
		final BoxingCanvas2 round = startRound();
		Phone.await(() -> round.timeUp || round.playerLost || round.playerWon);
		Phone.tap(150, 150);
		Phone.await(GameCanvas.class);
		assertEquals(round.playerHealthBar, GameResults.playerHealth);
		assertEquals(round.opponentHealthBar, GameResults.opponentHealth);
		assertTrue(GameResults.playerWon != GameResults.opponentWon);
	}

	@Test
	public void menuButtonReturnsToTheMenu() throws Exception {
		startRound();
		Phone.tap(20, 300);
		Phone.await(MenuCanvas.class);
	}

	/**
	 * Plants the final healths and time-up flag in a stopped round and waits for the round to
	 * report an end. A tap then carries the round into round two, with the winner held in
	 * GameResults.
	 */
	private static void finish(int player, int opponent, boolean timeUp) throws Exception {
		clearResults();
		final BoxingCanvas2 round = pausedRound();
		round.playerHealthBar = player;
		round.opponentHealthBar = opponent;
		round.timeUp = timeUp;
		Phone.await(() -> round.timeUp || round.playerLost || round.playerWon);
		Phone.tap(150, 150);
		Phone.await(GameCanvas.class);
	}

	private static void clearResults() {
		GameResults.playerWon = false;
		GameResults.opponentWon = false;
	}

	@Test
	public void higherHealthWinsAtTimeUpAndATieGoesToTheOpponent() throws Exception {
		finish(40, 30, true);
		assertTrue(GameResults.playerWon && !GameResults.opponentWon);
		finish(30, 40, true);
		assertTrue(GameResults.opponentWon && !GameResults.playerWon);
		finish(36, 36, true);
		assertTrue(GameResults.opponentWon && !GameResults.playerWon);
	}

	@Test
	public void aKnockOutEndsTheRoundForTheOtherSide() throws Exception {
		finish(0, 50, false);
		assertTrue(GameResults.opponentWon && !GameResults.playerWon);
		finish(50, 0, false);
		assertTrue(GameResults.playerWon && !GameResults.opponentWon);
	}

	@Test
	public void aLandedPunchCostsTheOpponentOneAndAHitCostsThePlayerTwo() throws Exception {
		final BoxingCanvas2 round = pausedRound();
		Phone.tap(30, 230);
		Phone.await(() -> round.playerPunchSprite.isVisible());
		int opponent = round.opponentHealthBar;
		int player = round.playerHealthBar;
		// With the punch sprite showing, one step takes exactly one point from the opponent and
		// none from the player.
		round.updateGame();
		assertEquals(opponent - 1, round.opponentHealthBar);
		assertEquals(player, round.playerHealthBar);

		// The player's punch and guard are cleared so that the next step sees only the opponent's
		// punch, which costs the player two.
		round.playerPunching = false;
		round.playerGuarding = false;
		round.opponentPunching = true;
		Phone.await(() -> round.opponentPunchSprite.isVisible() && !round.playerPunchSprite.isVisible());
		opponent = round.opponentHealthBar;
		round.aiTick = 0;
		round.updateGame();
		assertEquals(player - 2, round.playerHealthBar);
		assertEquals(opponent, round.opponentHealthBar);
	}

	@Test
	public void aTapWhereKickAndPunchZonesOverlapKicks() throws Exception {
		BoxingCanvas2 round = pausedRound();
		// The point 50,255 lies in both the kick zone and the punch zone, and the kick must win.
		Phone.tap(50, 255);
		assertTrue(round.playerKicking);
		assertFalse(round.playerPunching);
	}
}
