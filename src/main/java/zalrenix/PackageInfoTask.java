/*
 * AspectJ around-closure that ignores its run arguments and calls
 * PackageInfoHelper.instance.getPackageInfo with the captured state: a PackageManager, an int
 * unboxed through Conversions, and the JoinPoint, in that array order.
 */
package zalrenix;

import android.content.pm.PackageManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PackageInfoTask extends AroundClosure {
    public PackageInfoTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PackageInfoHelper.instance.getPackageInfo((PackageManager) state[0],
                Conversions.intValue(state[1]),
                (JoinPoint) state[2]);
    }
}
