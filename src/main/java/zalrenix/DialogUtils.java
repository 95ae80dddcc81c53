/*
 * Small dialog helpers that build an indeterminate progress dialog, dismiss a dialog that may be
 * null, and tie the dismissal of a dialog or popup to a lifecycle owner.
 */
package zalrenix;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogUtils
{
  public static AlertDialog createProgressDialog(Context paramContext)
  {
    // Returned as an AlertDialog because ProgressDialog extends it. The dialog is not shown here.
    ProgressDialog localProgressDialog = new ProgressDialog(paramContext);
    localProgressDialog.setIndeterminate(true);
    return localProgressDialog;
  }

  public static void dismissDialog(DialogInterface paramDialogInterface)
  {
    // A null dialog is ignored.
    if (paramDialogInterface != null)
      paramDialogInterface.dismiss();
  }

  public static void bindLifecycle(android.app.Dialog paramDialog, androidx.lifecycle.LifecycleOwner paramLifecycleOwner) { DialogUtils2.bindLifecycle(paramDialog, paramLifecycleOwner); }

  // Dismisses the popup when the owner is destroyed, so the window does not leak.
  public static void bindToLifecycle(final android.widget.PopupWindow paramPopupWindow, androidx.lifecycle.LifecycleOwner paramLifecycleOwner)
  {
    paramLifecycleOwner.getLifecycle().addObserver(new androidx.lifecycle.LifecycleEventObserver()
    {
      public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event)
      {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
        {
          // Removed first so the observer runs its cleanup only once and the lifecycle stops
          // holding a reference to it.
          source.getLifecycle().removeObserver(this);
          // Dismissed only while showing, so a popup that is already closed is left alone.
          if (paramPopupWindow.isShowing())
            paramPopupWindow.dismiss();
        }
      }
    });
  }
}
