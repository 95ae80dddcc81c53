package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondBodyClosure extends AroundClosure {
    /**
     * Forwards to invokeSecondBody with the JoinPoint in state slot 0; args are ignored.
     */
    public SecondBodyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return AdvisedMethods.invokeSecondBody((JoinPoint) this.state[0]);
    }
}
