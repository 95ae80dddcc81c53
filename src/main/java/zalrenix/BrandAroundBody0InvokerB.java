/*
 * AspectJ around-closure whose run ignores its arguments and calls GioneeCheck.BRAND_aroundBody0
 * with state[0] as target and state[1] as join point.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandAroundBody0InvokerB
  extends AroundClosure
{
  public BrandAroundBody0InvokerB(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return GioneeCheck.BRAND_aroundBody0((GioneeCheck)state[0], (JoinPoint)state[1]);
  }
}
