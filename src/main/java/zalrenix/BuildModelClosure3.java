/*
 * An AspectJ around-closure whose run reads the device model through GdtReporter.getModel, using
 * the join point stored in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildModelClosure3 extends AroundClosure
{
  public BuildModelClosure3(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    return GdtReporter.getModel((JoinPoint)this.state[0]);
  }
}
