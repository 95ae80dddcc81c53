/*
 * Reads the device subscriber id through AspectJ around advice. The static block describes the
 * TelephonyManager.getSubscriberId call as a join point once. getSubscriberId wraps the manager
 * and a join point in a closure, hands it to PhoneStateAspect's advice and returns what the advice
 * returns. querySubscriberId is the real call the closure runs.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.component.privacy.aop.PhoneStateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SubscriberIdHelper
{
  private static JoinPoint.StaticPart joinPointHandle;
  
  static
  {
    Factory factory = new Factory("<Unknown>", SubscriberIdHelper.class);
    joinPointHandle = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSubscriberId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 0);
  }
  
  @SuppressLint({"MissingPermission"})
  public static String getSubscriberId(Context context)
  {
    // Stays null when any exception or error occurs during the lookup, such as a SecurityException
    // without phone-state permission.
    String subscriberId = null;
    try
    {
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
      JoinPoint joinPoint = Factory.makeJP(joinPointHandle, null, telephonyManager);
      PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
      Object[] state = { telephonyManager, joinPoint };
      subscriberId = telephony.aopGetSubscriberId(new SubscriberIdClosure3(state).linkClosureAndJoinPoint(16));
    }
    catch (Throwable throwable) {}
    return subscriberId;
  }
  
  static final String querySubscriberId(TelephonyManager telephonyManager, JoinPoint joinPoint)
  {
    return telephonyManager.getSubscriberId();
  }
}
