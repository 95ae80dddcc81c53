package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Holds the views of radio_msg_system_item for its binding RadioMessageOwnerBinding.
 */
public abstract class MsgSystemItemBinding extends ViewDataBinding {
    @NonNull
    public final View unselectedView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout radioMsgContent;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView selectedText;
    @NonNull
    public final AsyncImageView avatarImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView nicknameText;
    @Bindable
    protected MessageSystemItemViewModel viewModel;

    protected MsgSystemItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View unselectedView, TextView titleText, LinearLayout timeLayout, TextView timeText,
            LinearLayout radioMsgContent, TextView contentText, TextView subtitleText, TextView selectedText,
            AsyncImageView avatarImage, TextView dateText, LinearLayout badgeLayout, TextView badgeText,
            TextView nicknameText) {
        super(bindingComponent, root, localFieldCount);
        this.unselectedView = unselectedView;
        this.titleText = titleText;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.radioMsgContent = radioMsgContent;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.selectedText = selectedText;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.nicknameText = nicknameText;
    }

    public abstract void setViewModel(@Nullable MessageSystemItemViewModel viewModel);

    @Nullable
    public MessageSystemItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MsgSystemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_msg_system_item, root, attachToRoot);
    }

    @NonNull
    public static MsgSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_msg_system_item, null, false);
    }

    public static MsgSystemItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
