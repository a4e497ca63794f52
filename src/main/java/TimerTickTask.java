/*
 * When a timer runs it, this task checks the owner MenuCanvas's pressed flags in a fixed order.
 * For each flag that is set, it calls the matching static MenuCanvas handler, so one run can fire
 * several handlers.
 */
import java.util.TimerTask;

import javax.microedition.midlet.MIDletStateChangeException;

public class TimerTickTask extends TimerTask {

	final MenuCanvas owner;

	public TimerTickTask(MenuCanvas owner) {
		this.owner = owner;

	}

	public void run() {
		if (owner.newGamePressed) {
			MenuCanvas.fireShowRound1(owner);
		}
		if (owner.soundPressed) {
			MenuCanvas.fireShowSoundMenu(owner);
		}
		if (owner.infoPressed) {
			MenuCanvas.fireShowInfo(owner);
		}

		if (owner.aboutPressed) {
			MenuCanvas.fireShowAbout(owner);
		}
		if (owner.exitPressed) {
			try {
				MenuCanvas.fireExit(owner);
			} catch (MIDletStateChangeException e) {
				e.printStackTrace();
			}
		}

	}
}
