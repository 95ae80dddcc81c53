/*
 * AspectJ closure that lets around-advice proceed with the intercepted device-ID lookup.
 */
package zalrenix;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetDeviceIdClosure extends AroundClosure {
	public GetDeviceIdClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots 0 to 2 must hold RadioIdManager, TelephonyManager and JoinPoint in that order, or
		// the casts fail.
		return RadioIdManager.fetchDeviceId((RadioIdManager) state[0], (TelephonyManager) state[1], (JoinPoint) state[2]);
	}
}
