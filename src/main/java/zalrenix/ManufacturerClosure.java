/*
 * Carries a ComfortNoisePlayer and its join point as closure state; run() ignores its arguments
 * and returns ComfortNoisePlayer.getManufacturer for that state.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManufacturerClosure extends AroundClosure {
    public ManufacturerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ComfortNoisePlayer.getManufacturer((ComfortNoisePlayer) state[0], (JoinPoint) state[1]);
    }
}
