/*
 * Binds an AvLiveChatViewModel to the live chat room layout, which nests the five included layouts
 * named in the static block. When the view model is set or everything is invalidated,
 * executeBindings pulls a sub view model for each included binding from it and hands each one
 * over. The view model's panelVisible flag switches three views between shown and hidden. The five
 * included bindings are flushed, invalidated, checked for pending work and given the lifecycle
 * owner along with this binding, and each of those four paths lists all five. Bits: 1 anchor info,
 * 2 panelVisible, 4 viewer count, 8 beans count, 0x10 a new view model, 0x20 a full refresh.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.videolive.gift.ui.LiveGiftView;

public class RadioVideoChatBinding2 extends LiveChatRoomBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    private final EditorPanelBinding chatInputBarBinding;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @Nullable
    private final LinearBinding2 mboundView82;

    static
    {
        // Places the included layouts under their parents: the view at index 1 takes indexes 5 and
        // 6, the one at index 2 takes 7 and 8, and the root at index 0 takes 9. mapBindings fills
        // those slots with the included bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1, new String[] {
            "radio_video_chat_viewer_count", "radio_video_beans_count_layout"
        }, new int[] {
            5, 6
        }, new int[] {
            R.layout.radio_video_chat_viewer_count, R.layout.radio_video_beans_count_layout
        });
        includedLayouts.setIncludes(2, new String[] {
            "radio_video_chat_anchor_info_panel_layout", "radio_video_gift_rank_top_layout"
        }, new int[] {
            7, 8
        }, new int[] {
            R.layout.radio_video_chat_anchor_info_panel_layout, R.layout.radio_video_gift_rank_top_layout
        });
        includedLayouts.setIncludes(0, new String[] {
            "radio_video_chat_input_bar_layout"
        }, new int[] {
            9
        }, new int[] {
            R.layout.radio_video_chat_input_bar_layout
        });
        // Gives indexes 10 to 17 to views that have ids but no binding expressions, which is why
        // 18 slots are mapped in all.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_panel, 10);
        viewIds.put(R.id.living_indicator, 11);
        viewIds.put(R.id.tv_debug, 12);
        viewIds.put(R.id.lv_msg_items, 13);
        viewIds.put(R.id.live_gift_1, 14);
        viewIds.put(R.id.live_gift_2, 15);
        viewIds.put(R.id.bottom_bar, 16);
        viewIds.put(R.id.popup_container, 17);
    }

    public RadioVideoChatBinding2(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 18, includedLayouts, viewIds));
    }

    private RadioVideoChatBinding2(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // 4 is the number of observable local fields, ids 0 to 3 as routed by onFieldChange. The
        // included bindings at slots 5, 6 and 7 and the plain views are cast out of the mapped
        // array and passed to LiveChatRoomBinding.
        super(databindingcomponent, view, 4, (CoverTextBinding2)aobj[7], (LinearTextBinding)aobj[6], (FrameLayout)aobj[16], (LinearLayout)aobj[1], (LiveGiftView)aobj[14], (LiveGiftView)aobj[15], (ImageView)aobj[4], (ImageView)aobj[11], null, (ListView)aobj[13], (FrameLayout)aobj[17], (RelativeLayout)aobj[0], (LinearLayout)aobj[10], (TextView)aobj[12], (ViewerCountBinding)aobj[5]);
        dirtyFlags = -1L;
        liveChatContainer.setTag(null);
        bottomBarIcon.setTag(null);
        chatInputBarBinding = (EditorPanelBinding)aobj[9];
        // setContainedBinding records the slot 9 binding as a child of this one; the slot 8
        // binding gets the same treatment below.
        setContainedBinding(chatInputBarBinding);
        mboundView2 = (RelativeLayout)aobj[2];
        mboundView2.setTag(null);
        mboundView82 = (LinearBinding2)aobj[8];
        setContainedBinding(mboundView82);
        mboundView3 = (LinearLayout)aobj[3];
        mboundView3.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 above with bit 0x20 and also invalidates every included binding.
        invalidateAll();
    }

    /**
     * Handles local field 0. Like the other three handlers, it sets its bit only for property id 0
     * and returns false for any other id.
     */
    private boolean onChangeAnchorInfo(CoverTextBinding2 covertextbinding2, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private boolean onChangeBeansCount(LinearTextBinding lineartextbinding, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles local field 1, the panelVisible ObservableBoolean registered in executeBindings; bit
     * 2 reruns the visibility step.
     */
    private boolean onChangeLiveState(ObservableBoolean observableboolean, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private boolean onChangeViewerCount(ViewerCountBinding chatoperatedatabasebinding, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        AVLiveViewerCountViewModel onlineCountPanel = null;
        AvLiveChatInputBarVM inputPanel = null;
        ObservableBoolean panelVisible = null;
        FollowUserViewModel headerPanel = null;
        GiftRankListVM2 giftRankPanel = null;
        LiveBeaconViewModel scorePanel = null;
        AvLiveChatViewModel avLiveChatViewModel = viewModel;
        int visibility;
        // 0x32 is panelVisible, new model or refresh, and drives visibility; 0x30 is new model or
        // refresh, and drives handing out the sub view models. Bits 1, 4 and 8 are in neither
        // mask, so a pass with only those bits set just flushes the included bindings at the end.
        if ((0x32L & l) != 0L)
        {
            // The sub view models are fetched only when the view model itself changed. If only
            // panelVisible changed they stay null, and they go unused because the 0x30 block below
            // does not run.
            if ((0x30L & l) != 0L && avLiveChatViewModel != null)
            {
                onlineCountPanel = avLiveChatViewModel.getOnlineCountPanel();
                inputPanel = avLiveChatViewModel.getInputPanel();
                headerPanel = avLiveChatViewModel.getHeaderPanel();
                giftRankPanel = avLiveChatViewModel.getGiftRankPanel();
                scorePanel = avLiveChatViewModel.getScorePanel();
            } else
            {
                inputPanel = null;
            }
            // panelVisible is read each time this block runs, so re-registering under id 1 follows
            // a replaced view model to its new flag.
            if (avLiveChatViewModel != null)
            {
                panelVisible = avLiveChatViewModel.getPanelVisible();
            }
            updateRegistration(1, panelVisible);
            boolean flag;
            if (panelVisible != null)
            {
                flag = panelVisible.get();
            } else
            {
                // No view model or no flag counts as false, which keeps the three views visible.
                flag = false;
            }
            if ((0x32L & l) != 0L)
            {
                if (flag)
                {
                    l |= 0x80L;
                } else
                {
                    l |= 0x40L;
                }
            }
            // the panels are hidden while the flag is set
            if (flag)
            {
                // 8 and 0 are View.GONE and View.VISIBLE.
                visibility = 8;
            } else
            {
                visibility = 0;
            }
        } else
        {
            visibility = 0;
        }
        if ((0x30L & l) != 0L)
        {
            anchorInfoPanel.setItem(headerPanel);
            giftRankTop.setItem(scorePanel);
            chatInputBarBinding.setModel(inputPanel);
            mboundView82.setViewModel(giftRankPanel);
            viewerCount.setData(onlineCountPanel);
        }
        // Example: panelVisible becomes true while the view model stays the same. Then l = 2, 2 &
        // 0x32 is nonzero and 2 & 0x30 is 0, so the three views get 8 and the included bindings
        // keep their models.
        if ((0x32L & l) != 0L)
        {
            bottomBarIcon.setVisibility(visibility);
            mboundView2.setVisibility(visibility);
            mboundView3.setVisibility(visibility);
        }
        // Flushes each included binding after this pass has handed it its model, so the new values
        // are bound in the same pass.
        executeBindingsOn(viewerCount);
        executeBindingsOn(giftRankTop);
        executeBindingsOn(anchorInfoPanel);
        executeBindingsOn(mboundView82);
        executeBindingsOn(chatInputBarBinding);
    }

    @Override
    public boolean hasPendingBindings()
    {
        // This binding's own bits are checked first under the lock; the included bindings are
        // asked only when none of those bits is set.
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return viewerCount.hasPendingBindings() || giftRankTop.hasPendingBindings() || anchorInfoPanel.hasPendingBindings() || mboundView82.hasPendingBindings() || chatInputBarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 32L;
        }
        viewerCount.invalidateAll();
        giftRankTop.invalidateAll();
        anchorInfoPanel.invalidateAll();
        mboundView82.invalidateAll();
        chatInputBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        case 0:
            return onChangeAnchorInfo((CoverTextBinding2)obj, j);
        case 1:
            return onChangeLiveState((ObservableBoolean)obj, j);
        case 2:
            return onChangeViewerCount((ViewerCountBinding)obj, j);
        case 3:
            return onChangeBeansCount((LinearTextBinding)obj, j);
        default:
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleowner)
    {
        // Passes the same owner to all five included bindings so they observe with it too.
        super.setLifecycleOwner(lifecycleowner);
        viewerCount.setLifecycleOwner(lifecycleowner);
        giftRankTop.setLifecycleOwner(lifecycleowner);
        anchorInfoPanel.setLifecycleOwner(lifecycleowner);
        mboundView82.setLifecycleOwner(lifecycleowner);
        chatInputBarBinding.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // 24 is the view model's variable id; any other id returns false.
        if (24 != i)
        {
            return false;
        } else
        {
            setViewModel((AvLiveChatViewModel)obj);
            return true;
        }
    }

    @Override
    public void setViewModel(@Nullable AvLiveChatViewModel avlivechatviewmodel)
    {
        viewModel = avlivechatviewmodel;
        synchronized (this)
        {
            // Bit 0x10 is in both 0x30 and 0x32, so a new view model both redistributes the sub
            // view models and recomputes visibility.
            dirtyFlags = dirtyFlags | 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
