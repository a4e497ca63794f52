/*
 * Follows the sound setting from the sound menu through RecordStorage to a newly built MIDlet. It
 * also checks the store's single-record rule, how stored text maps to on or off, and that a player
 * exists only while sound is on. The After method resets the store name after tests that switch to
 * a store of their own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/** Job 4 (sound menu), job 10 (sounds) and the record store and sound setting they rest on. */
public class SoundTest {

	@After
	public void useTheGameStore() {
		RecordStorage.storeName = "asd";
	}

	/**
	 * Opens the sound menu, checks that no label starts selected, and taps the row at y. The flag,
	 * the saved text and a new MIDlet's reading must then all agree.
	 */
	private static void chooseInSoundMenu(int y, String saved, boolean on) throws Exception {
		Phone.tap(100, 120);
		for (Sprite label : Phone.sprites(Phone.await(SoundMenuCanvas.class), "selectedSprites")) {
			assertFalse(label.isVisible());
		}
		Phone.tap(100, y);
		assertEquals(on, Phone.midlet.isSoundEnabled());
		Phone.await(MenuCanvas.class);
		assertEquals(saved, new RecordStorage().loadText());
		assertEquals("a new MIDlet reads it back", on, new The_Boxer_Babe().isSoundEnabled());
	}

	@Test
	public void soundMenuSavesTheSettingThatANewMidletReadsBack() throws Exception {
		Phone.menu();
		chooseInSoundMenu(190, "0", false);
		chooseInSoundMenu(160, "1", true);
		// Scans every thread's stack for frames in SoundMenuCanvas.run and waits until none is
		// left, so the menu's loop must end after the menu is left.
		Phone.await(() -> soundMenuLoops() == 0);
	}

	private static int soundMenuLoops() {
		int loops = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals("SoundMenuCanvas") && frame.getMethodName().equals("run")) {
					loops++;
				}
			}
		}
		return loops;
	}

	@Test
	public void recordStorageKeepsOneRecordThatSavesOverwrite() throws Exception {
		Phone.menu();
		RecordStorage.storeName = "storage-rules";
		RecordStorage storage = new RecordStorage();
		assertEquals("", storage.loadText());
		// Saving twice must replace the one record rather than add a second, as the record count
		// shows.
		storage.saveText("sound", "0", 1);
		assertEquals("0", storage.loadText());
		storage.saveText("sound", "1", 1);
		assertEquals("1", new RecordStorage().loadText());
		assertEquals(1, RecordStore.openRecordStore("storage-rules", false).getNumRecords());
	}

	@Test
	public void storedSettingTurnsSoundOnOrOffAndAnythingElseLeavesItOn() throws Exception {
		Phone.menu();
		RecordStorage.storeName = "setting-rules";
		assertTrue("nothing stored", new The_Boxer_Babe().isSoundEnabled());
		// Only the text "0" turns sound off, while "1", "2" and "on" all leave it on.
		String[] stored = { "0", "1", "0", "2", "0", "on" };
		boolean[] sound = { false, true, false, true, false, true };
		for (int i = 0; i < stored.length; i++) {
			new RecordStorage().saveText("sound", stored[i], 1);
			assertEquals(stored[i], sound[i], new The_Boxer_Babe().isSoundEnabled());
		}
	}

	@Test
	public void soundsPlayOnlyWhileSoundIsOnAndStopReleasesThem() throws Exception {
		Phone.menu();
		The_Boxer_Babe midlet = Phone.midlet;
		// With sound off, bellPlayer stays null. With sound on, playSound creates it, and either
		// stop call sets it back to null.
		midlet.setSoundEnabled(false);
		midlet.playSound(2);
		assertNull(midlet.bellPlayer);

		midlet.setSoundEnabled(true);
		midlet.playSound(2);
		assertNotNull("a bell that cannot play here is skipped, not thrown", midlet.bellPlayer);
		midlet.stopSound(2);
		assertNull(midlet.bellPlayer);
		midlet.playSound(2);
		midlet.stopAllSounds();
		assertNull(midlet.bellPlayer);
	}
}
