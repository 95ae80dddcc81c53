/*
 * Around-advice closure that, on proceed, returns Build.VERSION.RELEASE via
 * DeviceInfos.readRelease using the instance and join point captured in its state.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VersionClosure extends AroundClosure {
    public VersionClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readRelease((DeviceInfos) this.state[0], (JoinPoint) this.state[1]);
    }
}
