/*
 * Around-advice closure whose run ignores its argument and reads the device ID through
 * DeviceInfos.readDeviceId, using the manager and join point held in its state array.
 */
package zalrenix;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceIdClosure extends AroundClosure {
    public DeviceIdClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readDeviceId((DeviceInfos) this.state[0], (TelephonyManager) this.state[1], (JoinPoint) this.state[2]);
    }
}
