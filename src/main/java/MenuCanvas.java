/*
 * Draws a five-row touch menu and turns taps into screen changes. showNotify loads the background,
 * border and sprite images, then starts a thread whose run loop repaints about every 8 ms until
 * hideNotify clears running and drops the images. Each row has a deselected label, a selected
 * label and two pairs of glove sprites. pointerPressed sets that row's selection flag and
 * schedules a TimerTickTask 500 ms ahead on the shared timer; paint turns the flags into sprite
 * visibility, and pointerReleased brings back the idle look. The cancelTimer methods, reached
 * through the static fire entry points, cancel the timer and ask the midlet for the next screen.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

public class MenuCanvas extends Canvas implements Runnable {

    /**
     * Holds the thread that showNotify starts. hideNotify drops this reference, and the loop
     * itself ends once running turns false.
     */
    Thread menuThread;
    The_Boxer_Babe midlet;
    public RecordStorage settings;
    /**
     * One timer serves every press. After a cancelTimer method calls cancel, it accepts no further
     * tasks. The midlet's showMenu builds a new MenuCanvas, and so a new timer, on each visit.
     */
    private Timer timer;
    /**
     * Each of these is set true by pointerPressed for its row and is never cleared in this class.
     */
    boolean newGamePressed;
    boolean soundPressed;
    boolean infoPressed;
    boolean aboutPressed;
    boolean exitPressed;
    /**
     * At most one of these is true after a press, because each press band sets its own flag and
     * clears the other four. paint reads them to choose each row's sprites, and pointerReleased
     * clears them.
     */
    boolean newGameSelected;
    boolean soundSelected;
    boolean infoSelected;
    boolean aboutSelected;
    boolean exitSelected;
    /**
     * Guards the run loop. showNotify sets it before starting the thread and hideNotify clears it,
     * so each show starts one repaint loop that ends on hide.
     */
    boolean running = false;
    Image backgroundImage = null;
    Image borderImage = null;
    /**
     * In every sprite array here, index i is row i, from the top row at y 77 down to y 217 in
     * 35-pixel steps.
     */
    private Sprite[] selectedSprites;
    private Sprite[] deselectedSprites;
    /**
     * For each row, the outer gloves sit at x 0 and 187 and the inner gloves at x 22 and 165, on
     * either side of that row's label. Outer gloves make up the idle look and inner gloves the
     * pressed look.
     */
    private Sprite[] punchLeftInner, punchLeftOuter, punchRightInner, punchRightOuter;

    /**
     * Only sets up state: all flags start false and six empty five-slot sprite arrays are made.
     * Images load later in showNotify, so paint depends on showNotify having run first. The
     * display argument is not stored.
     */
    public MenuCanvas(Display display, The_Boxer_Babe midlet) {
        timer = new Timer();
        newGamePressed = false;
        soundPressed = false;
        infoPressed = false;
        aboutPressed = false;
        exitPressed = false;
        newGameSelected = false;
        soundSelected = false;
        infoSelected = false;
        aboutSelected = false;
        exitSelected = false;
        selectedSprites = new Sprite[5];
        deselectedSprites = new Sprite[5];
        punchLeftInner = new Sprite[5];
        punchLeftOuter = new Sprite[5];
        punchRightInner = new Sprite[5];
        punchRightOuter = new Sprite[5];
        this.midlet = midlet;
        settings = new RecordStorage();
        System.out.println("CCCCCCCCCCCCCCCcl" + infoSelected);
    }

    /**
     * Runs when the canvas leaves the screen. It stops the looping menu music, ends the repaint
     * loop, and nulls every image and sprite slot, so showNotify's null checks reload all of them
     * on the next show.
     */
    protected void hideNotify() {
        super.hideNotify();
        midlet.stopSound(1);
        running = false;
        menuThread = null;
        backgroundImage = null;
        borderImage = null;
        for (int i = 0; i < 5; i++) {
            deselectedSprites[i] = null;
        }
        for (int i = 0; i < 5; i++) {
            selectedSprites[i] = null;
        }
        for (int i = 0; i < 5; i++) {
            punchLeftOuter[i] = null;
        }
        for (int i = 0; i < 5; i++) {
            punchLeftInner[i] = null;
        }
        for (int i = 0; i < 5; i++) {
            punchRightOuter[i] = null;
        }
        for (int i = 0; i < 5; i++) {
            punchRightInner[i] = null;
        }
    }

    /**
     * Sets running before the thread is created, so the loop's first test passes. Each slot is
     * loaded only if it is null; after hideNotify all slots are null, so every show reloads
     * everything.
     */
    protected void showNotify() {
        super.showNotify();
        // playSound(1) starts the player only when it is not already STARTED, so the second call
        // inside the try block does not restart the music.
        midlet.playSound(1);
        running = true;
        try {
            midlet.playSound(1);
            backgroundImage = Image.createImage("/Menubg.jpg");
            borderImage = Image.createImage("/Menuborder.png");
            // Deselected labels keep Sprite's default visibility and show from the start. Selected
            // labels sit at x 72, 14 pixels right of these at x 58, and start hidden.
            if (deselectedSprites[0] == null) {
                deselectedSprites[0] = new Sprite(Image.createImage("/Newgame-de select.png"));
                deselectedSprites[0].setPosition(58, 77);
            }
            if (deselectedSprites[1] == null) {
                deselectedSprites[1] = new Sprite(Image.createImage("/Sound-deselect.png"));
                deselectedSprites[1].setPosition(58, 112);
            }
            if (deselectedSprites[2] == null) {
                deselectedSprites[2] = new Sprite(Image.createImage("/Info-deselect.png"));
                deselectedSprites[2].setPosition(58, 147);
            }
            if (deselectedSprites[3] == null) {
                deselectedSprites[3] = new Sprite(Image.createImage("/Abtus-deselect.png"));
                deselectedSprites[3].setPosition(58, 182);
            }
            if (deselectedSprites[4] == null) {
                deselectedSprites[4] = new Sprite(Image.createImage("/Exit-deselect.png"));
                deselectedSprites[4].setPosition(58, 217);
            }
            if (selectedSprites[0] == null) {
                selectedSprites[0] = new Sprite(Image.createImage("/Newgame-select.png"));
                selectedSprites[0].setPosition(72, 77);
                selectedSprites[0].setVisible(false);
            }
            if (selectedSprites[1] == null) {
                selectedSprites[1] = new Sprite(Image.createImage("/Sound-select.png"));
                selectedSprites[1].setPosition(72, 112);
                selectedSprites[1].setVisible(false);
            }
            if (selectedSprites[2] == null) {
                selectedSprites[2] = new Sprite(Image.createImage("/Info-select.png"));
                selectedSprites[2].setPosition(72, 147);
                selectedSprites[2].setVisible(false);
            }
            if (selectedSprites[3] == null) {
                selectedSprites[3] = new Sprite(Image.createImage("/Abtus-select.png"));
                selectedSprites[3].setPosition(72, 182);
                selectedSprites[3].setVisible(false);
            }
            if (selectedSprites[4] == null) {
                selectedSprites[4] = new Sprite(Image.createImage("/Exit-select.png"));
                selectedSprites[4].setPosition(72, 217);
                selectedSprites[4].setVisible(false);
            }
            // Only row 0's outer gloves start visible, so just the top row is framed on first
            // show. Other rows' outer gloves appear only after a release inside their band.
            if (punchLeftOuter[0] == null) {
                punchLeftOuter[0] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftOuter[0].setPosition(0, 77);
                punchLeftOuter[0].setVisible(true);
            }
            if (punchLeftOuter[1] == null) {
                punchLeftOuter[1] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftOuter[1].setPosition(0, 112);
                punchLeftOuter[1].setVisible(false);
            }
            if (punchLeftOuter[2] == null) {
                punchLeftOuter[2] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftOuter[2].setPosition(0, 147);
                punchLeftOuter[2].setVisible(false);
            }
            if (punchLeftOuter[3] == null) {
                punchLeftOuter[3] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftOuter[3].setPosition(0, 182);
                punchLeftOuter[3].setVisible(false);
            }
            if (punchLeftOuter[4] == null) {
                punchLeftOuter[4] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftOuter[4].setPosition(0, 217);
                punchLeftOuter[4].setVisible(false);
            }
            if (punchLeftInner[0] == null) {
                punchLeftInner[0] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftInner[0].setPosition(22, 77);
                punchLeftInner[0].setVisible(false);
            }
            if (punchLeftInner[1] == null) {
                punchLeftInner[1] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftInner[1].setPosition(22, 112);
                punchLeftInner[1].setVisible(false);
            }
            if (punchLeftInner[2] == null) {
                punchLeftInner[2] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftInner[2].setPosition(22, 147);
                punchLeftInner[2].setVisible(false);
            }
            if (punchLeftInner[3] == null) {
                punchLeftInner[3] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftInner[3].setPosition(22, 182);
                punchLeftInner[3].setVisible(false);
            }
            if (punchLeftInner[4] == null) {
                punchLeftInner[4] = new Sprite(Image.createImage("/punch_left.png"));
                punchLeftInner[4].setPosition(22, 217);
                punchLeftInner[4].setVisible(false);
            }
            if (punchRightOuter[0] == null) {
                punchRightOuter[0] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightOuter[0].setPosition(187, 77);
                punchRightOuter[0].setVisible(true);
            }
            if (punchRightOuter[1] == null) {
                punchRightOuter[1] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightOuter[1].setPosition(187, 112);
                punchRightOuter[1].setVisible(false);
            }
            if (punchRightOuter[2] == null) {
                punchRightOuter[2] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightOuter[2].setPosition(187, 147);
                punchRightOuter[2].setVisible(false);
            }
            if (punchRightOuter[3] == null) {
                punchRightOuter[3] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightOuter[3].setPosition(187, 182);
                punchRightOuter[3].setVisible(false);
            }
            if (punchRightOuter[4] == null) {
                punchRightOuter[4] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightOuter[4].setPosition(187, 217);
                punchRightOuter[4].setVisible(false);
            }
            if (punchRightInner[0] == null) {
                punchRightInner[0] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightInner[0].setPosition(165, 77);
                punchRightInner[0].setVisible(false);
            }
            if (punchRightInner[1] == null) {
                punchRightInner[1] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightInner[1].setPosition(165, 112);
                punchRightInner[1].setVisible(false);
            }
            if (punchRightInner[2] == null) {
                punchRightInner[2] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightInner[2].setPosition(165, 147);
                punchRightInner[2].setVisible(false);
            }
            if (punchRightInner[3] == null) {
                punchRightInner[3] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightInner[3].setPosition(165, 182);
                punchRightInner[3].setVisible(false);
            }
            if (punchRightInner[4] == null) {
                punchRightInner[4] = new Sprite(Image.createImage("/punch_right.png"));
                punchRightInner[4].setPosition(165, 217);
                punchRightInner[4].setVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        menuThread = new Thread(this);
        menuThread.start();
    }

    /**
     * Draws the centred background, then all six sprite arrays (Sprite.paint draws only visible
     * sprites), then the border over everything. The visibility changes further down take effect
     * only on the next frame, which the run loop requests within about 8 ms.
     */
    protected void paint(Graphics g) {
        g.drawImage(backgroundImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < 5; i++) {
            selectedSprites[i].paint(g);
        }
        for (int i = 0; i < 5; i++) {
            deselectedSprites[i].paint(g);
        }
        for (int i = 0; i < 5; i++) {
            punchLeftOuter[i].paint(g);
        }
        for (int i = 0; i < 5; i++) {
            punchLeftInner[i].paint(g);
        }
        for (int i = 0; i < 5; i++) {
            punchRightOuter[i].paint(g);
        }
        for (int i = 0; i < 5; i++) {
            punchRightInner[i].paint(g);
        }
        // A row whose flag is clear gets its deselected label back. A selected row instead hides
        // that label and shows its selected label and inner gloves.
        if (!newGameSelected) {
            deselectedSprites[0].setVisible(true);
        }
        if (!soundSelected) {
            deselectedSprites[1].setVisible(true);
        }
        if (!infoSelected) {
            deselectedSprites[2].setVisible(true);
        }
        if (!aboutSelected) {
            deselectedSprites[3].setVisible(true);
        }
        if (!exitSelected) {
            deselectedSprites[4].setVisible(true);
        }
        // Only the top row hides its outer gloves here; for rows 1 to 4, pointerPressed hides them
        // at the moment of the press.
        if (newGameSelected) {
            punchLeftOuter[0].setVisible(false);
            punchRightOuter[0].setVisible(false);
            deselectedSprites[0].setVisible(false);
            selectedSprites[0].setVisible(true);
            punchLeftInner[0].setVisible(true);
            punchRightInner[0].setVisible(true);
        }
        if (soundSelected) {
            deselectedSprites[1].setVisible(false);
            selectedSprites[1].setVisible(true);
            punchLeftInner[1].setVisible(true);
            punchRightInner[1].setVisible(true);
        }
        if (infoSelected) {
            deselectedSprites[2].setVisible(false);
            selectedSprites[2].setVisible(true);
            punchLeftInner[2].setVisible(true);
            punchRightInner[2].setVisible(true);
        }
        if (aboutSelected) {
            deselectedSprites[3].setVisible(false);
            selectedSprites[3].setVisible(true);
            punchLeftInner[3].setVisible(true);
            punchRightInner[3].setVisible(true);
        }
        if (exitSelected) {
            deselectedSprites[4].setVisible(false);
            selectedSprites[4].setVisible(true);
            punchLeftInner[4].setVisible(true);
            punchRightInner[4].setVisible(true);
        }
        // Drawn last so the border covers the sprites. Anchor 0 places its top-left corner at the
        // origin.
        g.drawImage(borderImage, 0, 0, 0);
    }

    /**
     * Runs on menuThread: while running is true, it requests a repaint and then sleeps 8 ms. An
     * interrupt is printed and the loop carries on as long as running stays true.
     */
    public void run() {
        while (running) {
            try {
                repaint();
                Thread.sleep(8L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Tests the tap against five bands that share x 50 to 180: y 70–102, 105–140, 143–175, 178–210
     * and 213–245. For example, a tap at (100, 120) lies in 105–140, so row 1 is selected, its
     * outer gloves hide, the music stops and a TimerTickTask is scheduled. Taps in the gaps, such
     * as y 103, or outside x 50 to 180 do nothing. The bands do not overlap, so a press matches at
     * most one row.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        System.out.println("  " + x + " " + y);
        if (x >= 50 && x <= 180 && y >= 70 && y <= 102) {
            midlet.stopSound(1);
            newGameSelected = true;
            soundSelected = false;
            infoSelected = false;
            aboutSelected = false;
            exitSelected = false;
            System.out.println(newGameSelected);
            // During the 500 ms delay, the repaint loop keeps drawing the pressed look of the row.
            timer.schedule(new TimerTickTask(this), 500L);
            newGamePressed = true;
        }
        if (x >= 50 && x <= 180 && y >= 105 && y <= 140) {
            punchLeftOuter[1].setVisible(false);
            punchRightOuter[1].setVisible(false);
            midlet.stopSound(1);
            soundSelected = true;
            newGameSelected = false;
            infoSelected = false;
            aboutSelected = false;
            exitSelected = false;
            timer.schedule(new TimerTickTask(this), 500L);
            soundPressed = true;
        }
        if (x >= 50 && x <= 180 && y >= 143 && y <= 175) {
            punchLeftOuter[2].setVisible(false);
            punchRightOuter[2].setVisible(false);
            midlet.stopSound(1);
            infoSelected = true;
            newGameSelected = false;
            soundSelected = false;
            aboutSelected = false;
            exitSelected = false;
            timer.schedule(new TimerTickTask(this), 500L);
            infoPressed = true;
        }
        if (x >= 50 && x <= 180 && y >= 178 && y <= 210) {
            punchLeftOuter[3].setVisible(false);
            punchRightOuter[3].setVisible(false);
            midlet.stopSound(1);
            aboutSelected = true;
            newGameSelected = false;
            soundSelected = false;
            infoSelected = false;
            exitSelected = false;
            timer.schedule(new TimerTickTask(this), 500L);
            aboutPressed = true;
        }
        if (x >= 50 && x <= 180 && y >= 213 && y <= 245) {
            punchLeftOuter[4].setVisible(false);
            punchRightOuter[4].setVisible(false);
            midlet.stopSound(1);
            exitSelected = true;
            newGameSelected = false;
            soundSelected = false;
            infoSelected = false;
            aboutSelected = false;
            timer.schedule(new TimerTickTask(this), 500L);
            exitPressed = true;
        }
    }

    /**
     * A release inside a row band restores that row's idle look. Its outer gloves return, the
     * other rows' outer gloves and its own selected label and inner gloves are hidden, and its
     * selection flag clears.
     * The band checked is the one at the release point, not the press point. A release outside all
     * bands changes nothing.
     */
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        // Only row 0 makes its deselected label visible again here. The other rows get theirs back
        // from paint on the next frame, once their flag is clear.
        if (x >= 50 && x <= 180 && y >= 70 && y <= 102) {
            punchLeftOuter[1].setVisible(false);
            punchLeftOuter[2].setVisible(false);
            punchLeftOuter[3].setVisible(false);
            punchLeftOuter[4].setVisible(false);
            punchRightOuter[1].setVisible(false);
            punchRightOuter[2].setVisible(false);
            punchRightOuter[3].setVisible(false);
            punchRightOuter[4].setVisible(false);
            selectedSprites[0].setVisible(false);
            punchLeftInner[0].setVisible(false);
            punchRightInner[0].setVisible(false);
            deselectedSprites[0].setVisible(true);
            punchLeftOuter[0].setVisible(true);
            punchRightOuter[0].setVisible(true);
            newGameSelected = false;
        }
        if (x >= 50 && x <= 180 && y >= 105 && y <= 140) {
            punchLeftOuter[0].setVisible(false);
            punchLeftOuter[2].setVisible(false);
            punchLeftOuter[3].setVisible(false);
            punchLeftOuter[4].setVisible(false);
            punchRightOuter[0].setVisible(false);
            punchRightOuter[2].setVisible(false);
            punchRightOuter[3].setVisible(false);
            punchRightOuter[4].setVisible(false);
            selectedSprites[1].setVisible(false);
            punchLeftInner[1].setVisible(false);
            punchRightInner[1].setVisible(false);
            punchLeftOuter[1].setVisible(true);
            punchRightOuter[1].setVisible(true);
            soundSelected = false;
        }
        if (x >= 50 && x <= 180 && y >= 143 && y <= 175) {
            punchLeftOuter[0].setVisible(false);
            punchLeftOuter[1].setVisible(false);
            punchLeftOuter[3].setVisible(false);
            punchLeftOuter[4].setVisible(false);
            punchRightOuter[0].setVisible(false);
            punchRightOuter[1].setVisible(false);
            punchRightOuter[3].setVisible(false);
            punchRightOuter[4].setVisible(false);
            selectedSprites[2].setVisible(false);
            punchLeftInner[2].setVisible(false);
            punchRightInner[2].setVisible(false);
            punchLeftOuter[2].setVisible(true);
            punchRightOuter[2].setVisible(true);
            infoSelected = false;
        }
        if (x >= 50 && x <= 180 && y >= 178 && y <= 210) {
            punchLeftOuter[0].setVisible(false);
            punchLeftOuter[2].setVisible(false);
            punchLeftOuter[1].setVisible(false);
            punchLeftOuter[4].setVisible(false);
            punchRightOuter[0].setVisible(false);
            punchRightOuter[2].setVisible(false);
            punchRightOuter[1].setVisible(false);
            punchRightOuter[4].setVisible(false);
            selectedSprites[3].setVisible(false);
            punchLeftInner[3].setVisible(false);
            punchRightInner[3].setVisible(false);
            punchLeftOuter[3].setVisible(true);
            punchRightOuter[3].setVisible(true);
            aboutSelected = false;
        }
        if (x >= 50 && x <= 180 && y >= 213 && y <= 245) {
            punchLeftOuter[0].setVisible(false);
            punchLeftOuter[2].setVisible(false);
            punchLeftOuter[3].setVisible(false);
            punchLeftOuter[1].setVisible(false);
            punchRightOuter[0].setVisible(false);
            punchRightOuter[2].setVisible(false);
            punchRightOuter[3].setVisible(false);
            punchRightOuter[1].setVisible(false);
            selectedSprites[4].setVisible(false);
            punchLeftInner[4].setVisible(false);
            punchRightInner[4].setVisible(false);
            punchLeftOuter[4].setVisible(true);
            punchRightOuter[4].setVisible(true);
            exitSelected = false;
        }
    }

    /**
     * Each cancelTimer method cancels this canvas's timer, so no further scheduled task runs on
     * it, and then hands control to the midlet for the chosen screen.
     */
    private void cancelTimerShowRound1() {
        timer.cancel();
        midlet.showRound1();
    }

    private void cancelTimerShowSoundMenu() {
        timer.cancel();
        midlet.showSoundMenu();
    }

    private void cancelTimerShowInfo() {
        timer.cancel();
        midlet.showInfo();
    }

    private void cancelTimerShowAbout() {
        timer.cancel();
        midlet.showAbout();
    }

    /**
     * Ends the application, because the midlet's destroyApp calls notifyDestroyed. The declared
     * exception is passed up through fireExit.
     */
    private void cancelTimerExit() throws MIDletStateChangeException {
        timer.cancel();
        midlet.destroyApp(true);
    }

    // Static entry points used by the scheduled timer task.
    static void fireShowRound1(MenuCanvas canvas) {
        canvas.cancelTimerShowRound1();
    }

    static void fireShowSoundMenu(MenuCanvas canvas) {
        canvas.cancelTimerShowSoundMenu();
    }

    static void fireShowInfo(MenuCanvas canvas) {
        canvas.cancelTimerShowInfo();
    }

    static void fireShowAbout(MenuCanvas canvas) {
        canvas.cancelTimerShowAbout();
    }

    static void fireExit(MenuCanvas canvas) throws MIDletStateChangeException {
        canvas.cancelTimerExit();
    }
}
