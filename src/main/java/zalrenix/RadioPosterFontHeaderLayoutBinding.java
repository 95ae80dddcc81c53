/*
 * Binds a FontViewModel to a header of four buttons. Four FrameLayouts get click listeners that
 * call the model's color, size, alignment and shadow actions. Four TextViews show a left drawable
 * and a content description read from eight observable fields. Observable changes and setViewModel
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes the bits under
 * the lock and refreshes only the views whose bits are set. Each observable has a fixed local id,
 * and that id, its onChange handler and its bit must stay aligned.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RadioPosterFontHeaderLayoutBinding extends FontHeaderBinding
{
  /**
   * Both are null, so mapBindings has no included layouts or id-only views and relies on the nine
   * tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  /**
   * The four listener objects are created on first use and then reused; each rebind only points
   * them at the current view model.
   */
  private ToggleColorListener mViewModelToggleColorAndroidViewViewOnClickListener;
  private CycleSizeListener mViewModelCycleSizeAndroidViewViewOnClickListener;
  private ToggleShadowListener mViewModelToggleShadowAndroidViewViewOnClickListener;
  private CycleAlignmentListener mViewModelCycleAlignmentAndroidViewViewOnClickListener;
  /**
   * Bits: 1 sizeIcon, 2 colorIcon, 4 alignIcon, 8 sizeLabel, 16 colorLabel, 32 shadowIcon, 64
   * siteLabel, 128 shadowLabel, 0x100 view model replaced, 0x200 full invalidation. Every read and
   * write goes through synchronized(this), so updates and the swap in executeBindings do not lose
   * bits.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final FrameLayout mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final FrameLayout mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final FrameLayout mboundView7;
  @NonNull
  private final TextView mboundView8;
  
  static
  {
    VIEWS_WITH_IDS = null;
  }
  
  public RadioPosterFontHeaderLayoutBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills a nine-slot array that the private constructor reads by index, slot 0
    // being the root frame.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private RadioPosterFontHeaderLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 8 passed up is the count of observable fields this binding can watch, matching the local
    // ids 0 to 7 used with updateRegistration.
    super(paramDataBindingComponent, paramView, 8);
    this.mboundView0 = ((FrameLayout)paramArrayOfObject[0]);
    // The tags are cleared once each view is captured; setRootTag then associates this binding
    // with the root view.
    this.mboundView0.setTag(null);
    this.mboundView1 = ((FrameLayout)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)paramArrayOfObject[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((FrameLayout)paramArrayOfObject[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((TextView)paramArrayOfObject[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((FrameLayout)paramArrayOfObject[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((TextView)paramArrayOfObject[6]);
    this.mboundView6.setTag(null);
    this.mboundView7 = ((FrameLayout)paramArrayOfObject[7]);
    this.mboundView7.setTag(null);
    this.mboundView8 = ((TextView)paramArrayOfObject[8]);
    this.mboundView8.setTag(null);
    setRootTag(paramView);
    // invalidateAll overwrites the initial all-ones value with 0x200 alone and requests the first
    // rebind.
    invalidateAll();
  }
  
  /**
   * Each onChange handler marks its field's bit only when the property id is 0, the id for a
   * change of the whole value. Any other id returns false, so no rebind is requested.
   */
  private boolean onChangeAlignIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeColorIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Local id 4 maps to bit 16; this must match both updateRegistration(4, ...) and the 0x310 mask
   * in executeBindings.
   */
  private boolean onChangeColorLabel(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeShadowIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeShadowLabel(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 128L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeSiteLabel(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeSizeIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeSizeLabel(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    // Copying the flags and zeroing them under the lock means a change that arrives during the
    // pass sets fresh bits and leads to another pass instead of being lost.
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    FontViewModel localFontViewModel = this.mViewModel;
    ToggleColorListener localToggleColorListener = null;
    CycleSizeListener localCycleSizeListener = null;
    ToggleShadowListener localToggleShadowListener = null;
    CycleAlignmentListener localCycleAlignmentListener = null;
    Drawable localSizeIcon = null;
    Drawable localColorIcon = null;
    Drawable localAlignIcon = null;
    Drawable localShadowIcon = null;
    String localSizeLabel = null;
    String localColorLabel = null;
    String localSiteLabel = null;
    String localShadowLabel = null;
    // 0x3FF is the union of all bits; with none set, no model value is read.
    if ((l & 0x3FF) != 0L)
    {
      // Each field mask is the field's own bit plus 0x100 and 0x200, so the field is re-read when
      // it changes, when the model is replaced, or on full invalidation. For example, 0x301 covers
      // sizeIcon.
      if ((l & 0x301) != 0L)
      {
        ObservableField<Drawable> localSizeIconField = null;
        if (localFontViewModel != null) {
          localSizeIconField = localFontViewModel.sizeIcon;
        }
        // updateRegistration moves the watch on local id 0 to the current field and drops the
        // previous one. With a null model it passes null, the icon stays null and the drawable is
        // cleared below.
        updateRegistration(0, localSizeIconField);
        if (localSizeIconField != null) {
          localSizeIcon = localSizeIconField.get();
        }
      }
      // Listeners depend only on the model, not on any observable, so they are refreshed only for
      // bits 0x100 or 0x200. With a null model they stay null, and the 0x300 block below removes
      // the click handlers.
      if (((l & 0x300) != 0L) && (localFontViewModel != null))
      {
        if (this.mViewModelToggleColorAndroidViewViewOnClickListener == null) {
          this.mViewModelToggleColorAndroidViewViewOnClickListener = new ToggleColorListener();
        }
        // setViewModel returns the listener for a non-null model and null otherwise, and the
        // returned value is what gets attached.
        localToggleColorListener = this.mViewModelToggleColorAndroidViewViewOnClickListener.setViewModel(localFontViewModel);
        if (this.mViewModelCycleSizeAndroidViewViewOnClickListener == null) {
          this.mViewModelCycleSizeAndroidViewViewOnClickListener = new CycleSizeListener();
        }
        localCycleSizeListener = this.mViewModelCycleSizeAndroidViewViewOnClickListener.setViewModel(localFontViewModel);
        if (this.mViewModelToggleShadowAndroidViewViewOnClickListener == null) {
          this.mViewModelToggleShadowAndroidViewViewOnClickListener = new ToggleShadowListener();
        }
        localToggleShadowListener = this.mViewModelToggleShadowAndroidViewViewOnClickListener.setViewModel(localFontViewModel);
        if (this.mViewModelCycleAlignmentAndroidViewViewOnClickListener == null) {
          this.mViewModelCycleAlignmentAndroidViewViewOnClickListener = new CycleAlignmentListener();
        }
        localCycleAlignmentListener = this.mViewModelCycleAlignmentAndroidViewViewOnClickListener.setViewModel(localFontViewModel);
      }
      if ((l & 0x302) != 0L)
      {
        ObservableField<Drawable> localColorIconField = null;
        if (localFontViewModel != null) {
          localColorIconField = localFontViewModel.colorIcon;
        }
        updateRegistration(1, localColorIconField);
        if (localColorIconField != null) {
          localColorIcon = localColorIconField.get();
        }
      }
      if ((l & 0x304) != 0L)
      {
        ObservableField<Drawable> localAlignIconField = null;
        if (localFontViewModel != null) {
          localAlignIconField = localFontViewModel.alignIcon;
        }
        updateRegistration(2, localAlignIconField);
        if (localAlignIconField != null) {
          localAlignIcon = localAlignIconField.get();
        }
      }
      if ((l & 0x308) != 0L)
      {
        ObservableField<String> localSizeLabelField = null;
        if (localFontViewModel != null) {
          localSizeLabelField = localFontViewModel.sizeLabel;
        }
        updateRegistration(3, localSizeLabelField);
        if (localSizeLabelField != null) {
          localSizeLabel = localSizeLabelField.get();
        }
      }
      // Example: colorLabel changes, onFieldChange(4, field, 0) sets bit 16, and the next pass
      // sees 16 & 0x310 as non-zero. Only mboundView2's content description is refreshed;
      // listeners and icons are left alone.
      if ((l & 0x310) != 0L)
      {
        ObservableField<String> localColorLabelField = null;
        if (localFontViewModel != null) {
          localColorLabelField = localFontViewModel.colorLabel;
        }
        updateRegistration(4, localColorLabelField);
        if (localColorLabelField != null) {
          localColorLabel = localColorLabelField.get();
        }
      }
      if ((l & 0x320) != 0L)
      {
        ObservableField<Drawable> localShadowIconField = null;
        if (localFontViewModel != null) {
          localShadowIconField = localFontViewModel.shadowIcon;
        }
        updateRegistration(5, localShadowIconField);
        if (localShadowIconField != null) {
          localShadowIcon = localShadowIconField.get();
        }
      }
      if ((l & 0x340) != 0L)
      {
        ObservableField<String> localSiteLabelField = null;
        if (localFontViewModel != null) {
          localSiteLabelField = localFontViewModel.siteLabel;
        }
        updateRegistration(6, localSiteLabelField);
        if (localSiteLabelField != null) {
          localSiteLabel = localSiteLabelField.get();
        }
      }
      if ((l & 0x380) != 0L)
      {
        ObservableField<String> localShadowLabelField = null;
        if (localFontViewModel != null) {
          localShadowLabelField = localFontViewModel.shadowLabel;
        }
        updateRegistration(7, localShadowLabelField);
        if (localShadowLabelField != null) {
          localShadowLabel = localShadowLabelField.get();
        }
      }
    }
    // mboundView1, 3, 5 and 7 are the clickable frames; the TextViews 2, 4, 6 and 8 receive the
    // labels and icons below.
    if ((l & 0x300) != 0L)
    {
      this.mboundView1.setOnClickListener(localToggleColorListener);
      this.mboundView3.setOnClickListener(localCycleSizeListener);
      this.mboundView5.setOnClickListener(localCycleAlignmentListener);
      this.mboundView7.setOnClickListener(localToggleShadowListener);
    }
    // View.setContentDescription exists from API level 4, hence the build SDK check.
    if (((l & 0x310) != 0L) && (getBuildSdkInt() >= 4)) {
      this.mboundView2.setContentDescription(localColorLabel);
    }
    if ((l & 0x302) != 0L) {
      // Sets the left compound drawable; a null icon clears it.
      TextViewBindingAdapter.setDrawableLeft(this.mboundView2, localColorIcon);
    }
    if (((l & 0x308) != 0L) && (getBuildSdkInt() >= 4)) {
      this.mboundView4.setContentDescription(localSizeLabel);
    }
    if ((l & 0x301) != 0L) {
      TextViewBindingAdapter.setDrawableLeft(this.mboundView4, localSizeIcon);
    }
    // mboundView6 pairs the siteLabel description with alignIcon.
    if (((l & 0x340) != 0L) && (getBuildSdkInt() >= 4)) {
      this.mboundView6.setContentDescription(localSiteLabel);
    }
    if ((l & 0x304) != 0L) {
      TextViewBindingAdapter.setDrawableLeft(this.mboundView6, localAlignIcon);
    }
    if (((l & 0x380) != 0L) && (getBuildSdkInt() >= 4)) {
      this.mboundView8.setContentDescription(localShadowLabel);
    }
    if ((l & 0x320) != 0L) {
      TextViewBindingAdapter.setDrawableLeft(this.mboundView8, localShadowIcon);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True while any bit is set and not yet applied.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assignment rather than OR is enough, because every mask in executeBindings includes 0x200.
      this.mDirtyFlags = 512L;
    }
    requestRebind();
  }
  
  /**
   * paramInt1 is the local id given to updateRegistration and paramInt2 is the property id; the
   * ids 0 to 7 must match these cases. Returning true makes the library schedule a rebind.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      return onChangeSizeIcon((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeColorIcon((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeAlignIcon((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeSizeLabel((ObservableField)paramObject, paramInt2);
    case 4: 
      return onChangeColorLabel((ObservableField)paramObject, paramInt2);
    case 5: 
      return onChangeShadowIcon((ObservableField)paramObject, paramInt2);
    case 6: 
      return onChangeSiteLabel((ObservableField)paramObject, paramInt2);
    case 7: 
      return onChangeShadowLabel((ObservableField)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Only variable id 24 is handled; other ids return false to signal that the variable was not
    // set.
    boolean bool = true;
    if (24 == paramInt) {
      setViewModel((FontViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable FontViewModel paramFontViewModel)
  {
    // Bit 0x100 makes the next pass re-read and re-register all eight fields and the four
    // listeners against the new model. notifyPropertyChanged tells observers of this binding's own
    // bindable property.
    this.mViewModel = paramFontViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x100;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  /**
   * Each listener keeps the model it was last given and forwards a click, with the clicked view,
   * to one model action. The binding attaches a listener only when setViewModel returned it, which
   * happens only for a non-null model.
   */
  public static class CycleAlignmentListener
    implements View.OnClickListener
  {
    private FontViewModel value;
    
    public CycleAlignmentListener setViewModel(FontViewModel paramFontViewModel)
    {
      this.value = paramFontViewModel;
      return paramFontViewModel == null ? null : this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.cycleAlignment(paramView);
    }
  }
  
  /**
   * Forwards clicks on mboundView3 to cycleSize.
   */
  public static class CycleSizeListener
    implements View.OnClickListener
  {
    private FontViewModel value;
    
    public CycleSizeListener setViewModel(FontViewModel paramFontViewModel)
    {
      this.value = paramFontViewModel;
      return paramFontViewModel == null ? null : this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.cycleSize(paramView);
    }
  }
  
  /**
   * Forwards clicks on mboundView1 to toggleColor.
   */
  public static class ToggleColorListener
    implements View.OnClickListener
  {
    private FontViewModel value;
    
    public ToggleColorListener setViewModel(FontViewModel paramFontViewModel)
    {
      this.value = paramFontViewModel;
      return paramFontViewModel == null ? null : this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.toggleColor(paramView);
    }
  }
  
  /**
   * Forwards clicks on mboundView7 to toggleShadow.
   */
  public static class ToggleShadowListener
    implements View.OnClickListener
  {
    private FontViewModel value;
    
    public ToggleShadowListener setViewModel(FontViewModel paramFontViewModel)
    {
      this.value = paramFontViewModel;
      return paramFontViewModel == null ? null : this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.toggleShadow(paramView);
    }
  }
}
