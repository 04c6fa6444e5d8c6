// Stand-in for the device's OpenGL ES 1.0 driver: keeps the matrices, fills the screen bounds of each
// glDrawArrays with the current colour, reads them back with glReadPixels and hands out texture ids.
package glstub;

import android.opengl.Matrix;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class SoftGL implements InvocationHandler
{
	float[][] matrices = {new float[16], new float[16]};
	ArrayDeque<float[]> modelviews = new ArrayDeque<float[]>(), projections = new ArrayDeque<float[]>();
	int matrixMode = 0, width = 0, height = 0, color = 0, textures = 0, vertexSize = 2;
	int[] pixels = new int[0];
	FloatBuffer vertices;

	public static GL10 create()
	{
		return (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class}, new SoftGL());
	}

	float f(Object[] args, int i)
	{
		return ((Number)args[i]).floatValue();
	}

	void multiply(float[] m, float[] t)
	{
		Matrix.multiplyMM(matrices[matrixMode] = new float[16], 0, m, 0, t, 0);
	}

	public Object invoke(Object proxy, Method method, Object[] a)
	{
		float[] m = matrices[matrixMode], t = new float[16];
		switch(method.getName())
		{
		case "glMatrixMode": matrixMode = (Integer)a[0]==GL10.GL_PROJECTION ? 1 : 0; break;
		case "glLoadIdentity": Matrix.setIdentityM(m, 0); break;
		case "glPushMatrix": (matrixMode==1 ? projections : modelviews).push(m.clone()); break;
		case "glPopMatrix": matrices[matrixMode] = (matrixMode==1 ? projections : modelviews).pop(); break;
		case "glTranslatef": Matrix.translateM(m, 0, f(a,0), f(a,1), f(a,2)); break;
		case "glRotatef": Matrix.rotateM(m, 0, f(a,0), f(a,1), f(a,2), f(a,3)); break;
		case "glScalef": Matrix.scaleM(m, 0, f(a,0), f(a,1), f(a,2)); break;
		case "glOrthof": Matrix.orthoM(t, 0, f(a,0), f(a,1), f(a,2), f(a,3), f(a,4), f(a,5)); multiply(m, t); break;
		case "glFrustumf": Matrix.frustumM(t, 0, f(a,0), f(a,1), f(a,2), f(a,3), f(a,4), f(a,5)); multiply(m, t); break;
		case "glViewport": width = (Integer)a[2]; height = (Integer)a[3]; pixels = new int[width*height]; break;
		// Clears to zero whatever glClearColor set, where a real driver fills with that colour.
		case "glClear": Arrays.fill(pixels, 0); break;
		case "glColor4f": color = Math.round(f(a,0)*255)<<24 | Math.round(f(a,1)*255)<<16 | Math.round(f(a,2)*255)<<8 | Math.round(f(a,3)*255); break;
		case "glVertexPointer": vertexSize = (Integer)a[0]; vertices = (FloatBuffer)a[3]; break;
		case "glGenTextures": ((int[])a[1])[(Integer)a[2]] = ++textures; break;
		case "glDrawArrays": draw((Integer)a[1], (Integer)a[2]); break;
		case "glReadPixels": ((ByteBuffer)a[6]).putInt(0, pixels[(Integer)a[1]*width+(Integer)a[0]]); break;
		}
		return null;
	}

	/**
	 * Fills the screen bounding box of the vertices with the flat current colour and ignores
	 * textures, blending and the primitive's shape, where a real driver rasterises the triangles
	 * themselves.
	 */
	void draw(int first, int count)
	{
		float[] mvp = new float[16], v = new float[4];
		float minX = width, minY = height, maxX = 0, maxY = 0;
		Matrix.multiplyMM(mvp, 0, matrices[1], 0, matrices[0], 0);
		for(int i=first;i<first+count;i++)
		{
			float[] p = {vertices.get(i*vertexSize), vertices.get(i*vertexSize+1), vertexSize>2 ? vertices.get(i*vertexSize+2) : 0, 1};
			Matrix.multiplyMV(v, 0, mvp, 0, p, 0);
			float x = (v[0]/v[3]+1)*width/2, y = (v[1]/v[3]+1)*height/2;
			minX = Math.min(minX, x); maxX = Math.max(maxX, x);
			minY = Math.min(minY, y); maxY = Math.max(maxY, y);
		}
		for(int y=Math.max(0, Math.round(minY));y<Math.min(height, Math.round(maxY));y++)
			for(int x=Math.max(0, Math.round(minX));x<Math.min(width, Math.round(maxX));x++)
				pixels[y*width+x] = color;
	}
}
