/*
 * AspectJ around-closure: when run, it unpacks the TelephonyManager and join point from its state
 * array and performs the actual subscriber id lookup through SubscriberIdHelper.
 */
package zalrenix;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscriberIdClosure3
  extends AroundClosure
{
  public SubscriberIdClosure3(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return SubscriberIdHelper.querySubscriberId((TelephonyManager)state[0], (JoinPoint)state[1]);
  }
}
