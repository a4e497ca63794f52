/*
 * Shows a splash image centred on a full-screen canvas. showNotify loads the image and schedules a
 * ResetTask for one second later; hideNotify clears the visibility flag and image and cancels the
 * timer. endSplash cancels the timer and switches to the game's menu.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * Contains the Splash Screen
 * 
 *
 */
public class SplashCanvas2 extends Canvas
{
	boolean splashVisible;
	Image splashImage;
	The_Boxer_Babe game;
	Timer timer;
	public SplashCanvas2(Display display, The_Boxer_Babe game)
	{
		this.game = game;
		this.setFullScreenMode(true);
	}
	
	protected void hideNotify()
	{
		super.hideNotify();
		
		splashVisible = false;
		splashImage = null;
		timer.cancel();
		
	}
	
	protected void showNotify()
	{
		super.showNotify();
		
		splashVisible = true;
		
		try 
		{
			
			splashImage = Image.createImage("/splash.jpg");
			
		} 
		catch (Exception e) 
		{
			
			e.printStackTrace();
		}
		// A new Timer is made on each showing, because a cancelled Timer cannot schedule further
		// tasks.
		timer = new Timer();
		
		timer.schedule(new ResetTask(this), 1000);
		
	}
	
	protected void paint(Graphics g)
	{
		if(splashVisible)
		{
			g.drawImage(splashImage , this.getWidth()/2 , this.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		}
	}
	
	protected void endSplash()
	{
		timer.cancel();
		game.showMenu();
	}

}
