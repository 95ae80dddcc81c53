/*
 * Wraps the Build.VERSION.RELEASE read as an AspectJ closure whose run ignores its arguments and
 * calls CommonInfo2.getRelease with the join point in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildReleaseClosure extends AroundClosure {

    public BuildReleaseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return CommonInfo2.getRelease((JoinPoint)this.state[0]);
    }
}
