/*
 * Binds the running player fragment layout to a RunningPlayerViewModel. It also drives two
 * included child bindings, a speed dial data panel and a bottom control bar, and up to three
 * lazily inflated stubs. Six observables of the view model (two titles, playing state, progress,
 * total time and current time) take local ids 0 to 5, and each sets one bit of mDirtyFlags when it
 * changes. executeBindings consumes the flags, updates only the views tied to dirty bits, hands
 * the children their view models, then runs the child and stub bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to both included bindings.
 */
package zalrenix;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomSeekBar;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public class RadioPlayerRunningFragmentBinding extends RadioPlayerRunningFragmentBaseBinding {
  
   @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 22 matches the view count passed to mapBindings. The view at index 13 includes the bottom
    // control layout, whose binding lands at index 15. The root at index 0 includes the data
    // panel, whose binding lands at index 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(13
        , new String[] {"running_bottom_control_layout"}
        , new int[] {15}
        , new int[] {R.layout.running_bottom_control_layout});
    sIncludes.setIncludes(0
        , new String[] {"radio_player_running_data_panel"}
        , new int[] {14}
        , new int[] {R.layout.radio_player_running_data_panel});
    // Views looked up by id get the fixed indices 16 to 21, which the constructor passes to the
    // base class as layouts and stubs.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seek_bar_layout, 16);
    sViewsWithIds.put(R.id.show_info_layout, 17);
    sViewsWithIds.put(R.id.controller_button_layout, 18);
    sViewsWithIds.put(R.id.stub_download, 19);
    sViewsWithIds.put(R.id.stub_collection, 20);
    sViewsWithIds.put(R.id.stub_list, 21);
  }
   @NonNull
  private final RelativeLayout rootLayout;
   @NonNull
  private final TextView pauseText;
   @NonNull
  private final FrameLayout playContainer;
   @Nullable
  private final RunningBottomControlBinding bottomControlBinding;
   @NonNull
  private final FrameLayout pauseContainer;
   @Nullable
  private final SpeedDialBinding speedDialBinding;
  /**
   * Each click listener is created on first use in executeBindings and then reused, only
   * re-pointed at the current view model.
   */
  private AlbumClickListener mAlbumClickListener;
  private PlayClickListener mPlayClickListener;
  private PauseClickListener mPauseClickListener;
  private StopClickListener mStopClickListener;
  private FeedbackClickListener mFeedbackClickListener;
  private ShowClickListener mShowClickListener;
  private EndClickListener mEndClickListener;
  /**
   * Bits: 0x1 album title, 0x2 show title, 0x4 playing state, 0x8 progress, 0x10 total time, 0x20
   * current time, 0x40 a new view model and 0x80 a full invalidation. Starting at -1 marks
   * everything pending.
   */
  private long mDirtyFlags = -1L;
  
  public RadioPlayerRunningFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private RadioPlayerRunningFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The arguments follow the base constructor's parameter order. For example, the feedback
    // button is bindings[12], and the collection, download and list stubs wrap bindings[20], [19]
    // and [21].
    super(bindingComponent, root, 6
        , (LinearLayout) bindings[13]
        , (Button) bindings[12]
        , (Button) bindings[9]
        , (Button) bindings[11]
        , (Button) bindings[7]
        , (LinearLayout) bindings[18]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (CustomSeekBar) bindings[2]
        , (RelativeLayout) bindings[16]
        , (MarqueeAbleTextView) bindings[6]
        , (LinearLayout) bindings[17]
        , (MarqueeAbleTextView) bindings[5]
        , new ViewStubProxy((ViewStub) bindings[20])
        , new ViewStubProxy((ViewStub) bindings[19])
        , new ViewStubProxy((ViewStub) bindings[21])
        );
    this.controlLayout.setTag(null);
    this.feedbackButton.setTag(null);
    this.stopButton.setTag(null);
    this.playButton.setTag(null);
    this.endButton.setTag(null);
     this.speedDialBinding = (SpeedDialBinding) bindings[14];
    // setContainedBinding links the included binding to this one as its parent.
    setContainedBinding(this.speedDialBinding);
    this.currentTimeText.setTag(null);
    this.totalTimeText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pauseText = (TextView) bindings[1];
    this.pauseText.setTag(null);
    this.playContainer = (FrameLayout) bindings[10];
    this.playContainer.setTag(null);
     this.bottomControlBinding = (RunningBottomControlBinding) bindings[15];
    setContainedBinding(this.bottomControlBinding);
    this.pauseContainer = (FrameLayout) bindings[8];
    this.pauseContainer.setTag(null);
    this.seekBar.setTag(null);
    this.albumTitleText.setTag(null);
    this.showTitleText.setTag(null);
    // Each stub proxy is given this binding as its container so that a binding made on inflation
    // is tied to this one.
    this.collectionStub.setContainingBinding(this);
    this.downloadStub.setContainingBinding(this);
    this.listStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x80, which every mask in executeBindings contains,
        // before also invalidating both included bindings.
        mDirtyFlags = 0x80L;
    }
    speedDialBinding.invalidateAll();
    bottomControlBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Pending work in either included binding also counts. Stub bindings are not checked here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (speedDialBinding.hasPendingBindings()) {
      return true;
    }
    if (bottomControlBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 24 is the same id that setViewModel passes to notifyPropertyChanged. Other ids return
      // false.
      if (24 == variableId) {
        setViewModel((RunningPlayerViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RunningPlayerViewModel ViewModel) {
     this.viewModel = ViewModel;
    synchronized(this) {
        // 0x40 is in every group mask. A new view model therefore rewires the listeners, colours
        // and child view models and re-reads all six observables.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Both included bindings receive the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    speedDialBinding.setLifecycleOwner(lifecycleOwner);
    bottomControlBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used with updateRegistration: 0 album title, 1 show title, 2
    // playing state, 3 progress, 4 total time, 5 current time. An unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAlbumTitleText((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelShowTitleText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelPlayProgress((ObservableFloat) object, fieldId);
      case 4 :
        return onChangeViewModelTotalTime((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelCurrentTime((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAlbumTitleText(ObservableField<String> ViewModelAlbumTitleText, int fieldId) {
    // Only fieldId 0 sets the bit and returns true, and the same rule holds for the five handlers
    // below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowTitleText(ObservableField<String> ViewModelShowTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsPlaying(ObservableBoolean ViewModelIsPlaying, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPlayProgress(ObservableFloat ViewModelPlayProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTotalTime(ObservableField<String> ViewModelTotalTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentTime(ObservableField<String> ViewModelCurrentTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and zeroing under the lock lets changes that arrive during this pass set fresh
        // bits for the next one.
        mDirtyFlags = 0;
    }
    String viewModelTotalTime = null;
    RunningDataViewModel viewModelRunningDataViewModel = null;
    AlbumClickListener viewModelAlbumClickListener = null;
    PlayClickListener viewModelPlayClickListener = null;
    PauseClickListener viewModelPauseClickListener = null;
    float viewModelPlayProgress = 0f;
    String viewModelShowTitleText = null;
    Context viewModelContext = null;
    int pauseContainerVisibility = 0;
    StopClickListener viewModelStopClickListener = null;
    int viewModelColorSkinL4 = 0;
    FeedbackClickListener viewModelFeedbackClickListener = null;
    Resources rootResources = null;
    ShowClickListener viewModelShowClickListener = null;
    int viewModelColorSkinL5 = 0;
    EndClickListener viewModelEndClickListener = null;
    RunningBottomControlViewModel viewModelRunningBottomControlViewModel = null;
    RunningPlayerViewModel viewModel = this.viewModel;
    String viewModelAlbumTitleText = null;
    String viewModelCurrentTime = null;
    int playContainerVisibility = 0;

    // Only the 0xc0 bits need the resources, so other passes leave rootResources null.
    if ((dirtyFlags & 0xc0L) != 0) {
        // seek bar colors are resolved with the root view's resources
        rootResources = getRoot().getContext().getResources();
    }
    if ((dirtyFlags & 0xffL) != 0) {


            // Listeners, context, child view models and skin colours depend only on the view model
            // itself, so no single observable change re-reads them.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        viewModelRunningDataViewModel = viewModel.runningData;
                        // Each listener's setViewModel returns null for a null view model. The
                        // views below then get a null click listener rather than one with nothing
                        // to call.
                        viewModelAlbumClickListener = ((mAlbumClickListener == null) ? (mAlbumClickListener = new AlbumClickListener()) : mAlbumClickListener).setViewModel(viewModel);
                        viewModelPlayClickListener = ((mPlayClickListener == null) ? (mPlayClickListener = new PlayClickListener()) : mPlayClickListener).setViewModel(viewModel);
                        viewModelPauseClickListener = ((mPauseClickListener == null) ? (mPauseClickListener = new PauseClickListener()) : mPauseClickListener).setViewModel(viewModel);
                        viewModelContext = viewModel.getContext();
                        viewModelStopClickListener = ((mStopClickListener == null) ? (mStopClickListener = new StopClickListener()) : mStopClickListener).setViewModel(viewModel);
                        viewModelFeedbackClickListener = ((mFeedbackClickListener == null) ? (mFeedbackClickListener = new FeedbackClickListener()) : mFeedbackClickListener).setViewModel(viewModel);
                        viewModelShowClickListener = ((mShowClickListener == null) ? (mShowClickListener = new ShowClickListener()) : mShowClickListener).setViewModel(viewModel);
                        viewModelEndClickListener = ((mEndClickListener == null) ? (mEndClickListener = new EndClickListener()) : mEndClickListener).setViewModel(viewModel);
                        viewModelRunningBottomControlViewModel = viewModel.bottomControl;
                    }

                    // theme attributes resolve to color resource ids
                    int skinL5ColorRes = ThemeUtils.getSkinAttrResId(viewModelContext, R.attr.skinL5);
                    // Each skin attribute is resolved to a resource id, which is then turned into
                    // a colour below.
                    int skinL4ColorRes = ThemeUtils.getSkinAttrResId(viewModelContext, R.attr.skinL4);

                    // rootResources was fetched under the same 0xc0 test above, so it is already
                    // set whenever this block runs.
                    if (rootResources != null) {
                        viewModelColorSkinL5 = rootResources.getColor(skinL5ColorRes);
                        viewModelColorSkinL4 = rootResources.getColor(skinL4ColorRes);
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<String> viewModelAlbumTitleField = null;

                    if (viewModel != null) {
                        viewModelAlbumTitleField = viewModel.albumTitleText;
                    }
                // Slot 0 is re-registered on the current observable, or emptied when there is
                // none.
                updateRegistration(0, viewModelAlbumTitleField);

                    if (viewModelAlbumTitleField != null) {
                        viewModelAlbumTitleText = viewModelAlbumTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<String> viewModelShowTitleField = null;

                    if (viewModel != null) {
                        viewModelShowTitleField = viewModel.showTitle;
                    }
                updateRegistration(1, viewModelShowTitleField);

                    if (viewModelShowTitleField != null) {
                        viewModelShowTitleText = viewModelShowTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableBoolean viewModelIsPlayingField = null;
                    boolean viewModelIsPlaying = false;

                    if (viewModel != null) {
                        viewModelIsPlayingField = viewModel.isPlaying;
                    }
                updateRegistration(2, viewModelIsPlayingField);

                    if (viewModelIsPlayingField != null) {
                        viewModelIsPlaying = viewModelIsPlayingField.get();
                    }

                    // The two containers get opposite flags. With isPlaying true, pauseContainer
                    // gets toVisibility(true) and playContainer gets toVisibility(false). A
                    // missing view model or observable reads as false, which gives the reverse.
                    pauseContainerVisibility = BindingUtils.toVisibility(viewModelIsPlaying);
                    playContainerVisibility = BindingUtils.toVisibility(!viewModelIsPlaying);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableFloat viewModelPlayProgressField = null;

                    if (viewModel != null) {
                        viewModelPlayProgressField = viewModel.playProgress;
                    }
                updateRegistration(3, viewModelPlayProgressField);

                    if (viewModelPlayProgressField != null) {
                        viewModelPlayProgress = viewModelPlayProgressField.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<String> viewModelTotalTimeField = null;

                    if (viewModel != null) {
                        viewModelTotalTimeField = viewModel.totalTime;
                    }
                updateRegistration(4, viewModelTotalTimeField);

                    if (viewModelTotalTimeField != null) {
                        viewModelTotalTime = viewModelTotalTimeField.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<String> viewModelCurrentTimeField = null;

                    if (viewModel != null) {
                        viewModelCurrentTimeField = viewModel.currentTime;
                    }
                updateRegistration(5, viewModelCurrentTimeField);

                    if (viewModelCurrentTimeField != null) {
                        viewModelCurrentTime = viewModelCurrentTimeField.get();
                    }
            }
    }
        // Reassignment uses the same 0xc0 bits as the reads, so listeners, child view models and
        // seek bar colours change only on a new view model or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.feedbackButton.setOnClickListener(viewModelFeedbackClickListener);
            this.stopButton.setOnClickListener(viewModelStopClickListener);
            this.playButton.setOnClickListener(viewModelPlayClickListener);
            this.endButton.setOnClickListener(viewModelEndClickListener);
            // Children receive the view model's runningData and bottomControl here, and their own
            // bindings run at the end of this method.
            this.speedDialBinding.setViewModel(viewModelRunningDataViewModel);
            this.pauseText.setOnClickListener(viewModelPauseClickListener);
            this.bottomControlBinding.setModel(viewModelRunningBottomControlViewModel);
            // The middle colour is the same fixed resource colour that the one-time setup below
            // uses for progress.
            CustomSeekBarBindings.setColors(this.seekBar, viewModelColorSkinL5, getColorFromResource(this.seekBar, R.color.radio_seek_bar_progress), viewModelColorSkinL4);
            this.albumTitleText.setOnClickListener(viewModelAlbumClickListener);
            this.showTitleText.setOnClickListener(viewModelShowClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.currentTimeText, viewModelCurrentTime);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.totalTimeText, viewModelTotalTime);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.playContainer.setVisibility(playContainerVisibility);
            this.pauseContainer.setVisibility(pauseContainerVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // One-time seek bar setup: a 2 dp bar, the fixed progress colour and a negative 3 dp
            // tag margin. Only bit 0x80 reaches it, on the constructor's pass or after
            // invalidateAll.
            this.seekBar.setBarHeight(DisplayUtils.dpToPx(2.0F));
            this.seekBar.setProgressColor(getColorFromResource(this.seekBar, R.color.radio_seek_bar_progress));
            CustomSeekBarBindings.setTagMargin(this.seekBar, -DisplayUtils.DP_3);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The progress float is passed as read. A missing view model or observable gives 0.
            CustomSeekBarBindings.setProgress(this.seekBar, viewModelPlayProgress);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.albumTitleText, viewModelAlbumTitleText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.showTitleText, viewModelShowTitleText);
        }
        // Children run after this binding's own views, so they pick up the view models handed to
        // them earlier in this pass.
        executeBindingsOn(speedDialBinding);
        executeBindingsOn(bottomControlBinding);
        // A stub has a binding only after it has been inflated, and until then it is skipped.
        if (collectionStub.getBinding() != null) {
            executeBindingsOn(collectionStub.getBinding());
        }
        if (downloadStub.getBinding() != null) {
            executeBindingsOn(downloadStub.getBinding());
        }
        if (listStub.getBinding() != null) {
            executeBindingsOn(listStub.getBinding());
        }
  }
  // Listener Stub Implementations
  public static class EndClickListener implements View.OnClickListener{
    /**
     * The view model that onClick forwards to. A null value is never installed on a view, because
     * setViewModel then returns null and executeBindings sets that null as the listener.
     */
    private RunningPlayerViewModel value;
    /**
     * Returns this so the result can go straight into setOnClickListener, or null when the view
     * model is null.
     */
    public EndClickListener setViewModel(RunningPlayerViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        // Forwards the clicked view to the view model's end handler.
        this.value.onEndClick(arg0);
    }
}
  /**
   * Same pattern as EndClickListener, forwarding clicks to onShowClick.
   */
  public static class ShowClickListener implements View.OnClickListener{
    private RunningPlayerViewModel value;
    public ShowClickListener setViewModel(RunningPlayerViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onShowClick(arg0);
    }
}
  /**
   * Same pattern, forwarding clicks to onFeedbackClick.
   */
  public static class FeedbackClickListener implements View.OnClickListener{
    private RunningPlayerViewModel value;
    public FeedbackClickListener setViewModel(RunningPlayerViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onFeedbackClick(arg0);
    }
}
  /**
   * Same pattern, forwarding clicks to onStopClick.
   */
  public static class StopClickListener implements View.OnClickListener{
    private RunningPlayerViewModel value;
    public StopClickListener setViewModel(RunningPlayerViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onStopClick(arg0);
    }
}
  /**
   * Same pattern, forwarding clicks on the pause text to onPauseClick.
   */
  public static class PauseClickListener implements View.OnClickListener{
    private RunningPlayerViewModel value;
    public PauseClickListener setViewModel(RunningPlayerViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onPauseClick(arg0);
    }
}
  /**
   * Same pattern, forwarding clicks to onPlayClick.
   */
  public static class PlayClickListener implements View.OnClickListener{
    private RunningPlayerViewModel value;
    public PlayClickListener setViewModel(RunningPlayerViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onPlayClick(arg0);
    }
}
  /**
   * Same pattern, forwarding clicks on the album title to onAlbumClick.
   */
  public static class AlbumClickListener implements View.OnClickListener{
    private RunningPlayerViewModel value;
    public AlbumClickListener setViewModel(RunningPlayerViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onAlbumClick(arg0);
    }
}
}
