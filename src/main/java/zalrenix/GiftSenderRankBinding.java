/*
 * Binds a gift-sender rank view model to its screen: two checkable tabs, a loading frame, three
 * texts, a cover and an avatar image, and two included layouts (a pull-to-refresh list and a rank
 * item row). Observable fields report changes through onFieldChange, and each change sets its own
 * dirty bit. setViewModel and invalidateAll set bits that cover every field. executeBindings takes
 * and clears the bits under the lock, reads only the fields whose bits are set, and re-registers
 * listeners on them. It then writes only the views whose masks match, and runs the two included
 * bindings last.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

/**
 * The view fields used below (tabLeft, tabRight, tabBar, loadingView and the others) and viewModel
 * come from SearchTabBinding; the constructor hands them over from the mapped view array.
 */
public class GiftSenderRankBinding extends SearchTabBinding
{
  /**
   * The root, at slot 0, includes two layouts that land at slots 10 and 11 of the mapped array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Views that have an id but no binding expression; the divider is found by its id and stored at
   * slot 12.
   */
  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  /**
   * Created lazily on the first bind with a non-null model, then reused on every later bind so no
   * new listener is allocated.
   */
  private ViewModelClickListener clickListener;
  // One bit per observed field; 0x800 marks the view model, 0x1000 a full rebind.
  private long dirtyFlags = -1L;

  /**
   * The included list layout from slot 10; the other included layout, slot 11, goes to the
   * superclass as tabBar.
   */
  @Nullable
  private final ListLayoutBinding pullToRefreshBinding;

  static
  {
    // Thirteen slots, 0 to 12, the same count passed to mapBindings.
    INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    // Slot 10 becomes pullToRefreshBinding and slot 11 the AbstractFansRankItemBinding given to
    // the superclass.
    INCLUDES.setIncludes(0, new String[] { "radio_pull_to_refresh_listview_layout", "radio_gift_sender_rank_mine" }, new int[] { 10, 11 }, new int[] { R.layout.radio_pull_to_refresh_listview_layout, R.layout.radio_gift_sender_rank_mine });
    VIEW_ID_MAP.put(R.id.name_reward_divider, 12);
  }

