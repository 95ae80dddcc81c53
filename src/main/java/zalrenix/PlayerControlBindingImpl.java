/*
 * Binds the player control panel's views to a PlayerTopPanelViewModel. Five observables on the
 * model (progress visibility, tab index, progress, playing and share enabled) drive visibility,
 * text colour, alpha and backgrounds, and six cached listener objects route clicks to model
 * methods. Bits 0x1 to 0x10 mark those observables (local slots 0 to 4), 0x40 a new model and 0x80
 * a full refresh. executeBindings snapshots and clears the bits, re-reads and re-registers each
 * observable whose mask matches, then applies the view updates under the same masks.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class PlayerControlBindingImpl extends PlayerControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = null;
  // cached click listener instances, rebound to the current view model
  private PlayClick playClickListener;
  private PrevClick prevClickListener;
  private NextClick nextClickListener;
  private LikeClick likeClickListener;
  private ShareClick shareClickListener;
  private CommentClick commentClickListener;
  /**
   * Bit layout: 0x1 visibility, 0x2 tab index, 0x4 progress, 0x8 playing, 0x10 share enabled, 0x40
   * model, 0x80 full refresh. It starts with all bits set until the constructor's invalidateAll
   * narrows it to 0x80.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  public PlayerControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten views are collected, found only by tag since no id map is given; index 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  private PlayerControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local fields cover slots 0 to 4, which executeBindings passes to updateRegistration.
    super(bindingComponent, root, 5
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[8]
        , (View) bindings[9]
        , (TextView) bindings[3]
        , (ImageView) bindings[7]
        , (View) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageLeft.setTag(null);
    this.titleText.setTag(null);
    this.imageRight.setTag(null);
    this.imageBottom.setTag(null);
    this.imageTop.setTag(null);
    this.dividerTop.setTag(null);
    this.subtitleText.setTag(null);
    this.imageCover.setTag(null);
    this.dividerBottom.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask in executeBindings contains 0x80, so this bit recomputes all values. It is
        // also the only bit that sets the bottom divider's background.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 35 is the PlaySpeedState id and 24 the model id; any other id returns false.
    if (35 == variableId) {
      setExtraViewModel((PlaySpeedState) variable);
    }
    else if (24 == variableId) {
      setViewModel((PlayerTopPanelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExtraViewModel(@Nullable PlaySpeedState extraViewModel) {
    // Sets no dirty bit and requests no rebind, and executeBindings never reads this value, so no
    // view changes from it.
    this.extraViewModel = extraViewModel;
  }

  @Override
  public void setViewModel(@Nullable PlayerTopPanelViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings: 0 visibility, 1 tab
    // index, 2 progress, 3 playing, 4 share enabled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelTabIndex((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelProgress((ObservableFloat) object, fieldId);
      case 3 :
        return onChangeViewModelPlaying((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelShareEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsVisible(ObservableBoolean viewModelIsVisible, int fieldId) {
    // Only the whole-value notification (id 0) that the observable sends on set is acted on; any
    // other id returns false and no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTabIndex(ObservableInt viewModelTabIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgress(ObservableFloat viewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPlaying(ObservableBoolean viewModelPlaying, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShareEnabled(ObservableBoolean viewModelShareEnabled,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean viewModelIsVisible = null;
    PlayClick viewModelPlayClick = null;
    int viewModelTabIndexIs2TextColor = 0;
    PrevClick viewModelPrevClick = null;
    int viewModelTabIndexIs1TextColor = 0;
    NextClick viewModelNextClick = null;
    Drawable viewModelPlayingBackground = null;
    LikeClick viewModelLikeClick = null;
    int viewModelVisibleBooleanToVisibility = 0;
    ShareClick viewModelShareClick = null;
    CommentClick viewModelCommentClick = null;
    ObservableInt viewModelTabIndex = null;
    int viewModelTabIndexGet = 0;
    boolean viewModelTabIndexIs2 = false;
    boolean viewModelTabIndexIs1 = false;
    ObservableFloat viewModelProgress = null;
    float viewModelProgressGet = 0f;
    ObservableBoolean viewModelPlaying = null;
    boolean viewModelPlayingGet = false;
    ObservableBoolean viewModelShareEnabled = null;
    int viewModelShareEnabledBooleanToVisibility = 0;
    PlayerTopPanelViewModel viewModel = this.viewModel;

    // 0xdf is every bit that this method tests, so an empty snapshot skips all reads.
    if ((dirtyFlags & 0xdfL) != 0) {

            // A null model or observable counts as false before the BindingUtils conversion; the
            // result drives five views below.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.isVisible
                    viewModelIsVisible = (viewModel != null) ? viewModel.getProgressVisible() : null;
                    updateRegistration(0, viewModelIsVisible);

                // read BindingUtils.booleanToVisibility(viewModel.isVisible.get())
                viewModelVisibleBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelIsVisible != null ? viewModelIsVisible.get() : false);
            }
            // Runs only on a model change or a full refresh. Each cached listener is created once
            // and pointed at the model. With a null model the locals stay null, so the views below
            // get null listeners.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        if (playClickListener == null) {
                            playClickListener = new PlayClick();
                        }
                        viewModelPlayClick = playClickListener.setViewModel(viewModel);
                        if (prevClickListener == null) {
                            prevClickListener = new PrevClick();
                        }
                        viewModelPrevClick = prevClickListener.setViewModel(viewModel);
                        if (nextClickListener == null) {
                            nextClickListener = new NextClick();
                        }
                        viewModelNextClick = nextClickListener.setViewModel(viewModel);
                        if (likeClickListener == null) {
                            likeClickListener = new LikeClick();
                        }
                        viewModelLikeClick = likeClickListener.setViewModel(viewModel);
                        if (shareClickListener == null) {
                            shareClickListener = new ShareClick();
                        }
                        viewModelShareClick = shareClickListener.setViewModel(viewModel);
                        if (commentClickListener == null) {
                            commentClickListener = new CommentClick();
                        }
                        viewModelCommentClick = commentClickListener.setViewModel(viewModel);
                    }
            }
            // Example: tab index 1 gives the title skinT3 and the subtitle skinT2; tab index 2
            // gives the reverse. Any other value, including the 0 read for a null model or
            // observable, leaves both skinT3.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex = viewModel.getTabIndex();
                    }
                    updateRegistration(1, viewModelTabIndex);

                    if (viewModelTabIndex != null) {
                        // read viewModel.tabIndex.get()
                        viewModelTabIndexGet = viewModelTabIndex.get();
                    }

                    // read viewModel.tabIndex.get() == 2
                    viewModelTabIndexIs2 = viewModelTabIndexGet == 2;
                    // read viewModel.tabIndex.get() == 1
                    viewModelTabIndexIs1 = viewModelTabIndexGet == 1;
                // These bits go onto the local snapshot after the field was cleared, so they do
                // not reach the field or trigger another pass.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelTabIndexIs2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelTabIndexIs1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.tabIndex.get() == 2 ? ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT2) : ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT3)
                    viewModelTabIndexIs2TextColor = viewModelTabIndexIs2 ? ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT2) : ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT3);
                    // read viewModel.tabIndex.get() == 1 ? ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT2) : ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT3)
                    viewModelTabIndexIs1TextColor = viewModelTabIndexIs1 ? ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT2) : ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT3);
            }
            // A null model or observable leaves progress at 0f, which the setAlpha calls below
            // turn into fully transparent views.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(2, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }
            // True selects the skin_ic_top_play drawable and false the skin_ic_top_stop one; a
            // null model or observable counts as false.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playing
                        viewModelPlaying = viewModel.getPlaying();
                    }
                    updateRegistration(3, viewModelPlaying);

                    if (viewModelPlaying != null) {
                        // read viewModel.playing.get()
                        viewModelPlayingGet = viewModelPlaying.get();
                    }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelPlayingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.playing.get() ? ThemeUtils.getDrawable(getRoot().getContext(), R.attr.skin_ic_top_play) : ThemeUtils.getDrawable(getRoot().getContext(), R.attr.skin_ic_top_stop)
                    viewModelPlayingBackground = viewModelPlayingGet ? ThemeUtils.getDrawable(getRoot().getContext(), R.attr.skin_ic_top_play) : ThemeUtils.getDrawable(getRoot().getContext(), R.attr.skin_ic_top_stop);
            }
            // A null model or observable counts as false; the result sets the left image's
            // visibility.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareEnabled
                        viewModelShareEnabled = viewModel.getShareEnabled();
                    }
                    updateRegistration(4, viewModelShareEnabled);

                // read BindingUtils.booleanToVisibility(viewModel.shareEnabled.get())
                viewModelShareEnabledBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelShareEnabled != null ? viewModelShareEnabled.get() : false);
            }
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        this.imageLeft.setVisibility(viewModelShareEnabledBooleanToVisibility);
    }
    // Click routing: left image to onDebugClick, title to onTabTwoClick, right image to
    // changePlayState, bottom image to onTopBarClick, subtitle to onTabOneClick, and top image and
    // cover to openShareOrMore.
    if ((dirtyFlags & 0xc0L) != 0) {
        this.imageLeft.setOnClickListener(viewModelCommentClick);
        this.titleText.setOnClickListener(viewModelLikeClick);
        this.imageRight.setOnClickListener(viewModelPlayClick);
        this.imageBottom.setOnClickListener(viewModelPrevClick);
        this.imageTop.setOnClickListener(viewModelShareClick);
        this.subtitleText.setOnClickListener(viewModelNextClick);
        this.imageCover.setOnClickListener(viewModelShareClick);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        this.titleText.setVisibility(viewModelVisibleBooleanToVisibility);
        this.imageRight.setVisibility(viewModelVisibleBooleanToVisibility);
        this.dividerTop.setVisibility(viewModelVisibleBooleanToVisibility);
        this.subtitleText.setVisibility(viewModelVisibleBooleanToVisibility);
        this.dividerBottom.setVisibility(viewModelVisibleBooleanToVisibility);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        // View.setAlpha exists only from API level 11, so on older platforms the views keep their
        // current alpha.
        if (getBuildSdkInt() >= 11) {

            this.titleText.setAlpha(viewModelProgressGet);
            this.imageRight.setAlpha(viewModelProgressGet);
            this.subtitleText.setAlpha(viewModelProgressGet);
            this.dividerBottom.setAlpha(viewModelProgressGet);
        }
    }
    // The colours were resolved from the root's context theme while reading the tab index above.
    if ((dirtyFlags & 0xc2L) != 0) {
        this.titleText.setTextColor(viewModelTabIndexIs2TextColor);
        this.subtitleText.setTextColor(viewModelTabIndexIs1TextColor);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        ViewBindingAdapter.setBackground(this.imageRight, viewModelPlayingBackground);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // Set only on a full refresh, so the divider keeps its colour across model changes until
        // invalidateAll runs again.
        ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT3)));
    }
  }
  public static class CommentClick  implements View.OnClickListener{
      private PlayerTopPanelViewModel value;
      public CommentClick setViewModel(PlayerTopPanelViewModel value) {
          this.value = value;
          // Returning null for a null model makes the binding attach no listener, since onClick
          // requires a non-null value.
          return (value == null ? null : this);
      }
      @Override
      public void onClick(View arg0) {
          // Forwards to onDebugClick; this is bound to the left image.
          this.value.onDebugClick(arg0);
      }
  }
  public static class ShareClick  implements View.OnClickListener{
      private PlayerTopPanelViewModel value;
      public ShareClick setViewModel(PlayerTopPanelViewModel value) {
          this.value = value;
          return (value == null ? null : this);
      }
      @Override
      public void onClick(View arg0) {
          // Forwards to openShareOrMore; one instance serves both the top image and the cover.
          this.value.openShareOrMore(arg0);
      }
  }
  public static class LikeClick  implements View.OnClickListener{
      private PlayerTopPanelViewModel value;
      public LikeClick setViewModel(PlayerTopPanelViewModel value) {
          this.value = value;
          return (value == null ? null : this);
      }
      @Override
      public void onClick(View arg0) {
          // Forwards to onTabTwoClick; this is bound to the title view.
          this.value.onTabTwoClick(arg0);
      }
  }
  public static class NextClick  implements View.OnClickListener{
      private PlayerTopPanelViewModel value;
      public NextClick setViewModel(PlayerTopPanelViewModel value) {
          this.value = value;
          return (value == null ? null : this);
      }
      @Override
      public void onClick(View arg0) {
          // Forwards to onTabOneClick; this is bound to the subtitle view.
          this.value.onTabOneClick(arg0);
      }
  }
  public static class PrevClick  implements View.OnClickListener{
      private PlayerTopPanelViewModel value;
      public PrevClick setViewModel(PlayerTopPanelViewModel value) {
          this.value = value;
          return (value == null ? null : this);
      }
      @Override
      public void onClick(View arg0) {
          // Forwards to onTopBarClick; this is bound to the bottom image.
          this.value.onTopBarClick(arg0);
      }
  }
  public static class PlayClick  implements View.OnClickListener{
      private PlayerTopPanelViewModel value;
      public PlayClick setViewModel(PlayerTopPanelViewModel value) {
          this.value = value;
          return (value == null ? null : this);
      }
      @Override
      public void onClick(View arg0) {
          // Forwards to changePlayState; this is bound to the right image, whose background shows
          // the play or stop drawable.
          this.value.changePlayState(arg0);
      }
  }
}
