/*
 * Declares the binding for the live chat room screen: public handles to its views, the bindings of
 * three included layouts, and the bindable view model that a subclass applies through
 * setViewModel. The constructor only stores views and bindings that the subclass has already
 * mapped from the view hierarchy.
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

public abstract class LiveChatRoomBinding extends ViewDataBinding
{
    @NonNull
    public final CoverTextBinding2 anchorInfoPanel;
    @NonNull
    public final LinearTextBinding giftRankTop;
    @Nullable
    public final FrameLayout lvMsgContainer;
    @NonNull
    public final FrameLayout bottomBar;
    @NonNull
    public final LinearLayout liveChatContainer;
    @NonNull
    public final LiveGiftView liveGift2;
    @NonNull
    public final LiveGiftView liveGift1;
    @NonNull
    public final ImageView bottomBarIcon;
    @NonNull
    public final ImageView livingIndicator;
    @NonNull
    public final ListView lvMsgItems;
    @NonNull
    public final FrameLayout popupContainer;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout chatContainer;
    @NonNull
    public final TextView debugText;
    @NonNull
    public final ViewerCountBinding viewerCount;
    @Bindable
    protected AvLiveChatViewModel viewModel;
    
    /**
     * n is the number of observable registration slots the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected LiveChatRoomBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final CoverTextBinding2 anchorInfoPanel, final LinearTextBinding giftRankTop, final FrameLayout bottomBar, final LinearLayout liveChatContainer, final LiveGiftView liveGift2, final LiveGiftView liveGift1, final ImageView bottomBarIcon, final ImageView livingIndicator, final FrameLayout lvMsgContainer, final ListView lvMsgItems, final FrameLayout popupContainer, final RelativeLayout rootLayout, final LinearLayout chatContainer, final TextView debugText, final ViewerCountBinding viewerCount) {
        super(dataBindingComponent, view, n);
        // Each included-layout binding is registered as contained in this binding as it is
        // assigned, unlike the plain view fields.
        this.setContainedBinding(this.anchorInfoPanel = anchorInfoPanel);
        this.setContainedBinding(this.giftRankTop = giftRankTop);
        this.bottomBar = bottomBar;
        this.liveChatContainer = liveChatContainer;
        this.liveGift2 = liveGift2;
        this.liveGift1 = liveGift1;
        this.bottomBarIcon = bottomBarIcon;
        this.livingIndicator = livingIndicator;
        this.lvMsgContainer = lvMsgContainer;
        this.lvMsgItems = lvMsgItems;
        this.popupContainer = popupContainer;
        this.rootLayout = rootLayout;
        this.chatContainer = chatContainer;
        this.debugText = debugText;
        this.setContainedBinding(this.viewerCount = viewerCount);
    }
    
    /**
     * LiveChatRoomBindingImpl stores the model, marks its bit dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable final AvLiveChatViewModel viewModel);
}
