/*
 * Wraps a SoundPool of up to four streams on the music stream: addSound loads an asset and returns
 * its id, and play plays it once.
 */
package biz.midevel.findpairs;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class Sounds
{
	SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

	/**
	 * @return the SoundPool id of an uncompressed asset
	 */
	public int addSound(Context context, String path)
	{
		try(AssetFileDescriptor fd = context.getAssets().openFd(path))
		{
			return pool.load(fd, 1);
		}
		catch(IOException e)
		{
			throw new RuntimeException(path, e);
		}
	}

	public void play(int id)
	{
		// Full volume on both sides, priority 1, no loop, normal rate.
		pool.play(id, 1, 1, 1, 0, 1);
	}
}
