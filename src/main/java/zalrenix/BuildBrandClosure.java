/*
 * An AspectJ around-closure whose run reads the device brand through GdtReporter.getBrand, using
 * the join point stored in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildBrandClosure extends AroundClosure
{
  public BuildBrandClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    return GdtReporter.getBrand((JoinPoint)this.state[0]);
  }
}
