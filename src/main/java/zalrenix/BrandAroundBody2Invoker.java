/*
 * AspectJ around-closure whose run ignores its arguments and calls HuaweiCheck.BRAND_aroundBody2
 * with state[0] as target and state[1] as join point.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandAroundBody2Invoker
  extends AroundClosure
{
  public BrandAroundBody2Invoker(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return HuaweiCheck.BRAND_aroundBody2((HuaweiCheck)state[0], (JoinPoint)state[1]);
  }
}
