/*
 * Abstract data-binding base for a live-video chat panel driven by a LiveRoomViewModel. It holds
 * fifteen view references. Four are nested bindings for included layouts (anchorInfoPanel,
 * beansCount, replayOperateBar, viewerCount); the rest are plain views such as the message
 * ListView, two LiveGiftViews and the replay controller. The constructor stores each reference and
 * passes each nested binding to b(...) right after assigning it; subclasses implement setViewModel
 * and the rebinding.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.videolive.gift.ui.LiveGiftView;
import com.tencent.radio.videolive.replay.AVReplayVideoControllerView;

public abstract class VideoChatPanelBinding extends ViewDataBinding {
    @NonNull
    public final CoverTextBinding2 anchorInfoPanel;
    @NonNull
    public final LinearTextBinding beansCount;
    @NonNull
    public final VideoChatOperateBaseBinding replayOperateBar;
    @NonNull
    public final LinearLayout chatPanel;
    @NonNull
    public final LiveGiftView liveGift1;
    @NonNull
    public final LiveGiftView liveGift2;
    @NonNull
    public final ImageView giftBloomView;
    @NonNull
    public final ImageView livingIndicator;
    @NonNull
    public final ListView msgList;
    @NonNull
    public final FrameLayout popupContainer;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final TextView debugText;
    @NonNull
    public final AVReplayVideoControllerView videoController;
    @NonNull
    public final ViewerCountBinding viewerCount;
    /**
     * Protected so that the concrete binding can assign it in setViewModel and read it in its
     * rebinding pass.
     */
    @Bindable
    protected LiveRoomViewModel viewModel;

    protected VideoChatPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CoverTextBinding2 anchorInfoPanel, LinearTextBinding beansCount,
            VideoChatOperateBaseBinding replayOperateBar, LinearLayout chatPanel, LiveGiftView liveGift1,
            LiveGiftView liveGift2, ImageView giftBloomView, ImageView livingIndicator, ListView msgList,
            FrameLayout popupContainer, RelativeLayout rootLayout, LinearLayout topPanel, TextView debugText,
            AVReplayVideoControllerView videoController, ViewerCountBinding viewerCount) {
        // localFieldCount is the number of observable slots; VideoChatPanelBindingImpl passes 5,
        // one for each of its four nested bindings here plus one ObservableBoolean.
        super(bindingComponent, root, localFieldCount);
        this.anchorInfoPanel = anchorInfoPanel;
        // Each nested binding is passed to b(...) only after its final field has been assigned, so
        // the field is never read before it is set.
        b(this.anchorInfoPanel);
        this.beansCount = beansCount;
        b(this.beansCount);
        this.replayOperateBar = replayOperateBar;
        b(this.replayOperateBar);
        this.chatPanel = chatPanel;
        this.liveGift1 = liveGift1;
        this.liveGift2 = liveGift2;
        this.giftBloomView = giftBloomView;
        this.livingIndicator = livingIndicator;
        this.msgList = msgList;
        this.popupContainer = popupContainer;
        this.rootLayout = rootLayout;
        this.topPanel = topPanel;
        this.debugText = debugText;
        this.videoController = videoController;
        this.viewerCount = viewerCount;
        b(this.viewerCount);
    }

    public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);
}
