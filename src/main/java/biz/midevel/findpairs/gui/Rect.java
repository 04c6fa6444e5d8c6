/*
 * A textured quad of a given size whose corners are built around the origin. draw moves it so that
 * x, y is its top-left corner, rotates it by rot about its centre, and draws either its texture or
 * its flat pick colour.
 */
package biz.midevel.findpairs.gui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import sumoTween.Tweener;

public class Rect
{
	public int width, height, pickID;
	public float x, y, pickColR;
	public Texture tex;
	/**
	 * Rotation in degrees about the centre.
	 */
	public Tweener rot = new Tweener();
	FloatBuffer vertices, texCoords;

	public Rect(GL10 gl, int w, int h)
	{
		width = w;
		height = h;
		// The strip order lower-left, lower-right, upper-left, upper-right gives two triangles
		// covering the quad; texCoords follow the same order.
		vertices = buffer(-w/2f, -h/2f, w/2f, -h/2f, -w/2f, h/2f, w/2f, h/2f);
		texCoords = buffer(0, 0, 1, 0, 0, 1, 1, 1);
	}

	static FloatBuffer buffer(float... values)
	{
		FloatBuffer b = ByteBuffer.allocateDirect(values.length*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// GL reads from the buffer's position, so it is reset to 0 after the put; GL pointers need
		// a direct buffer in native order.
		b.put(values).position(0);
		return b;
	}

	public void setPos(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * pick draws the flat pick colour, else the texture at the given alpha.
	 */
	public void draw(GL10 gl, boolean pick, float alpha)
	{
		gl.glPushMatrix();
		gl.glTranslatef(x+width/2f, y+height/2f, 0);
		gl.glRotatef(rot.getValue(), 0, 0, 1);
		if(pick)
		{
			gl.glDisable(GL10.GL_TEXTURE_2D);
			// Without a texture and with alpha 1, blending leaves the red exactly as set, which is
			// the value picking reads back.
			gl.glColor4f(pickColR, 0, 0, 1);
		}
		else
		{
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex.id);
			gl.glColor4f(1, 1, 1, alpha);
		}
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}
