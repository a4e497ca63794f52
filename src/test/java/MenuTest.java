/*
 * Drives the main menu with touches at fixed points on the 240x320 screen. It checks each row's
 * selected flag and label while pressed, the screen each row opens on release, and points that hit
 * no row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

/** Job 3 (menu rows), 5 (info) and 6 (about). */
public class MenuTest {

	/**
	 * Checks the row's flag while the finger is still down, then releases and waits for the given
	 * screen. Each call starts from a fresh menu through Phone.menu.
	 */
	private static void openRow(int y, Predicate<MenuCanvas> selected,
			Class<? extends Displayable> screen) throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.press(100, y);
		assertTrue("the row shows pressed", selected.test(menu));
		Phone.release(100, y);
		Phone.await(screen);
	}

	@Test
	public void eachRowShowsItsPressAndOpensItsScreen() throws Exception {
		openRow(85, menu -> menu.newGameSelected, BoxingCanvas2.class);
		openRow(120, menu -> menu.soundSelected, SoundMenuCanvas.class);
		openRow(160, menu -> menu.infoSelected, InfoCanvas.class);
		// The info and about screens are left by a tap at their own corner points, and the menu
		// must show again before the next row is opened.
		Phone.tap(10, 10);
		Phone.await(MenuCanvas.class);
		openRow(195, menu -> menu.aboutSelected, AboutCanvas.class);
		Phone.tap(230, 310);
		Phone.await(MenuCanvas.class);
	}

	@Test
	public void onlyAPressedRowShowsItsSelectedLabel() throws Exception {
		MenuCanvas menu = Phone.menu();
		Sprite[] selected = Phone.sprites(menu, "selectedSprites");
		for (Sprite label : selected) {
			assertFalse(label.isVisible());
		}
		Phone.press(100, 160);
		Phone.await(selected[2]::isVisible);
		Phone.release(100, 160);
		// The label hides again as soon as the finger lifts, before the info screen appears.
		assertFalse(selected[2].isVisible());
		Phone.await(InfoCanvas.class);
	}

	@Test
	public void tapsBetweenRowsOrBesideThemDoNothing() throws Exception {
		MenuCanvas menu = Phone.menu();
		int[][] misses = { { 100, 69 }, { 100, 103 }, { 100, 104 }, { 100, 141 }, { 100, 176 },
				{ 100, 177 }, { 100, 211 }, { 100, 246 }, { 49, 85 }, { 181, 230 } };
		for (int[] p : misses) {
			Phone.tap(p[0], p[1]);
		}
		assertFalse(menu.newGamePressed || menu.soundPressed || menu.infoPressed
				|| menu.aboutPressed || menu.exitPressed);
		assertEquals(menu, Phone.current());
	}
}
