/*
 * Lets the player switch sound on or off by tapping one of two rows; a pressed row shows a
 * selected label and punch images moved inward. showNotify loads the images, builds the sprites
 * and starts a thread that repaints about every 8 ms until hideNotify clears running. A press sets
 * the game's sound flag, stores the choice through soundSettings when it changes, and schedules a
 * DeferredActionTask on the shared Timer 500 ms later, while a release returns the row to its
 * resting look. paint draws the sprites before updating their visibility from onSelected and
 * offSelected, so those updates appear on the next frame.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SoundMenuCanvas extends Canvas implements Runnable{

	Thread thread;

	The_Boxer_Babe game;
	public RecordStorage soundSettings;
	
	private Timer timer = new Timer();

	Image menuBorderImage=null;
	Image soundMenuImage =null;
	Image soundDeselectImage=null;
	
	/**
	 * Index 0 belongs to the on row (y 145) and index 1 to the off row (y 180) in every sprite
	 * pair.
	 */
	private Sprite[] deselectedSprites = new Sprite[2];
	private Sprite[] selectedSprites = new Sprite[2];

	/**
	 * Active punch copies sit 22 pixels nearer the middle than the resting ones (x 22 versus 0 on
	 * the left, 165 versus 187 on the right).
	 */
	private Sprite[] leftPunchActiveSprites = new Sprite[2];
	private Sprite[] leftPunchRestSprites = new Sprite[2];
	private Sprite[] rightPunchActiveSprites = new Sprite[2];
	private Sprite[] rightPunchRestSprites = new Sprite[2];
	
	boolean onClicked = false;
	boolean offClicked = false;
	boolean running=false;
	boolean onSelected=false; 
	boolean offSelected=false; 
	
	public SoundMenuCanvas(Display d, The_Boxer_Babe g) {
		this.game = g;
		soundSettings = new RecordStorage(g);
		setFullScreenMode(true);
	}

	/**
	 * Ends the repaint loop and drops every image and sprite while hidden so they can be
	 * collected. Because the slots are null again, showNotify rebuilds them with their starting
	 * positions and visibility.
	 */
	protected void hideNotify() {
		super.hideNotify();

		running=false;
		menuBorderImage=null;
		soundMenuImage=null;
		soundDeselectImage=null;
		for(int i = 0; i < 2; i++)
		{
			selectedSprites[i] = null;
		}
		for(int i = 0; i < 2; i++)
		{
			deselectedSprites[i] = null;
		}
		
		for(int i = 0; i < 2; i++)
		{
			leftPunchActiveSprites[i] = null;
		}
		for(int i = 0; i < 2; i++)
		{
			leftPunchRestSprites[i] = null;
		}
		for(int i = 0; i < 2; i++)
		{
			rightPunchActiveSprites[i] = null;
		}
		for(int i = 0; i < 2; i++)
		{
			rightPunchRestSprites[i] = null;
		}
	}

	protected void showNotify() {
		super.showNotify();
		
		// running must be set before the thread starts, or run returns at once.
		running=true;
		try {
			
			soundMenuImage=Image.createImage("/sound-Menu.png");
			menuBorderImage= Image.createImage("/Menuborder.png");
			soundDeselectImage= Image.createImage("/Sound-deselect.png");

			if(deselectedSprites[0] == null)
			{
				deselectedSprites[0] = new Sprite(Image.createImage("/on-deselect.png"));
				deselectedSprites[0].setPosition(58, 145);
			}
			if(deselectedSprites[1] == null)
			{
				deselectedSprites[1] = new Sprite(Image.createImage("/off-deselect.png"));
				deselectedSprites[1].setPosition(58, 180);
			}
			
			
			
			if(selectedSprites[0] == null)
			{
				selectedSprites[0] = new Sprite(Image.createImage("/on-select.png"));
				// Selected labels sit 14 pixels right of the deselected ones and start hidden.
				selectedSprites[0].setPosition(72, 145);
				selectedSprites[0].setVisible(false);
			}
			if(selectedSprites[1] == null)
			{
				selectedSprites[1] = new Sprite(Image.createImage("/off-select.png"));
				selectedSprites[1].setPosition(72, 180);
				selectedSprites[1].setVisible(false);
			}
			
			// Only row 0's resting punches start visible, framing the on row.
			if(leftPunchRestSprites[0] == null)
			{
				leftPunchRestSprites[0] = new Sprite(Image.createImage("/punch_left.png"));
				leftPunchRestSprites[0].setPosition(0, 145);
				leftPunchRestSprites[0].setVisible(true);
			}if(leftPunchRestSprites[1] == null)
			{
				leftPunchRestSprites[1] = new Sprite(Image.createImage("/punch_left.png"));
				leftPunchRestSprites[1].setPosition(0, 180);
				leftPunchRestSprites[1].setVisible(false);
			}
			if(leftPunchActiveSprites[0] == null)
			{
				leftPunchActiveSprites[0] = new Sprite(Image.createImage("/punch_left.png"));
				leftPunchActiveSprites[0].setPosition(22, 145);
				leftPunchActiveSprites[0].setVisible(false);
			}
			if(leftPunchActiveSprites[1] == null)
			{
				leftPunchActiveSprites[1] = new Sprite(Image.createImage("/punch_left.png"));
				leftPunchActiveSprites[1].setPosition(22, 180);
				leftPunchActiveSprites[1].setVisible(false);
			}
			
			  if(rightPunchRestSprites[0] == null)
			  { 
				  rightPunchRestSprites[0] = new Sprite(Image.createImage("/punch_right.png"));
				  rightPunchRestSprites[0].setPosition(187, 145); 
				  rightPunchRestSprites[0].setVisible(true);
				  
			  } 
			  if(rightPunchRestSprites[1] == null)
			  {
				  rightPunchRestSprites[1] = new Sprite(Image.createImage("/punch_right.png"));
				  rightPunchRestSprites[1].setPosition(187, 180);
				  rightPunchRestSprites[1].setVisible(false);
			  } 
			  if(rightPunchActiveSprites[0] == null)
			  { 
				  rightPunchActiveSprites[0] = new Sprite(Image.createImage("/punch_right.png"));
				  rightPunchActiveSprites[0].setPosition(165, 145);
				  rightPunchActiveSprites[0].setVisible(false);
			  } 
			  
			  if(rightPunchActiveSprites[1] == null)
			  { 
				  rightPunchActiveSprites[1] = new Sprite(Image.createImage("/punch_right.png"));
				  rightPunchActiveSprites[1].setPosition(165, 180);
				  rightPunchActiveSprites[1].setVisible(false);
			  }
			 
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		thread=new Thread(this);
		thread.start();
	}

	protected void paint(Graphics g) {
		
		// The menu background is centred on the canvas; every other part is placed at fixed
		// coordinates.
		g.drawImage(soundMenuImage, getWidth()/ 2, getHeight()/ 2, Graphics.VCENTER| Graphics.HCENTER);
		g.drawImage(soundDeselectImage, 58, 110, Graphics.LEFT| Graphics.TOP);
		

		// Selected labels are painted before deselected ones, so a visible deselected label paints
		// over the selected one beneath it.
		for(int i = 0; i < 2; i++)
		{
			selectedSprites[i].paint(g);
		}
		
		for(int i = 0; i < 2; i++)
		{
			deselectedSprites[i].paint(g);
		}
		
		for(int i = 0; i < 2; i++)
		{
			leftPunchRestSprites[i].paint(g);
		}
		for(int i = 0; i < 2; i++)
		{
			leftPunchActiveSprites[i].paint(g);
		}
		for(int i = 0; i < 2; i++)
		{
			rightPunchRestSprites[i].paint(g);
		}
		for(int i = 0; i < 2; i++)
		{
			rightPunchActiveSprites[i].paint(g);
		}
		
		
		//side punch logic
		if(!onSelected)
		{
			deselectedSprites[0].setVisible(true);
		}
		if(!offSelected)
		{
			deselectedSprites[1].setVisible(true);
		}
					
		
		
		
		
		// Pressed on row: its deselected label and resting punches hide, and the selected label
		// and active punches show.
		if(onSelected)
		{ 
				leftPunchRestSprites[0].setVisible(false);
				rightPunchRestSprites[0].setVisible(false);
				deselectedSprites[0].setVisible(false);
			
				selectedSprites[0].setVisible(true);
				leftPunchActiveSprites[0].setVisible(true);
				rightPunchActiveSprites[0].setVisible(true);
				
		}
		// Unlike the on row, the off branch leaves resting punches alone; pointerPressed hides row
		// 1's resting punches itself.
		if(offSelected)
		{
			deselectedSprites[1].setVisible(false);

			selectedSprites[1].setVisible(true);
			leftPunchActiveSprites[1].setVisible(true);
			rightPunchActiveSprites[1].setVisible(true);
		}
		// Border is drawn last so it sits above everything.
		g.drawImage(menuBorderImage, 0, 0, Graphics.LEFT| Graphics.TOP);
	}

	public void run() {
		while(running)
		{
			try
			{
				repaint();
				// Once hideNotify clears running, the loop ends after its current sleep; the
				// thread is not joined.
				Thread.sleep(8);   
			}
			catch(InterruptedException ie)
			{
				ie.printStackTrace();
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);

		//on
		System.out.println("  "+x+" "+y);


		// On row: x 50 to 180, y 143 to 175; off row: y 178 to 210, so y 176 and 177 hit neither.
		if(x >= 50 && x <= 180&& y >= 143 && y <= 175){
			onSelected=true;
			offSelected=false;
			
			// Saved only on a change, so repeating the current choice writes nothing but still
			// schedules the delayed task.
			if (!game.isSoundEnabled()) {
				
				game.setSoundEnabled(true);
				
				System.out.println(game.isSoundEnabled());
				soundSettings.saveText("sound", "1",1);
				System.out.println("Soundon click");
			} 
			
			// Runs the task on the timer thread 500 ms after the press.
			timer.schedule(new DeferredActionTask(this), 500);

			onClicked=true;
		}
		//off
		if(x >= 50 && x <= 180&& y >= 178 && y <= 210){
			
			// Pressing off hides row 1's resting punches at once; paint then shows its active
			// ones.
			leftPunchRestSprites[1].setVisible(false);
			rightPunchRestSprites[1].setVisible(false);
			
			onSelected=false;
			offSelected=true;
			
			if (game.isSoundEnabled()) {
				
				game.setSoundEnabled(false);
				soundSettings.saveText("sound", "0",1);
				
				System.out.println("Soundof click");
			} 
			
			timer.schedule(new DeferredActionTask(this), 500);			
			offClicked=true;
		}
	}


	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);

		//on
		if(x >= 50 && x <= 180&& y >= 143 && y <= 175){ 
			
			// Release puts the on row back to rest and hides row 1's resting punches, so resting
			// punches then mark only the row released last.
			leftPunchRestSprites[1].setVisible(false);
			rightPunchRestSprites[1].setVisible(false);
			
			selectedSprites[0].setVisible(false);
			leftPunchActiveSprites[0].setVisible(false);
			rightPunchActiveSprites[0].setVisible(false);
			
			deselectedSprites[0].setVisible(true);
			leftPunchRestSprites[0].setVisible(true);
			rightPunchRestSprites[0].setVisible(true);
			
			onSelected=false;
		}
		//off
		if(x >= 50 && x <= 180&& y >= 178 && y <= 210){
			
			// Mirror of the on-row release: row 0's resting punches hide and row 1's show.
			leftPunchRestSprites[0].setVisible(false);
			rightPunchRestSprites[0].setVisible(false);
			
			selectedSprites[1].setVisible(false);
			leftPunchActiveSprites[1].setVisible(false);
			rightPunchActiveSprites[1].setVisible(false);
			
			leftPunchRestSprites[1].setVisible(true);
			rightPunchRestSprites[1].setVisible(true);
			
			offSelected=false;
			
			
		}
	}

	/**
	 * Timer.cancel discards any task still scheduled on it, such as one from a second press,
	 * before the menu is shown.
	 */
	private void cancelTimerAndExit() {
		timer.cancel();
		game.showMenu();
	}

	private void cancelTimerAndReturn() {
		timer.cancel();
		game.showMenu();
		
	}

	// Entry points used by the delayed timer task
	static void exitFromTimer(SoundMenuCanvas canvas) {
		canvas.cancelTimerAndExit();
	}

	static void returnFromTimer(SoundMenuCanvas canvas) {
		canvas.cancelTimerAndReturn();
	}
	
}
