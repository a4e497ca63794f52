import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 3 (menu rows), 5 (info) and 6 (about). */
public class MenuTest {

	@Test
	public void eachRowShowsItsPressAndOpensItsScreen() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.press(100, 85);
		assertTrue(menu.newGameSelected);
		Phone.release(100, 85);
		Phone.await(BoxingCanvas2.class);

		menu = Phone.menu();
		Phone.press(100, 120);
		assertTrue(menu.soundSelected);
		Phone.release(100, 120);
		Phone.await(SoundMenuCanvas.class);

		menu = Phone.menu();
		Phone.press(100, 160);
		assertTrue(menu.helpSelected);
		Phone.release(100, 160);
		Phone.await(InfoCanvas.class);
		Phone.tap(10, 10);
		Phone.await(MenuCanvas.class);

		menu = Phone.menu();
		Phone.press(100, 195);
		assertTrue(menu.aboutSelected);
		Phone.release(100, 195);
		Phone.await(AboutCanvas.class);
		Phone.tap(230, 310);
		Phone.await(MenuCanvas.class);
	}

	@Test
	public void tapsBetweenRowsOrBesideThemDoNothing() throws Exception {
		MenuCanvas menu = Phone.menu();
		int[][] misses = { { 100, 69 }, { 100, 103 }, { 100, 104 }, { 100, 141 }, { 100, 176 },
				{ 100, 177 }, { 100, 211 }, { 100, 246 }, { 49, 85 }, { 181, 230 } };
		for (int[] p : misses) {
			Phone.tap(p[0], p[1]);
		}
		assertFalse(menu.newGamePressed || menu.soundPressed || menu.helpPressed
				|| menu.aboutPressed || menu.exitPressed);
		assertEquals(menu, Phone.current());
	}
}
