/*
 * AspectJ around-closure for the ANDROID_ID lookup. run unpacks the state array in the order
 * getSaveKey fills it, then makes the real Settings.Secure.getString call.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import android.content.ContentResolver;

public class AndroidIdClosure extends AroundClosure
{
  public AndroidIdClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return AuthManager.getSecureString((AuthManager)state[0], (ContentResolver)state[1], (String)state[2], (JoinPoint)state[3]);
  }
}
