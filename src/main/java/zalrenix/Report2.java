/*
 * Shared reporting types: an event carrying a Bundle of extras, and a result callback.
 */
package zalrenix;

import android.os.Bundle;

public abstract interface Report2
{
  public static class ReportEvent
  {
    public final Bundle extras = new Bundle();
  }

  public static abstract interface ResultListener
  {
    public abstract void onResult(int code, Bundle data);
  }
}
