// Stand-in for the sumoTween library, which no registry serves: a timer that counts from its last reset.
package sumoTween.timer;

public class freeTimer
{
	long start = System.nanoTime();

	public void reset()
	{
		start = System.nanoTime();
	}
}
