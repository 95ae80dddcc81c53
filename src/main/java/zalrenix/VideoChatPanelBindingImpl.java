/*
 * Fans a LiveRoomViewModel out to five nested bindings and toggles one container's visibility.
 * Changes arrive as bits in mDirtyFlags. Bits 1, 4, 8 and 16 come from the nested bindings in
 * slots 0, 2, 3 and 4, bit 2 from the slot-1 ObservableBoolean, bit 32 from setViewModel and bit
 * 64 from invalidateAll. b() takes and clears these bits; on bit 32 or 64 it hands sub-view-models
 * to the nested bindings, and on bit 2, 32 or 64 it recomputes visibility. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach all five nested bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.videolive.gift.ui.LiveGiftView;
import com.tencent.radio.videolive.replay.AVReplayVideoControllerView;

public class VideoChatPanelBindingImpl extends VideoChatPanelBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * The included binding at index 6, which receives getGiftRankPanel(); the base class has no
     * public field for it.
     */
    @Nullable
    private final LinearBinding2 mboundView6;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 64.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(1, new String[]{"radio_video_chat_viewer_count", "radio_video_beans_count_layout"}, new int[]{3, 4}, new int[]{R.layout.radio_video_chat_viewer_count, R.layout.radio_video_beans_count_layout});
        sIncludes.setIncludes(2, new String[]{"radio_video_chat_anchor_info_panel_layout", "radio_video_gift_rank_top_layout"}, new int[]{5, 6}, new int[]{R.layout.radio_video_chat_anchor_info_panel_layout, R.layout.radio_video_gift_rank_top_layout});
        sIncludes.setIncludes(0, new String[]{"radio_video_replay_operate_bar_layout"}, new int[]{7}, new int[]{R.layout.radio_video_replay_operate_bar_layout});
        sViewsWithIds.put(R.id.top_panel, 8);
        sViewsWithIds.put(R.id.living_indicator, 9);
        sViewsWithIds.put(R.id.tv_debug, 10);
        sViewsWithIds.put(R.id.lv_msg_items, 11);
        sViewsWithIds.put(R.id.live_gift_2, 12);
        sViewsWithIds.put(R.id.live_gift_1, 13);
        sViewsWithIds.put(R.id.live_gift_bloom_view, 14);
        sViewsWithIds.put(R.id.videoView_controller, 15);
        sViewsWithIds.put(R.id.popup_container, 16);
    }

    public VideoChatPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private VideoChatPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with the tables above: for example, live_gift_1 is slot 13 and
        // live_gift_2 is slot 12, so swapping them would swap the two gift views. Slot count 5
        // matches the five cases of a(int, Object, int).
        super(bindingComponent, root, 5, (CoverTextBinding2) bindings[5], (LinearTextBinding) bindings[4],
                (VideoChatOperateBaseBinding) bindings[7], (LinearLayout) bindings[1], (LiveGiftView) bindings[13],
                (LiveGiftView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[9], (ListView) bindings[11],
                (FrameLayout) bindings[16], (RelativeLayout) bindings[0], (LinearLayout) bindings[8],
                (TextView) bindings[10], (AVReplayVideoControllerView) bindings[15],
                (ViewerCountBinding) bindings[3]);
        chatPanel.setTag(null);
        mboundView2 = (RelativeLayout) bindings[2];
        mboundView2.setTag(null);
        // Index 6 has no field in VideoChatPanelBinding, so it is held here and passed to b(...)
        // in the same way the base class treats its nested bindings.
        mboundView6 = (LinearBinding2) bindings[6];
        b(mboundView6);
        rootLayout.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in both masks 96 and 98, so the next pass reruns every update in b().
            mDirtyFlags = 64;
        }
        // The nested bindings keep their own dirty state, so each one is invalidated here as well.
        viewerCount.invalidateAll();
        beansCount.invalidateAll();
        anchorInfoPanel.invalidateAll();
        mboundView6.invalidateAll();
        replayOperateBar.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending for this panel, even when this
        // binding's own flags are 0.
        if (viewerCount.hasPendingBindings() || beansCount.hasPendingBindings() || anchorInfoPanel.hasPendingBindings() || mboundView6
                .hasPendingBindings() || replayOperateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the only id accepted; other ids return false and change nothing.
        if (24 == variableId) {
            setViewModel((LiveRoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveRoomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in both masks 96 and 98, so a new view model re-fetches every
            // sub-view-model and also the loading state.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every nested binding receives the same owner as the outer binding.
        viewerCount.setLifecycleOwner(lifecycleOwner);
        beansCount.setLifecycleOwner(lifecycleOwner);
        anchorInfoPanel.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        replayOperateBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 3 and 4 hold nested bindings and slot 1 holds the ObservableBoolean passed
        // in b(); each handler marks its own bit only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeAnchorInfoPanel((CoverTextBinding2) object, fieldId);
            case 1:
                return onChangeLiveFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewerCount((ViewerCountBinding) object, fieldId);
            case 3:
                return onChangeReplayOperateBar((VideoChatOperateBaseBinding) object, fieldId);
            case 4:
                return onChangeBeansCount((LinearTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAnchorInfoPanel(CoverTextBinding2 aCoverTextBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLiveFlag(ObservableBoolean aObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewerCount(ViewerCountBinding aChatOperateDataBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeReplayOperateBar(VideoChatOperateBaseBinding aVideoChatOperateBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeBeansCount(LinearTextBinding aLinearTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void b() {
        long dirtyFlags;
        int controlBar1VisibleAnimationRadioVideoGyroVisibleNull;
        LiveActionBarPresenter viewModelOperateBar = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AVLiveViewerCountViewModel viewModelOnlineNumView = null;
        FollowUserViewModel viewModelAnchorPanel = null;
        GiftRankListVM2 viewModelGiftRankPanel = null;
        LiveBeaconViewModel viewModelScoreView = null;
        LiveRoomViewModel viewModel = this.viewModel;
        ObservableBoolean liveFlag = null;
        // 98 = 64 | 32 | 2, that is, invalidation, a new view model, or a change in the slot-1
        // observable.
        if ((98 & dirtyFlags) != 0) {
            // 96 = 64 | 32, so the five sub-view-models are fetched only on invalidation or a new
            // view model; on bit 2 alone they stay null, and the hand-off below uses the same
            // mask, so those nulls are never pushed.
            if ((96 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelOnlineNumView = viewModel.getOnlineNumView();
                }
                if (viewModel != null) {
                    viewModelAnchorPanel = viewModel.getAnchorPanel();
                }
                if (viewModel != null) {
                    viewModelGiftRankPanel = viewModel.getGiftRankPanel();
                }
                if (viewModel != null) {
                    viewModelScoreView = viewModel.getScoreView();
                }
                if (viewModel != null) {
                    viewModelOperateBar = viewModel.getOperateBar();
                }
            }
            if (viewModel != null) {
                liveFlag = viewModel.getLoadingState();
            }
            // Runs even when the observable is null, matching case 1 of a(int, Object, int).
            a(1, liveFlag);
            boolean booleanGet = liveFlag != null ? liveFlag.get() : false;
            if ((98 & dirtyFlags) != 0) {
                if (booleanGet) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // Example: after only a loading-state change, dirtyFlags is 2; 98 & 2 is nonzero and
            // 96 & 2 is 0, so only this value is rebound. true gives 8 (View.GONE), while false or
            // a null view model gives 0 (View.VISIBLE).
            controlBar1VisibleAnimationRadioVideoGyroVisibleNull = booleanGet ? 8 : 0;
        } else {
            controlBar1VisibleAnimationRadioVideoGyroVisibleNull = 0;
        }
        if ((96 & dirtyFlags) != 0) {
            // Bits reported from the nested bindings (1, 4, 8, 16) never enter this block; items
            // are handed over only on bit 32 or 64.
            this.anchorInfoPanel.setItem(viewModelAnchorPanel);
            this.beansCount.setItem(viewModelScoreView);
            this.replayOperateBar.setItem(viewModelOperateBar);
            this.mboundView6.setViewModel(viewModelGiftRankPanel);
            this.viewerCount.setData(viewModelOnlineNumView);
        }
        if ((dirtyFlags & 98) != 0) {
            this.mboundView2.setVisibility(controlBar1VisibleAnimationRadioVideoGyroVisibleNull);
        }
        // These five calls run on every pass, whatever bits were set.
        a(this.viewerCount);
        a(this.beansCount);
        a(this.anchorInfoPanel);
        a(this.mboundView6);
        a(this.replayOperateBar);
    }
}
