/*
 * Around-advice closure that, on proceed, returns Build.MANUFACTURER via
 * DeviceInfos.readManufacturer, taking the instance and join point from its construction-time
 * state.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManufacturerClosure2 extends AroundClosure {
    public ManufacturerClosure2(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readManufacturer((DeviceInfos) this.state[0], (JoinPoint) this.state[1]);
    }
}
