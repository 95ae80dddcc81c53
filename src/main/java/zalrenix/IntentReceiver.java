/*
 * Callback for IntentDispatcher; returning true marks the intent as handled.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

public abstract interface IntentReceiver
{
  public abstract boolean onReceive(Context paramContext, Intent paramIntent);
}
