/*
 * Wraps AiSeeH5Manager.getBuildBrand as an AspectJ around-closure; run ignores its arguments and
 * passes the first captured state entry as the join point.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that reads Build.BRAND for DeviceIdAspect.
public class GetBuildBrandClosure extends AroundClosure {
    public GetBuildBrandClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return AiSeeH5Manager.getBuildBrand((JoinPoint) state[0]);
    }
}
