/*
 * Around-advice closure whose run reads the device model through DeviceInfoBridge2.getBuildModel,
 * using the bridge and join point held in state.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildModelClosure5 extends AroundClosure {
    public BuildModelClosure5(Object[] state) { super(state); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeviceInfoBridge2.getBuildModel((DeviceInfoBridge2)state[0],(JoinPoint)state[1]);
    }
};
