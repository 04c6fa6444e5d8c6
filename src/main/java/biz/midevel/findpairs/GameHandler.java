/*
 * Switches between the menu and the game by mode and routes each frame's render and tap to
 * whichever is active. init must run once a GL context exists; forceMode then starts the menu
 * fade-in or a fresh deal.
 */
package biz.midevel.findpairs;

import android.content.Context;

import biz.midevel.findpairs.screens.MainMenu;

import javax.microedition.khronos.opengles.GL10;

/**
 * Modes: 0 menu, 1 game, 3 settings shown, 4 more shown; -1 until init.
 */
public class GameHandler
{
	int mode = -1;
	MainMenu menu = new MainMenu();
	Game game;

	void init(GL10 gl, Context context)
	{
		menu.init(gl, context);
		game = new Game(gl, context, this);
		forceMode(0);
	}

	public int getMode()
	{
		return mode;
	}

	/**
	 * Fades the menu out, then switches.
	 */
	public void setMode(int m)
	{
		menu.fadeOut(this, m);
	}

	public void forceMode(int m)
	{
		mode = m;
		if(m==0)
			menu.fadeIn();
		if(m==1)
			game.newGame();
	}

	/**
	 * clickX of -1 means no click.
	 */
	void render(GL10 gl, int clickX, int clickY)
	{
		if(mode==1)
		{
			game.render(gl, clickX, clickY);
			return;
		}
		// The menu's pick pass runs before the clear, so the tap is read from pixels that the
		// visible draw then replaces.
		menu.renderPick(gl, clickX, clickY, this);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		My2D.beginMode2D(gl);
		menu.render(gl);
		My2D.endMode2D(gl);
	}
}
