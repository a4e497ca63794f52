/*
 * Redraws 7-bit values (0 to 127) until one lies in start..max inclusive.
 */
import java.util.Random;

public class BoundedRandom extends Random {
	public int nextInRange(int start, int max) {
		int ret = super.next(7);
		while (ret < start || ret > max) {
			ret = super.next(7);
		}
		return ret;
	}
}
