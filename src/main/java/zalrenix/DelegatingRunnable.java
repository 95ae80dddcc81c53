/*
 * Adapts a Pump to Runnable: each run() call forwards to the wrapped Pump's start().
 */
package zalrenix;

public final class DelegatingRunnable
  implements Runnable
{
  private final Pump task;

  private DelegatingRunnable(Pump paramPump)
  {
    this.task = paramPump;
  }

  public static Runnable wrap(Pump paramPump)
  {
    return new DelegatingRunnable(paramPump);
  }

  @Override
  public void run()
  {
    this.task.start();
  }
}
