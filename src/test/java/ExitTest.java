/*
 * Presses and releases the menu's exit row, then waits until the emulator no longer holds a
 * context for the MIDlet.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 3: the exit row destroys the MIDlet. */
public class ExitTest {

	@Test
	public void exitRowDestroysTheMidlet() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.press(100, 230);
		org.junit.Assert.assertTrue(menu.exitSelected);
		Phone.release(100, 230);
		Phone.await(() -> MIDletBridge.getMIDletContext(Phone.midlet) == null);
	}
}
