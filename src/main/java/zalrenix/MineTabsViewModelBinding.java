package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

/**
 * Holds the views of radio_new_mine_assets_recommend for its binding ProfileShortcutsBinding.
 */
public abstract class MineTabsViewModelBinding extends ViewDataBinding {
    @NonNull
    public final View horizontalDivider;
    @NonNull
    public final RecyclerView recommendMoreList;
    @NonNull
    public final ImageView userCollectionIcon;
    @NonNull
    public final LinearLayout userCollectionLayout;
    @NonNull
    public final TextView userCollectionText;
    @NonNull
    public final LinearLayout userDownloadLayout;
    @NonNull
    public final ImageView userDownloadedIcon;
    @NonNull
    public final TextView userDownloadedText;
    @NonNull
    public final ImageView userPurchasedIcon;
    @NonNull
    public final LinearLayout userPurchasedLayout;
    @NonNull
    public final TextView userPurchasedText;
    @NonNull
    public final ImageView userSelfSelectionIcon;
    @NonNull
    public final LinearLayout userSelfSelectionLayout;
    @NonNull
    public final TextView userSelfSelectionText;
    @Bindable
    protected MineFragmentViewModel mModel;

    protected MineTabsViewModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View horizontalDivider, RecyclerView recommendMoreList, ImageView userCollectionIcon,
            LinearLayout userCollectionLayout, TextView userCollectionText, LinearLayout userDownloadLayout,
            ImageView userDownloadedIcon, TextView userDownloadedText, ImageView userPurchasedIcon,
            LinearLayout userPurchasedLayout, TextView userPurchasedText, ImageView userSelfSelectionIcon,
            LinearLayout userSelfSelectionLayout, TextView userSelfSelectionText) {
        super(bindingComponent, root, localFieldCount);
        this.horizontalDivider = horizontalDivider;
        this.recommendMoreList = recommendMoreList;
        this.userCollectionIcon = userCollectionIcon;
        this.userCollectionLayout = userCollectionLayout;
        this.userCollectionText = userCollectionText;
        this.userDownloadLayout = userDownloadLayout;
        this.userDownloadedIcon = userDownloadedIcon;
        this.userDownloadedText = userDownloadedText;
        this.userPurchasedIcon = userPurchasedIcon;
        this.userPurchasedLayout = userPurchasedLayout;
        this.userPurchasedText = userPurchasedText;
        this.userSelfSelectionIcon = userSelfSelectionIcon;
        this.userSelfSelectionLayout = userSelfSelectionLayout;
        this.userSelfSelectionText = userSelfSelectionText;
    }

    public abstract void setModel(@Nullable MineFragmentViewModel model);

    @Nullable
    public MineFragmentViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static MineTabsViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_new_mine_assets_recommend, root, attachToRoot);
    }

    @NonNull
    public static MineTabsViewModelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_new_mine_assets_recommend, null, false);
    }

    public static MineTabsViewModelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
