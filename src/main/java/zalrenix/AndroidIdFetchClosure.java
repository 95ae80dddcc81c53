/*
 * AspectJ around-closure that performs the real Android ID lookup once the privacy aspect
 * proceeds. It unpacks the state array in the order RadioIdManager.getAndroidId builds it
 * (instance, content resolver, setting name, join point) and ignores params.
 */
package zalrenix;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AndroidIdFetchClosure extends AroundClosure {
    public AndroidIdFetchClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        RadioIdManager inst = (RadioIdManager) state[0];
        ContentResolver resolver = (ContentResolver) state[1];
        String name = (String) state[2];
        JoinPoint jp = (JoinPoint) state[3];
        return RadioIdManager.fetchAndroidId(inst, resolver, name, jp);
    }
}
