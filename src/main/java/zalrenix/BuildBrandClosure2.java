/*
 * Wraps the Build.BRAND read as an AspectJ closure whose run ignores its arguments and calls
 * CommonInfo2.getBrand with the join point in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildBrandClosure2 extends AroundClosure {

    public BuildBrandClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return CommonInfo2.getBrand((JoinPoint)this.state[0]);
    }
}
