/*
 * Binds the live chat view model to the chat room screen: it hands sub-view-models to six nested
 * bindings, wires two click listeners, and drives the visibility and text of several views from
 * observable flags. Setting the view model, or a change in an observed field, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * updates only the views whose masks match, then runs every nested binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the same six nested bindings.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.videolive.gift.ui.LiveGiftView;

public class LiveChatRoomBindingImpl extends LiveChatRoomBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout anchorInfoContainer;
    @Nullable
    private final EditorPanelBinding inputBar;
    @Nullable
    private final ItemBinding3 musicInfoPanel;
    @NonNull
    private final ImageView moreButton;
    @NonNull
    private final RelativeLayout giftContainer;
    @Nullable
    private final LinearBinding2 beansCountLayout;
    @NonNull
    private final TextView nameText;
    /**
     * These are cached across passes and re-pointed at the current model on each view-model
     * rebind, instead of being created every time.
     */
    private ViewModelClickListener viewModelClickListener;
    private RankClickListener rankClickListener;
    // One bit per observed field (0x1-0x40), the view model (0x80) and a full rebind (0x100)
    private long dirtyFlags;
    
    static {
        // The 22 slots are laid out as 0-7 for views of the layout itself, 8-13 for included
        // layouts and 14-21 for views found by id. Each setIncludes call names the parent slot
        // first, then the slots its included bindings get. These slots must match the indexes cast
        // in the private constructor; for example, the include at slot 10 under parent slot 4
        // becomes anchorInfoPanel.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        LiveChatRoomBindingImpl.sIncludes.setIncludes(0, new String[] { "radio_video_chat_input_bar_layout" }, new int[] { 13 }, new int[] { R.layout.radio_video_chat_input_bar_layout });
        LiveChatRoomBindingImpl.sIncludes.setIncludes(4, new String[] { "radio_video_chat_anchor_info_panel_layout", "radio_video_gift_rank_top_layout" }, new int[] { 10, 11 }, new int[] { R.layout.radio_video_chat_anchor_info_panel_layout, R.layout.radio_video_gift_rank_top_layout });
        LiveChatRoomBindingImpl.sIncludes.setIncludes(1, new String[] { "radio_video_chat_music_info_panel_layout" }, new int[] { 12 }, new int[] { R.layout.radio_video_chat_music_info_panel_layout });
        LiveChatRoomBindingImpl.sIncludes.setIncludes(2, new String[] { "radio_video_chat_viewer_count", "radio_video_beans_count_layout" }, new int[] { 8, 9 }, new int[] { R.layout.radio_video_chat_viewer_count, R.layout.radio_video_beans_count_layout });
        (sViewsWithIds = new SparseIntArray()).put(R.id.living_indicator, 14);
        LiveChatRoomBindingImpl.sViewsWithIds.put(R.id.tv_debug, 15);
        LiveChatRoomBindingImpl.sViewsWithIds.put(R.id.lv_msg_container, 16);
        LiveChatRoomBindingImpl.sViewsWithIds.put(R.id.lv_msg_items, 17);
        LiveChatRoomBindingImpl.sViewsWithIds.put(R.id.live_gift_2, 18);
        LiveChatRoomBindingImpl.sViewsWithIds.put(R.id.live_gift_1, 19);
        LiveChatRoomBindingImpl.sViewsWithIds.put(R.id.bottom_bar, 20);
        LiveChatRoomBindingImpl.sViewsWithIds.put(R.id.popup_container, 21);
    }
    
    public LiveChatRoomBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, LiveChatRoomBindingImpl.sIncludes, LiveChatRoomBindingImpl.sViewsWithIds));
    }
    
    private LiveChatRoomBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 7 is the number of observable slots, matching cases 0-6 in onFieldChange. Every
        // array index here and below must line up with the slots set in the static block.
        super(dataBindingComponent, view, 7, (CoverTextBinding2)array[10], (LinearTextBinding)array[9], (FrameLayout)array[20], (LinearLayout)array[2], (LiveGiftView)array[19], (LiveGiftView)array[18], (ImageView)array[7], (ImageView)array[14], (FrameLayout)array[16], (ListView)array[17], (FrameLayout)array[21], (RelativeLayout)array[0], (LinearLayout)array[1], (TextView)array[15], (ViewerCountBinding)array[8]);
        // All bits are set until invalidateAll below narrows them to 0x100.
        this.dirtyFlags = -1L;
        this.liveChatContainer.setTag((Object)null);
        this.bottomBarIcon.setTag((Object)null);
        this.inputBar = (EditorPanelBinding)array[13];
        // Included bindings that are not passed to the superclass are registered as contained
        // here, as the superclass does for its own three.
        this.setContainedBinding(this.inputBar);
        this.musicInfoPanel = (ItemBinding3)array[12];
        this.setContainedBinding(this.musicInfoPanel);
        this.moreButton = (ImageView)array[3];
        this.moreButton.setTag((Object)null);
        this.giftContainer = (RelativeLayout)array[4];
        this.giftContainer.setTag((Object)null);
        this.beansCountLayout = (LinearBinding2)array[11];
        this.setContainedBinding(this.beansCountLayout);
        this.nameText = (TextView)array[5];
        this.nameText.setTag((Object)null);
        this.anchorInfoContainer = (LinearLayout)array[6];
        this.anchorInfoContainer.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.chatContainer.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is part of every mask in executeBindings. The nested bindings are
            // invalidated separately because each keeps its own dirty state.
            this.dirtyFlags = 256L;
        }
        this.viewerCount.invalidateAll();
        this.giftRankTop.invalidateAll();
        this.anchorInfoPanel.invalidateAll();
        this.beansCountLayout.invalidateAll();
        this.musicInfoPanel.invalidateAll();
        this.inputBar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Nested bindings are consulted only when this binding's own bits are clear; pending work
        // in any of them also counts.
        return this.viewerCount.hasPendingBindings() || this.giftRankTop.hasPendingBindings() || this.anchorInfoPanel.hasPendingBindings() || this.beansCountLayout.hasPendingBindings() || this.musicInfoPanel.hasPendingBindings() || this.inputBar.hasPendingBindings();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 24 is taken; any other id returns false.
        if (24 == n) {
            this.setViewModel((AvLiveChatViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final AvLiveChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every update mask, so a new view model re-reads all sub-models and
            // observables and re-registers slots 0, 2, 4 and 6.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Each nested binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.viewerCount.setLifecycleOwner(lifecycleOwner);
        this.giftRankTop.setLifecycleOwner(lifecycleOwner);
        this.anchorInfoPanel.setLifecycleOwner(lifecycleOwner);
        this.beansCountLayout.setLifecycleOwner(lifecycleOwner);
        this.musicInfoPanel.setLifecycleOwner(lifecycleOwner);
        this.inputBar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onChangeAnchorName = false;
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                onChangeAnchorName = this.onChangeInputBarVisible((ObservableBoolean)o, n2);
                return onChangeAnchorName;
            }
            case 1: {
                onChangeAnchorName = this.onChangeAnchorInfoPanel((CoverTextBinding2)o, n2);
                return onChangeAnchorName;
            }
            case 2: {
                onChangeAnchorName = this.onChangeBeansVisible((ObservableBoolean)o, n2);
                return onChangeAnchorName;
            }
            case 3: {
                onChangeAnchorName = this.onChangeViewerCount((ViewerCountBinding)o, n2);
                return onChangeAnchorName;
            }
            case 4: {
                onChangeAnchorName = this.onChangeAnchorVisible((ObservableBoolean)o, n2);
                return onChangeAnchorName;
            }
            case 5: {
                onChangeAnchorName = this.onChangeGiftRankTop((LinearTextBinding)o, n2);
                return onChangeAnchorName;
            }
            case 6: {
                onChangeAnchorName = this.onChangeAnchorName((ObservableField<String>)o, n2);
                return onChangeAnchorName;
            }
        }
    }
    
    /**
     * Bit 0x1 covers the room admin flag, which shows or hides moreButton.
     */
    private boolean onChangeInputBarVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }
    
    private boolean onChangeAnchorInfoPanel(final CoverTextBinding2 coverTextBinding2, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                b = true;
            }
        }
        return b;
    }
    
    /**
     * Bit 0x4 covers the panel-visible flag, which toggles the bottom icon, gift container and
     * anchor info container.
     */
    private boolean onChangeBeansVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                b = true;
            }
        }
        return b;
    }
    
    private boolean onChangeViewerCount(final ViewerCountBinding chatOperateDataBaseBinding, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                b = true;
            }
        }
        return b;
    }
    
    /**
     * Bit 0x10 covers the new-tips visible flag, which shows or hides nameText.
     */
    private boolean onChangeAnchorVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                b = true;
            }
        }
        return b;
    }
    
    private boolean onChangeGiftRankTop(final LinearTextBinding linearTextBinding, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                b = true;
            }
        }
        return b;
    }
    
    /**
     * Bit 0x40 covers the new-tips text shown in nameText.
     */
    private boolean onChangeAnchorName(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                b = true;
            }
        }
        return b;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps any change that lands during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RankClickListener rankClickListener = null;
        AVLiveViewerCountViewModel onlineCountPanel = null;
        AvLiveChatInputBarVM inputPanel = null;
        int visibility = 0;
        String tipsText = null;
        int visibility2 = 0;
        int tipsVisibility = 0;
        FollowUserViewModel headerPanel = null;
        GiftRankListVM2 giftRankPanel = null;
        LiveBeaconViewModel scorePanel = null;
        ViewModelClickListener viewModelClickListener = null;
        AvLiveChatViewModel viewModel = this.viewModel;
        AvMusicInfoPanelViewModel audiencePanel;
        // 0x1D5 is the union of every mask below. For example, a tips text change alone sets 0x40,
        // so only the 0x1D0 and 0x1C0 blocks do work and only nameText's text is rewritten.
        if ((dirtyFlags & 0x1D5L) != 0x0L) {
            // Sub-models are plain getters with no registration, so they are read only when the
            // view model changes or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0x0L && viewModel != null) {
                onlineCountPanel = viewModel.getOnlineCountPanel();
                inputPanel = viewModel.getInputPanel();
                headerPanel = viewModel.getHeaderPanel();
                giftRankPanel = viewModel.getGiftRankPanel();
                scorePanel = viewModel.getScorePanel();
                ViewModelClickListener viewModelListener;
                // The listener object is created once and re-pointed at the current view model on
                // later passes.
                if (this.viewModelClickListener == null) {
                    viewModelListener = new ViewModelClickListener();
                    this.viewModelClickListener = viewModelListener;
                }
                else {
                    viewModelListener = this.viewModelClickListener;
                }
                // When there is no view model this branch is skipped and the local stays null, so
                // moreButton's click listener is cleared below.
                viewModelClickListener = viewModelListener.bindViewModel(viewModel);
                audiencePanel = viewModel.getAudiencePanel();
            }
            else {
                audiencePanel = null;
            }
            if ((dirtyFlags & 0x181L) != 0x0L) {
                ObservableBoolean roomAdminFlag;
                if (viewModel != null) {
                    roomAdminFlag = viewModel.getRoomAdminFlag();
                }
                else {
                    roomAdminFlag = null;
                }
                this.updateRegistration(0, roomAdminFlag);
                // A missing view model or a missing flag counts as false.
                final boolean b = roomAdminFlag != null && roomAdminFlag.get();
                if ((dirtyFlags & 0x181L) != 0x0L) {
                    if (b) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // true gives 0 (VISIBLE) and false gives 8 (GONE) for moreButton.
                visibility = b ? 0 : 8;
            }
            if ((dirtyFlags & 0x1D0L) != 0x0L) {
                ChatMsgListVM chatPanel;
                if (viewModel != null) {
                    // The new-tips model is reached through the chat panel, and either one may be
                    // null.
                    chatPanel = viewModel.getChatPanel();
                }
                else {
                    chatPanel = null;
                }
                NewTipsVM newTipsVM;
                if (chatPanel != null) {
                    newTipsVM = chatPanel.getNewTipsVM();
                }
                else {
                    newTipsVM = null;
                }
                // The rank listener is bound only when a tips model exists; otherwise the local
                // stays null and nameText loses its click listener on a view-model pass.
                if ((dirtyFlags & 0x180L) != 0x0L && newTipsVM != null) {
                    RankClickListener rankListener;
                    if (this.rankClickListener == null) {
                        rankListener = new RankClickListener();
                        this.rankClickListener = rankListener;
                    }
                    else {
                        rankListener = this.rankClickListener;
                    }
                    rankClickListener = rankListener.bindRankItem(newTipsVM);
                }
                if ((dirtyFlags & 0x190L) != 0x0L) {
                    ObservableBoolean visible;
                    if (newTipsVM != null) {
                        visible = newTipsVM.getVisible();
                    }
                    else {
                        visible = null;
                    }
                    // Slots 4 and 6 follow whichever tips model is current, and passing null drops
                    // the previous listener.
                    this.updateRegistration(4, visible);
                    final boolean b2 = visible != null && visible.get();
                    if ((dirtyFlags & 0x190L) != 0x0L) {
                        if (b2) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    tipsVisibility = b2 ? 0 : 8;
                }
                if ((dirtyFlags & 0x1C0L) != 0x0L) {
                    ObservableField<String> tipsTextField;
                    if (newTipsVM != null) {
                        tipsTextField = newTipsVM.getTipsText();
                    }
                    else {
                        tipsTextField = null;
                    }
                    this.updateRegistration(6, tipsTextField);
                    if (tipsTextField != null) {
                        tipsText = tipsTextField.get();
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                ObservableBoolean panelVisible;
                if (viewModel != null) {
                    panelVisible = viewModel.getPanelVisible();
                }
                else {
                    panelVisible = null;
                }
                this.updateRegistration(2, panelVisible);
                final boolean b3 = panelVisible != null && panelVisible.get();
                if ((dirtyFlags & 0x184L) != 0x0L) {
                    if (b3) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // This is inverted compared with the admin flag: true gives 8 (GONE), while false,
                // including when there is no view model, gives 0 (VISIBLE).
                visibility2 = b3 ? 8 : 0;
            }
        }
        else {
            audiencePanel = null;
            viewModelClickListener = null;
            scorePanel = null;
            giftRankPanel = null;
        }
        if ((dirtyFlags & 0x180L) != 0x0L) {
            // Hands each nested binding its sub-model, which is null when there is no view model.
            this.anchorInfoPanel.setItem(headerPanel);
            this.giftRankTop.setItem(scorePanel);
            this.inputBar.setModel(inputPanel);
            this.musicInfoPanel.setViewModel(audiencePanel);
            this.moreButton.setOnClickListener(viewModelClickListener);
            this.beansCountLayout.setViewModel(giftRankPanel);
            this.nameText.setOnClickListener(rankClickListener);
            this.viewerCount.setData(onlineCountPanel);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            this.bottomBarIcon.setVisibility(visibility2);
            this.giftContainer.setVisibility(visibility2);
            this.anchorInfoContainer.setVisibility(visibility2);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            this.moreButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, tipsText);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            this.nameText.setVisibility(tipsVisibility);
        }
        // Runs on every pass, after the sub-models above are set, so that the nested bindings
        // flush their own pending changes in this pass.
        executeBindingsOn(this.viewerCount);
        executeBindingsOn(this.giftRankTop);
        executeBindingsOn(this.anchorInfoPanel);
        executeBindingsOn(this.beansCountLayout);
        executeBindingsOn(this.musicInfoPanel);
        executeBindingsOn(this.inputBar);
    }
    
    /**
     * Click target for nameText, re-pointed at the current tips model on each view-model rebind.
     */
    public static class RankClickListener implements View.OnClickListener
    {
        private NewTipsVM newTipsVM;
        
        public RankClickListener bindRankItem(final NewTipsVM newTipsVM) {
            this.newTipsVM = newTipsVM;
            // A null return makes executeBindings attach no listener, so onClick is never reached
            // without a target.
            if (newTipsVM == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.newTipsVM.onNewTipsClick(view);
        }
    }
    
    /**
     * Click target for moreButton, which forwards to the view model's more-settings handler.
     */
    public static class ViewModelClickListener implements View.OnClickListener
    {
        private AvLiveChatViewModel viewModel;
        
        /**
         * Returns null for a null model, so no listener is attached without a target.
         */
        public ViewModelClickListener bindViewModel(final AvLiveChatViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.viewModel.onMoreSettingClick(view);
        }
    }
}
