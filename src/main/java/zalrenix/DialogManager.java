/*
 * Tracks dialogs by integer id for the current top-level Activity. showDialog creates a dialog
 * once through onCreateDialog, then prepares and shows it; dismissDialog and removeDialog act on
 * the stored record. Lifecycle callbacks rebind the owner to the top of each created, started or
 * resumed activity's parent chain. Changing owners empties the table, after keeping weak
 * references to the old owner's dialogs as orphans; these are dismissed the next time the same id
 * is shown, dismissed or removed. Each public dialog method throws unless called on the main
 * thread.
 */
package zalrenix;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DialogManager {
  /**
   * Records for the current owner; setting a different owner clears it.
   */
  private final OwnedSparseArray<Activity, DialogRecord> dialogsByOwner;
  /**
   * Weak references to dialogs left by earlier owners, grouped by id.
   */
  private final SparseArray<List<WeakReference<Dialog>>> orphanedDialogs;
  //Activity ： A Activity 实例
  //DialogRecord ：有对应的弹窗 dialog 与其相关的数据 args
  private final Application application;

  /**
   * Below API 14 nothing is registered, and the owner stays a for the life of this manager.
   */
  public DialogManager(Activity a) {
    this.dialogsByOwner = new OwnedSparseArray();
    this.orphanedDialogs = new SparseArray();

    this.application = AppContext.getInstance().getApplication();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      this.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
      {
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
          DialogManager.this.bindActivity(a);
        }

        public void onActivityStarted(Activity a)
        {
          DialogManager.this.bindActivity(a);
        }

        public void onActivityResumed(Activity a)
        {
          DialogManager.this.bindActivity(a);
        }

        public void onActivityPaused(Activity a)
        {
        }

        public void onActivityStopped(Activity a)
        {
        }

        public void onActivitySaveInstanceState(Activity a, Bundle outState)
        {
        }

        public void onActivityDestroyed(Activity a)
        {
          DialogManager.this.unbindActivity(a);
        }
      });
    }
    this.dialogsByOwner.setOwner(a);
  }

  /**
   * Subclasses return the dialog for an id; returning null makes showDialog return false and store
   * nothing.
   */
  @Nullable
  protected Dialog onCreateDialog(Activity a, int id, Bundle args)
  {
    return null;
  }

  /**
   * Called before every show, not just the first, with the latest args; the default only sets the
   * owner activity.
   */
  protected void onPrepareDialog(Activity a, int id, Dialog dialog, Bundle args)
  {
    dialog.setOwnerActivity(a);
  }

  //显示对话框
  public final boolean showDialog(int id, Bundle args) {
    ensureMainThread();
    dismissOrphanedDialogs(id);
    boolean isShowed;

    // Orphans with this id are already dismissed even when this call then returns false.
    Activity a = this.dialogsByOwner.getOwner();
    if ((a == null) || (a.isFinishing())) {
      return false;
    }

    isShowed = true;
    DialogManager.DialogRecord r = this.dialogsByOwner.get(id);
    // A record is created only on the first show of an id; later shows reuse the same Dialog and
    // replace only its args.
    if (r == null)
    {
      r = new DialogManager.DialogRecord();
      r.dialog = createDialog(a, id, null, args);
      if (r.dialog == null) {
        return false;
      }
      this.dialogsByOwner.put(id, r);
    }
    r.args = args;
    onPrepareDialog(a, id, r.dialog, r.args);
    r.dialog.show();

    return isShowed;
  }

  public final void dismissDialog(int id) {
    ensureMainThread();
    dismissOrphanedDialogs(id);

    Activity a = this.dialogsByOwner.getOwner();
    if ((a == null) || (a.isFinishing())) {
      return;
    }

    DialogManager.DialogRecord r = this.dialogsByOwner.get(id);
    // Unlike removeDialog, an id that was never shown throws IllegalArgumentException, though with
    // no live owner the call has already returned quietly.
    if (r == null) {
      throw noDialogException(id);
    }
    r.dialog.dismiss();
  }

  public final void removeDialog(int id)
  {
    ensureMainThread();
    dismissOrphanedDialogs(id);

    DialogManager.DialogRecord r = this.dialogsByOwner.get(id);
    if (r == null) {
      return;
    }
    Activity a = this.dialogsByOwner.getOwner();
    // The record is dropped even when the owner is gone or finishing; the dialog is dismissed only
    // for a live owner.
    if ((a != null) && (!a.isFinishing())) {
      r.dialog.dismiss();
    }
    this.dialogsByOwner.remove(id);
  }

  @Nullable
  public final Dialog getDialog(int id)
  {
    ensureMainThread();

    DialogManager.DialogRecord r = this.dialogsByOwner.get(id);
    return r != null ? r.dialog : null;
  }

  @Nullable
  private Dialog createDialog(Activity a, int id, Bundle state, Bundle args) {
    Dialog d = onCreateDialog(a, id, args);
    if (d == null) {
      return null;
    }
    return d;
  }

  private void bindActivity(Activity a) {
    Activity ancestor = a;
    // Walks up to the top-level parent so child activities share their parent's dialog table.
    while (ancestor.getParent() != null) {
      ancestor = ancestor.getParent();
    }
    if (this.dialogsByOwner.getOwner() != ancestor) {
      // Orphans must be collected before setOwner clears the table.
      moveDialogsToOrphans(this.dialogsByOwner);
      this.dialogsByOwner.setOwner(ancestor);
    }
  }

  private void unbindActivity(Activity a) {
    Activity ancestor = a;
    while (ancestor.getParent() != null) {
      ancestor = ancestor.getParent();
    }
    // Only the owner's own destruction detaches it; destroying any other activity leaves the table
    // alone.
    if (this.dialogsByOwner.getOwner() == ancestor) {
      this.dialogsByOwner.setOwner(null);
    }
  }

  // keeps weak references to dialogs of the previous owner so they can be dismissed later
  private void moveDialogsToOrphans(OwnedSparseArray<Activity, DialogRecord> dialogs) {
    Activity a = dialogs.getOwner();
    // If the old owner is gone or finishing, its dialogs are not kept as orphans and disappear
    // when setOwner clears the table.
    if ((a == null) || (a.isFinishing())) {
      return;
    }
    int i = 0; for (int count = dialogs.size(); i < count; i++) {
      int id = dialogs.keyAt(i);
      DialogManager.DialogRecord r = dialogs.valueAt(i);
      if ((r == null) || (r.dialog == null)) {
        continue;
      }
      List dialogList = (List)this.orphanedDialogs.get(id);
      if (dialogList == null) {
        dialogList = new ArrayList();
        this.orphanedDialogs.put(id, dialogList);
      }
      dialogList.add(new WeakReference(r.dialog));
    }
  }

  private void dismissOrphanedDialogs(int id) {
    if (this.orphanedDialogs.size() == 0) {
      return;
    }
    List<WeakReference<Dialog>> dialogList = this.orphanedDialogs.get(id);
    if (dialogList == null) {
      return;
    }
    // The list is removed before dismissing, so each orphan is dismissed at most once.
    this.orphanedDialogs.remove(id);

    for (WeakReference<Dialog> r : dialogList) {
      Dialog d = r.get();
      if (d == null) {
        continue;
      }
      // Dialogs whose activity is finishing are skipped. getActivityFromContext unwraps only one
      // ContextWrapper level, so a deeper wrapper gives null and the dialog is dismissed.
      Activity activity = getActivityFromContext(d.getContext());
      if ((activity != null) && (activity.isFinishing())) {
        continue;
      }
      d.dismiss();
    }
  }

  private void ensureMainThread() {
    if (!MainThreadUtils.isMainThread())
      throw new RuntimeException("not in main thread");
  }

  @Nullable
  private static Activity getActivityFromContext(@Nullable Context context) {
    if (context == null) {
      return null;
    }
    if ((context instanceof Activity)) {
      return (Activity)context;
    }

    if ((context instanceof ContextWrapper)) {
      Context baseContext = ((ContextWrapper)context).getBaseContext();
      if (baseContext == null) {
        return null;
      }
      if ((baseContext instanceof Activity)) {
        return (Activity)baseContext;
      }
    }
    return null;
  }

  private static IllegalArgumentException noDialogException(int id) {
    return new IllegalArgumentException("no dialog with id " + id + " was ever shown via Activity#showDialog");
  }

  static class DialogRecord {
    Dialog dialog;
    Bundle args;

    private DialogRecord() {}
  }

  static final class OwnedSparseArray<H, T> extends SparseArray<T> {
    private H owner;

    private OwnedSparseArray() {}

    // changing the owner drops all entries
    public void setOwner(H owner) {
      // Owners are compared by identity.
      if (this.owner != owner) {
        this.owner = owner;
        clear();
      }
    }

    public H getOwner() {
      return this.owner;
    }
  }
}
