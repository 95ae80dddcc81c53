package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_mine_recent_empty_header_layout, the header of an empty recent list.
 */
public abstract class RadioMineRecentEmptyHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    protected RadioMineRecentEmptyHeaderLayoutBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
    }

    @NonNull
    public static RadioMineRecentEmptyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_mine_recent_empty_header_layout, root, attachToRoot);
    }

    @NonNull
    public static RadioMineRecentEmptyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_mine_recent_empty_header_layout, null, false);
    }

    public static RadioMineRecentEmptyHeaderLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
