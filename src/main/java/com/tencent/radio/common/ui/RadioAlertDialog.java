/*
 * Alert dialog whose layout is a data-bound view with a DialogButtonsModel as its view model. The
 * constructor inflates the binding, wires the model and keeps the root and three child views;
 * onCreate later sets that root as the content. Setters write the title, message, text settings
 * and five buttons into the model's observable fields, and most return the dialog so calls can be
 * chained. When enabled, changes to the title or message resize and realign the message text.
 */
package com.tencent.radio.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.tencent.radio.R;

import zalrenix.ActionButtonsBinding;
import zalrenix.DialogButtonsModel;
import zalrenix.ResourceUtils;

public class RadioAlertDialog extends AlertDialog {
    /**
     * Root of the inflated binding. It is inflated without a parent and becomes the content only
     * in onCreate, so setters called before show() only change the model.
     */
    private View mRoot;
    private TextView mTitle;
    /**
     * The getters return thirdButton and secondButton from the binding, while setPositiveButton
     * and setNegativeButton work through the view model.
     */
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    @NonNull
    private final DialogButtonsModel mViewModel;
    @NonNull
    private final ActionButtonsBinding mBinding;

    public RadioAlertDialog(@NonNull Context context) {
        this(context, true);
    }

    /**
     * setMsgTextListener is unboxed by the if below, so passing null throws a
     * NullPointerException.
     */
    public RadioAlertDialog(@NonNull Context context, Boolean setMsgTextListener) {
        super(context, R.style.Radio_Common_dialog);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_common_alert_dialog, null, false);
        mViewModel = new DialogButtonsModel(this);
        mBinding.setViewModel(mViewModel);
        mRoot = mBinding.getRoot();

        mTitle = mBinding.subtitleText;
        mPositiveBtn = mBinding.thirdButton;
        mNegativeBtn = mBinding.secondButton;

