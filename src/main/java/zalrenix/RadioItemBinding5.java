/*
 * Binds a LivingRoomViewModel to a list item with a cover image, title, subtitle, price line and
 * reserve button, each driven by one observable field of the model. Field changes and setViewModel
 * set dirty bits and request a rebind. executeBindings then snapshots and clears the bits, rereads
 * and re-registers only the flagged observables, and writes only the affected views. Two nested
 * listeners are kept across rebinds and send taps on the whole item and on the button to different
 * view-model methods.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Binds a LivingRoomViewModel to the item layout. Dirty bits 0x1 to 0x200 mark observable slots 0
 * to 9, 0x400 marks a new view model and 0x800 a full invalidation. Every mask in executeBindings
 * includes 0xC00, so either of those two bits rebinds all views.
 */
public class RadioItemBinding5
  extends ItemViewBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ConstraintLayout rootLayout;
  private RadioItemBinding5.ReserveClickListener reserveListener;
  private RadioItemBinding5.CoverClickListener coverListener;
  // Bit set of bindings that still have to be applied.
  private long dirtyFlags = -1L;
  
  public RadioItemBinding5(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings collects 6 tagged views: index 0 is the root layout, 1 the cover image, 2 the
    // button, 3 the price text, 4 the subtitle text and 5 the title text, matching the casts in
    // the private constructor.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private RadioItemBinding5(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 10 is the observable slot count, one for each registration 0 to 9 in executeBindings.
    super(paramDataBindingComponent, paramView, 10, (Button)paramArrayOfObject[2], (TextView)paramArrayOfObject[5], (AsyncImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4]);
    this.actionButton.setTag(null);
    this.titleView.setTag(null);
    this.coverView.setTag(null);
    this.priceView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Leaves dirtyFlags at 0x800, so the first pass writes every view even before a view model
    // exists; texts stay null and listeners stay cleared.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites the flags instead of ORing into them; pending slot bits are redundant because
      // 0x800 is in every binding mask.
      this.dirtyFlags = 2048L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 is accepted; any other id returns false.
    if (24 == paramInt) {
      setViewModel((LivingRoomViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable LivingRoomViewModel paramViewModel)
  {
    this.viewModel = paramViewModel;
    synchronized (this)
    {
      // A new model rereads all ten fields and rebuilds both listeners.
      this.dirtyFlags |= 0x400;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Each case maps a slot number from updateRegistration to a handler that sets 1 shifted left
    // by that slot; for example, slot 9 sets 512.
    switch (paramInt1)
    {
    default: 
      return false;
    case 9: 
      return onChangeCoverUrl((ObservableField)paramObject, paramInt2);
    case 8: 
      return onChangePrice((ObservableField)paramObject, paramInt2);
    case 7: 
      return onChangeVisibility((ObservableInt)paramObject, paramInt2);
    case 6: 
      return onChangeReserved((ObservableBoolean)paramObject, paramInt2);
    case 5: 
      return onChangeTitle((ObservableField)paramObject, paramInt2);
    case 4: 
      return onChangeCover((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeSubtitle((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeBadge((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeLive((ObservableBoolean)paramObject, paramInt2);
    case 0: 
      return onChangeIcon((ObservableField)paramObject, paramInt2);
    }
  }
  
  private boolean onChangeIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    // As in every handler below, only field id 0 marks the slot dirty and returns true; other ids
    // return false.
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeLive(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeBadge(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeCover(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeReserved(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 128L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangePrice(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 256L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeCoverUrl(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 512L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      // The flags are snapshotted and cleared under the lock, so changes that land while views are
      // being written set bits for the next pass.
      this.dirtyFlags = 0L;
    }
    Drawable localDrawable1 = null;
    int i = 0;
    ObservableField<Drawable> localObservableField = null;
    Drawable localDrawable2 = null;
    RadioItemBinding5.ReserveClickListener localReserveClickListener = null;
    MaskDrawable localMaskDrawable = null;
    boolean bool = false;
    String str = null;
    int j = 0;
    String str1 = null;
    RadioItemBinding5.CoverClickListener localCoverClickListener = null;
    int k = 0;
    String str2 = null;
    LivingRoomViewModel localViewModel = this.viewModel;
    DrawableTransformation localDrawableTransformation;
    int m;
    int i1;
    String str3;
    String str4;
    // When none of the twelve low bits is set, the else branch only zeroes locals, every view test
    // below fails, and nothing is written.
    if ((l & 0xFFF) != 0L)
    {
      if ((l & 0xC01) != 0L)
      {
        if (localViewModel != null) {
          localObservableField = localViewModel.leftIcon;
        }
        // Registering a null field, as happens when the model or its field is null, detaches slot
        // 0 from the previous model's field.
        updateRegistration(0, localObservableField);
        if (localObservableField != null) {
          localDrawable1 = localObservableField.get();
        }
      }
      if ((l & 0xC02) != 0L)
      {
        ObservableBoolean localObservableBoolean = localViewModel != null ? localViewModel.appointmentVisible : null;
        updateRegistration(1, localObservableBoolean);
        boolean bool1 = localObservableBoolean != null ? localObservableBoolean.get() : false;
        if ((l & 0xC02) != 0L) {
          if (bool1) {
            l = l | 0x8000 | 0x80000;
          } else {
            l = l | 0x4000 | 0x40000;
          }
        }
        // Both choices wrap a resource drawable with CommonViewUtils.toRoundedDrawable: a visible
        // appointment uses the live-list color resource, otherwise the top-to-bottom gray mask
        // drawable.
        if (bool1) {
          localMaskDrawable = CommonViewUtils.toRoundedDrawable(RadioUtil.getDrawable2(R.color.radio_live_list_cover_mask));
        } else {
          localMaskDrawable = CommonViewUtils.toRoundedDrawable(RadioUtil.getDrawable2(R.drawable.mask_toptodown_smallgray));
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the reserve button shows only while
        // appointmentVisible is true; a missing field counts as false.
        k = bool1 ? 0 : 8;
      }
      // Listeners change only with a new model or a full invalidation. With a null model both stay
      // null, and the button and root layout lose their click listeners below.
      if (((l & 0xC00) != 0L) && (localViewModel != null))
      {
        RadioItemBinding5.ReserveClickListener localReserveClickListener1 = this.reserveListener;
        if (localReserveClickListener1 == null)
        {
          localReserveClickListener1 = new RadioItemBinding5.ReserveClickListener();
          this.reserveListener = localReserveClickListener1;
        }
        // Each cached listener is pointed at the current model instead of being recreated.
        localReserveClickListener = localReserveClickListener1.setViewModel(localViewModel);
        RadioItemBinding5.CoverClickListener localCoverClickListener1 = this.coverListener;
        if (localCoverClickListener1 == null)
        {
          localCoverClickListener1 = new RadioItemBinding5.CoverClickListener();
          this.coverListener = localCoverClickListener1;
        }
        localCoverClickListener = localCoverClickListener1.setViewModel(localViewModel);
      }
      if ((l & 0xC04) != 0L)
      {
        ObservableField<Drawable> localObservableField1 = localViewModel != null ? localViewModel.rightIcon : null;
        updateRegistration(2, localObservableField1);
        if (localObservableField1 != null) {
          localDrawable2 = localObservableField1.get();
        }
      }
      if ((l & 0xC08) != 0L)
      {
        ObservableField<String> localObservableField2 = localViewModel != null ? localViewModel.leftText : null;
        updateRegistration(3, localObservableField2);
        str2 = localObservableField2 != null ? localObservableField2.get() : null;
        // BindingUtils.emptyToGone turns the subtitle text into the visibility value that is later
        // applied to subtitleView.
        j = BindingUtils.emptyToGone(str2);
      }
      if ((l & 0xC10) != 0L)
      {
        ObservableField<DrawableTransformation> localObservableField3 = localViewModel != null ? localViewModel.pictureCorner : null;
        updateRegistration(4, localObservableField3);
        localDrawableTransformation = localObservableField3 != null ? localObservableField3.get() : null;
      }
      else
      {
        localDrawableTransformation = null;
      }
      if ((l & 0xC20) != 0L)
      {
        ObservableField<String> localObservableField4 = localViewModel != null ? localViewModel.title : null;
        updateRegistration(5, localObservableField4);
        str1 = localObservableField4 != null ? localObservableField4.get() : null;
        boolean bool2 = TextUtils.isEmpty(str1);
        if ((l & 0xC20) != 0L) {
          if (bool2) {
            l |= 0x2000;
          } else {
            l |= 0x1000;
          }
        }
        // TextUtils.isEmpty is true for both null and an empty string, so a missing or blank title
        // gives 8 and hides titleView, while any other text gives 0.
        i = bool2 ? 8 : 0;
      }
      if ((l & 0xC40) != 0L)
      {
        ObservableBoolean localObservableBoolean1 = localViewModel != null ? localViewModel.appointed : null;
        updateRegistration(6, localObservableBoolean1);
        if (localObservableBoolean1 != null) {
          bool = localObservableBoolean1.get();
        }
        if ((l & 0xC40) != 0L) {
          if (bool) {
            l |= 0x20000;
          } else {
            l |= 0x10000;
          }
        }
        // The text comes from the button's own resources: R.string.reserved when appointed,
        // R.string.reserve otherwise. The same boolean also sets the button's selected state.
        str4 = bool ? this.actionButton.getResources().getString(R.string.reserved) : this.actionButton.getResources().getString(R.string.reserve);
      }
      else
      {
        str4 = null;
      }
      if ((l & 0xC80) != 0L)
      {
        ObservableInt localObservableInt = localViewModel != null ? localViewModel.visibility : null;
        updateRegistration(7, localObservableInt);
        // A missing visibility field yields 0, which keeps the whole item visible.
        m = localObservableInt != null ? localObservableInt.get() : 0;
      }
      else
      {
        m = 0;
      }
      // 0xD00 is slot 8 plus the two model bits. For example, if only rightText changed, l is
      // 0x100. This read and the priceView update then run, while every other mask, each 0xC00
      // plus a different slot bit, is skipped.
      if ((l & 0xD00) != 0L)
      {
        ObservableField<String> localObservableField5 = localViewModel != null ? localViewModel.rightText : null;
        updateRegistration(8, localObservableField5);
        str = localObservableField5 != null ? localObservableField5.get() : null;
        i1 = BindingUtils.emptyToGone(str);
      }
      else
      {
        i1 = 0;
      }
      if ((l & 0xE00) != 0L)
      {
        ObservableField<String> localObservableField6 = localViewModel != null ? localViewModel.picture : null;
        updateRegistration(9, localObservableField6);
        // This string is later loaded into coverView as its image address, with
        // R.drawable.radio_cover_default passed alongside it.
        str3 = localObservableField6 != null ? localObservableField6.get() : null;
      }
      else
      {
        str3 = null;
      }
    }
    else
    {
      i1 = 0;
      localDrawableTransformation = null;
      k = 0;
      str3 = null;
      localCoverClickListener = null;
      j = 0;
      m = 0;
      str4 = null;
      bool = false;
      localMaskDrawable = null;
    }
    // A tap on the whole item reaches the cover listener through rootLayout; a tap on the button
    // reaches the reserve listener.
    if ((l & 0xC00) != 0L)
    {
      this.actionButton.setOnClickListener(localReserveClickListener);
      this.rootLayout.setOnClickListener(localCoverClickListener);
    }
    if ((l & 0xC40) != 0L)
    {
      TextViewBindingAdapter.setText(this.actionButton, str4);
      ViewBindings.bindSelected(this.actionButton, bool);
    }
    if ((l & 0xC02) != 0L)
    {
      this.actionButton.setVisibility(k);
      // The mask becomes coverView's foreground drawable, so it changes together with the button's
      // visibility whenever appointmentVisible changes.
      AsyncImageViewBindings.bindForegroundDrawable(this.coverView, localMaskDrawable);
    }
    if ((l & 0xC20) != 0L)
    {
      TextViewBindingAdapter.setText(this.titleView, str1);
      this.titleView.setVisibility(i);
    }
    if ((l & 0xC10) != 0L)
    {
      AsyncImageViewBindings.bindDefaultDecorator(this.coverView, localDrawableTransformation);
      AsyncImageViewBindings.bindDecorator(this.coverView, localDrawableTransformation);
    }
    if ((l & 0xE00) != 0L) {
      AsyncImageViewBindings.bindLoadWithDefault(this.coverView, str3, R.drawable.radio_cover_default);
    }
    if ((l & 0xC04) != 0L) {
      // rightIcon becomes the left drawable of priceView, just as leftIcon becomes the left
      // drawable of subtitleView below.
      TextViewBindingAdapter.setDrawableLeft(this.priceView, localDrawable2);
    }
    if ((l & 0xD00) != 0L)
    {
      TextViewBindingAdapter.setText(this.priceView, str);
      this.priceView.setVisibility(i1);
    }
    if ((l & 0xC01) != 0L) {
      TextViewBindingAdapter.setDrawableLeft(this.subtitleView, localDrawable1);
    }
    if ((l & 0xC08) != 0L)
    {
      TextViewBindingAdapter.setText(this.subtitleView, str2);
      this.subtitleView.setVisibility(j);
    }
    if ((l & 0xC80) != 0L) {
      // Slot 7 sets the visibility of the root layout, so it shows or hides the entire item.
      this.rootLayout.setVisibility(m);
    }
  }
  
  public static class CoverClickListener
    implements View.OnClickListener
  {
    private LivingRoomViewModel viewModel;
    
    public RadioItemBinding5.CoverClickListener setViewModel(LivingRoomViewModel paramViewModel)
    {
      this.viewModel = paramViewModel;
      if (paramViewModel == null) {
        // Returning null for a null model means executeBindings attaches no listener to the root
        // layout.
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // This is reached only with a non-null model, because a null model leaves the listener
      // detached.
      this.viewModel.onClick(paramView);
    }
  }
  
  public static class ReserveClickListener
    implements View.OnClickListener
  {
    private LivingRoomViewModel viewModel;
    
    public RadioItemBinding5.ReserveClickListener setViewModel(LivingRoomViewModel paramViewModel)
    {
      this.viewModel = paramViewModel;
      if (paramViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // Button taps call onAppointmentClick, while the cover listener calls onClick.
      this.viewModel.onAppointmentClick(paramView);
    }
  }
}
