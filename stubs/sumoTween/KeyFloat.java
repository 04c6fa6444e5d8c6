// Stand-in for the sumoTween library, which no registry serves: one key of a Tweener.
package sumoTween;

import java.util.ArrayList;

import sumoTween.events.KeyEvent;

public class KeyFloat
{
	float time, value;
	boolean fired = false;
	ArrayList<KeyEvent> listeners = new ArrayList<KeyEvent>();

	KeyFloat(float time, float value)
	{
		this.time = time;
		this.value = value;
	}

	public void addKeyEventListener(KeyEvent listener)
	{
		listeners.add(listener);
	}

	void fire()
	{
		if(!fired)
		{
			fired = true;
			for(KeyEvent listener: listeners)
				listener.KeyEvent(this);
		}
	}
}
