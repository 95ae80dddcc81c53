/*
 * Holds the observable state of a dialog with up to five buttons for data binding: title, message,
 * button labels, checkbox flag, text size and margin. Each setXButton stores a label in its
 * observable and a listener in a private field. The matching onXClick runs that listener, if there
 * is one, and then dismisses the dialog the model was built with. Listeners run before the
 * dismiss, so the dialog is still open while they run.
 */
package zalrenix;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;

public class DialogButtonsModel
{
    /**
     * Resolved once when the class loads and used as the default for textSize.
     */
    public static final int textSizeL4 = RadioUtil.getDimensionPixelSize2(R.dimen.skin_textsize_l4);

    /**
     * One optional callback per button; with null, that button only dismisses the dialog.
     */
    private OnClickListener primaryListener;
    private OnClickListener secondaryListener;
    private OnClickListener tertiaryListener;
    private OnClickListener quaternaryListener;
    private OnClickListener quinaryListener;

    /**
     * Every click handler dismisses this dialog; it must not be null.
     */
    private AlertDialog dialog;

    public final ObservableField<CharSequence> title = new ObservableField<>();
    public final ObservableField<CharSequence> message = new ObservableField<>();
    public final ObservableInt messageMaxLines = new ObservableInt(6); // 默认6行
    public final ObservableField<CharSequence> primaryText = new ObservableField<>();
    public final ObservableField<CharSequence> secondaryText = new ObservableField<>();
    public final ObservableField<CharSequence> tertiaryText = new ObservableField<>();
    public final ObservableField<CharSequence> quaternaryText = new ObservableField<>();
    public final ObservableField<CharSequence> quinaryText = new ObservableField<>();
    /**
     * Starts as false, as an ObservableBoolean built without a value does.
     */
    public final ObservableBoolean showCheckbox = new ObservableBoolean();
    public final ObservableInt textSize = new ObservableInt(textSizeL4);
    /**
     * Resolved for each instance, unlike textSizeL4.
     */
    public final ObservableInt marginLeft = new ObservableInt(
            RadioUtil.getDimensionPixelSize2(R.dimen.common_dialog_margin_left));

    public DialogButtonsModel(@NonNull AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onPrimaryClick(View v)
    {
        if (primaryListener != null) {
            primaryListener.onClick(v);
        }
        // Dismiss runs even when no listener is set; an exception thrown by the listener skips it.
        dialog.dismiss();
    }

    public void onSecondaryClick(View v)
    {
        if (secondaryListener != null) {
            secondaryListener.onClick(v);
        }
        dialog.dismiss();
    }

    public void onQuaternaryClick(View v)
    {
        if (quaternaryListener != null) {
            quaternaryListener.onClick(v);
        }
        dialog.dismiss();
    }

    public void onQuinaryClick(View v)
    {
        if (quinaryListener != null) {
            quinaryListener.onClick(v);
        }
        dialog.dismiss();
    }

    public void onTertiaryClick(View v)
    {
        if (tertiaryListener != null) {
            tertiaryListener.onClick(v);
        }
        dialog.dismiss();
    }

    public void setPrimaryButton(@Nullable CharSequence text, @Nullable OnClickListener listener)
    {
        // Text and listener are replaced together; passing null for both clears the button's label
        // and action.
        this.primaryText.set(text);
        this.primaryListener = listener;
    }

    public void setTertiaryButton(@Nullable CharSequence text, @Nullable OnClickListener listener)
    {
        this.tertiaryText.set(text);
        this.tertiaryListener = listener;
    }

    public void setSecondaryButton(@Nullable CharSequence text, @Nullable OnClickListener listener)
    {
        this.secondaryText.set(text);
        this.secondaryListener = listener;
    }

    public void setQuaternaryButton(@Nullable CharSequence text, @Nullable OnClickListener listener)
    {
        this.quaternaryListener = listener;
        this.quaternaryText.set(text);
    }

    public void setQuinaryButton(@Nullable CharSequence text, @Nullable OnClickListener listener)
    {
        this.quinaryListener = listener;
        this.quinaryText.set(text);
    }
}
