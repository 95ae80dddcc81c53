/*
 * Binds a round progress layout to a GiftContinueController. The progress, the running flag and
 * the duration are registered in slots 0 to 2 and set bits 0x1, 0x2 and 0x4 of dirtyFlags when
 * they change. A new controller sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots
 * and clears these bits, re-reads the affected values, then updates the root's click handler and
 * visibility, the action layout's click handler, and the bar's max and progress.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.RoundProgressBar;

public class RoundProgressBinding extends RoundProgressBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Created on the first binding with a controller and reused afterwards; it forwards root clicks
   * to onCloseClicked.
   */
  private ProgressClickListener clickListener;
  
  private long dirtyFlags = -1L;
  
  @NonNull
  private final RelativeLayout actionLayout;
  
  @NonNull
  private final RelativeLayout rootLayout;
  
  public RoundProgressBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // With no id map, all three array slots hold tagged views: the root in slot 0, the action
    // layout in slot 1 and the progress bar in slot 2.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private RoundProgressBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // 3 is the number of observable slots registered in executeBindings.
    super(paramDataBindingComponent, paramView, 3, (RoundProgressBar)paramArrayOfObject[2]);
    this.rootLayout = (RelativeLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.actionLayout = (RelativeLayout)paramArrayOfObject[1];
    this.actionLayout.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is in every mask tested in executeBindings, so overwriting pending bits here still
      // reruns every branch.
      this.dirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    if (24 == paramInt) {
      setViewModel((GiftContinueController)paramObject);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable GiftContinueController paramGiftContinueController) {
    this.viewModel = paramGiftContinueController;
    synchronized (this) {
      // 0x8 is also in every mask, so a new controller refreshes every view.
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Slot 0 is the progress, slot 1 the running flag and slot 2 the duration; case 2 breaks out
    // of the switch to reach the final return.
    switch (paramInt1) {
      default:
        return false;
      case 0:
        return onProgressChanged((ObservableInt)paramObject, paramInt2);
      case 1:
        return onVisibleChanged((ObservableBoolean)paramObject, paramInt2);
      case 2:
        break;
    } 
    return onMaxChanged((ObservableInt)paramObject, paramInt2);
  }
  
  private boolean onProgressChanged(ObservableInt paramObservableInt, int paramInt) {
    // Only field id 0, reported when the whole value changes, marks the binding dirty; other ids
    // return false.
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  private boolean onVisibleChanged(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  private boolean onMaxChanged(ObservableInt paramObservableInt, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
      return true;
    } 
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The snapshot and clear happen under the lock, so changes arriving during binding stay set
      // for the next pass.
      this.dirtyFlags = 0L;
    } 
    // With a null controller, progress and max fall back to 0, so a matching pass sets the bar to
    // 0 of 0.
    int progress = 0;
    ProgressClickListener progressClickListener = null;
    View.OnClickListener actionClickListener = null;
    GiftContinueController giftContinueController = this.viewModel;
    int max;
    int visibility;
    if ((0x1FL & dirtyFlags) != 0L) {
      // Click handlers depend only on the controller itself. The root gets the reused
      // ProgressClickListener and the action layout gets whatever getClickListener returns. With a
      // null controller both are null and clicks are cleared.
      if ((dirtyFlags & 0x18L) != 0L && giftContinueController != null) {
        ProgressClickListener listener;
        if (this.clickListener == null) {
          listener = new ProgressClickListener();
          this.clickListener = listener;
        } else {
          listener = this.clickListener;
        } 
        progressClickListener = listener.setViewModel(giftContinueController);
        actionClickListener = giftContinueController.getClickListener();
      } 
      if ((dirtyFlags & 0x19L) != 0L) {
        ObservableInt observableInt;
        if (giftContinueController != null) {
          observableInt = giftContinueController.getProgress();
        } else {
          observableInt = null;
        } 
        // Registering a null observable drops the slot's earlier registration, so a replaced
        // controller's fields stop notifying this binding.
        updateRegistration(0, observableInt);
        if (observableInt != null) {
          progress = observableInt.get();
        } 
      } 
      if ((dirtyFlags & 0x1AL) != 0L) {
        ObservableBoolean observableBoolean;
        if (giftContinueController != null) {
          observableBoolean = giftContinueController.getRunning();
        } else {
          observableBoolean = null;
        } 
        updateRegistration(1, observableBoolean);
        boolean running;
        if (observableBoolean != null) {
          running = observableBoolean.get();
        } else {
          running = false;
        } 
        if ((dirtyFlags & 0x1AL) != 0L) {
          if (running) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          } 
        } 
        // 0 and 8 are View.VISIBLE and View.GONE. The root is shown only while the running flag is
        // true; a false flag or a null controller hides it.
        visibility = running ? 0 : 8;
      } else {
        visibility = 0;
      } 
      if ((dirtyFlags & 0x1CL) != 0L) {
        ObservableInt observableInt;
        if (giftContinueController != null) {
          observableInt = giftContinueController.getDurationMs();
        } else {
          observableInt = null;
        } 
        updateRegistration(2, observableInt);
        if (observableInt != null) {
          // The bar's max is taken from the controller's getDurationMs value.
          max = observableInt.get();
        } else {
          max = 0;
        } 
      } else {
        max = 0;
      } 
    } else {
      visibility = 0;
      actionClickListener = null;
      max = 0;
    } 
    if ((0x18L & dirtyFlags) != 0L) {
      this.rootLayout.setOnClickListener(progressClickListener);
      this.actionLayout.setOnClickListener(actionClickListener);
    } 
    // Visibility is written only when the running flag, the controller or invalidateAll changed,
    // so a progress update alone never shows or hides the root.
    if ((0x1AL & dirtyFlags) != 0L)
      this.rootLayout.setVisibility(visibility); 
    if ((0x1CL & dirtyFlags) != 0L)
      this.progressBar.setMax(max); 
    if ((0x19L & dirtyFlags) != 0L)
      this.progressBar.setProgress(progress); 
  }
  
  public static class ProgressClickListener implements View.OnClickListener {
    private GiftContinueController viewModel;
    
    public ProgressClickListener setViewModel(GiftContinueController param1GiftContinueController) {
      this.viewModel = param1GiftContinueController;
      // Returns null for a null controller, so the binding can pass the result straight to
      // setOnClickListener.
      return (param1GiftContinueController == null) ? null : this;
    }
    
    @Override
    public void onClick(View param1View) {
      this.viewModel.onCloseClicked(param1View);
    }
  }
}
