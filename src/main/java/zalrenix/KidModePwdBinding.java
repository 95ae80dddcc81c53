package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM;

/**
 * Holds the views of radio_kid_mode_pwd_layout for its binding KidModePwdBindingImpl.
 */
public abstract class KidModePwdBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RatingStarsBaseBinding ratingLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EditText radioKidModePwdEdit;
    @Bindable
    protected KidModePwdBaseVM viewModel;

    protected KidModePwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button submitButton, TextView titleText, TextView subtitleText, RatingStarsBaseBinding ratingLayout,
            TextView errorText, View divider, TextView messageText, EditText radioKidModePwdEdit) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingLayout = ratingLayout;
        this.errorText = errorText;
        this.divider = divider;
        this.messageText = messageText;
        this.radioKidModePwdEdit = radioKidModePwdEdit;
    }

    public abstract void setViewModel(@Nullable KidModePwdBaseVM viewModel);

    @Nullable
    public KidModePwdBaseVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static KidModePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_kid_mode_pwd_layout, root, attachToRoot);
    }

    @NonNull
    public static KidModePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_kid_mode_pwd_layout, null, false);
    }

    public static KidModePwdBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
