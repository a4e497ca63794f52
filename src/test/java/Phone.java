import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts The_Boxer_Babe in MicroEmulator's headless 240x320 device inside the test's
 * own JVM, then acts as the device does, reading the current screen and passing touches to it.
 * Surefire gives each test class a fresh JVM, so each class has one MIDlet of its own.
 */
final class Phone {
	private static final long TIMEOUT_MS = 30000;

	static The_Boxer_Babe midlet;

	static The_Boxer_Babe start() throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "320", "The_Boxer_Babe" });
		midlet = (The_Boxer_Babe) MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** The device queues touches; this waits until the screen has handled what came before. */
	private static void flush() throws Exception {
		final AtomicBoolean done = new AtomicBoolean();
		Display.getDisplay(midlet).callSerially(() -> done.set(true));
		await(done::get);
	}

	static void press(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		flush();
	}

	static void release(int x, int y) throws Exception {
		display().pointerReleased(x, y);
		flush();
	}

	static void tap(int x, int y) throws Exception {
		press(x, y);
		release(x, y);
	}

	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + TIMEOUT_MS + " ms");
			}
			Thread.sleep(2);
		}
	}

	static <T extends Displayable> T await(final Class<T> screen) throws Exception {
		await(() -> screen.isInstance(current()));
		return screen.cast(current());
	}

	/** A row of the shown screen's sprites once it has loaded them; the copy outlives a hide. */
	static Sprite[] sprites(Displayable screen, String field) throws Exception {
		flush();
		Field row = screen.getClass().getDeclaredField(field);
		row.setAccessible(true);
		return ((Sprite[]) row.get(screen)).clone();
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	/** Starts the game if this JVM has not yet, else opens a fresh menu as the back buttons do. */
	static MenuCanvas menu() throws Exception {
		if (midlet == null) {
			start();
		} else {
			midlet.showMenu();
		}
		await(() -> current() != null && current() == midlet.menuCanvas);
		return midlet.menuCanvas;
	}
}