        // Both fields are observed because the text size depends on the title and the alignment
        // depends on the message; a change to either recomputes both.
        if (setMsgTextListener) {
            // 标题或内容变化时重新计算内容文本的字号和对齐方式
            mViewModel.message.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setMsgTextSizeAndGravity();
                }
            });
            mViewModel.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setMsgTextSizeAndGravity();
                }
            });
        }

    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public Button getPositiveBtn() {
        return mPositiveBtn;
    }

    public Button getNegativeBtn() {
        return mNegativeBtn;
    }

    /**
     * Sets the binding's titleText view to skin_textsize_l2 when the title is empty and to
     * skin_textsize_l4 otherwise, in pixels. It is left-aligned when the message would not fit on
     * one line and centered when it would.
     */
    private void setMsgTextSizeAndGravity() {
        TextView textView = mBinding.titleText;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (TextUtils.isEmpty(mViewModel.title.get())) ?
                ResourceUtils.getDimensionPixelSize(R.dimen.skin_textsize_l2) :
                ResourceUtils.getDimensionPixelSize(R.dimen.skin_textsize_l4));
        textView.setGravity(isMultiLine(textView, mViewModel.message.get()) ? Gravity.LEFT
                : Gravity.CENTER);
    }

    /**
     * Measures the whole text with the view's paint against the dialog width minus twice the left
     * margin. A 600 px width with a 40 px margin leaves 520 px, so a message measuring 530 px
     * counts as multi-line. Null or empty text returns false.
     */
    private boolean isMultiLine(@NonNull TextView textView, @Nullable CharSequence text) {
        boolean res = false;
        if (!TextUtils.isEmpty(text)) {
            //对话框外边总宽度
            int totalWidth = ResourceUtils.getDimensionPixelSize(R.dimen.common_dialog_width);
            //对话框左右两边的间距
            int padding = ResourceUtils.getDimensionPixelSize(R.dimen.common_dialog_margin_left) * 2;
            if (textView.getPaint().measureText(text, 0, text.length()) > totalWidth - padding) {
                res = true;
            }
        }

        return res;
    }

    /**
     * These three setters write straight into view-model fields for the binding to apply; the
     * padding setter writes marginLeft.
     */
    public RadioAlertDialog setMsgTextMaxLine(int maxLine) {
        mViewModel.messageMaxLines.set(maxLine);
        return this;
    }

    public RadioAlertDialog setMsgTextPixelSize(int textPixelSize) {
        mViewModel.textSize.set(textPixelSize);
        return this;
    }

    public RadioAlertDialog setMsgTextPadding(int padding) {
        mViewModel.marginLeft.set(padding);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mRoot);
    }

    public RadioAlertDialog enableBackgroundShadow() {
        // Fills the root with a half-transparent black color resource.
        mRoot.setBackgroundColor(ResourceUtils.getColor(R.color.radio_color_black_a50p));
        return this;
    }

    public RadioAlertDialog setCustomTitle(@Nullable CharSequence title) {
        mViewModel.title.set(title);
        return this;
    }

    public RadioAlertDialog setCustomTitle(@StringRes int resId) {
        return setCustomTitle(ResourceUtils.getString(resId));
    }

    /**
     * Both setTitle overrides write to the same model field as setCustomTitle and never reach
     * AlertDialog's own title.
     */
    @Override
    public void setTitle(@Nullable CharSequence title) {
        mViewModel.title.set(title);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setCustomTitle(ResourceUtils.getString(resId));
    }

    @Override
    public void setMessage(@Nullable CharSequence message) {
        // Writes to the model field that setCustomMessage also writes, so AlertDialog's own
        // message is not used.
        mViewModel.message.set(message);
    }

    /**
     * An overload rather than an override, so it can return the dialog for chaining.
     */
    public RadioAlertDialog setMessage(@StringRes int resId) {
        return setCustomMessage(ResourceUtils.getString(resId));
    }

    @NonNull
    public RadioAlertDialog setCustomMessage(@Nullable CharSequence message) {
        mViewModel.message.set(message);
        return this;
    }

    @NonNull
    public RadioAlertDialog setCustomMessage(@StringRes int resId) {
        return setCustomMessage(ResourceUtils.getString(resId));
    }

    @NonNull
    public RadioAlertDialog setTopButton(@StringRes int resId, @Nullable View.OnClickListener listener) {
        return setTopButton(ResourceUtils.getString(resId), listener);
    }

    @NonNull
    public RadioAlertDialog setTopButton(@Nullable CharSequence text, @Nullable View.OnClickListener listener) {
        mViewModel.setPrimaryButton(text, listener);
        return this;
    }

    @NonNull
    public RadioAlertDialog setBottomButton(@StringRes int resId, @Nullable View.OnClickListener listener) {
        return setBottomButton(ResourceUtils.getString(resId), listener);
    }

    @NonNull
    public RadioAlertDialog setBottomButton(@Nullable CharSequence text, @Nullable View.OnClickListener listener) {
        mViewModel.setSecondaryButton(text, listener);
        return this;
    }

    @NonNull
    public RadioAlertDialog setMiddleButton(@Nullable CharSequence text, @Nullable View.OnClickListener listener) {
        mViewModel.setTertiaryButton(text, listener);
        return this;
    }

    @NonNull
    public RadioAlertDialog setMiddleButton(@StringRes int resId, @Nullable View.OnClickListener listener) {
        return setMiddleButton(ResourceUtils.getString(resId), listener);
    }

    @NonNull
    public RadioAlertDialog setPositiveButton(@Nullable CharSequence text, @Nullable View.OnClickListener listener) {
        mViewModel.setQuaternaryButton(text, listener);
        return this;
    }

    @NonNull
    public RadioAlertDialog setPositiveButton(@StringRes int resId, @Nullable View.OnClickListener listener) {
        return setPositiveButton(ResourceUtils.getString(resId), listener);
    }

    @NonNull
    public RadioAlertDialog setNegativeButton(@Nullable CharSequence text, @Nullable View.OnClickListener listener) {
        mViewModel.setQuinaryButton(text, listener);
        return this;
    }

    @NonNull
    public RadioAlertDialog setNegativeButton(@StringRes int resId, @Nullable View.OnClickListener listener) {
        return setNegativeButton(ResourceUtils.getString(resId), listener);
    }

    @Override
    public void setView(View view) {
        // Uses zero padding.
        setView(view, 0, 0, 0, 0);
    }

    @Override
    public void setView(View view, int left, int top, int right, int bottom) {
        // Replaces everything in buttonContainer with the given view, turns showCheckbox on and
        // applies the padding; AlertDialog's own setView is never called.
        mViewModel.showCheckbox.set(true);
        final ViewGroup buttonContainer = mBinding.buttonContainer;
        buttonContainer.removeAllViews();
        buttonContainer.addView(view);
        buttonContainer.setPadding(left, top, right, bottom);
    }
}
