// Stand-in for the sumoTween library, which no registry serves: called when a Tweener passes a key.
package sumoTween.events;

import sumoTween.KeyFloat;

public interface KeyEvent
{
	void KeyEvent(KeyFloat keyFloat);
}
