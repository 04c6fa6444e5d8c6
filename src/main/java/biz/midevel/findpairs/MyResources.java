/*
 * Loads the game's textures one per call to load, so a caller can keep calling it until it reports
 * completion, and stores them in a list whose positions match the tex* constants. getTexture reads
 * that list by constant. checkResume reloads every stored texture once after the resume flag has
 * been set. Locale-dependent paths use Settings.locale, which load switches to "DE" when the
 * device language is German.
 */
package biz.midevel.findpairs;

import android.content.Context;

import biz.midevel.findpairs.gui.Texture;

import java.util.ArrayList;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

public class MyResources {
	/**
	 * Each constant is both the loadCounter value at which load adds that texture and its index in
	 * textures, so the values must stay contiguous from 0 with no gaps or duplicates.
	 */
	final static public int texWood = 0;
	final static public int texButtonSettings = 1; 
	final static public int texWelcome = 2;
	final static public int texButtonPlay = 3;
	final static public int texCardBack = 4;
	final static public int texFinished = 5;
	final static public int texHome = 6;
	final static public int texMore = 7;
	final static public int texShare = 8;	
	final static public int texLogo = 9;	
	final static public int texFinishedReplay = 10;
	final static public int texFinishedHome = 11;
	final static public int texHeyDuda = 12;
	final static public int texAdFree = 13;
	
	/**
	 * When true, the next checkResume call reloads every texture and then clears this flag.
	 */
	public static boolean resume = false;
	
	/**
	 * Filled by load strictly in counter order, which makes list position equal to the tex*
	 * constant.
	 */
	static ArrayList<Texture> textures = new ArrayList<Texture>();
	
	/**
	 * Starts at -1 so that the first increment in load yields 0, which is texWood.
	 */
	static int loadCounter = -1;
	static boolean loaded = false;
	
	// Loads one texture per call; returns true once all textures are loaded
	static boolean load(GL10 gl, Context context)
	{
		if(loaded)
			return loaded;
		
		// This only ever switches to "DE" and never back; any other language keeps the current
		// value.
		if(Locale.getDefault().getLanguage().equals("de"))
			Settings.locale = "DE";
				
		// Branch order below does not matter, only the counter value: for example, the third call
		// raises the counter from 1 to 2, matches texWelcome and adds that image at index 2.
		loadCounter++;
		if(loadCounter==texButtonPlay)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Splashscreen/Btn_Spielen.png",gl,context));
		}
		else		
		if(loadCounter==texButtonSettings)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Splashscreen/Btn_Einstellungen.png",gl,context));
		}
		else
		if(loadCounter==texWelcome)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Default-Landscape.png",gl,context));
		}		
		else	
		if(loadCounter==texWood)
		{
			textures.add(new Texture("shared/wood.jpg",gl,context));
		}	
		else
		if(loadCounter==texCardBack)
		{
			textures.add(new Texture("card_back.png",gl,context));
		}
		else
		if(loadCounter==texFinished)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Gewonnen_Layer.png",gl,context));
		}
		else
		if(loadCounter==texHome)
		{
			textures.add(new Texture("shared/Btn_home.png",gl,context));
		}
		else		
		if(loadCounter==texMore)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Splashscreen/Btn_Mehr.png",gl,context));
		}		
		else	
		if(loadCounter==texShare)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Splashscreen/Btn_Weiterempfehlen.png",gl,context));
		}	
		else
		if(loadCounter==texLogo)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Splashscreen/Logo_Game.png",gl,context));
		}
		else
		if(loadCounter==texFinishedReplay)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Gewonnen_NewGame.png",gl,context));
		}
		else
		if(loadCounter==texFinishedHome)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Gewonnen_GoHome.png",gl,context));
		}
		else
		if(loadCounter==texHeyDuda)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/Splashscreen/Logo_HeyDuDa.png",gl,context));
		}	
		else
		if(loadCounter==texAdFree)
		{
			textures.add(new Texture("theme/"+Settings.locale+"/adfree.png",gl,context));
		}
		else		
		{
			// Counter 14 matches no constant, so no texture is added and loading is marked
			// complete; later calls return at the top.
			loaded = true;
			return loaded;
		}		
		// Reached after adding a texture, so it returns false while loading is still in progress.
		return loaded;
		
	}

	public static Texture getTexture(int id)
	{
		// An id whose texture has not been loaded yet is past the end of the list and makes
		// ArrayList.get throw IndexOutOfBoundsException.
		return textures.get(id);
	}
	
	public static void checkResume(GL10 gl, Context context)
	{
		if(resume)
		{
			System.out.println("resume ! reload textures...");
			for(Texture tex: textures)
			{
				tex.reload(gl, context);
			}
			resume = false;
		}
	}
	
}
