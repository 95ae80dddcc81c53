/*
 * Wraps AiSeeH5Manager.getBuildModel as an AspectJ around-closure; run ignores its arguments and
 * passes the first captured state entry as the join point.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that reads Build.MODEL for DeviceIdAspect.
public class GetBuildModelClosure extends AroundClosure {
    public GetBuildModelClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return AiSeeH5Manager.getBuildModel((JoinPoint) state[0]);
    }
}
