/*
 * An AspectJ around-closure whose run ignores its arguments. It calls MacDesCryptor.getDevice with
 * the cryptor and join point held in its state array.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceClosure extends AroundClosure {
    public DeviceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MacDesCryptor.getDevice((MacDesCryptor) state[0], (JoinPoint) state[1]);
    }
}
