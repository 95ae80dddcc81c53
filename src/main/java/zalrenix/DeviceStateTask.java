/*
 * Serves as an AspectJ around-closure: run hands the join point kept in state[0] to
 * DeviceEnvReader.aroundBody and returns its result.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceStateTask extends AroundClosure {
    public DeviceStateTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parameters) {
        return DeviceEnvReader.aroundBody((JoinPoint) this.state[0]);
    }
}
