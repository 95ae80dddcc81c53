/*
 * AspectJ around-closure whose run ignores its arguments and calls HuaweiCheck.BRAND_aroundBody0
 * with the target in state[0] and the join point in state[1].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandAroundBody0Invoker
        extends AroundClosure
{
    public BrandAroundBody0Invoker(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        return HuaweiCheck.BRAND_aroundBody0((HuaweiCheck) state[0], (JoinPoint) state[1]);
    }
}
