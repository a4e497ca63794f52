import java.util.TimerTask;

import javax.microedition.midlet.MIDletStateChangeException;

public class TimerTickTask extends TimerTask {

	final MenuCanvas owner;

	public TimerTickTask(MenuCanvas owner) {
		this.owner = owner;

	}

	/**
	 * Each flag set on the owner triggers its own cancel call. Several can run in one tick, in the
	 * order shown.
	 */
	public void run() {
		if (owner.newGamePressed) {
			owner.cancelTimerShowResult();
		}
		if (owner.soundPressed) {
			owner.cancelTimerShowHelp();
		}
		if (owner.helpPressed) {
			owner.cancelTimerShowLevel();
		}

		if (owner.aboutPressed) {
			owner.cancelTimerShowAbout();
		}
		if (owner.exitPressed) {
			try {
				owner.cancelTimerExit();
			} catch (MIDletStateChangeException e) {
				e.printStackTrace();
			}
		}

	}
}
