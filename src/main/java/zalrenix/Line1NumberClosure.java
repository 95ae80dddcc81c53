/*
 * Defers a getLine1Number read as an AspectJ around-closure; run passes state[0] as the
 * TelephonyManager and state[1] as the JoinPoint to SimCardUtils.readLine1Number.
 */
package zalrenix;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Line1NumberClosure extends AroundClosure {
    public Line1NumberClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return SimCardUtils.readLine1Number((TelephonyManager) state[0], (JoinPoint)state[1]);
    }
}
