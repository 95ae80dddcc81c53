/*
 * Wraps the Build.MODEL read as an AspectJ closure whose run ignores its arguments and calls
 * CommonInfo2.getModel with the join point in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class BuildModelClosure4 extends AroundClosure{

    public BuildModelClosure4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return CommonInfo2.getModel((JoinPoint)this.state[0]);
    }
}
