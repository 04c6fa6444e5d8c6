/*
 * Robolectric tests that drive the activity frame by frame on SoftGL, a software GL that paints
 * flat boxes, so colour picking works without a device. Each test resets the static resource and
 * settings state, then taps screen points and checks modes, started intents and game fields.
 */
package biz.midevel.findpairs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import biz.midevel.findpairs.vehicles.MainActivity;

import glstub.SoftGL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashSet;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	GL10 gl = SoftGL.create();
	ActivityController<MainActivity> controller;
	FindPairsMainActivity activity;

	@Before
	public void start()
	{
		// Statics outlive a test, so loading restarts from scratch and the board size is fixed.
		MyResources.textures.clear();
		MyResources.loadCounter = -1;
		MyResources.loaded = false;
		Settings.locale = "EN";
		Settings.cardArray = 4;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The surface callbacks are called by hand with an 800 x 480 viewport, so screen pixels
		// equal the 2D layout's units.
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, 800, 480);
	}

	void frames(int n)
	{
		for(int i=0;i<n;i++)
			activity.onDrawFrame(gl);
	}

	void tap(double x, double y)
	{
		// Only ACTION_DOWN is sent, which is all the touch listener reacts to; the next frame
		// handles the tap.
		activity.glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float)x, (float)y, 0));
		frames(1);
	}

	Intent started()
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	Game play() throws Exception
	{
		// 15 frames: 14 each load one texture and the 15th initialises the handler, as the first
		// test checks.
		frames(15);
		tap(400, 264);
		// setMode fades the menu out first; after the wait, one frame completes the switch to mode
		// 1.
		Thread.sleep(600);
		frames(1);
		return activity.gameHandler.game;
	}

	void tapCard(Game game, int i)
	{
		Settings s = game.settings;
		// With a 45-degree field of view, the 240 px half height spans zoom*tan(22.5 degrees)
		// units at the cards' depth, so k is the 15-unit card pitch in pixels. The centres then
		// mirror Game.draw's layout.
		double k = 15*240/(s.getZoom()*Math.tan(Math.PI/8));
		tap(400+(i%s.getArrayWidth()-(s.getArrayWidth()-1)/2.0)*k, 240+(i/s.getArrayWidth()-(s.getArrayHeight()-1)/2.0)*k);
	}

	@Test
	public void startLoadsATexturePerFrameThenShowsTheMenu()
	{
		frames(14);
		assertEquals(14, MyResources.textures.size());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		frames(1);
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(0, activity.gameHandler.getMode());
		assertEquals("theme/EN/Default-Landscape.png", MyResources.getTexture(MyResources.texWelcome).path);
	}

	@Test
	@Config(qualifiers = "de")
	public void germanDeviceTakesTheGermanPictures()
	{
		frames(15);
		assertEquals("theme/DE/Default-Landscape.png", MyResources.getTexture(MyResources.texWelcome).path);
	}

	@Test
	public void menuTapsDoWhatTheirButtonsSay() throws Exception
	{
		frames(15);
		tap(40, 300);
		assertNull(started());
		tap(214, 433);
		assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
		tap(414, 433);
		assertEquals(MoreActivity.class.getName(), started().getComponent().getClassName());
		tap(711, 423);
		assertEquals("http://gamestudio.example", started().getDataString());
		tap(74, 433);
		assertEquals(Settings.adfreeURL, started().getDataString());
		tap(574, 433);
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.sharetext), share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(activity.getString(R.string.sharetexttitle), share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share tap came last and left mode 4; pause and resume return to mode 0, and the next
		// frame reloads the textures under new ids.
		assertEquals(4, activity.gameHandler.getMode());
		controller.pause().resume();
		int id = MyResources.getTexture(MyResources.texWood).id;
		frames(1);
		assertNotEquals(id, MyResources.getTexture(MyResources.texWood).id);
		assertEquals(0, activity.gameHandler.getMode());
		play();
		assertEquals(1, activity.gameHandler.getMode());
	}

	@Test
	public void settingsRowSetsTheNextBoard() throws Exception
	{
		frames(15);
		tap(214, 433);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started()).setup().get();
		ListView list = settings.findViewById(R.id.categories_listview);
		assertEquals("4 x 3", list.getAdapter().getItem(2));
		list.performItemClick(null, 2, 2);
		assertTrue(settings.isFinishing());
		controller.pause().resume();
		assertEquals(12, play().faces.size());
	}

	@Test
	public void moreOpensItsPageAndCloseGoesBack()
	{
		frames(15);
		tap(414, 433);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, started()).setup().get();
		WebView web = more.findViewById(R.id.webView1);
		assertEquals(more.getString(R.string.moregames_url), shadowOf(web).getLastLoadedUrl());
		more.findViewById(R.id.buttonClose).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void wholeBoardPlaysToTheFinishedLayer() throws Exception
	{
		// Board 0 deals 6 cards, as the count of 6 opened below shows.
		Settings.cardArray = 0;
		Game game = play();
		// Tapping both positions of each face in turn opens every pair as a match.
		for(int face: new HashSet<Integer>(game.faces))
		{
			tapCard(game, game.faces.indexOf(face));
			tapCard(game, game.faces.lastIndexOf(face));
		}
		assertEquals(6, game.opened);
		// This hits Replay, which deals anew and so sets opened to 0; the tap at (42, 42) then
		// hits Home.
		tap(316, 322);
		assertEquals(0, game.opened);
		tap(42, 42);
		assertEquals(0, activity.gameHandler.getMode());
	}

	@Test
	public void unequalPairClosesAfterAMoment() throws Exception
	{
		Game game = play();
		// other is a card that is not the partner of card 0.
		int other = game.faces.lastIndexOf(game.faces.get(0))==1 ? 2 : 1;
		tapCard(game, 0);
		// A second tap on an open card is ignored.
		tapCard(game, 0);
		tapCard(game, other);
		// Card 3 is ignored because a mismatched pair is waiting to close.
		tapCard(game, 3);
		assertEquals(2, game.opened);
		// Longer than the one-second close key.
		Thread.sleep(1100);
		frames(1);
		assertEquals(0, game.opened);
	}
}
