/*
 * AspectJ around-closure that runs the IMEI call when the phone-state aspect proceeds. It reads
 * the instance, telephony manager and join point from the state array in the order getImei builds
 * them and ignores params.
 */
package zalrenix;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImeiFetchClosure extends AroundClosure {
    public ImeiFetchClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        RadioIdManager inst = (RadioIdManager) state[0];
        TelephonyManager tm = (TelephonyManager) state[1];
        JoinPoint jp = (JoinPoint) state[2];
        return RadioIdManager.fetchImei(inst, tm, jp);
    }
}
