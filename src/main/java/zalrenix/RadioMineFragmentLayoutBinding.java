/*
 * Binds the scrolling mine screen to one MineState: a NestedScrollView around a LinearLayout that
 * hosts 17 included panel layouts. setState and changes to the observed state.loading set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, gives each panel its view model
 * from the state, pushes the loading value to headerPanel, sets fixed selected and loading flags
 * on a full invalidate, and finally runs each included binding's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to every included binding, so the parent and
 * its panels are refreshed, queried and tied to a lifecycle together.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.mine.model.MinePanelViewModel;

public class RadioMineFragmentLayoutBinding extends MineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;
    @Nullable
    private final MinePanelBaseBinding mboundView1;
    @Nullable
    private final MinePanelViewBinding mboundView2;
    @Nullable
    private final MinePanelItemBinding mboundView20;
    @Nullable
    private final MinePanelItemBinding mboundView21;
    @Nullable
    private final MinePanelItemBinding mboundView3;
    @Nullable
    private final MinePanelItemBinding mboundView4;
    @Nullable
    private final MinePanelBindingBase mboundView5;
    @Nullable
    private final MinePanelItemBinding mboundView6;
    @Nullable
    private final MinePanelItemBinding mboundView7;
    @Nullable
    private final MinePanelItemBinding mboundView8;
    @Nullable
    private final MinePanelItemBinding mboundView9;
    @Nullable
    private final MinePanelItemBinding mboundView10;

    static {
        // 19 is the size of the bindings array. Slot 0 is the scroll view, slot 1 is the
        // LinearLayout, and slots 2 to 18 are the included bindings. The three parallel arrays
        // pair each layout name with its slot and resource in order, so slot 4 gets
        // mine_liebian_entrance and slots 5, 6, 8 and 11 get radio_mine_display_panel.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The leading 1 names the slot of the LinearLayout whose children these includes are.
        sIncludes.setIncludes(
            1, new String[]{"radio_mine_panel_myinfo_layout", "radio_mine_qq_member_layout", "mine_liebian_entrance", "radio_mine_display_panel", "radio_mine_display_panel", "radio_mine_download_panel_layout", "radio_mine_display_panel", "radio_mine_panel_layout", "radio_mine_panel_layout", "radio_mine_display_panel", "radio_mine_panel_layout", "radio_mine_panel_layout", "radio_mine_panel_layout", "radio_mine_panel_layout", "radio_mine_panel_layout", "radio_mine_panel_layout", "radio_mine_panel_layout"},
            new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18},
            new int[]{com.tencent.radio.R.layout.radio_mine_panel_myinfo_layout, com.tencent.radio.R.layout.radio_mine_qq_member_layout, com.tencent.radio.R.layout.mine_liebian_entrance, com.tencent.radio.R.layout.radio_mine_display_panel, com.tencent.radio.R.layout.radio_mine_display_panel, com.tencent.radio.R.layout.radio_mine_download_panel_layout, com.tencent.radio.R.layout.radio_mine_display_panel, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_display_panel, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_panel_layout, com.tencent.radio.R.layout.radio_mine_panel_layout});
        // Null means no further views are bound by id alone.
        sViewsWithIds = null;
    }

    public RadioMineFragmentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills all 19 slots described in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RadioMineFragmentLayoutBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 6 is the count of observed local fields, matching ids 0 to 5 in onFieldChange. Slots 8,
        // 7, 4, 5, 6 and 1 go to the base class; the other twelve included slots (2, 3 and 9 to
        // 18) are kept in the fields below.
        super(bindingComponent, root, 6
            , (MinePanelBindingBase) bindings[8]
            , (MineItemBindingBase) bindings[7]
            , (MineDownloadBinding) bindings[4]
            , (MinePanelBindingBase) bindings[5]
            , (MinePanelBindingBase) bindings[6]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MinePanelBaseBinding) bindings[2];
        // setContainedBinding links each kept include to this binding, so a rebind the include
        // requests runs through this binding's pass.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (MinePanelViewBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView20 = (MinePanelItemBinding) bindings[17];
        setContainedBinding(this.mboundView20);
        this.mboundView21 = (MinePanelItemBinding) bindings[18];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (MinePanelItemBinding) bindings[9];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (MinePanelItemBinding) bindings[10];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (MinePanelBindingBase) bindings[11];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (MinePanelItemBinding) bindings[12];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (MinePanelItemBinding) bindings[13];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (MinePanelItemBinding) bindings[14];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (MinePanelItemBinding) bindings[15];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (MinePanelItemBinding) bindings[16];
        setContainedBinding(this.mboundView10);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass needs every flag set, because no state has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone satisfies all three masks used in executeBindings (0xc2, 0xc0 and 0x80),
            // and it is the only bit that applies the fixed selected and loading values.
            mDirtyFlags = 0x80L;
        }
        // Each include is invalidated too, so every panel also redoes its own full pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        entrancePanel.invalidateAll();
        downloadLeftPanel.invalidateAll();
        downloadRightPanel.invalidateAll();
        displayPanel.invalidateAll();
        headerPanel.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only after this binding's own flags, stopping at the first
        // include with pending work.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (entrancePanel.hasPendingBindings()) {
            return true;
        }
        if (downloadLeftPanel.hasPendingBindings()) {
            return true;
        }
        if (downloadRightPanel.hasPendingBindings()) {
            return true;
        }
        if (displayPanel.hasPendingBindings()) {
            return true;
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 is the only id accepted here and is routed to setState; a value that is not a
        // MineState throws ClassCastException.
        if (39 == variableId) {
            setState((MineState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable MineState State) {
        this.mState = State;
        synchronized (this) {
            // Bit 0x40 re-reads every panel view model and the loading flag, but does not reapply
            // the fixed values tied to 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include, so the panels observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        entrancePanel.setLifecycleOwner(lifecycleOwner);
        downloadLeftPanel.setLifecycleOwner(lifecycleOwner);
        downloadRightPanel.setLifecycleOwner(lifecycleOwner);
        displayPanel.setLifecycleOwner(lifecycleOwner);
        headerPanel.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 map to bits 0x1 to 0x20. Each handler marks its bit only for field id 0 and
        // returns true so the framework schedules a rebind. Of these slots, only slot 1
        // (state.loading) is registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeMyInfo((MinePanelBindingBase) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeQqMember((MinePanelBindingBase) object, fieldId);
            case 3:
                return onChangeDisplay((MineItemBindingBase) object, fieldId);
            case 4:
                return onChangeLiebian((MinePanelBindingBase) object, fieldId);
            case 5:
                return onChangeDownload((MineDownloadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyInfo(MinePanelBindingBase MyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Bit 0x2 falls only in mask 0xc2, so a loading change re-reads state.loading and updates
        // headerPanel without reassigning any panel view model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQqMember(MinePanelBindingBase QqMember, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDisplay(MineItemBindingBase Display, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiebian(MinePanelBindingBase Liebian, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownload(MineDownloadBinding Download, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipPanelViewModel viewModelVipPanel = null;
        MinePanelViewModel viewModelWalletPanel = null;
        MinePanelViewModel viewModelPlayingPanel = null;
        MinePanelViewModel viewModelBoughtPanel = null;
        CollectPanelViewModel viewModelCollectPanel = null;
        FriendInviteViewModel viewModelFriendInvite = null;
        DownloadPanelViewModel viewModelDownloadPanel = null;
        RecentPanelViewModel viendModelRecentPanel = null;
        MineState state = mState;
        MinePanelViewModel viewModelActivityPanel = null;
        StatePanelViewModel viewModelStatePanel = null;
        MinePanelViewModel viewModelAnthologyPanel = null;
        MinePanelViewModel viewModelFreeFlowPanel = null;
        ObservableBoolean stateLoading = null;
        boolean stateLoadingGet = false;
        ProfilePanelViewModel viewModelProfilePanel = null;
        MinePanelViewModel viewModelLivePanel = null;
        MinePanelViewModel viewModelSettingPanel = null;
        MinePanelViewModel viewModelCouponPanel = null;
        MinePanelViewModel viewModelRecordPanel = null;

        // Example: after setState, dirtyFlags is 0x40, so 0xc2 and 0xc0 both match and every panel
        // model plus the loading flag is read. After a loading change alone it is 0x2, so only
        // loading is read; the panel locals stay null but are not applied, because the 0xc0 block
        // below is skipped.
        if ((dirtyFlags & 0xc2L) != 0) {
            // the panel models are only re-read when the state itself changed
            if ((dirtyFlags & 0xc0L) != 0 && state != null) {
                viewModelFreeFlowPanel = state.freeFlowPanel;
                viewModelActivityPanel = state.activityPanel;
                viewModelCollectPanel = state.collectPanel;
                viewModelFriendInvite = state.friendInvite;
                viewModelStatePanel = state.statePanel;
                viewModelWalletPanel = state.walletPanel;
                viendModelRecentPanel = state.recentPanel;
                viewModelLivePanel = state.livePanel;
                viewModelBoughtPanel = state.boughtPanel;
                viewModelRecordPanel = state.recordPanel;
                viewModelDownloadPanel = state.downloadPanel;
                viewModelAnthologyPanel = state.anthologyPanel;
                viewModelPlayingPanel = state.playingPanel;
                viewModelCouponPanel = state.couponPanel;
                viewModelProfilePanel = state.profilePanel;
                viewModelVipPanel = state.vipPanel;
                viewModelSettingPanel = state.settingPanel;
            }
            // With a null state, stateLoading stays null and loading reads as false.
            if (state != null) {
                // read state.loading
                stateLoading = state.loading;
            }
            // Re-registering on every pass moves listener slot 1 to the current state's loading
            // field when the state is replaced.
            updateRegistration(1, stateLoading);
            if (stateLoading != null) {
                // read state.loading.get()
                stateLoadingGet = stateLoading.get();
            }
        }
        // These fixed values are set only on a full invalidate (the constructor's first pass or a
        // later invalidateAll), not on setState.
        if ((dirtyFlags & 0x80L) != 0) {

                this.headerPanel.setSelected(true);
                this.displayPanel.setSelected(true);
                this.mboundView3.setSelected(true);
                this.mboundView6.setSelected(true);
                this.downloadLeftPanel.setLoading(true);
                this.downloadRightPanel.setLoading(true);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                // headerPanel is the one panel whose loading follows state.loading;
                // downloadLeftPanel and downloadRightPanel keep the true set above.
                this.headerPanel.setLoading(stateLoadingGet);
        }
        // With a null state, every panel gets a null view model.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.headerPanel.setViewModel(viewModelCollectPanel);
                this.displayPanel.setViewModel(viewModelDownloadPanel);
                this.entrancePanel.setViewModel(viewModelFriendInvite);
                this.mboundView1.setViewModel(viewModelProfilePanel);
                this.mboundView2.setViewModel(viewModelVipPanel);
                this.mboundView20.setViewModel(viewModelFreeFlowPanel);
                this.mboundView21.setViewModel(viewModelCouponPanel);
                this.mboundView3.setViewModel(viewModelLivePanel);
                this.mboundView4.setViewModel(viewModelSettingPanel);
                this.mboundView5.setViewModel(viewModelStatePanel);
                this.mboundView6.setViewModel(viewModelBoughtPanel);
                this.mboundView7.setViewModel(viewModelWalletPanel);
                this.mboundView8.setViewModel(viewModelPlayingPanel);
                this.mboundView9.setViewModel(viewModelRecordPanel);
                this.mboundView10.setViewModel(viewModelActivityPanel);
                this.downloadLeftPanel.setViewModel(viewModelAnthologyPanel);
                this.downloadRightPanel.setViewModel(viendModelRecentPanel);
        }
        // The includes run only after their values were set above, so each panel binds this pass's
        // view model and flags within this same call.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(entrancePanel);
        executeBindingsOn(downloadLeftPanel);
        executeBindingsOn(downloadRightPanel);
        executeBindingsOn(displayPanel);
        executeBindingsOn(headerPanel);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
