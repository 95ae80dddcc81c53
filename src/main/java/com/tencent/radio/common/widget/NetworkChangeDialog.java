/*
 * Asks the user how to proceed after a network change, offering allow-now, allow-always and cancel
 * buttons in a custom view placed into an AlertDialog window. The constructor wraps the caller's
 * DialogActionListener so the dialog dismisses itself when onAllowNow or onAllowAlways returns
 * true, and always after onCancel. Returning false keeps it open. show and hide do nothing when no
 * activity is held or the activity is finishing.
 */
package com.tencent.radio.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;

import zalrenix.DialogUtils;

public class NetworkChangeDialog extends AlertDialog  {

    /**
     * Owning activity, checked before show and hide so the window is not touched once the activity
     * is finishing.
     */
    private RadioBaseActivity mActivity;
    private DialogView mDialogView;

    public interface DialogActionListener {
        boolean onAllowNow();

        boolean onAllowAlways();

        void onCancel();
    }

    /**
     * Inflates the dialog layout into itself and forwards each button click to the listener it was
     * given.
     */
    public class DialogView extends FrameLayout implements View.OnClickListener {

        private final DialogActionListener actionListener;
        private TextView contentView;
        private Button allowNowButton;
        private Button allowAlwaysButton;
        private Button allowCancelButton;

        public DialogView(Context context, @NonNull DialogActionListener actionListener) {
            super(context);
            this.actionListener = actionListener;
            setBackgroundResource(R.drawable.transparent);
            initViews(context);
        }

        private void initViews(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Attaching to this frame makes the inflated buttons children of this view.
            final View view = inflater.inflate(R.layout.radio_network_change_dialog, this);
            contentView = (TextView) view.findViewById(R.id.network_dialog_content);
            allowNowButton = (Button) view.findViewById(R.id.button_allow_now);
            allowAlwaysButton = (Button) view.findViewById(R.id.button_allow_always);
            allowCancelButton = (Button) view.findViewById(R.id.button_allow_cancel);
            allowNowButton.setOnClickListener(this);
            allowAlwaysButton.setOnClickListener(this);
            allowCancelButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            boolean result;
            // Dispatches by view id; dismissal is handled by the wrapping listener built in the
            // constructor.
            switch (v.getId()) {
                case R.id.button_allow_now:
                    result = actionListener.onAllowNow();
                    if (!result) {
                        return;
                    }
                    break;
                case R.id.button_allow_always:
                    result = actionListener.onAllowAlways();
                    if (!result) {
                        return;
                    }
                    break;
                case R.id.button_allow_cancel:
                    actionListener.onCancel();
                    break;
            }
        }

        public void setDialogContent(String string) {
            contentView.setText(string);
        }
    }


    public NetworkChangeDialog(RadioBaseActivity activity, final DialogActionListener listener) {
        super(activity);
        mActivity = activity;
        // The wrapper adds dismissal on top of the caller's decisions.
        mDialogView = new DialogView(mActivity, new DialogActionListener() {
            @Override
            public boolean onAllowNow() {
                boolean result = listener.onAllowNow();
                if (result) {
                    DialogUtils.dismissDialog(NetworkChangeDialog.this);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onAllowAlways() {
                boolean result = listener.onAllowAlways();
                if (result) {
                    DialogUtils.dismissDialog(NetworkChangeDialog.this);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
                DialogUtils.dismissDialog(NetworkChangeDialog.this);
            }
        });
        // Touches outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);
    }

    public void setDialogContent(String content) {
        mDialogView.setDialogContent(content);
    }

    @Override
    public void show() {
        if (!isAlive()) {
            return;
        }
        // Content is placed into the window after super.show(), replacing the AlertDialog's own
        // layout. The window background is made transparent so only the custom view's shape shows.
        super.show();
        Window window = getWindow();
        if (window != null) {
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            window.setContentView(mDialogView);
        }
    }

    @Override
    public void hide() {
        if (isAlive()) {
            super.hide();
        }
    }

    private boolean isAlive() {
        // False when no activity is held or when it is finishing.
        return mActivity != null && !mActivity.isFinishing();
    }
}
