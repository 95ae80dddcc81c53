/*
 * AspectJ around-closure that, when run, does the wrapped Settings.Secure lookup. It passes its
 * stored state (manager, resolver, setting name, join point) to SafeModeManager3.getSecureSetting.
 */
package zalrenix;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceIdJoinPoint extends AroundClosure {
    public DeviceIdJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object args[]) {
        Object state[] = this.state;
        return SafeModeManager3.getSecureSetting((SafeModeManager3) state[0], (ContentResolver) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
