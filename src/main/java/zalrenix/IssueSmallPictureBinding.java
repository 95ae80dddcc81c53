package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the two included small pictures of radio_style_two_in_row_issue_small_picture_layout.
 */
public abstract class IssueSmallPictureBinding extends ViewDataBinding {
    @NonNull
    public final CoverItemBinding5 leftItem;
    @NonNull
    public final CoverItemBinding5 rightItem;
    @Bindable
    protected IssueSmallPictureGroupViewModel item;

    protected IssueSmallPictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CoverItemBinding5 leftItem, CoverItemBinding5 rightItem) {
        super(bindingComponent, root, localFieldCount);
        this.leftItem = leftItem;
        this.rightItem = rightItem;
    }

    public abstract void setItem(@Nullable IssueSmallPictureGroupViewModel item);

    @Nullable
    public IssueSmallPictureGroupViewModel getItem() {
        return item;
    }

    @NonNull
    public static IssueSmallPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_two_in_row_issue_small_picture_layout, root, attachToRoot);
    }

    @NonNull
    public static IssueSmallPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_two_in_row_issue_small_picture_layout, null, false);
    }

    public static IssueSmallPictureBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
