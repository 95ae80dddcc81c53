/*
 * Around-advice closure whose run reads a Settings.Secure string through
 * DeviceInfoBridge2.getSecureSetting, using the bridge, resolver, key and join point held in
 * state, in that order.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import android.content.ContentResolver;

public class SecureSettingsClosure extends AroundClosure {
    public SecureSettingsClosure(Object[] state) { super(state); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeviceInfoBridge2.getSecureSetting((DeviceInfoBridge2)state[0],(ContentResolver)state[1], (String)state[2], (JoinPoint)state[3]);
    }
};
