package zalrenix;

import android.telephony.TelephonyManager;

public class DeviceIdClosure extends JoinPointClosure {
    public DeviceIdClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readDeviceId((DeviceInfos) this.state[0], (TelephonyManager) this.state[1], (JoinPoint) this.state[2]);
    }
}
