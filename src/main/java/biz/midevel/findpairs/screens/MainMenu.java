/*
 * Draws the main menu and handles clicks on it by colour picking. init must run after MyResources
 * has loaded its textures; it builds and positions the menu rectangles and gives each button a
 * distinct red pick colour. render draws them using two tween values. renderPick redraws the
 * buttons in their pick colours, reads the red channel at the click and acts on the decoded code.
 * fadeIn and fadeOut animate both tweens, and fadeOut switches the game mode when its tween key is
 * reached.
 */
package biz.midevel.findpairs.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import biz.midevel.findpairs.GameHandler;
import biz.midevel.findpairs.MoreActivity;
import biz.midevel.findpairs.My2D;
import biz.midevel.findpairs.MyResources;
import biz.midevel.findpairs.R;
import biz.midevel.findpairs.Settings;
import biz.midevel.findpairs.SettingsActivity;
import biz.midevel.findpairs.gui.Rect;

import javax.microedition.khronos.opengles.GL10;

import sumoTween.KeyFloat;
import sumoTween.Tweener;
import sumoTween.events.KeyEvent;
import sumoTween.timer.freeTimer;

public class MainMenu {
	private Rect rectButtonSettings, rectButtonPlay, welcomeRect, rectButtonHeyduda;
	Rect rectLogo, rectButtonAdFree, rectButtonMore, rectButtonShare;
	
	/**
	 * welcomeTween supplies the fade value for the logo and buttons, and welcomeImageTween
	 * supplies it for the background image.
	 */
	Tweener welcomeTween = new Tweener();
	Tweener welcomeImageTween = new Tweener();
	
	freeTimer myTimer = new freeTimer();
	
	GameHandler gameh;
	String shareString = "";
	String shareStringTitle = "";
	
	/**
	 * Kept in fields so that the key-event listener created in fadeOut can read them when it
	 * fires.
	 */
	int nextmode = -1;
	
	public void render(GL10 gl)
	{
		
		// The background is drawn first so that the buttons appear over it.
		welcomeRect.draw(gl,false,welcomeImageTween.getValue());
		
		// rectButtonAdFree is created in init only when showAd is true, so this check must use the
		// same value.
		if(Settings.showAd)
			rectButtonAdFree.draw(gl, false, welcomeTween.getValue());
		
		rectButtonPlay.draw(gl,false,welcomeTween.getValue());
		rectLogo.draw(gl,false,welcomeTween.getValue());
		rectButtonSettings.draw(gl,false,welcomeTween.getValue());
		rectButtonMore.draw(gl, false, welcomeTween.getValue());
		rectButtonShare.draw(gl, false, welcomeTween.getValue());
		rectButtonHeyduda.draw(gl, false, welcomeTween.getValue());
	}
	
	public void init(GL10 gl, Context context)
	{
		myTimer.reset();
		
		shareString = context.getString(R.string.sharetext);
		shareStringTitle = context.getString(R.string.sharetexttitle);
		
		rectLogo = MyResources.getTexture(MyResources.texLogo).getRect(gl);
		rectLogo.setPos(10,10);
		
		
		if(Settings.showAd)
		{
			rectButtonAdFree = MyResources.getTexture(MyResources.texAdFree).getRect(gl);
			// Buttons are bottom-aligned at y 465: a 60-pixel-high button is placed at y 405.
			rectButtonAdFree.setPos(10,465-rectButtonAdFree.height);
			rectButtonAdFree.pickColR = My2D.getColorIndex(192);
		}
		
		rectButtonSettings = MyResources.getTexture(MyResources.texButtonSettings).getRect(gl);
		rectButtonSettings.setPos(150,465-rectButtonSettings.height);	
		// Each pick value here, divided by 8, gives the code that renderPick tests: 240 / 8 = 30
		// (settings), 232 / 8 = 29 (more), 224 / 8 = 28 (share), 216 / 8 = 27 (play), 200 / 8 = 25
		// and 192 / 8 = 24.
		rectButtonSettings.pickColR = My2D.getColorIndex(240);
		
		rectButtonHeyduda = MyResources.getTexture(MyResources.texHeyDuda).getRect(gl);
		rectButtonHeyduda.setPos(800-rectButtonHeyduda.width-25,455-rectButtonHeyduda.height);	
		rectButtonHeyduda.pickColR = My2D.getColorIndex(200);		
		
		// Without the ad-free button, this button moves from the bottom to the top-right corner.
		// Its right edge stays 25 pixels left of x 800.
		if(!Settings.showAd)
			rectButtonHeyduda.setPos(800-rectButtonHeyduda.width-25,10);
		
		rectButtonMore = MyResources.getTexture(MyResources.texMore).getRect(gl);
		rectButtonMore.setPos(350,465-rectButtonMore.height);	
		rectButtonMore.pickColR = My2D.getColorIndex(232);
		
		rectButtonShare = MyResources.getTexture(MyResources.texShare).getRect(gl);
		rectButtonShare.setPos(510,465-rectButtonShare.height);	
		rectButtonShare.pickColR = My2D.getColorIndex(224);
		
		
		rectButtonPlay = MyResources.getTexture(MyResources.texButtonPlay).getRect(gl);
		// Centred horizontally on x 400.
		rectButtonPlay.setPos(400-rectButtonPlay.width/2,200);	
		rectButtonPlay.pickColR = My2D.getColorIndex(216);
		rectButtonPlay.pickID = 27;
		
		rectButtonPlay.rot.add(0,0);
		rectButtonPlay.rot.add(2,150);
		rectButtonPlay.rot.add(4,-150);
		
		float aspectratio = 0.78125f;
		
		// 768 * 0.78125 = 600, so posy = -(768 - 600) / 2 = -84. This places the 800 by 600 image
		// 84 pixels above the origin.
		int welcomeHeight = (int)(768 * aspectratio);
		int posy = 0-(768 - welcomeHeight)/2;
		welcomeRect = new Rect(gl,800,welcomeHeight);		
		welcomeRect.setPos(0,posy);
		welcomeRect.tex = MyResources.getTexture(MyResources.texWelcome);
	}
	
