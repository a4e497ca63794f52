/*
 * Shows a single about image that is loaded each time the canvas appears and dropped when it is
 * hidden; any tap on the screen returns to the menu through the game object.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutCanvas extends Canvas
{
	The_Boxer_Babe game;
	Image aboutImage;

	public AboutCanvas(Display d, The_Boxer_Babe g)
	{
		this.game = g;
	}

	protected void pointerPressed(int x, int y)
	{
		super.pointerPressed(x, y);
		game.showMenu();
	}

	protected void paint(Graphics g)
	{
		g.drawImage(aboutImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		
	}

	protected void hideNotify()
	{
		super.hideNotify();
		// Freed while hidden; showNotify loads it again.
		aboutImage = null;
	}

	protected void showNotify()
	{
		super.showNotify();

		try
		{
			aboutImage = Image.createImage("/Aboutus.png");
			
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
