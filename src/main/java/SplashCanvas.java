/*
 * Shows a logo centred on a full-screen canvas for about one second. showNotify loads the image
 * and schedules a DelayTask, built with this canvas, to run once after 1000 ms. hideNotify cancels
 * that timer and drops the image.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas 
{

	/** Midlet variable */
	The_Boxer_Babe midlet;
	
	/** Logo image */
	Image logoImage;

	/** Timer variable */
	Timer splashTimer;

	public SplashCanvas(Display display, The_Boxer_Babe midlet) 
	{
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	protected void paint(Graphics g) 
	{
		g.drawImage(logoImage, this.getWidth() / 2, this.getHeight() / 2,
				Graphics.VCENTER | Graphics.HCENTER);
	}

	protected void showNotify() 
	{
		super.showNotify();
		try
		{
			logoImage = Image.createImage("/mapps_lab_logo.png");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		// A new Timer is made on each show, because a cancelled java.util.Timer cannot schedule
		// tasks again.
		splashTimer = new Timer();
		splashTimer.schedule(new DelayTask(this), 1000);
	}

	/**
	 * Cancelling stops the timer thread before the fight splash replaces this screen.
	 */
	protected void endSplash()
	{
		splashTimer.cancel();
		midlet.showFight();
	}

	protected void hideNotify()
	{
		super.hideNotify();
		splashTimer.cancel();
		logoImage = null;
	}
}
