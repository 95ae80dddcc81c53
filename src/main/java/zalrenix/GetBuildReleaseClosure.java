/*
 * Wraps AiSeeH5Manager.getBuildRelease as an AspectJ around-closure; run ignores its arguments and
 * passes the first captured state entry as the join point.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that reads Build.VERSION.RELEASE for DeviceIdAspect.
public class GetBuildReleaseClosure extends AroundClosure {
    public GetBuildReleaseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return AiSeeH5Manager.getBuildRelease((JoinPoint) state[0]);
    }
}
