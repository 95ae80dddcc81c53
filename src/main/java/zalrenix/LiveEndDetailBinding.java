/*
 * Binds the live-end detail layout to an AVLiveRoomInfoViewModel. Ten observable values from the
 * model feed text views, the follow button, a loading view and an avatar image. Each observable is
 * registered in its own slot, 0 to 9. A change in slot n sets bit 1<<n of dirtyFlags, a new model
 * sets 0x400 and invalidateAll sets 0x800. executeBindings snapshots and clears the bits, re-reads
 * and re-registers only the observables those bits select, then writes only the views they feed.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class LiveEndDetailBinding extends AbstractLiveStartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Created on the first binding with a model and reused afterwards; it forwards follow-button
   * clicks to the model's onFollowClick.
   */
  private FollowClickListener clickListener;
  
  // Each bit marks an observable field or the view model as changed since the last binding.
  private long dirtyFlags = -1L;
  
  @NonNull
  private final TextView titleText;
  
  @NonNull
  private final TextView subtitleText;
  
  @NonNull
  private final TextView anchorNameText;
  
  @NonNull
  private final TextView fansCountText;
  
  @NonNull
  private final TextView durationText;
  
  @NonNull
  private final TextView followButton;
  
  @NonNull
  private final AsyncImageView avatarImage;
  
  @NonNull
  private final RelativeLayout rootView;
  
  static {
    // Maps five container and label ids to slots 10 to 14 of the view array; slots 0 to 9 hold the
    // tagged views bound by this class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_live_title, 10);
    sViewsWithIds.put(R.id.tv_live_end, 11);
    sViewsWithIds.put(R.id.rl_anchor_info_container, 12);
    sViewsWithIds.put(R.id.ll_anchor_info, 13);
    sViewsWithIds.put(R.id.detail_info_container, 14);
  }
  
  public LiveEndDetailBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // mapBindings returns 15 views, with the root in slot 0.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 15, sIncludes, sViewsWithIds));
  }
  
  private LiveEndDetailBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 10 is the number of observable slots (0 to 9) this binding registers through
    // updateRegistration. The other arguments give the superclass its views by array slot, for
    // example slot 9 as the loading view and slot 1 as titleEdit.
    super(paramDataBindingComponent, paramView, 10, (LinearLayout)paramArrayOfObject[14], (LinearLayout)paramArrayOfObject[13], (FrameLoading)paramArrayOfObject[9], (RelativeLayout)paramArrayOfObject[12], (RelativeLayout)paramArrayOfObject[10], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[11]);
    this.loadingView.setTag(null);
    this.rootView = (RelativeLayout)paramArrayOfObject[0];
    this.rootView.setTag(null);
    this.titleText = (TextView)paramArrayOfObject[2];
    this.titleText.setTag(null);
    this.subtitleText = (TextView)paramArrayOfObject[3];
    this.subtitleText.setTag(null);
    this.anchorNameText = (TextView)paramArrayOfObject[4];
    this.anchorNameText.setTag(null);
    this.fansCountText = (TextView)paramArrayOfObject[5];
    this.fansCountText.setTag(null);
    this.durationText = (TextView)paramArrayOfObject[6];
    this.durationText.setTag(null);
    this.followButton = (TextView)paramArrayOfObject[7];
    this.followButton.setTag(null);
    this.avatarImage = (AsyncImageView)paramArrayOfObject[8];
    this.avatarImage.setTag(null);
    this.titleEdit.setTag(null);
    setRootTag(paramView);
    // Sets 0x800 so the first executeBindings runs every branch, including the avatar clip size,
    // which no other bit triggers.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops pending bits. Every mask tested in executeBindings
      // contains 0x800, so every branch still runs.
      this.dirtyFlags = 2048L;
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
    // Id 24 is the one setViewModel notifies; other ids return false, which tells the caller this
    // binding does not hold them.
    if (24 == paramInt) {
      setViewModel((AVLiveRoomInfoViewModel)paramObject);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable AVLiveRoomInfoViewModel paramAVLiveRoomInfoViewModel) {
    this.viewModel = paramAVLiveRoomInfoViewModel;
    synchronized (this) {
      // 0x400 is part of every mask except the clip-size one. A new model therefore refreshes
      // every value but leaves the avatar clip size as it was.
      this.dirtyFlags |= 0x400L;
    } 
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Sends a change from registration slot n to the handler that sets bit 1<<n; case 9 breaks out
    // of the switch to reach the final return. Slot 8 holds the model's getLoading observable and
    // slot 9 its getSelf observable.
    switch (paramInt1) {
      default:
        return false;
      case 0:
        return onTitleChanged((ObservableField)paramObject, paramInt2);
      case 1:
        return onSubtitleChanged((ObservableField)paramObject, paramInt2);
      case 2:
        return onAnchorChanged((ObservableField)paramObject, paramInt2);
      case 3:
        return onFansChanged((ObservableField)paramObject, paramInt2);
      case 4:
        return onDurationChanged((ObservableField)paramObject, paramInt2);
      case 5:
        return onStatusChanged((ObservableField)paramObject, paramInt2);
      case 6:
        return onFollowedChanged((ObservableBoolean)paramObject, paramInt2);
      case 7:
        return onAvatarChanged((ObservableField)paramObject, paramInt2);
      case 8:
        return onVisibleChanged((ObservableBoolean)paramObject, paramInt2);
      case 9:
        break;
    } 
    return onLoadingChanged((ObservableBoolean)paramObject, paramInt2);
  }
  
  private boolean onTitleChanged(ObservableField<String> paramObservableField, int paramInt) {
    // Only field id 0, which an observable reports when its whole value changes, marks the binding
    // dirty; any other id is ignored and returns false.
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  private boolean onSubtitleChanged(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  private boolean onAnchorChanged(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
      return true;
    } 
  }
  
  private boolean onFansChanged(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
      return true;
    } 
  }
  
  private boolean onDurationChanged(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
      return true;
    } 
  }
  
  private boolean onStatusChanged(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
      return true;
    } 
  }
  
  /**
   * Bit 0x40 drives only the follow button's text.
   */
  private boolean onFollowedChanged(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
      return true;
    } 
  }
  
  /**
   * Bit 0x80 drives only the avatar's image URL.
   */
  private boolean onAvatarChanged(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
      return true;
    } 
  }
  
  /**
   * Slot 8, registered with the model's getLoading flag, sets 0x100, which drives only the loading
   * view.
   */
  private boolean onVisibleChanged(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x100L;
      return true;
    } 
  }
  
  /**
   * Slot 9, registered with the model's getSelf flag, sets 0x200, which drives only the follow
   * button's visibility.
   */
  private boolean onLoadingChanged(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x200L;
      return true;
    } 
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The snapshot and clear happen under the lock, so bits raised by observables while binding
      // runs stay set for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ObservableField<String> nicknameField = null;
    String fansIncreaseText = null;
    DrawableTransformation drawableTransformation = null;
    String scoreText = null;
    String nicknameText = null;
    FollowClickListener followClickListener = null;
    String totalNumText = null;
    String endDurationText = null;
    // Read once into a local, so every branch below works with the same model even if setViewModel
    // runs meanwhile.
    AVLiveRoomInfoViewModel aVLiveRoomInfoViewModel = this.viewModel;
    String locationText;
    String followText;
    String logoUrl;
    int followVisibility;
    boolean loading;
    // 0xFFF covers the ten slot bits plus the model and invalidate bits; if none is set, no view
    // is written below.
    if ((0xFFFL & dirtyFlags) != 0L) {
      // Each value mask is its slot bit plus 0xC00, so a value is re-read when its own observable
      // fired, the model changed or everything was invalidated. Example: only slot 0 fired, so the
      // flags are 0x1 and only this block and the titleText write run.
      if ((dirtyFlags & 0xC01L) != 0L) {
        if (aVLiveRoomInfoViewModel != null) {
          nicknameField = aVLiveRoomInfoViewModel.getNicknameText();
        } 
        // Registering a null observable drops the slot's earlier registration, so a null model
        // stops this binding from listening to the old model's fields.
        updateRegistration(0, nicknameField);
        if (nicknameField != null) {
          nicknameText = nicknameField.get();
        } 
      } 
      // The listener and the picture strategy depend only on the model itself, so this block has
      // no slot bit. With a null model both stay null and the follow button loses its click
      // handler.
      if ((dirtyFlags & 0xC00L) != 0L && aVLiveRoomInfoViewModel != null) {
        drawableTransformation = aVLiveRoomInfoViewModel.getPictureStrategy();
        FollowClickListener listener;
        if (this.clickListener == null) {
          listener = new FollowClickListener();
          this.clickListener = listener;
        } else {
          listener = this.clickListener;
        } 
        followClickListener = listener.setViewModel(aVLiveRoomInfoViewModel);
      } 
      if ((dirtyFlags & 0xC02L) != 0L) {
        ObservableField<String> observableField;
        if (aVLiveRoomInfoViewModel != null) {
          observableField = aVLiveRoomInfoViewModel.getEndDurationText();
        } else {
          observableField = null;
        } 
        updateRegistration(1, observableField);
        if (observableField != null) {
          endDurationText = observableField.get();
        } 
      } 
      if ((dirtyFlags & 0xC04L) != 0L) {
        ObservableField<String> observableField;
        if (aVLiveRoomInfoViewModel != null) {
          observableField = aVLiveRoomInfoViewModel.getScoreText();
        } else {
          observableField = null;
        } 
        updateRegistration(2, observableField);
        if (observableField != null) {
          scoreText = observableField.get();
        } 
      } 
      if ((dirtyFlags & 0xC08L) != 0L) {
        ObservableField<String> observableField;
        if (aVLiveRoomInfoViewModel != null) {
          observableField = aVLiveRoomInfoViewModel.getFansIncreaseText();
        } else {
          observableField = null;
        } 
        updateRegistration(3, observableField);
        if (observableField != null) {
          fansIncreaseText = observableField.get();
        } 
      } 
      if ((dirtyFlags & 0xC10L) != 0L) {
        ObservableField<String> observableField;
        if (aVLiveRoomInfoViewModel != null) {
          observableField = aVLiveRoomInfoViewModel.getTotalNumText();
        } else {
          observableField = null;
        } 
        updateRegistration(4, observableField);
        if (observableField != null) {
          totalNumText = observableField.get();
        } 
      } 
      if ((dirtyFlags & 0xC20L) != 0L) {
        ObservableField<String> observableField;
        if (aVLiveRoomInfoViewModel != null) {
          observableField = aVLiveRoomInfoViewModel.getLocationText();
        } else {
          observableField = null;
        } 
        updateRegistration(5, observableField);
        if (observableField != null) {
          locationText = observableField.get();
        } else {
          locationText = null;
        } 
      } else {
        locationText = null;
      } 
      if ((dirtyFlags & 0xC40L) != 0L) {
        ObservableBoolean observableBoolean;
        if (aVLiveRoomInfoViewModel != null) {
          observableBoolean = aVLiveRoomInfoViewModel.getFollowed();
        } else {
          observableBoolean = null;
        } 
        updateRegistration(6, observableBoolean);
        boolean followed;
        if (observableBoolean != null) {
          followed = observableBoolean.get();
        } else {
          followed = false;
        } 
        if ((dirtyFlags & 0xC40L) != 0L) {
          if (followed) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          } 
        } 
        // Picks one of two string resources through the button's own resources: the already-follow
        // text when followed is true, the do-follow text otherwise. A null model counts as not
        // followed.
        followText = followed ? this.followButton.getResources().getString(R.string.av_live_end_already_follow)
            : this.followButton.getResources().getString(R.string.av_live_end_do_follow);
      } else {
        followText = null;
      } 
      if ((dirtyFlags & 0xC80L) != 0L) {
        ObservableField<String> observableField;
        if (aVLiveRoomInfoViewModel != null) {
          observableField = aVLiveRoomInfoViewModel.getLogoUrl();
        } else {
          observableField = null;
        } 
        updateRegistration(7, observableField);
        if (observableField != null) {
          logoUrl = observableField.get();
        } else {
          logoUrl = null;
        } 
      } else {
        logoUrl = null;
      } 
      if ((dirtyFlags & 0xD00L) != 0L) {
        ObservableBoolean observableBoolean;
        if (aVLiveRoomInfoViewModel != null) {
          observableBoolean = aVLiveRoomInfoViewModel.getLoading();
        } else {
          observableBoolean = null;
        } 
        updateRegistration(8, observableBoolean);
        if (observableBoolean != null) {
          loading = observableBoolean.get();
        } else {
          loading = false;
        } 
      } else {
        loading = false;
      } 
      if ((dirtyFlags & 0xE00L) != 0L) {
        ObservableBoolean observableBoolean;
        if (aVLiveRoomInfoViewModel != null) {
          observableBoolean = aVLiveRoomInfoViewModel.getSelf();
        } else {
          observableBoolean = null;
        } 
        updateRegistration(9, observableBoolean);
        boolean self;
        if (observableBoolean != null) {
          self = observableBoolean.get();
        } else {
          self = false;
        } 
        if ((dirtyFlags & 0xE00L) != 0L) {
          if (self) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          } 
        } 
        // 8 and 0 are View.GONE and View.VISIBLE. The follow button is hidden when the self flag
        // is true and shown when it is false or the model is null.
        followVisibility = self ? 8 : 0;
      } else {
        followVisibility = 0;
      } 
    } else {
      locationText = null;
      logoUrl = null;
      followText = null;
      endDurationText = null;
      totalNumText = null;
      followClickListener = null;
      nicknameText = null;
      scoreText = null;
      loading = false;
      followVisibility = 0;
    } 
    // Each write below runs only when its mask matches, so views that the changed bits do not feed
    // keep their current content.
    if ((0xD00L & dirtyFlags) != 0L)
      FrameLoadingBindings.bindShowLoading(this.loadingView, loading); 
    // titleText shows the nickname, subtitleText the location, anchorNameText the total number,
    // fansCountText the score and durationText the fans increase.
    if ((0xC01L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.titleText, nicknameText); 
    if ((0xC20L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, locationText); 
    if ((0xC10L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.anchorNameText, totalNumText); 
    if ((0xC04L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.fansCountText, scoreText); 
    if ((0xC08L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.durationText, fansIncreaseText); 
    if ((0xC00L & dirtyFlags) != 0L) {
      this.followButton.setOnClickListener(followClickListener);
      // The same picture strategy is applied as both the decorator and the default decorator of
      // the avatar.
      AsyncImageViewBindings.bindDecorator(this.avatarImage, drawableTransformation);
      AsyncImageViewBindings.bindDefaultDecorator(this.avatarImage, drawableTransformation);
    } 
    if ((0xC40L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.followButton, followText); 
    if ((0xE00L & dirtyFlags) != 0L)
      this.followButton.setVisibility(followVisibility); 
    // Runs only on 0x800, so the live_end_page_avatar dimension, passed for both clip arguments,
    // is applied only after invalidateAll, including the first binding.
    if ((0x800L & dirtyFlags) != 0L)
      AsyncImageViewBindings.bindClipSize(this.avatarImage, this.avatarImage.getResources().getDimension(R.dimen.live_end_page_avatar), this.avatarImage.getResources().getDimension(R.dimen.live_end_page_avatar)); 
    // Loads the logo URL into the avatar, with radio_default_avatar_big as the default drawable.
    if ((0xC80L & dirtyFlags) != 0L)
      AsyncImageViewBindings.bindLoadWithDefault(this.avatarImage, logoUrl, R.drawable.radio_default_avatar_big); 
    // titleEdit, held by the superclass, shows the end duration text from slot 1.
    if ((0xC02L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.titleEdit, endDurationText); 
  }
  
  /**
   * onClick uses the stored model without a null check. executeBindings only calls setViewModel
   * when a model is present, so an attached listener always holds one.
   */
  public static class FollowClickListener implements View.OnClickListener {
    private AVLiveRoomInfoViewModel viewModel;
    
    public FollowClickListener setViewModel(AVLiveRoomInfoViewModel param1AVLiveRoomInfoViewModel) {
      this.viewModel = param1AVLiveRoomInfoViewModel;
      return (param1AVLiveRoomInfoViewModel == null) ? null : this;
    }
    
    @Override
    public void onClick(View param1View) {
      this.viewModel.onFollowClick(param1View);
    }
  }
}
