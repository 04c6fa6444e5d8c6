/*
 * An abstract activity that is also the GL renderer: touches arrive on the UI thread and are kept
 * in clickX and clickY. Each frame on the GL thread lets MyResources restore and load textures,
 * then initialises the GameHandler once, then hands it the pending tap. Subclasses supply
 * initTheme, which onCreate calls before the layout is set.
 */
package biz.midevel.findpairs;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class FindPairsMainActivity extends Activity implements GLSurfaceView.Renderer
{
	GLSurfaceView glView;
	GameHandler gameHandler = new GameHandler();
	int clickX = -1, clickY = -1;

	public abstract void initTheme();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Settings.myActivity = this;
		initTheme();
		setContentView(R.layout.main);
		glView = findViewById(R.id.myGLView1);
		glView.setRenderer(this);
		glView.setOnTouchListener((view, event) ->
		{
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{
				clickY = (int)event.getY();
				clickX = (int)event.getX();
			}
			return true;
		});
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		glView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		glView.onResume();
		// The new GL context has lost the textures; back from settings or more the menu shows again.
		MyResources.resume = MyResources.loaded;
		// Modes 3 and 4 mean another activity was on top, so coming back always lands on the menu.
		if(gameHandler.getMode()>2)
			gameHandler.forceMode(0);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		// Kept so My2D can turn a touch y, counted from the top, into a GL row counted from the
		// bottom.
		My2D.screenHeight = height;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45, (float)width/height, 1, 500);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	public void onDrawFrame(GL10 gl)
	{
		MyResources.checkResume(gl, this);
		// While loading is not done, nothing is drawn and a tap stays pending, because clickX is
		// not reset before returning.
		if(!MyResources.load(gl, this))
			return;
		if(gameHandler.getMode()<0)
		{
			gameHandler.init(gl, this);
			// Views may only be changed on the UI thread, so hiding the progress bar is posted
			// there.
			runOnUiThread(() -> findViewById(R.id.progressBar1).setVisibility(View.GONE));
		}
		// Reading clickX and setting it to -1 before rendering passes each tap on in one frame
		// only.
		int x = clickX;
		clickX = -1;
		gameHandler.render(gl, x, clickY);
	}
}
