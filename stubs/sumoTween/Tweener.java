// Stand-in for the sumoTween library, which no registry serves: keys of (seconds, value), interpolated.
package sumoTween;

import java.util.ArrayList;

public class Tweener
{
	ArrayList<KeyFloat> keys = new ArrayList<KeyFloat>();
	long start = System.nanoTime();

	/**
	 * A key at time 0 starts the tween anew.
	 */
	public KeyFloat add(float time, float value)
	{
		if(time==0)
		{
			keys.clear();
			start = System.nanoTime();
		}
		KeyFloat key = new KeyFloat(time, value);
		keys.add(key);
		return key;
	}

	/**
	 * The value at the seconds since the start; each passed key's listeners fire once.
	 */
	public float getValue()
	{
		float t = (System.nanoTime()-start)/1e9f, value = 0;
		KeyFloat last = null;
		for(KeyFloat key: keys)
		{
			if(t<key.time)
				return last==null ? value : last.value+(key.value-last.value)*(t-last.time)/(key.time-last.time);
			value = key.value;
			key.fire();
			last = key;
		}
		return value;
	}
}
