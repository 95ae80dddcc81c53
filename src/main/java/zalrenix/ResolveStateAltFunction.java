/*
 * AspectJ around closure whose run ignores its arguments and returns
 * PlayerInfoService.readBuildBrand for the JoinPoint held in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResolveStateAltFunction extends AroundClosure
{
    public ResolveStateAltFunction(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        return PlayerInfoService.readBuildBrand((JoinPoint)this.state[0]);
    }
}