	public void renderPick(GL10 gl, int clickX, int clickY, GameHandler modeHandler)
	{
		
		// -1 means no click is pending; nothing is drawn or picked.
		if(clickX!=-1)
		{			
			My2D.beginMode2D(gl);
			
			// The buttons are redrawn in flat pick colours (the true flag) into a cleared buffer,
			// so the red value read at the click identifies the button.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			gl.glLoadIdentity();
			
			rectButtonPlay.draw(gl,true,1);		
			rectButtonSettings.draw(gl,true,1);
			rectButtonMore.draw(gl,true,1);
			rectButtonShare.draw(gl,true,1);
			rectButtonHeyduda.draw(gl,true,1);
			
			if(Settings.showAd)
				rectButtonAdFree.draw(gl,true,1);
			
			
			int clickPick = My2D.pickColorFloatRed(clickX,clickY) / 8;
			My2D.endMode2D(gl);
			
			System.out.println("pick:"+clickPick);
			
			// Each branch forces a mode before starting an activity; the codes are listed where
			// the pick colours are assigned in init.
			if(clickPick == 30)
			{
				modeHandler.forceMode(3);
				Intent intent = new Intent(Settings.myActivity, SettingsActivity.class);
				Settings.myActivity.startActivity(intent);				
			}
			
			if(clickPick == 29)
			{
				modeHandler.forceMode(4);
				Intent intent = new Intent(Settings.myActivity, MoreActivity.class);
				Settings.myActivity.startActivity(intent);
			}
			if(clickPick == 25)
			{
				 final String url = "http://gamestudio.example";
				 Intent i = new Intent(Intent.ACTION_VIEW);
				 i.setData(Uri.parse(url));
				 Settings.myActivity.startActivity(i); 
			}
			
			if(clickPick == 24)
			{
				 Intent i = new Intent(Intent.ACTION_VIEW);
				 i.setData(Uri.parse(Settings.adfreeURL));
				 Settings.myActivity.startActivity(i); 
			}			
			
			if(clickPick == 28)
			{
				 Intent share = new Intent(Intent.ACTION_SEND);
				 share.setType("text/plain");
				 share.putExtra(Intent.EXTRA_TEXT, shareString);
				 share.putExtra(Intent.EXTRA_SUBJECT, shareStringTitle);
				 
				 Settings.myActivity.startActivity(Intent.createChooser(share, "Share Text"));
			}			
			
			if(clickPick == 27)
			{
				// Play only moves mode 0 to mode 1; in any other mode the click is ignored.
				if(modeHandler.getMode()==0)
					modeHandler.setMode(1);
			}
		}
	}
	
	public void fadeIn()
	{
		System.out.println("fadein!!!");
		// Both tweens rise from 0 to 1: the buttons over 0.5 and the background over 0.25.
		welcomeTween.add(0,0);
		welcomeTween.add(0.5f,1);
		
		welcomeImageTween.add(0,0);
		welcomeImageTween.add(0.25f,1);		
	}
	
	public void fadeOut(GameHandler gameHandler, int mode)
	{
		System.out.println("fadeout...");
		gameh = gameHandler;
		nextmode = mode;
		welcomeTween.add(0,1);
		// switch mode once the fade-out has finished
		welcomeTween.add(0.5f,0).addKeyEventListener(new KeyEvent() {

			@Override
			public void KeyEvent(KeyFloat keyFloat) {
				gameh.forceMode(nextmode);
			}
		});
		
		// The background fades out in half the time the buttons take.
		welcomeImageTween.add(0,1);
		welcomeImageTween.add(0.25f,0);
	}
	
}
