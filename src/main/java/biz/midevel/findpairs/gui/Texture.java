/*
 * Loads an asset image into a GL texture and keeps its path and pixel size. This lets reload
 * upload it again into a new context and lets getRect make a Rect of the same size.
 */
package biz.midevel.findpairs.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

public class Texture
{
	public String path;
	public int id, width, height;

	public Texture(String path, GL10 gl, Context context)
	{
		this.path = path;
		reload(gl, context);
	}

	/**
	 * Loads the image from the assets into a new GL texture.
	 */
	public void reload(GL10 gl, Context context)
	{
		Bitmap bitmap;
		try
		{
			bitmap = BitmapFactory.decodeStream(context.getAssets().open(path));
		}
		catch(IOException e)
		{
			throw new RuntimeException(path, e);
		}
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		id = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// texImage2D has copied the pixels into GL, so the bitmap's memory is freed at once.
		bitmap.recycle();
	}

	public Rect getRect(GL10 gl)
	{
		Rect rect = new Rect(gl, width, height);
		rect.tex = this;
		return rect;
	}
}
