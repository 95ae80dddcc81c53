/*
 * AspectJ around closure whose run ignores its arguments and returns
 * PlayerInfoService.readBuildModel applied to the JoinPoint stored in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResolveStateFunction extends AroundClosure
{
    public ResolveStateFunction(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object model = PlayerInfoService.readBuildModel((JoinPoint)this.state[0]);
        return model;
    }
}
