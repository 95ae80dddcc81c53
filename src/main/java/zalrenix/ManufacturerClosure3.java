/*
 * An AspectJ around-closure whose run ignores its arguments. It calls
 * MacDesCryptor.getManufacturer with the cryptor and join point held in its state array.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManufacturerClosure3 extends AroundClosure {
    public ManufacturerClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MacDesCryptor.getManufacturer((MacDesCryptor) state[0], (JoinPoint) state[1]);
    }
}
