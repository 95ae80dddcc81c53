/*
 * AspectJ around-closure for a subscriber-ID read; run ignores its args and passes state[0] as the
 * TelephonyManager and state[1] as the JoinPoint to SimCardUtils.readSubscriberId.
 */
package zalrenix;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscriberIdClosure extends AroundClosure {
    public SubscriberIdClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return SimCardUtils.readSubscriberId((TelephonyManager) state[0], (JoinPoint)state[1]);
    }
}
