/*
 * Acts as the MIDlet entry point and owns the Display, the saved sound setting and every sound
 * player, switching the display between screen canvases. The constructor reads the setting and
 * builds the splash canvas, and startApp shows it. Each show method places one canvas on the
 * display in full-screen mode. playSound and stopSound address six players by index 1 to 6: a
 * player is created on first play, and on stop it is closed and nulled so the next play builds a
 * new one.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class The_Boxer_Babe extends MIDlet {
    Display display;
    public SplashCanvas welcomeCanvas;
    public SplashCanvas2 fightCanvas;
    public MenuCanvas menuCanvas;
    public SoundMenuCanvas soundMenuCanvas;
    public InfoCanvas infoCanvas;
    public AboutCanvas aboutCanvas;
    public RecordStorage settings;
    public BoxingCanvas2 round1Canvas;
    public GameCanvas round2Canvas;
    public BoxingCanvas round3Canvas;
    /**
     * Defaults to true and stays true unless the stored setting parses to 0. playSound checks it
     * on every call.
     */
    public boolean soundEnabled = true;
    private Player welcomeMusic;
    public Player bellPlayer;
    private Player punchPlayer;
    private Player femaleVoice1Player;
    private Player femaleVoice2Player;
    private Player gameOverPlayer;
    
    
    /**
     * Parses the stored text as an int: 1 turns sound on, 0 turns it off, and any other number
     * leaves the default true. A parse error or any other exception from loading is caught and
     * printed, which also leaves sound on. For example, stored text "0" turns sound off, while
     * non-numeric text keeps it on.
     */
    public The_Boxer_Babe() {
    	settings = new RecordStorage(this);
		try {
			int st = Integer.parseInt(settings.loadText());
			System.out.println(st);
			if (st == 1) {
				setSoundEnabled(true);
				System.out.println("true");
			}
			if (st == 0) {
				setSoundEnabled(false);
				System.out.println("false");
			}
		} catch (Exception e) {
			System.out.println("intttttttttttttttttttttt");
		}
        // The setting is read before the splash canvas is built, so that canvas and every later
        // one see the loaded flag.
        display = Display.getDisplay(this);
        welcomeCanvas = new SplashCanvas(display, this);
    }

    /**
     * Ignores the unconditional flag and always ends the application.
     */
    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected void startApp() {
        display.setCurrent(welcomeCanvas);
    }

    /**
     * Unlike the other show methods, this one keeps the first SplashCanvas2 and reuses it on later
     * calls.
     */
    public void showFight() {
        if(fightCanvas == null){
            fightCanvas = new SplashCanvas2(display, this);
        }
        fightCanvas.setFullScreenMode(true);
        display.setCurrent(fightCanvas);
    }

    /**
     * Builds a new MenuCanvas on every call, giving it fresh flags and a new timer. The show
     * methods below likewise rebuild their canvas each time.
     */
    public void showMenu() {
        menuCanvas = new MenuCanvas(display, this);
        menuCanvas.setFullScreenMode(true);
        display.setCurrent(menuCanvas);
    }

    public void showSoundMenu() {
        soundMenuCanvas = new SoundMenuCanvas(display, this);
        soundMenuCanvas.setFullScreenMode(true);
        display.setCurrent(soundMenuCanvas);
    }

    public void showInfo() {
        infoCanvas = new InfoCanvas(display, this);
        infoCanvas.setFullScreenMode(true);
        display.setCurrent(infoCanvas);
    }

    public void showAbout() {
        aboutCanvas = new AboutCanvas(display, this);
        aboutCanvas.setFullScreenMode(true);
        display.setCurrent(aboutCanvas);
    }

    public void showRound1() {
        round1Canvas = new BoxingCanvas2(display, this);
        round1Canvas.setFullScreenMode(true);
        display.setCurrent(round1Canvas);
    }

    public void showRound2() {
        round2Canvas = new GameCanvas(display, this);
        round2Canvas.setFullScreenMode(true);
        display.setCurrent(round2Canvas);
    }

    public void showRound3() {
        round3Canvas = new BoxingCanvas(display, this);
        round3Canvas.setFullScreenMode(true);
        display.setCurrent(round3Canvas);
    }

    /**
     * Round 2's menu button leaves the fight for the menu.
     */
    public void leaveGame() {
        showMenu();
    }
    
    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Only changes the flag. A player that is already running keeps playing until stopSound is
     * called; later playSound calls see the new value.
     */
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
    
    /**
     * Does nothing when sound is off or the index is not 1 to 6. Index 1 reuses its player and
     * starts it only if it is not STARTED. Indexes 2 to 6 create and start a player only when
     * their field is null, so calling playSound(3) twice with no stopSound(3) between plays the
     * punch sound once. Any exception is caught and printed.
     */
    public void playSound(int index) {
        try {
            if (soundEnabled) {
                switch (index) {
                    case 1:
                        if (welcomeMusic == null) {
                            welcomeMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/welcome1.mid")), "audio/midi");
                        }
                        if (welcomeMusic.getState() != Player.STARTED) {
                            // A loop count of -1 repeats without end. It is set before start
                            // because a Player rejects setLoopCount while started.
                            welcomeMusic.setLoopCount(-1);
                            welcomeMusic.prefetch();
                            welcomeMusic.realize();
                            welcomeMusic.start();
                        }
                        break;
                    case 2:
                        if (bellPlayer == null) {
                            bellPlayer = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/boxing bell 1.mp3")), "audio/mpeg");
                            bellPlayer.prefetch();
                            bellPlayer.realize();
                            bellPlayer.start();
                        }
                        break;
                    case 3:
                        if (punchPlayer == null) {
                            punchPlayer = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/Punch.mp3")), "audio/mpeg");
                            punchPlayer.prefetch();
                            punchPlayer.realize();
                            punchPlayer.start();
                        }
                        break;
                     case 4:
                        if (femaleVoice1Player == null) {
                            femaleVoice1Player = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/female2.mp3")), "audio/mpeg");
                            femaleVoice1Player.prefetch();
                            femaleVoice1Player.realize();
                            femaleVoice1Player.start();
                        }
                        break;
                     case 5:
                        if (femaleVoice2Player == null) {
                            femaleVoice2Player = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/female3.mp3")), "audio/mpeg");
                            femaleVoice2Player.prefetch();
                            femaleVoice2Player.realize();
                            femaleVoice2Player.start();
                        }
                        break;
                        
                    case 6:
                        if (gameOverPlayer == null) {
                            gameOverPlayer = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/gameover.mid")), "audio/midi");
                            gameOverPlayer.prefetch();
                            gameOverPlayer.realize();
                            gameOverPlayer.start();
                        }
                        break;
                }
            }
        } catch (Exception ex){
            System.out.println("AAAAAAAA");
        }
    }
    
    
    
    /**
     * Stops, deallocates and closes the player for the index, then nulls the field so the next
     * playSound for that index creates a new one. A null field, or an index outside 1 to 6, does
     * nothing. Exceptions are swallowed; one thrown by stop, deallocate or close skips the
     * remaining steps and leaves the field set.
     */
    public void stopSound(int index) {
        try {
            switch (index) {
                case 1:
                    if (welcomeMusic != null) {
                        welcomeMusic.stop();
                        welcomeMusic.deallocate();
                        welcomeMusic.close();
                        welcomeMusic = null;
                        System.gc();
                    }
                    break;
                case 2:
                    if (bellPlayer != null) {
                        bellPlayer.stop();
                        bellPlayer.deallocate();
                        bellPlayer.close();
                        bellPlayer = null;
                        System.gc();
                    }
                    break;
                case 3:
                    if (punchPlayer != null) {
                        punchPlayer.stop();
                        punchPlayer.deallocate();
                        punchPlayer.close();
                        punchPlayer = null;
                        System.gc();
                    }
                    break;
                case 4:
                    if (femaleVoice1Player != null) {
                        femaleVoice1Player.stop();
                        femaleVoice1Player.deallocate();
                        femaleVoice1Player.close();
                        femaleVoice1Player = null;
                        System.gc();
                    }
                    break;
                case 5:
                    if (femaleVoice2Player != null) {
                        femaleVoice2Player.stop();
                        femaleVoice2Player.deallocate();
                        femaleVoice2Player.close();
                        femaleVoice2Player = null;
                        System.gc();
                    }
                    break;
                case 6:
                    if (gameOverPlayer != null) {
                        gameOverPlayer.stop();
                        gameOverPlayer.deallocate();
                        gameOverPlayer.close();
                        gameOverPlayer = null;
                        System.gc();
                    }
                    break;
            }
        }
        catch (Exception ex) {
        }
    }

   
/**
 * Releases all six players. Each stopSound call catches its own exceptions, so a failure on one
 * index does not block the rest.
 */
public void stopAllSounds() {
    stopSound(1);
    stopSound(2);
    stopSound(3);
    stopSound(4);
    stopSound(5);
    stopSound(6);
}

}
