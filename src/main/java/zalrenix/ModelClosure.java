/*
 * Around-advice closure that, on proceed, returns Build.MODEL via DeviceInfos.readModel using the
 * instance and join point captured in its state.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModelClosure extends AroundClosure {
    public ModelClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readModel((DeviceInfos) this.state[0], (JoinPoint) this.state[1]);
    }
}
