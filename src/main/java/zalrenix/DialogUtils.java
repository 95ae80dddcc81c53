package zalrenix;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogUtils
{
  public static AlertDialog createProgressDialog(Context paramContext)
  {
    ProgressDialog localProgressDialog = new ProgressDialog(paramContext);
    // Indeterminate, so the dialog shows a spinner and no progress value.
    localProgressDialog.setIndeterminate(true);
    return localProgressDialog;
  }

  public static void dismissDialog(DialogInterface paramDialogInterface)
  {
    // Accepts null so callers can dismiss a dialog that was never created.
    if (paramDialogInterface != null)
      paramDialogInterface.dismiss();
  }
}
