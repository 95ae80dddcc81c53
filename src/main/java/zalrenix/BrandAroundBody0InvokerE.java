/*
 * AspectJ around-closure whose run ignores its arguments and calls VivoCheck.BRAND_aroundBody0
 * with state[0] as target and state[1] as join point.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandAroundBody0InvokerE
  extends AroundClosure
{
  public BrandAroundBody0InvokerE(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return VivoCheck.BRAND_aroundBody0((VivoCheck)state[0], (JoinPoint)state[1]);
  }
}
