/*
 * Holds game configuration in static fields shared across the app. Per-instance lookup arrays map
 * the cardArray layout index to grid width, height, card count and a zoom value. loadSounds
 * registers one card sound per possible card the first time it is called.
 */
package biz.midevel.findpairs;

import android.content.Context;

import java.util.ArrayList;

public class Settings {

	/**
	 * Index into arrayWidths and arrayHeights, so the valid range is 0 to 4.
	 */
	public static int cardArray = 4;

	int[] arrayHeights = null;
	int[] arrayWidths = null;
	public static int MAXCARDS=24;
	public static boolean showAd = true;
	
	
	public static String locale = "EN";
	public static String adfreeURL = "market://details?id=package_name";
	ArrayList<Integer> sounds = null;
	
	public static FindPairsMainActivity myActivity = null;
	
	public Settings()
	{
		// Paired by index: for example, index 0 gives a 3 by 2 grid and index 4 a 5 by 4 grid.
		arrayHeights = new int[]{2,2,3,4,4};
		arrayWidths = new int[]{3,4,4,4,5};
	}

	
	/**
	 * 
	 * @return array width
	 */
	public int getArrayWidth()
	{
		return arrayWidths[cardArray];
	}
	
	
	/**
	 * 
	 * @return array height
	 */
	public int getArrayHeight()
	{
		return arrayHeights[cardArray];
	}	
	
	int getNumCards()
	{
		// Example: cardArray 2 gives 4 * 3 = 12 cards.
		return arrayWidths[cardArray]*arrayHeights[cardArray];
	}
	
	int getMaxCards()
	{
		return MAXCARDS;
	}

	
	public float getZoom()
	{
		float zoom;
		if(cardArray==0)
		{
			zoom = 40;
		}
		else
		if(cardArray==1)
		{
			zoom = 48;
		}
		else	
		if(cardArray==2)
		{
			zoom = 58;
		}
		else
		if(cardArray==3)
		{
			zoom = 82;
		}
		else
		if(cardArray==4)
		{
			zoom = 83;
		}		
		else
			zoom = 73;
		return zoom;
	}
	
	public void loadSounds(Sounds snd, Context context)
	{
		// The null check makes loading run only once; list position i holds the id of file
		// Karte_(i+1).
		if(sounds==null)
		{
			sounds = new ArrayList<Integer>();
			for(int i=0;i<getMaxCards();i++)
			{
				int id = snd.addSound(context, "theme/CardSounds/Karte_"+(i+1)+".m4a");
				
				sounds.add(id);
			}
				
		}
	}
	
}
