package zalrenix;

import android.telephony.TelephonyManager;

/**
 * state holds the TelephonyManager at 0 and the JoinPoint at 1. args is ignored.
 */
public class SubscriberIdClosure extends JoinPointClosure {
    public SubscriberIdClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return SimCardUtils.readSubscriberId((TelephonyManager) state[0], (JoinPoint)state[1]);
    }
}
