/*
 * Runs one round of the pairs game. newGame deals the faces, and openCard tracks which cards are
 * open and which pair is being compared; a mismatch schedules both to close through closeTween.
 * Each frame, render first redraws the scene in flat pick colours to learn what a tap hit, then
 * draws it textured.
 */
package biz.midevel.findpairs;

import android.content.Context;

import biz.midevel.findpairs.gui.Rect;
import biz.midevel.findpairs.gui.Texture;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

import sumoTween.Tweener;

/**
 * The card game, mode 1. Pick colours: card i is 8*(i+1), Replay 240, Home 248.
 */
public class Game
{
	Settings settings = new Settings();
	Sounds sounds = new Sounds();
	GameHandler gameHandler;
	Rect wood, card, home, finished, replay, goHome;
	Tweener closeTween = new Tweener();
	ArrayList<Integer> faces;
	boolean[] open;
	/**
	 * The cards open but not yet matched, -1 for none.
	 */
	int first, second;
	int opened;

	Game(GL10 gl, Context context, GameHandler handler)
	{
		gameHandler = handler;
		settings.loadSounds(sounds, context);
		// The faces follow the menu's textures, so checkResume reloads them too.
		if(MyResources.textures.size()==MyResources.texAdFree+1)
			for(int i=1;i<=settings.getMaxCards();i++)
				MyResources.textures.add(new Texture("theme/Cards/Karte_"+i+".png", gl, context));
		wood = new Rect(gl, 800, 480);
		wood.tex = MyResources.getTexture(MyResources.texWood);
		card = new Rect(gl, 12, 12);
		home = MyResources.getTexture(MyResources.texHome).getRect(gl);
		home.setPos(10, 10);
		home.pickColR = My2D.getColorIndex(248);
		finished = MyResources.getTexture(MyResources.texFinished).getRect(gl);
		finished.setPos(400-finished.width/2, 240-finished.height/2);
		replay = MyResources.getTexture(MyResources.texFinishedReplay).getRect(gl);
		// Replay ends 20 px left of the screen centre and goHome starts 20 px right of it, both at
		// y 290.
		replay.setPos(380-replay.width, 290);
		replay.pickColR = My2D.getColorIndex(240);
		goHome = MyResources.getTexture(MyResources.texFinishedHome).getRect(gl);
		goHome.setPos(420, 290);
		goHome.pickColR = My2D.getColorIndex(248);
	}

	/**
	 * Deals getNumCards()/2 faces drawn at random from getMaxCards(), each twice, shuffled.
	 */
	void newGame()
	{
		ArrayList<Integer> all = new ArrayList<Integer>();
		for(int i=0;i<settings.getMaxCards();i++)
			all.add(i);
		Collections.shuffle(all);
		// Example: 12 cards take the first 6 shuffled ids, and addAll copies those so each id
		// appears exactly twice.
		faces = new ArrayList<Integer>(all.subList(0, settings.getNumCards()/2));
		faces.addAll(faces);
		Collections.shuffle(faces);
		open = new boolean[faces.size()];
		first = second = -1;
		opened = 0;
		closeTween.add(0, 0);
	}

	void render(GL10 gl, int clickX, int clickY)
	{
		// The result is discarded; closeTween is read every frame so that its timed close key is
		// reached.
		closeTween.getValue();
		// A card opens only while it is closed and no mismatched pair is waiting to close.
		if(clickX!=-1)
		{
			// The pick pass is cleared and overdrawn by the textured pass below in the same frame,
			// so it never shows.
			draw(gl, true);
			// Card i has red 8*(i+1), so red/8 gives i+1; for example, red 40 is card index 4.
			// Home's 248 gives 31 and Replay's 240 gives 30, while reds under 8 give 0, which
			// matches nothing.
			int pick = My2D.pickColorFloatRed(clickX, clickY)/8;
			if(pick==31)
				gameHandler.forceMode(0);
			else if(pick==30)
				newGame();
			else if(pick>0 && pick<=faces.size() && !open[pick-1] && second==-1)
				openCard(pick-1);
		}
		draw(gl, false);
	}

	/**
	 * A matching second card leaves both open and clears first. A different one is held in second
	 * until the key at one second fires, which closes both and takes them off opened.
	 */
	void openCard(int c)
	{
		open[c] = true;
		opened++;
		sounds.play(settings.sounds.get(faces.get(c)));
		if(first==-1)
			first = c;
		else if(faces.get(first).equals(faces.get(c)))
			first = -1;
		else
		{
			second = c;
			closeTween.add(0, 0);
			closeTween.add(1, 1).addKeyEventListener(key ->
			{
				open[first] = open[second] = false;
				opened -= 2;
				first = second = -1;
			});
		}
	}

	void draw(GL10 gl, boolean pick)
	{
		int w = settings.getArrayWidth(), h = settings.getArrayHeight();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The wood backdrop is left out of the pick pass, so only cards and buttons carry pick
		// colours.
		if(!pick)
		{
			My2D.beginMode2D(gl);
			wood.draw(gl, false, 1);
			My2D.endMode2D(gl);
		}
		gl.glLoadIdentity();
		gl.glTranslatef(0, 0, -settings.getZoom());
		// Flipping y puts row 0 at the top, matching the screen's y-down layout.
		gl.glScalef(1, -1, 1);
		for(int i=0;i<faces.size();i++)
		{
			card.tex = MyResources.getTexture(open[i] ? MyResources.texAdFree+1+faces.get(i) : MyResources.texCardBack);
			card.pickColR = My2D.getColorIndex(8*i+8);
			// Cards are 12 units wide on a 15-unit pitch centred on the origin; setPos takes the
			// top-left corner, hence the -6. Example with w 4: column 0 gives (0-1.5)*15-6 =
			// -28.5.
			card.setPos((i%w-(w-1)/2f)*15-6, (i/w-(h-1)/2f)*15-6);
			card.draw(gl, pick, 1);
		}
		My2D.beginMode2D(gl);
		home.draw(gl, pick, 1);
		// All cards open means every pair was found, since a mismatch always closes again.
		if(opened==faces.size())
		{
			finished.draw(gl, pick, 1);
			replay.draw(gl, pick, 1);
			goHome.draw(gl, pick, 1);
		}
		My2D.endMode2D(gl);
	}
}