  public GiftSenderRankBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings walks the view tree once and fills a 13-entry array indexed by the slot numbers
    // set up in the static block.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 13, INCLUDES, VIEW_ID_MAP));
  }

  private GiftSenderRankBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 11 is the number of local observable slots, matching ids 0 to 10 in onFieldChange.
    super(paramDataBindingComponent, paramView, 11, (CheckedTextView)paramArrayOfObject[8], (CheckedTextView)paramArrayOfObject[6], (AbstractFansRankItemBinding)paramArrayOfObject[11], (FrameLoading)paramArrayOfObject[9], (View)paramArrayOfObject[12], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[1], (AsyncImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3], (ConstraintLayout)paramArrayOfObject[0], (View)paramArrayOfObject[7]);
    // The tags were only needed by mapBindings to place each view in its slot; each is cleared
    // once its view has been captured.
    this.tabLeft.setTag(null);
    this.tabRight.setTag(null);
    this.loadingView.setTag(null);
    this.pullToRefreshBinding = ((ListLayoutBinding)paramArrayOfObject[10]);
    // Registers the included list binding as a child of this binding.
    setContainedBinding(this.pullToRefreshBinding);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.coverImage.setTag(null);
    this.avatarImage.setTag(null);
    this.actionText.setTag(null);
    this.rootLayout.setTag(null);
    this.bottomDivider.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(paramView);
    // Sets the full-rebind bit so the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    long l;
    // Bits are taken and cleared together under the lock. A field change that arrives during
    // binding sets a fresh bit for the next pass, so it is not lost.
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Locals start as null or false, so a bound view is cleared when the model is null.
    ObservableField<String> ownerNameField = null;
    Drawable coverDrawable = null;
    String titleValue = null;
    boolean loading = false;
    String subtitleValue = null;
    ListViewModel listViewModel = null;
    String avatarUrl = null;
    GiftSenderRankViewModel model = this.viewModel;
    ViewModelClickListener listener;
    String rightTabText;
    DrawableTransformation avatarDecorator;
    String leftTabText;
    boolean front;
    String actionValue;
    GiftSenderRankItemViewModel rankItem;
    // 0x1BFF covers bits 0x1 to 0x200 plus 0x800 and 0x1000, but not 0x400. Example: l = 0x400
    // gives 0x400 & 0x1BFF = 0, so nothing is read from the model and only the included bindings
    // run.
    if ((0x1BFFL & l) != 0L)
    {
      // Every mask joins one field bit with 0x1800. A new model or invalidateAll therefore
      // re-reads every field, while a single field change re-reads only that field.
      if ((0x1801L & l) != 0L)
      {
        if (model != null)
          ownerNameField = model.getOwnerName();
        // Moves the listener at local id 0 onto the current field, or drops it when the field is
        // null. A later change calls onFieldChange with id 0, which sets 0x1 and brings this block
        // back to refresh subtitleText.
        updateRegistration(0, ownerNameField);
        if (ownerNameField != null)
          subtitleValue = ownerNameField.get();
      }
      if ((0x1802L & l) != 0L)
      {
        ObservableField<String> titleField;
        if (model != null)
          titleField = model.hideLoading();
        else
          titleField = null;
        updateRegistration(1, titleField);
        if (titleField != null)
          titleValue = titleField.get();
      }
      if ((0x1804L & l) != 0L)
      {
        ObservableField<String> avatarUrlField;
        if (model != null)
          avatarUrlField = model.initView();
        else
          avatarUrlField = null;
        updateRegistration(2, avatarUrlField);
        if (avatarUrlField != null)
          avatarUrl = avatarUrlField.get();
      }
      if ((0x1808L & l) != 0L)
      {
        ObservableField<String> actionField;
        if (model != null)
          actionField = model.showLoading();
        else
          actionField = null;
        updateRegistration(3, actionField);
        if (actionField != null)
          actionValue = actionField.get();
        else
          actionValue = null;
      }
      else
      {
        actionValue = null;
      }
      // The list view model, rank item and click target are read straight from the model, not from
      // observables. Only a new model or a full rebind refreshes them, and no listener is
      // registered. With a null model, listener and rankItem become null and listViewModel stays
      // null.
      if ((0x1800L & l) != 0L && model != null)
      {
        listViewModel = model.getRankView();
        rankItem = model.getRankItem();
        ViewModelClickListener newListener;
        if (this.clickListener == null)
        {
          newListener = new ViewModelClickListener();
          this.clickListener = newListener;
        }
        else
        {
          newListener = this.clickListener;
        }
        // The model is non-null here, so setValue returns the listener itself.
        listener = newListener.setValue(model);
      }
      else
      {
        listener = null;
        rankItem = null;
      }
      if ((0x1810L & l) != 0L)
      {
        ObservableField<Drawable> coverField;
        if (model != null)
          coverField = model.getCoverDrawable();
        else
          coverField = null;
        updateRegistration(4, coverField);
        if (coverField != null)
          coverDrawable = coverField.get();
        else
          coverDrawable = null;
      }
      else
      {
        coverDrawable = null;
      }
      if ((0x1820L & l) != 0L)
      {
        ObservableField<String> scoreField;
        if (model != null)
          scoreField = model.score;
        else
          scoreField = null;
        updateRegistration(5, scoreField);
        if (scoreField != null)
          rightTabText = scoreField.get();
        else
          rightTabText = null;
      }
      else
      {
        rightTabText = null;
      }
      if ((0x1840L & l) != 0L)
      {
        ObservableField<DrawableTransformation> imageOptionsField;
        if (model != null)
          imageOptionsField = model.imageOptions;
        else
          imageOptionsField = null;
        updateRegistration(6, imageOptionsField);
        if (imageOptionsField != null)
          avatarDecorator = imageOptionsField.get();
        else
          avatarDecorator = null;
      }
      else
      {
        avatarDecorator = null;
      }
      if ((0x1880L & l) != 0L)
      {
        ObservableField<String> descriptionField;
        if (model != null)
          descriptionField = model.description;
        else
          descriptionField = null;
        updateRegistration(7, descriptionField);
        if (descriptionField != null)
          leftTabText = descriptionField.get();
        else
          leftTabText = null;
      }
      else
      {
        leftTabText = null;
      }
      // Bit 0x100, listener id 8.
      if ((0x1900L & l) != 0L)
      {
        ObservableBoolean loadingField;
        if (model != null)
          loadingField = model.getLoadingState();
        else
          loadingField = null;
        updateRegistration(8, loadingField);
        if (loadingField != null)
          loading = loadingField.get();
        else
          loading = false;
      }
      else
      {
        loading = false;
      }
      // Bit 0x200, listener id 9. The one boolean drives both tabs' checked state and the
      // divider's enabled state.
      if ((0x1A00L & l) != 0L)
      {
        ObservableBoolean frontField;
        if (model != null)
          frontField = model.front;
        else
          frontField = null;
        updateRegistration(9, frontField);
        if (frontField != null)
          front = frontField.get();
        else
          front = false;
      }
      else
      {
        front = false;
      }
    }
    else
    {
      // These locals have no initializer, so Java's definite-assignment rules require them to be
      // set here. None of the writes below runs in this branch, because each of their masks
      // overlaps 0x1BFF.
      actionValue = null;
      rightTabText = null;
      listener = null;
      avatarUrl = null;
      avatarDecorator = null;
      leftTabText = null;
      rankItem = null;
      front = false;
      listViewModel = null;
    }
    // Only tabLeft gets the click listener. The included tab bar and list get their view models
    // here, before they run at the end of this method.
    if ((0x1800L & l) != 0L)
    {
      this.tabLeft.setOnClickListener(listener);
      this.tabBar.setViewModel(rankItem);
      this.pullToRefreshBinding.setViewModel(listViewModel);
    }
    if ((0x1A00L & l) != 0L)
    {
      // Both tabs take the same checked value.
      this.tabLeft.setChecked(front);
      this.tabRight.setChecked(front);
      this.bottomDivider.setEnabled(front);
    }
    if ((0x1880L & l) != 0L)
      TextViewBindingAdapter.setText(this.tabLeft, leftTabText);
    if ((0x1820L & l) != 0L)
      TextViewBindingAdapter.setText(this.tabRight, rightTabText);
    if ((0x1900L & l) != 0L)
      FrameLoadingBindings.bindShowLoading(this.loadingView, loading);
    // titleText is fed from the field returned by model.hideLoading(), whose listener is at id 1
    // and bit 0x2.
    if ((0x1802L & l) != 0L)
      TextViewBindingAdapter.setText(this.titleText, titleValue);
    if ((0x1801L & l) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
    if ((0x1810L & l) != 0L)
      ImageViewBindingAdapter.setImageDrawable(this.coverImage, coverDrawable);
    if ((0x1804L & l) != 0L)
      ImageBindingAdapter.bindLoad(this.avatarImage, avatarUrl);
    // The decorator value is passed both as the decorator and as the default decorator.
    if ((0x1840L & l) != 0L)
    {
      ImageBindingAdapter.bindDecorator(this.avatarImage, avatarDecorator);
      ImageBindingAdapter.bindDefaultDecorator(this.avatarImage, avatarDecorator);
    }
    // The clip size comes from a fixed dimension resource, so it is applied only on a full rebind.
    // setViewModel alone (0x800) does not reapply it. The same dimension is used for width and
    // height.
    if ((0x1000L & l) != 0L)
    {
      ImageBindingAdapter.bindClipSize(this.avatarImage, this.avatarImage.getResources().getDimension(R.dimen.gift_rank_small_cover_size), this.avatarImage.getResources().getDimension(R.dimen.gift_rank_small_cover_size));
    }
    if ((0x1808L & l) != 0L)
      TextViewBindingAdapter.setText(this.actionText, actionValue);
    // Runs after the values above have been handed to the included bindings, so they bind against
    // the current list view model and rank item.
    executeBindingsOn(this.pullToRefreshBinding);
    executeBindingsOn(this.tabBar);
  }

  @Override
  public boolean hasPendingBindings()
  {
    // This binding's own bits are checked under the lock first; after that, the result is true if
    // either included binding still has work.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
    }
    return this.pullToRefreshBinding.hasPendingBindings() || this.tabBar.hasPendingBindings();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 4096 is 0x1000. Every write mask in executeBindings contains it, so the next pass rewrites
      // every view, including the clip size.
      this.dirtyFlags = 4096L;
    }
    this.pullToRefreshBinding.invalidateAll();
    this.tabBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // The first argument is the local id given to updateRegistration. Each handler marks its bit
    // only when the third argument is 0, the whole-object change, and returns true to ask for a
    // rebind.
    switch (paramInt1)
    {
    case 0:
      return onChangeTitle((ObservableField)paramObject, paramInt2);
    case 1:
      return onChangeSubtitle((ObservableField)paramObject, paramInt2);
    case 2:
      return onChangeAvatarUrl((ObservableField)paramObject, paramInt2);
    case 3:
      return onChangeCount((ObservableField)paramObject, paramInt2);
    case 4:
      return onChangeIcon((ObservableField)paramObject, paramInt2);
    case 5:
      return onChangeName((ObservableField)paramObject, paramInt2);
    case 6:
      return onChangeAvatarInfo((ObservableField)paramObject, paramInt2);
    case 7:
      return onChangeButtonText((ObservableField)paramObject, paramInt2);
    case 8:
      return onChangeChecked((ObservableBoolean)paramObject, paramInt2);
    case 9:
      return onChangeEnabled((ObservableBoolean)paramObject, paramInt2);
    case 10:
      return onChangeIncludedBinding((AbstractFansRankItemBinding)paramObject, paramInt2);
    default:
      return false;
    }
  }

  /**
   * Id 0 sets bit 0x1, which the 0x1801 mask maps to subtitleText.
   */
  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 1 sets bit 0x2, which refreshes titleText.
   */
  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 2 sets bit 0x4, which reloads the avatar from its URL.
   */
  private boolean onChangeAvatarUrl(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 3 sets bit 0x8, which refreshes actionText.
   */
  private boolean onChangeCount(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 4 sets bit 0x10, which resets the cover drawable.
   */
  private boolean onChangeIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 5 sets bit 0x20, which refreshes the right tab's text from the score field.
   */
  private boolean onChangeName(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 6 sets bit 0x40, which reapplies both avatar decorators.
   */
  private boolean onChangeAvatarInfo(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 7 sets bit 0x80, which refreshes the left tab's text from the description field.
   */
  private boolean onChangeButtonText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 8 sets bit 0x100, which refreshes the loading frame.
   */
  private boolean onChangeChecked(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Id 9 sets bit 0x200, which updates the tabs' checked state and the divider's enabled state.
   */
  private boolean onChangeEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x400 lies outside the 0x1BFF read mask. A pass with only this bit reads nothing from the
   * model and just runs the included bindings.
   */
  private boolean onChangeIncludedBinding(AbstractFansRankItemBinding paramBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Id 24 is the only variable id accepted, the same id sent by notifyPropertyChanged in
    // setViewModel. Any other id returns false, meaning the variable was not set.
    if (24 == paramInt)
      setViewModel((GiftSenderRankViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable GiftSenderRankViewModel paramGiftSenderRankViewModel)
  {
    this.viewModel = paramGiftSenderRankViewModel;
    synchronized (this)
    {
      // 2048 is 0x800, which is in every model mask. The next pass re-reads all fields from the
      // new model and moves every listener onto the new model's fields.
      this.dirtyFlags |= 2048L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    // Passes the same owner to both included bindings, so the whole tree observes with one
    // lifecycle.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.pullToRefreshBinding.setLifecycleOwner(paramLifecycleOwner);
    this.tabBar.setLifecycleOwner(paramLifecycleOwner);
  }

  /**
   * Forwards a click to the model it holds; the binding keeps one instance and resets its target
   * on each bind that reads a non-null model.
   */
  public static class ViewModelClickListener
    implements View.OnClickListener
  {
    private GiftSenderRankViewModel value;

    @Override
    public void onClick(View paramView)
    {
      this.value.onActionClick(paramView);
    }

    public ViewModelClickListener setValue(GiftSenderRankViewModel paramGiftSenderRankViewModel)
    {
      this.value = paramGiftSenderRankViewModel;
      // Returns null for a null model, so the view gets no listener instead of one with no target.
      return paramGiftSenderRankViewModel == null ? null : this;
    }
  }
}
