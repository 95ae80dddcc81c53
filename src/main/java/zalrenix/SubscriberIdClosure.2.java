package zalrenix;

import android.telephony.TelephonyManager;

/**
 * state must hold the TelephonyManager at index 0 and the join point at index 1, in the order
 * getSystemDefaultImsi builds it.
 */
public class SubscriberIdClosure extends JoinPointClosure {
    public SubscriberIdClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arrayOfObject) {
        return HostAdapterCenter.fetchSubscriberId((TelephonyManager) this.state[0], (JoinPoint) this.state[1]);
    }
}
