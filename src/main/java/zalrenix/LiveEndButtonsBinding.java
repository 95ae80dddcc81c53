/*
 * Binds the live-end buttons layout to an AVLiveErrorPageViewModel. A new model or invalidateAll
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits and, if either is set, attaches click listeners: the primary button forwards to
 * onSendLogClick and the secondary button to onRetryClick. The layout has no observable fields, so
 * only a new model or invalidateAll can change what the views do.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public class LiveEndButtonsBinding extends LiveEndButtonsBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Both listener objects are created on the first binding that has a model and are reused on
   * later rebinds.
   */
  private SecondaryClickListener secondaryListener;
  
  private PrimaryClickListener primaryListener;
  
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * Bit 0 means the model changed and bit 1 means invalidateAll ran. The value starts with all
   * bits set, but the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the tv_live_end id to slot 3 of the array that mapBindings fills; slots 0 to 2 hold the
    // root and the two buttons.
    sViewsWithIds.put(R.id.tv_live_end, 3);
  }
  
  public LiveEndButtonsBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private LiveEndButtonsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 2 becomes the primary button and slot 1 the secondary one. The 0 tells the base class
    // that this binding tracks no observable fields.
    super(paramDataBindingComponent, paramView, 0, (Button)paramArrayOfObject[2], (Button)paramArrayOfObject[1], (TextView)paramArrayOfObject[3]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootView = (RelativeLayout)paramArrayOfObject[0];
    this.rootView.setTag(null);
    setRootTag(paramView);
    // Makes the first executeBindings wire up both buttons.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops other pending bits. This does no harm, because mask 0x3
      // in executeBindings covers both bits.
      this.dirtyFlags = 2L;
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
    // 24 is the variable id that setViewModel also notifies; any other id is reported as not
    // handled.
    if (24 == paramInt) {
      setViewModel((AVLiveErrorPageViewModel)paramObject);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable AVLiveErrorPageViewModel paramAVLiveErrorPageViewModel) {
    this.viewModel = paramAVLiveErrorPageViewModel;
    synchronized (this) {
      // The flag is set under the lock, so a concurrent executeBindings either sees it now or
      // leaves it for the next pass.
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The snapshot and clear happen under the lock, so flags raised while binding runs stay set
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    AVLiveErrorPageViewModel aVLiveErrorPageViewModel = this.viewModel;
    SecondaryClickListener secondaryClickListener;
    PrimaryClickListener primaryClickListener;
    // Example: with a null model and flags 0x1, this block is skipped, both listeners stay null
    // and both buttons have their click handlers cleared.
    if ((dirtyFlags & 0x3L) != 0L && aVLiveErrorPageViewModel != null) {
      PrimaryClickListener primary;
      if (this.primaryListener == null) {
        primary = new PrimaryClickListener();
        this.primaryListener = primary;
      } else {
        primary = this.primaryListener;
      } 
      primaryClickListener = primary.setViewModel(aVLiveErrorPageViewModel);
      SecondaryClickListener secondary;
      if (this.secondaryListener == null) {
        secondary = new SecondaryClickListener();
        this.secondaryListener = secondary;
      } else {
        secondary = this.secondaryListener;
      } 
      secondaryClickListener = secondary.setViewModel(aVLiveErrorPageViewModel);
    } else {
      secondaryClickListener = null;
      primaryClickListener = null;
    } 
    if ((dirtyFlags & 0x3L) != 0L) {
      this.primaryButton.setOnClickListener(primaryClickListener);
      this.secondaryButton.setOnClickListener(secondaryClickListener);
    } 
  }
  
  public static class SecondaryClickListener implements View.OnClickListener {
    private AVLiveErrorPageViewModel viewModel;
    
    public SecondaryClickListener setViewModel(AVLiveErrorPageViewModel param1AVLiveErrorPageViewModel) {
      this.viewModel = param1AVLiveErrorPageViewModel;
      // Returns null for a null model, so the binding can pass the result straight to
      // setOnClickListener.
      return (param1AVLiveErrorPageViewModel == null) ? null : this;
    }
    
    @Override
    public void onClick(View param1View) {
      this.viewModel.onRetryClick(param1View);
    }
  }
  
  public static class PrimaryClickListener implements View.OnClickListener {
    private AVLiveErrorPageViewModel viewModel;
    
    public PrimaryClickListener setViewModel(AVLiveErrorPageViewModel param1AVLiveErrorPageViewModel) {
      this.viewModel = param1AVLiveErrorPageViewModel;
      return (param1AVLiveErrorPageViewModel == null) ? null : this;
    }
    
    @Override
    public void onClick(View param1View) {
      this.viewModel.onSendLogClick(param1View);
    }
  }
}
