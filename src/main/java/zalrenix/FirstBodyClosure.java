package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstBodyClosure extends AroundClosure {
    /**
     * Forwards to invokeFirstBody with the JoinPoint in state slot 0; args are ignored.
     */
    public FirstBodyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return AdvisedMethods.invokeFirstBody((JoinPoint) this.state[0]);
    }
}
