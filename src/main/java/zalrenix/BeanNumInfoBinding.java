/*
 * Binds an AlbumWelfareItemViewModel to a card with a price, title, description, two images, a
 * package label and an action button. Each observable field of the view model is registered under
 * its own slot from 0 to 9. A change in slot n sets dirty bit 1<<n through onFieldChange,
 * setViewModel sets bit 1024, and invalidateAll sets bit 2048. executeBindings takes and clears
 * the dirty bits under the object lock, reads only the fields whose mask meets those bits, and
 * writes only the views that the same masks guard. Button clicks go through one reused
 * OnClickListenerImpl that forwards them to the current view model.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class BeanNumInfoBinding extends BeanNumInfoBaseBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views listed here are found by resource id rather than by binding tag, and the value is their
   * index in the array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final FrameLayout mFrameRoot;
  @NonNull
  private final ConstraintLayout mConstraintRoot;
  private OnClickListenerImpl mClickHandler;
  /**
   * Pending-rebind bit set, guarded by synchronized(this); it starts with every bit set and is
   * narrowed to bit 2048 by the invalidateAll call at the end of the constructor.
   */
  private long mDirtyFlags = -1L;

  static
  {
    // mapBindings is asked for 10 entries, indices 0 to 9, and index 9 is filled by finding
    // bean_num_info by id.
    sViewsWithIds.put(R.id.bean_num_info, 9);
  }

  public BeanNumInfoBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }

  private BeanNumInfoBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The mapped array is unpacked by index and handed to the base class; the 10 passed to super
    // is the number of observable slots, matching cases 0 to 9 in onFieldChange.
    super(paramDataBindingComponent, paramView, 10, (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[9], (View)paramArrayOfObject[1], (AsyncImageView)paramArrayOfObject[5], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[6], (AsyncImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4]);
    // Clearing the tags removes the binding markers that mapBindings used to locate these views.
    this.priceView.setTag(null);
    this.packageLabel.setTag(null);
    this.pictureView.setTag(null);
    this.mFrameRoot = ((FrameLayout)paramArrayOfObject[0]);
    this.mFrameRoot.setTag(null);
    this.mConstraintRoot = ((ConstraintLayout)paramArrayOfObject[2]);
    this.mConstraintRoot.setTag(null);
    this.buttonView.setTag(null);
    this.titleView.setTag(null);
    this.packagePictureView.setTag(null);
    this.descView.setTag(null);
    setRootTag(paramView);
    // Schedules the first full bind, so every view is written once even if no view model is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning rather than or-ing is enough because every section mask in executeBindings
      // contains 0x800, so this one bit selects all fields and views.
      this.mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True while any bit is set, including bits set by field changes that have not yet been
      // bound.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 is taken; any other id returns false so the caller knows the variable
    // does not belong to this layout.
    if (24 == paramInt)
      setViewModel((AlbumWelfareItemViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable AlbumWelfareItemViewModel paramAlbumWelfareItemViewModel)
  {
    this.viewModel = paramAlbumWelfareItemViewModel;
    synchronized (this)
    {
      // Bit 1024 appears in every section mask, so a new view model causes every field to be
      // re-read and re-registered against the new object.
      this.mDirtyFlags |= 1024L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Slots hold, as registered in executeBindings: 0 hasCount, 1 price, 2 title, 3 hasPackages, 4
    // received, 5 desc, 6 picture, 7 picUrl, 8 darkTheme, 9 packagePicture. Each handler sets bit
    // 1<<slot.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeButtonEnabled((ObservableBoolean)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeTitle((ObservableField)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeSubtitle((ObservableField)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeExpanded((ObservableBoolean)paramObject, paramInt2);
      break;
    case 4:
      bool = onChangeButtonState((ObservableBoolean)paramObject, paramInt2);
      break;
    case 5:
      bool = onChangeDescription((ObservableField)paramObject, paramInt2);
      break;
    case 6:
      bool = onChangeIcon((ObservableField)paramObject, paramInt2);
      break;
    case 7:
      bool = onChangeHint((ObservableField)paramObject, paramInt2);
      break;
    case 8:
      bool = onChangeVisible((ObservableBoolean)paramObject, paramInt2);
      break;
    case 9:
      bool = onChangeTimeText((ObservableField)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeButtonEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    // paramInt is the changed property id, and only 0, the whole-object change an observable fires
    // when its value is set, marks the slot dirty and returns true to ask for a rebind.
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

  /**
   * Handles slot 1, which executeBindings fills with the view model's price field.
   */
  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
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
   * Handles slot 2, the title field.
   */
  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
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

  /**
   * Handles slot 3, the hasPackages flag.
   */
  private boolean onChangeExpanded(ObservableBoolean paramObservableBoolean, int paramInt)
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

  /**
   * Handles slot 4, the received flag that chooses the button text.
   */
  private boolean onChangeButtonState(ObservableBoolean paramObservableBoolean, int paramInt)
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

  private boolean onChangeDescription(ObservableField<String> paramObservableField, int paramInt)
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

  /**
   * Handles slot 6, the picture transformation.
   */
  private boolean onChangeIcon(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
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

  /**
   * Handles slot 7, the picUrl field.
   */
  private boolean onChangeHint(ObservableField<String> paramObservableField, int paramInt)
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

  /**
   * Handles slot 8, the dark theme flag.
   */
  private boolean onChangeVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 256L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles slot 9, the packagePicture field.
   */
  private boolean onChangeTimeText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 512L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The bits are copied and cleared in one locked step, so a change that arrives while binding
      // runs sets a fresh bit and leads to another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableBoolean hasCountField = null;
    boolean buttonEnabled = false;
    String desc = null;
    String buttonText = null;
    boolean hasPackages = false;
    int descVisibility = 0;
    String picUrl = null;
    String title = null;
    String price = null;
    OnClickListenerImpl clickListener = null;
    float buttonAlpha = 0.0F;
    AlbumWelfareItemViewModel itemViewModel = this.viewModel;
    int picUrlVisibility;
    DrawableTransformation picture;
    String packagePicture;
    // 0xFFF covers bits 0 to 11: the ten slots, the view model bit and the invalidate bit.
    if ((dirtyFlags & 0xFFFL) != 0L)
    {
      // 0xC01 means a full invalidation, a new view model or a hasCount change.
      if ((dirtyFlags & 0xC01L) != 0L)
      {
        if (itemViewModel != null)
        {
          hasCountField = itemViewModel.getHasCount();
          OnClickListenerImpl handler;
          // One handler is created lazily and then reused, and bind points it at the current view
          // model.
          if (this.mClickHandler == null)
          {
            handler = new OnClickListenerImpl();
            this.mClickHandler = handler;
          }
          else
          {
            handler = this.mClickHandler;
          }
          // bind returns null for a null view model, so no click listener gets installed.
          clickListener = handler.bind(itemViewModel);
        }
        updateRegistration(0, hasCountField);
        if (hasCountField != null)
          buttonEnabled = hasCountField.get();
        // With no view model or no field, buttonEnabled stays false. Example: hasCount true gives
        // alpha 1.0 and an enabled button, while false gives alpha 0.6 and a disabled one.
        boolean disabled = !buttonEnabled;
        if ((dirtyFlags & 0xC01L) != 0L)
        {
          if (disabled)
            dirtyFlags |= 0x800000L;
          else
            dirtyFlags |= 0x400000L;
        }
        buttonAlpha = disabled ? 0.6F : 1.0F;
      }
      else
      {
        clickListener = null;
      }
      if ((dirtyFlags & 0xC02L) != 0L)
      {
        ObservableField<String> priceField;
        if (itemViewModel != null)
          priceField = itemViewModel.getPrice();
        else
          priceField = null;
        updateRegistration(1, priceField);
        if (priceField != null)
          price = priceField.get();
      }
      if ((dirtyFlags & 0xC04L) != 0L)
      {
        ObservableField<String> titleField;
        if (itemViewModel != null)
          titleField = itemViewModel.getTitle();
        else
          titleField = null;
        updateRegistration(2, titleField);
        if (titleField != null)
          title = titleField.get();
      }
      // 0xD08 also includes the dark theme bit 0x100, so a theme change re-reads hasPackages, and
      // hasPackages decides whether the theme is read at all.
      if ((dirtyFlags & 0xD08L) != 0L)
      {
        ObservableBoolean hasPackagesField;
        if (itemViewModel != null)
          hasPackagesField = itemViewModel.getHasPackages();
        else
          hasPackagesField = null;
        updateRegistration(3, hasPackagesField);
        if (hasPackagesField != null)
          hasPackages = hasPackagesField.get();
        if ((dirtyFlags & 0xD08L) != 0L)
        {
          // True sets 0x2000000 and 0x2000, which enable the dark theme read and the 60 or 25 dp
          // margin choice below; false leaves them clear.
          if (hasPackages)
            dirtyFlags = 0x2000000L | (0x2000L | dirtyFlags);
          else
            dirtyFlags = 0x1000000L | (0x1000L | dirtyFlags);
        }
      }
      if ((dirtyFlags & 0xC10L) != 0L)
      {
        ObservableBoolean receivedField;
        if (itemViewModel != null)
          receivedField = itemViewModel.getReceived();
        else
          receivedField = null;
        updateRegistration(4, receivedField);
        boolean received;
        if (receivedField != null)
          received = receivedField.get();
        else
          received = false;
        if ((dirtyFlags & 0xC10L) != 0L)
        {
          if (received)
            dirtyFlags |= 0x20000L;
          else
            dirtyFlags |= 0x10000L;
        }
        // A missing field counts as not received, which shows the receive label; received shows
        // the look-up label.
        buttonText = received ? RadioUtil.getString3(R.string.new_user_activity_look_up_btn) : RadioUtil.getString3(R.string.new_user_activity_receive_btn);
      }
      if ((dirtyFlags & 0xC20L) != 0L)
      {
        ObservableField<String> descField;
        if (itemViewModel != null)
          descField = itemViewModel.getDesc();
        else
          descField = null;
        updateRegistration(5, descField);
        if (descField != null)
          desc = descField.get();
        else
          desc = null;
        // isEmpty is true for both null and "", so either one hides the description.
        boolean empty = TextUtils.isEmpty(desc);
        if ((dirtyFlags & 0xC20L) != 0L)
        {
          if (empty)
            dirtyFlags |= 0x80000L;
          else
            dirtyFlags |= 0x40000L;
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        descVisibility = empty ? 8 : 0;
      }
      if ((dirtyFlags & 0xC40L) != 0L)
      {
        ObservableField<DrawableTransformation> pictureField;
        if (itemViewModel != null)
          pictureField = itemViewModel.getPicture();
        else
          pictureField = null;
        updateRegistration(6, pictureField);
        if (pictureField != null)
          picture = pictureField.get();
        else
          picture = null;
      }
      else
      {
        picture = null;
      }
      if ((dirtyFlags & 0xC80L) != 0L)
      {
        ObservableField<String> picUrlField;
        if (itemViewModel != null)
          picUrlField = itemViewModel.getPicUrl();
        else
          picUrlField = null;
        updateRegistration(7, picUrlField);
        if (picUrlField != null)
          picUrl = picUrlField.get();
        else
          picUrl = null;
        // An empty or null picUrl hides packagePictureView.
        boolean empty = TextUtils.isEmpty(picUrl);
        if ((dirtyFlags & 0xC80L) != 0L)
        {
          if (empty)
            dirtyFlags |= 0x8000000L;
          else
            dirtyFlags |= 0x4000000L;
        }
        if (empty)
          picUrlVisibility = 8;
        else
          picUrlVisibility = 0;
      }
      else
      {
        picUrlVisibility = 0;
      }
      // 0xE00 means a full invalidation, a new view model or a slot 9 change.
      if ((dirtyFlags & 0xE00L) != 0L)
      {
        ObservableField<String> packagePictureField;
        if (itemViewModel != null)
          packagePictureField = itemViewModel.getPackagePicture();
        else
          packagePictureField = null;
        updateRegistration(9, packagePictureField);
        if (packagePictureField != null)
          packagePicture = packagePictureField.get();
        else
          packagePicture = null;
      }
      else
      {
        packagePicture = null;
      }
    }
    else
    {
      // Nothing in 0xFFF is dirty, and these defaults are never written because each view write
      // below checks its own mask.
      picUrlVisibility = 0;
      picture = null;
      packagePicture = null;
      buttonAlpha = 0.0F;
      clickListener = null;
    }
    int marginBottom;
    boolean darkTheme;
    // The dark theme flag is read and registered only when hasPackages was true in this pass.
    if ((dirtyFlags & 0x2002000L) != 0L)
    {
      ObservableBoolean darkThemeField;
      if (itemViewModel != null)
        darkThemeField = itemViewModel.getDarkTheme();
      else
        darkThemeField = null;
      updateRegistration(8, darkThemeField);
      if (darkThemeField != null)
        darkTheme = darkThemeField.get();
      else
        darkTheme = false;
      if ((dirtyFlags & 0x2000000L) != 0L)
      {
        if (darkTheme)
          dirtyFlags |= 0x8000L;
        else
          dirtyFlags |= 0x4000L;
      }
      // Example: hasPackages true with dark theme gives a 60 dp bottom margin, and without dark
      // theme 25 dp.
      marginBottom = (dirtyFlags & 0x2000000L) != 0L ? (darkTheme ? DisplayUtils.dpToPx(60.0F) : DisplayUtils.dpToPx(25.0F)) : 0;
    }
    else
    {
      darkTheme = false;
      marginBottom = 0;
    }
    int packageLabelVisibility;
    // Outcomes: packages with dark theme give a 60 dp margin and a visible label, packages without
    // it give 25 dp and a GONE label, and no packages give 15 dp and a GONE label whatever the
    // theme.
    if ((dirtyFlags & 0xD08L) != 0L)
    {
      // Without packages the label stays hidden and a smaller margin is used
      if (!hasPackages)
        darkTheme = false;
      if (!hasPackages)
        marginBottom = DisplayUtils.dpToPx(15.0F);
      if ((dirtyFlags & 0xD08L) != 0L)
      {
        if (darkTheme)
          dirtyFlags |= 0x200000L;
        else
          dirtyFlags |= 0x100000L;
      }
      packageLabelVisibility = darkTheme ? 0 : 8;
    }
    else
    {
      marginBottom = 0;
      packageLabelVisibility = 0;
    }
    if ((dirtyFlags & 0xC02L) != 0L)
      TextViewBindingAdapter.setText(this.priceView, price);
    // Bit 0x800 alone is set only by invalidateAll, so the paint flag is applied at construction
    // and on full invalidations, not when the view model changes.
    if ((dirtyFlags & 0x800L) != 0L)
      TextViewBindings.bindPaintFlag(this.priceView, 17);
    if ((dirtyFlags & 0xD08L) != 0L)
    {
      this.packageLabel.setVisibility(packageLabelVisibility);
      // The margin is applied to the inner ConstraintLayout, not to the frame root.
      ViewBindings.bindMarginBottom(this.mConstraintRoot, marginBottom);
    }
    if ((dirtyFlags & 0xC40L) != 0L)
    {
      // The same picture transformation is set as both the decorator and the default decorator of
      // pictureView.
      AsyncImageViewBindings.bindDecorator(this.pictureView, picture);
      AsyncImageViewBindings.bindDefaultDecorator(this.pictureView, picture);
    }
    if ((dirtyFlags & 0xE00L) != 0L)
      AsyncImageViewBindings.bindLoadWithDefault(this.pictureView, packagePicture, R.drawable.radio_cover_default);
    if ((dirtyFlags & 0xC10L) != 0L)
      TextViewBindingAdapter.setText(this.buttonView, buttonText);
    if ((dirtyFlags & 0xC01L) != 0L)
    {
      // View.setAlpha exists only from API level 11.
      if (getBuildSdkInt() >= 11)
        this.buttonView.setAlpha(buttonAlpha);
      this.buttonView.setEnabled(buttonEnabled);
      // Clickability follows buttonEnabled, and the listener is null when there is no view model.
      ViewBindingAdapter.setOnClick(this.buttonView, clickListener, buttonEnabled);
    }
    if ((dirtyFlags & 0xC04L) != 0L)
      TextViewBindingAdapter.setText(this.titleView, title);
    if ((dirtyFlags & 0xC80L) != 0L)
    {
      AsyncImageViewBindings.bindLoad(this.packagePictureView, picUrl);
      this.packagePictureView.setVisibility(picUrlVisibility);
    }
    if ((dirtyFlags & 0xC20L) != 0L)
    {
      TextViewBindingAdapter.setText(this.descView, desc);
      this.descView.setVisibility(descVisibility);
    }
  }

  /**
   * Click listener that bind reuses across view models.
   */
  public static class OnClickListenerImpl
    implements View.OnClickListener
  {
    private AlbumWelfareItemViewModel viewModel;

    // Returns null without a view model so that no click listener is set
    public OnClickListenerImpl bind(AlbumWelfareItemViewModel paramAlbumWelfareItemViewModel)
    {
      this.viewModel = paramAlbumWelfareItemViewModel;
      return paramAlbumWelfareItemViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      // Forwards the click and the clicked view to the view model stored by the last bind call.
      this.viewModel.receiveOnClick(paramView);
    }
  }
}
