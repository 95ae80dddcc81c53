/*
 * Binds a RankAnchorItemViewModel to an album row: text, cover image, rank badge spacer, play
 * count, a separator and an action button. Each observable on the model is registered under a slot
 * number, and a change in slot N sets bit 1<<N of mDirtyFlags; setViewModel sets 0x2000 and
 * invalidateAll sets 0x4000. executeBindings takes and clears those bits, reads only the model
 * fields whose mask is hit, then pushes the values into the views. Clicks go through two reusable
 * listener objects that forward to the model's onProfileClick and onActionClick.
 */
package zalrenix;

import EVBEBEX.RankInfo;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.ranklist.widget.RankInfoView;

public class RankAlbumItemBinding extends AbstractRankItemBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the two views that have ids but no binding expressions to binding slots 11 and 12, so
   * mapBindings can place them in its result array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Created lazily in executeBindings and reused for every later model; installed on itemLayout.
   */
  private RankAlbumItemBinding.FirstClickListener mCallback120;
  /**
   * Same pattern as mCallback120, but installed on actionButton.
   */
  private RankAlbumItemBinding.SecondClickListener mCallback164;
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4000
   * before any binding runs.
   */
  private long mDirtyFlags = -1L;
  /**
   * Separator image taken from array slot 8; it is shown only when both the category and the play
   * count are non-empty.
   */
  @NonNull
  private final ImageView mboundView10;
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Spacer whose visibility follows the model's rankBadgeVisibility.
   */
  @NonNull
  private final Space mboundView1;

  static
  {
    sIncludes = null;
    sViewsWithIds.put(R.id.iv_cover_container, 11);
    sViewsWithIds.put(R.id.ll_album_info_container, 12);
  }

  public RankAlbumItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings walks the inflated view tree and returns 13 views indexed by binding slot, which
    // the private constructor casts and hands out.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 13, sIncludes, sViewsWithIds));
  }

  private RankAlbumItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots 11 and 12 are the id-only views from sViewsWithIds; the others were found through
    // their binding tags.
    super(paramDataBindingComponent, paramView, 13, (Button)paramArrayOfObject[10], (AsyncImageView)paramArrayOfObject[4], (FrameLayout)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[12], (RankInfoView)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[2], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[9]);
    // Clears the tags mapBindings used to find these views, so the tags are no longer holding
    // binding markers.
    this.actionButton.setTag(null);
    this.cover.setTag(null);
    this.mboundView0 = ((LinearLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((Space)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView10 = ((ImageView)paramArrayOfObject[8]);
    this.mboundView10.setTag(null);
    this.rankInfo.setTag(null);
    this.itemLayout.setTag(null);
    this.categoryText.setTag(null);
    this.anchorNameText.setTag(null);
    this.albumDescText.setTag(null);
    this.playNumText.setTag(null);
    // Ties the root view to this binding, then schedules the first full bind.
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only bit 0x4000 is set, yet every group mask in executeBindings includes it, so all views
      // are rebound; the clip-size call runs on this bit alone.
      this.mDirtyFlags = 16384L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 24 is the variable id this binding answers to; any other id is ignored and reported as
    // false.
    if (24 == paramInt)
      setViewModel((RankAnchorItemViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable RankAnchorItemViewModel paramRankAnchorItemViewModel)
  {
    // Bit 0x2000 appears in every group mask except the clip-size one, so a new model re-reads and
    // re-registers all its observables. Notifying id 24 tells this binding's listeners that the
    // variable changed.
    this.mViewModel = paramRankAnchorItemViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 8192L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Each case only sets bit 1<<slot, so what counts is the slot number used with
    // updateRegistration. For example, slot 6 holds rankPosition and slot 9 holds avatarUrl.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeAnchorName((ObservableField)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeAlbumOrder((ObservableInt)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeHotAlbumDesc((ObservableField)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeRankInfo((ObservableField)paramObject, paramInt2);
      break;
    case 4:
      bool = onChangeCover((ObservableField)paramObject, paramInt2);
      break;
    case 5:
      bool = onChangeHotAlbumName((ObservableField)paramObject, paramInt2);
      break;
    case 6:
      bool = onChangePlayNumVisibility((ObservableInt)paramObject, paramInt2);
      break;
    case 7:
      bool = onChangeRankIndex((ObservableInt)paramObject, paramInt2);
      break;
    case 8:
      bool = onChangePlayNum((ObservableField)paramObject, paramInt2);
      break;
    case 9:
      bool = onChangeAlbumDesc((ObservableField)paramObject, paramInt2);
      break;
    case 10:
      bool = onChangeFlag((ObservableBoolean)paramObject, paramInt2);
      break;
    case 11:
      bool = onChangeCategory((ObservableField)paramObject, paramInt2);
      break;
    case 12:
      bool = onChangeVisible((ObservableBoolean)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  /**
   * ObservableField, ObservableInt and ObservableBoolean report a change with field id 0. Only
   * that id marks bit 1 (slot 0, nickname) dirty, and returning true makes the library schedule a
   * rebind.
   */
  private boolean onChangeAnchorName(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 1 is rankBadgeVisibility; it sets bit 2, which reruns the spacer visibility group.
   */
  private boolean onChangeAlbumOrder(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 2 is buttonText; it sets bit 4, which refreshes the action button's text.
   */
  private boolean onChangeHotAlbumDesc(ObservableField<CharSequence> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 3 is rankInfo; it sets bit 8, which re-reads rankInfo and rankPosition together.
   */
  private boolean onChangeRankInfo(ObservableField<RankInfo> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 4 is avatarViewModel; it sets bit 16, which reapplies the cover decorator.
   */
  private boolean onChangeCover(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 5 is title; it sets bit 32, which rebinds albumDescText and its description.
   */
  private boolean onChangeHotAlbumName(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 6 is rankPosition; it sets bit 64, which shares the 0x6048 group with rankInfo.
   */
  private boolean onChangePlayNumVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 7 is rankIndex; it sets bit 128, which reruns bindOperation.
   */
  private boolean onChangeRankIndex(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 128L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 8 is playCountText; it sets bit 256, which refreshes the play count and also the
   * separator group 0x6900.
   */
  private boolean onChangePlayNum(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 256L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 9 is avatarUrl; it sets bit 512, which reloads the cover image URL.
   */
  private boolean onChangeAlbumDesc(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 512L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 10 is buttonVisible; it sets bit 1024, which updates the action button visibility.
   */
  private boolean onChangeFlag(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1024L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 11 is categoryName; it sets bit 2048, which refreshes the category text and the
   * separator.
   */
  private boolean onChangeCategory(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2048L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Slot 12 is followed; it sets bit 4096, which updates the action button's selected state.
   */
  private boolean onChangeVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4096L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  /**
   * Runs in two phases. First it reads model values for every group whose mask intersects the
   * dirty bits, registering each observable it touches; then it writes to views under the same
   * masks. Each mask is the field's own bit plus 0x6000 (model replaced or full invalidate). The
   * category/separator group also includes the play-count bit 0x100, because the separator depends
   * on both values.
   */
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the bits under the lock means a change arriving while views are being
      // written sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<String> nicknameField = null;
    boolean buttonSelected = false;
    String playNumDesc = null;
    String category = null;
    int rankIndex = 0;
    int badgeVisibility = 0;
    FirstClickListener firstClickListener = null;
    CharSequence buttonText = null;
    int rankPosition = 0;
    String titleDesc = null;
    int buttonVisibility = 0;
    DrawableTransformation avatarTransformation = null;
    RankInfo info = null;
    String nicknameDesc = null;
    RankAnchorItemViewModel viewModel = this.mViewModel;
    String nickname;
    SecondClickListener secondClickListener;
    String title;
    boolean categoryEmpty;
    String categoryDesc;
    int playNumVisibility;
    String avatarUrl;
    ObservableField<String> playCountField;
    String playCount;
    // 0x7FFF covers the thirteen slot bits plus 0x2000 and 0x4000. When none is set, the else
    // branch falls every value back to null, zero or false.
    if ((dirtyFlags & 0x7FFFL) != 0L)
    {
      if ((dirtyFlags & 0x6001L) != 0L)
      {
        if (viewModel != null)
          nicknameField = viewModel.nickname;
        // Registering a null field drops the slot's previous observable, so a replaced or null
        // model stops triggering rebinds from its old fields.
        updateRegistration(0, nicknameField);
        if (nicknameField != null)
          nickname = nicknameField.get();
        else
          nickname = null;
        // The accessibility description is formatted from a string resource with the nickname,
        // which is null when the model or the field is null.
        nicknameDesc = this.anchorNameText.getResources().getString(R.string.rank_list_item_anchor_name_desc, nickname);
      }
      else
        nickname = null;
      if ((dirtyFlags & 0x6002L) != 0L)
      {
        ObservableInt badgeVisibilityField;
        if (viewModel != null)
          badgeVisibilityField = viewModel.rankBadgeVisibility;
        else
          badgeVisibilityField = null;
        updateRegistration(1, badgeVisibilityField);
        if (badgeVisibilityField != null)
          badgeVisibility = badgeVisibilityField.get();
      }
      if ((dirtyFlags & 0x6004L) != 0L)
      {
        ObservableField<CharSequence> buttonTextField;
        if (viewModel != null)
          buttonTextField = viewModel.buttonText;
        else
          buttonTextField = null;
        updateRegistration(2, buttonTextField);
        if (buttonTextField != null)
          buttonText = buttonTextField.get();
      }
      // rankInfo (slot 3) and rankPosition (slot 6) are read together because bindRankPosition
      // needs both, so a change to either re-reads both.
      if ((dirtyFlags & 0x6048L) != 0L)
      {
        ObservableField<RankInfo> rankInfoField;
        ObservableInt rankPositionField;
        if (viewModel != null)
        {
          rankInfoField = viewModel.rankInfo;
          rankPositionField = viewModel.rankPosition;
        }
        else
        {
          rankPositionField = null;
          rankInfoField = null;
        }
        updateRegistration(3, rankInfoField);
        updateRegistration(6, rankPositionField);
        if (rankInfoField != null)
          info = rankInfoField.get();
        if (rankPositionField != null)
          rankPosition = rankPositionField.get();
      }
      // Listeners are rebuilt only on model replacement or full invalidate, because they hold the
      // model rather than individual fields. With a null model both stay null, and the later
      // setOnClickListener(null) calls remove any old click handling.
      if ((dirtyFlags & 0x6000L) != 0L && viewModel != null)
      {
        FirstClickListener firstListener;
        if (this.mCallback120 == null)
        {
          firstListener = new FirstClickListener();
          this.mCallback120 = firstListener;
        }
        else
          firstListener = this.mCallback120;
        // setValue returns the listener itself for a non-null model, so the same object is reused
        // across rebinds with only its target swapped.
        firstClickListener = firstListener.setValue(viewModel);
        SecondClickListener secondListener;
        if (this.mCallback164 == null)
        {
          secondListener = new SecondClickListener();
          this.mCallback164 = secondListener;
        }
        else
          secondListener = this.mCallback164;
        secondClickListener = secondListener.setValue(viewModel);
      }
      else
        secondClickListener = null;
      if ((dirtyFlags & 0x6010L) != 0L)
      {
        ObservableField<DrawableTransformation> avatarField;
        if (viewModel != null)
          avatarField = viewModel.avatarViewModel;
        else
          avatarField = null;
        updateRegistration(4, avatarField);
        if (avatarField != null)
          avatarTransformation = avatarField.get();
      }
      if ((dirtyFlags & 0x6020L) != 0L)
      {
        ObservableField<String> titleField;
        if (viewModel != null)
          titleField = viewModel.title;
        else
          titleField = null;
        updateRegistration(5, titleField);
        if (titleField != null)
          title = titleField.get();
        else
          title = null;
        // The album title also feeds the content description of albumDescText.
        titleDesc = this.albumDescText.getResources().getString(R.string.rank_list_item_hot_album_dec_desc, title);
      }
      else
        title = null;
      if ((dirtyFlags & 0x6080L) != 0L)
      {
        ObservableInt rankIndexField;
        if (viewModel != null)
          rankIndexField = viewModel.rankIndex;
        else
          rankIndexField = null;
        updateRegistration(7, rankIndexField);
        if (rankIndexField != null)
          rankIndex = rankIndexField.get();
      }
      if ((dirtyFlags & 0x6100L) != 0L)
      {
        if (viewModel != null)
          playCountField = viewModel.playCountText;
        else
          playCountField = null;
        updateRegistration(8, playCountField);
        if (playCountField != null)
          playCount = playCountField.get();
        else
          playCount = null;
        playNumDesc = this.playNumText.getResources().getString(R.string.show_play_num_desc, playCount);
        playNumVisibility = BindingUtils.emptyToGone(playCount);
      }
      else
      {
        // These fallbacks are never written to playNumText, since its write block uses the same
        // 0x6100 mask. playCountField stays null here so the later 0x80000 block fetches it
        // itself.
        playNumVisibility = 0;
        playCountField = null;
        playCount = null;
      }
      if ((dirtyFlags & 0x6200L) != 0L)
      {
        ObservableField<String> avatarUrlField;
        if (viewModel != null)
          avatarUrlField = viewModel.avatarUrl;
        else
          avatarUrlField = null;
        updateRegistration(9, avatarUrlField);
        if (avatarUrlField != null)
          avatarUrl = avatarUrlField.get();
        else
          avatarUrl = null;
      }
      else
        avatarUrl = null;
      if ((dirtyFlags & 0x6400L) != 0L)
      {
        ObservableBoolean buttonVisibleField;
        if (viewModel != null)
          buttonVisibleField = viewModel.buttonVisible;
        else
          buttonVisibleField = null;
        updateRegistration(10, buttonVisibleField);
        boolean buttonVisible;
        if (buttonVisibleField != null)
          buttonVisible = buttonVisibleField.get();
        else
          buttonVisible = false;
        if ((dirtyFlags & 0x6400L) != 0L)
        {
          if (buttonVisible)
            dirtyFlags = 0x10000L | dirtyFlags;
          else
            dirtyFlags = 0x8000L | dirtyFlags;
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button still keeps its place in
        // the row.
        buttonVisibility = buttonVisible ? 0 : 4;
      }
      else
        buttonVisibility = 0;
      // The mask includes the play-count bit 0x100 because the separator visibility computed later
      // depends on both the category and the play count.
      if ((dirtyFlags & 0x6900L) != 0L)
      {
        ObservableField<String> categoryField;
        if (viewModel != null)
          categoryField = viewModel.categoryName;
        else
          categoryField = null;
        updateRegistration(11, categoryField);
        if (categoryField != null)
          category = categoryField.get();
        else
          category = null;
        categoryEmpty = TextUtils.isEmpty(category);
        // Bit 0x80000 marks that the play count still has to be checked for emptiness
        if ((dirtyFlags & 0x6900L) != 0L)
        {
          if (categoryEmpty)
            dirtyFlags |= 0x100000L;
          else
            dirtyFlags |= 0x80000L;
        }
        // The category text and its description are recomputed only for the category's own bit or
        // for model changes (0x6800), not for play-count changes.
        if ((dirtyFlags & 0x6800L) != 0L)
          categoryDesc = this.categoryText.getResources().getString(R.string.rank_list_item_album_category_dec_desc, category);
        else
          categoryDesc = null;
      }
      else
      {
        categoryDesc = null;
        categoryEmpty = false;
      }
      if ((dirtyFlags & 0x7000L) != 0L)
      {
        ObservableBoolean buttonSelectedField;
        if (viewModel != null)
          buttonSelectedField = viewModel.followed;
        else
          buttonSelectedField = null;
        updateRegistration(12, buttonSelectedField);
        if (buttonSelectedField != null)
          buttonSelected = buttonSelectedField.get();
      }
    }
    else
    {
      categoryDesc = null;
      categoryEmpty = false;
      nicknameDesc = null;
      playNumVisibility = 0;
      info = null;
      avatarTransformation = null;
      avatarUrl = null;
      playCountField = null;
      secondClickListener = null;
      title = null;
      playCount = null;
      nickname = null;
    }
    boolean playCountEmpty;
    // This block is reached only when the category is non-empty. It re-reads playCountText from
    // the model if the earlier block skipped it, and keeps slot 8 registered so play-count changes
    // still reach this binding.
    if ((dirtyFlags & 0x80000L) != 0L)
    {
      if (viewModel != null)
        playCountField = viewModel.playCountText;
      updateRegistration(8, playCountField);
      if (playCountField != null)
        playCount = playCountField.get();
      playCountEmpty = TextUtils.isEmpty(playCount);
    }
    else
      playCountEmpty = false;
    int separatorVisibility;
    // Worked example: category "Rock" with play count "" sets 0x80000, makes playCountEmpty true,
    // and gives separator 8 (GONE). Category "" skips that read but forces playCountEmpty true,
    // also giving 8. Both non-empty gives 0 (VISIBLE).
    if ((dirtyFlags & 0x6900L) != 0L)
    {
      if (categoryEmpty)
        playCountEmpty = true;
      if ((dirtyFlags & 0x6900L) != 0L)
      {
        if (playCountEmpty)
          dirtyFlags = 0x40000L | dirtyFlags;
        else
          dirtyFlags = 0x20000L | dirtyFlags;
      }
      separatorVisibility = playCountEmpty ? 8 : 0;
    }
    else
      separatorVisibility = 0;
    // Applied on model replacement or full invalidate: itemLayout clicks go to onProfileClick and
    // actionButton clicks go to onActionClick, through the listeners built above.
    if ((dirtyFlags & 0x6000L) != 0L)
    {
      this.actionButton.setOnClickListener(secondClickListener);
      this.itemLayout.setOnClickListener(firstClickListener);
    }
    if ((dirtyFlags & 0x6004L) != 0L)
      TextViewBindingAdapter.setText(this.actionButton, buttonText);
    if ((dirtyFlags & 0x6400L) != 0L)
      this.actionButton.setVisibility(buttonVisibility);
    // The followed field (slot 12) drives the button's selected state.
    if ((dirtyFlags & 0x7000L) != 0L)
      ViewBindings.bindSelected(this.actionButton, buttonSelected);
    if ((dirtyFlags & 0x6010L) != 0L)
      ImageBindingAdapter.bindDecorator(this.cover, avatarTransformation);
    if ((dirtyFlags & 0x6200L) != 0L)
      ImageBindingAdapter.bindImageUrl(this.cover, avatarUrl);
    // The clip size depends only on a dimension resource, so it is applied only on full
    // invalidation (0x4000), not when the model changes. Width and height are both the avatar
    // size.
    if ((dirtyFlags & 0x4000L) != 0L)
      ImageBindingAdapter.bindClipSize(this.cover, this.cover.getResources().getDimension(R.dimen.anchor_rank_avatar_size), this.cover.getResources().getDimension(R.dimen.anchor_rank_avatar_size));
    if ((dirtyFlags & 0x6002L) != 0L)
      this.mboundView1.setVisibility(badgeVisibility);
    if ((dirtyFlags & 0x6900L) != 0L)
      this.mboundView10.setVisibility(separatorVisibility);
    // The operation flag is passed as a constant true here, with rankIndex as the other argument.
    if ((dirtyFlags & 0x6080L) != 0L)
      RankInfoViewBindings.bindOperation(this.rankInfo, true, rankIndex);
    if ((dirtyFlags & 0x6048L) != 0L)
      RankInfoViewBindings.bindRankPosition(this.rankInfo, rankPosition, info);
    if ((dirtyFlags & 0x6800L) != 0L)
    {
      TextViewBindingAdapter.setText(this.categoryText, category);
      // View.setContentDescription exists from API level 4, so each call is guarded by the build
      // SDK check.
      if (getBuildSdkInt() >= 4)
        this.categoryText.setContentDescription(categoryDesc);
    }
    if ((dirtyFlags & 0x6001L) != 0L)
    {
      TextViewBindingAdapter.setText(this.anchorNameText, nickname);
      if (getBuildSdkInt() >= 4)
        this.anchorNameText.setContentDescription(nicknameDesc);
    }
    if ((dirtyFlags & 0x6020L) != 0L)
    {
      TextViewBindingAdapter.setText(this.albumDescText, title);
      if (getBuildSdkInt() >= 4)
        this.albumDescText.setContentDescription(titleDesc);
    }
    if ((dirtyFlags & 0x6100L) != 0L)
    {
      // The visibility comes from BindingUtils.emptyToGone applied to the same play-count string.
      TextViewBindingAdapter.setText(this.playNumText, playCount);
      this.playNumText.setVisibility(playNumVisibility);
      if (getBuildSdkInt() >= 4)
        this.playNumText.setContentDescription(playNumDesc);
    }
  }

  /**
   * Reusable click target for itemLayout; it holds the current model and forwards clicks to its
   * onProfileClick.
   */
  public static class FirstClickListener
    implements View.OnClickListener
  {
    private RankAnchorItemViewModel value;

    /**
     * Returning null for a null model lets the result go straight to setOnClickListener, meaning
     * no listener.
     */
    public RankAlbumItemBinding.FirstClickListener setValue(RankAnchorItemViewModel paramRankAnchorItemViewModel)
    {
      this.value = paramRankAnchorItemViewModel;
      return paramRankAnchorItemViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.value.onProfileClick(paramView);
    }
  }

  /**
   * Same pattern as FirstClickListener, used for actionButton and forwarding to onActionClick.
   */
  public static class SecondClickListener
    implements View.OnClickListener
  {
    private RankAnchorItemViewModel value;

    public RankAlbumItemBinding.SecondClickListener setValue(RankAnchorItemViewModel paramRankAnchorItemViewModel)
    {
      this.value = paramRankAnchorItemViewModel;
      return paramRankAnchorItemViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.value.onActionClick(paramView);
    }
  }
}
