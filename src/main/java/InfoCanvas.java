/*
 * Full-screen info page: the image is loaded on each show and released on hide, and any tap goes
 * back to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InfoCanvas extends Canvas {
	
	Image infoImage;
	The_Boxer_Babe game;
	
	public InfoCanvas(Display d, The_Boxer_Babe g)
	{
		this.game = g;
		setFullScreenMode(true);
		
	}

	protected void showNotify()
	{
		super.showNotify();
		
		try {
			infoImage = Image.createImage("/Info.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	protected void hideNotify()
	{
		super.hideNotify();
		// Dropping the image while hidden lets it be collected; showNotify loads it again before
		// the next paint.
		infoImage = null;
		
	}

	protected void paint(Graphics g) 
	{
		g.drawImage(infoImage, 0, 0, Graphics.LEFT | Graphics.TOP);
	}
	
	protected void pointerPressed(int x, int y)
	{
		super.pointerPressed(x, y);
		game.showMenu();
	}
}
