package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_msg_conversation_item, one conversation of the message list.
 */
public abstract class ChatItemBase extends ViewDataBinding {
    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final TextView unreadCountView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView arrowView;
    @Bindable
    protected MessageConversationItemViewModel item;

    protected ChatItemBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView avatarView, TextView titleView, TextView timeView, TextView contentView,
            TextView extraView, TextView unreadCountView, ImageView badgeView, ImageView arrowView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.unreadCountView = unreadCountView;
        this.badgeView = badgeView;
        this.arrowView = arrowView;
    }

    public abstract void setItem(@Nullable MessageConversationItemViewModel item);

    @Nullable
    public MessageConversationItemViewModel getItem() {
        return item;
    }

    @NonNull
    public static ChatItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_msg_conversation_item, root, attachToRoot);
    }

    @NonNull
    public static ChatItemBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_msg_conversation_item, null, false);
    }

    public static ChatItemBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
