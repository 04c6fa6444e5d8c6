/*
 * Static helpers switch GL between the 3D view and the 2D layout and read back the red channel
 * used for picking. beginMode2D must be paired with endMode2D, and it also stores the GL that
 * pickColorFloatRed reads from.
 */
package biz.midevel.findpairs;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The 800 x 480 layout, y down, and the colour picking that reads it back.
 */
public class My2D
{
	static GL10 gl;
	static int screenHeight = 480;

	public static void beginMode2D(GL10 gl)
	{
		My2D.gl = gl;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		gl.glOrthof(0, 800, 480, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPushMatrix();
		gl.glLoadIdentity();
	}

	public static void endMode2D(GL10 gl)
	{
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPopMatrix();
	}

	public static float getColorIndex(int red)
	{
		// Example: 240 gives 240/255, about 0.941.
		return red/255f;
	}

	/**
	 * @return red 0-255 under a screen point of the last pick pass
	 */
	public static int pickColorFloatRed(int x, int y)
	{
		ByteBuffer pixel = ByteBuffer.allocateDirect(4);
		// GL counts rows from the bottom, so with screenHeight 480 a touch at y 0 reads row 479.
		gl.glReadPixels(x, screenHeight-y-1, 1, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixel);
		return pixel.get(0) & 0xff;
	}
}
