/*
 * Samples nextInRange thousands of times to check that its bounds are inclusive, and checks the
 * case where both bounds are equal.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The opponent's punch roll rests on BoundedRandom.nextInRange. */
public class BoundedRandomTest {

	@Test
	public void nextInRangeStaysWithinItsBoundsAndReachesBoth() {
		BoundedRandom random = new BoundedRandom();
		boolean low = false;
		boolean high = false;
		for (int i = 0; i < 5000; i++) {
			int roll = random.nextInRange(0, 30);
			assertTrue(String.valueOf(roll), roll >= 0 && roll <= 30);
			// The flags only record that 0 and 30 each came up at least once, and the loop always
			// runs all 5000 draws.
			low |= roll == 0;
			high |= roll == 30;
		}
		assertTrue(low && high);
		assertEquals(5, random.nextInRange(5, 5));
	}
}
