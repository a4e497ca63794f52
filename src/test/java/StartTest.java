/*
 * Starts the MIDlet fresh and follows the logo and fight splashes to the menu. It then calls
 * startApp again to check that a resume shows the same welcome canvas and reuses the fight splash.
 */
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Jobs 1 and 2: start, logo splash, fight splash, menu, and a resume. */
public class StartTest {

	@Test
	public void startShowsLogoThenFightSplashThenMenuAndResumeRunsTheSameWay() throws Exception {
		The_Boxer_Babe midlet = Phone.start();
		assertTrue("nothing stored leaves sound on", midlet.isSoundEnabled());
		Phone.await(SplashCanvas.class);
		SplashCanvas2 fight = Phone.await(SplashCanvas2.class);
		Phone.await(MenuCanvas.class);

		MIDletBridge.getMIDletAccess(midlet).startApp();
		assertSame(midlet.welcomeCanvas, Phone.await(SplashCanvas.class));
		assertSame("the fight splash is reused", fight, Phone.await(SplashCanvas2.class));
		Phone.await(MenuCanvas.class);
	}
}
