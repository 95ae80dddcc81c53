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

import com.tencent.radio.R;

/**
 * Holds the views of radio_version_update_layout for its binding UpdateVersionBinding.
 */
public abstract class UpdateVersionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View horizontalLine;
    @NonNull
    public final TextView downloadButton;
    @NonNull
    public final TextView updateCountText;
    @NonNull
    public final TextView versionLabel;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final View verticalLine;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected NewVersionDialogViewModel viewModel;

    protected UpdateVersionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView sizeText, ImageView iconImage, View horizontalLine, TextView downloadButton,
            TextView updateCountText, TextView versionLabel, TextView versionText, View verticalLine,
            TextView descriptionText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.sizeText = sizeText;
        this.iconImage = iconImage;
        this.horizontalLine = horizontalLine;
        this.downloadButton = downloadButton;
        this.updateCountText = updateCountText;
        this.versionLabel = versionLabel;
        this.versionText = versionText;
        this.verticalLine = verticalLine;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable NewVersionDialogViewModel viewModel);

    @Nullable
    public NewVersionDialogViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static UpdateVersionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_version_update_layout, root, attachToRoot);
    }

    @NonNull
    public static UpdateVersionBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_version_update_layout, null, false);
    }

    public static UpdateVersionBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (24 == variableId) {
            setViewModel((NewVersionDialogViewModel) variable);
            return true;
        }
        return false;
    }
}
