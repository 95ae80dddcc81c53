/*
 * AspectJ closure that lets around-advice proceed with the intercepted IMEI lookup.
 */
package zalrenix;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetImeiClosure extends AroundClosure {
	public GetImeiClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots 0 to 2 must hold RadioIdManager, TelephonyManager and JoinPoint in that order, or
		// the casts fail.
		return RadioIdManager.fetchImei((RadioIdManager) state[0], (TelephonyManager) state[1], (JoinPoint) state[2]);
	}
}
