/*
 * AspectJ around-advice closure whose run passes the DelegateStateHolder in state[0] and the
 * JoinPoint in state[1] to DelegateStateHolder.aroundBody2 and returns its result.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlowFunctionC extends AroundClosure {
    public FlowFunctionC(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] clSelf) {
        return DelegateStateHolder.aroundBody2((DelegateStateHolder) this.state[0], (JoinPoint) this.state[1]);
    }
}
