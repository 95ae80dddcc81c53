/*
 * Probes an Intent by reading an extra, which forces its extras to unpack; if that throws, it logs
 * the error and returns false.
 */
package zalrenix;

import android.content.Intent;

public class IntentValidator
{
  public static boolean validateIntent(Intent paramIntent)
  {
    try
    {
      paramIntent.getStringExtra("IntentSecurityValidationUtils");
      return true;
    }
    catch (Throwable localThrowable)
    {
      Logger3.error("IntentSecurityValidationUtils", "validateIntent fail. ", localThrowable);
    }
    return false;
  }
}
