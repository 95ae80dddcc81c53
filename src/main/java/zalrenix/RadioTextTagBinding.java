package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_text_tag_item, a text tag with a title and a sub title.
 */
public abstract class RadioTextTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subTitleView;
    @Bindable
    protected String title;
    @Bindable
    protected String subTitle;
    @Bindable
    protected Boolean highlighted;

    protected RadioTextTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleView, TextView subTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subTitleView = subTitleView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setSubTitle(@Nullable String subTitle);

    @Nullable
    public String getSubTitle() {
        return subTitle;
    }

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    @Nullable
    public Boolean getHighlighted() {
        return highlighted;
    }

    @NonNull
    public static RadioTextTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_text_tag_item, root, attachToRoot);
    }

    @NonNull
    public static RadioTextTagBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_text_tag_item, null, false);
    }

    public static RadioTextTagBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
