/*
 * Defers a settings string read as an AspectJ around-closure; run ignores its args and passes
 * state[0] resolver, state[1] name and state[2] JoinPoint to SimCardUtils.readSettingsString.
 */
package zalrenix;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsStringClosure extends AroundClosure {
    public SettingsStringClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return SimCardUtils.readSettingsString((ContentResolver) state[0], (String)state[1], (JoinPoint)state[2]);
    }
}
