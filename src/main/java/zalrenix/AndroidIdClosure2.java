/*
 * Around-advice closure that, when an aspect proceeds, reads a Settings.System value through
 * DeviceInfos.readSystemSetting using the resolver, key and join point captured at construction.
 */
package zalrenix;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AndroidIdClosure2 extends AroundClosure {
    public AndroidIdClosure2(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readSystemSetting((DeviceInfos) this.state[0], (ContentResolver) this.state[1], (String) this.state[2], (JoinPoint) this.state[3]);
    }
}
