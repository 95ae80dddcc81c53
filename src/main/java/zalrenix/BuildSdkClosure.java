/*
 * Wraps the Build.VERSION.SDK read as an AspectJ closure whose run ignores its arguments and calls
 * CommonInfo2.getSdk with the join point in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildSdkClosure extends AroundClosure {

    public BuildSdkClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return CommonInfo2.getSdk((JoinPoint)this.state[0]);
    }
}
