/*
 * Presents one show row in a purchase list, with a select toggle and a status button. bind sets
 * the title, selection and status; for status 2 it asks the PayItemViewModel base to load the
 * show's pay status, and the overridden callbacks then set the button label and whether the row is
 * clickable. Both click handlers report to the ActionListener with the row position, the bound
 * show id, the id taken from the Show, and the base class's pay type.
 */
package zalrenix;

import EVBEBEX.Show;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;

public class ShowItemViewModel2 extends PayItemViewModel {
    public final ObservableField<Drawable> coverDrawable = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableInt textColor = new ObservableInt();
    public final ObservableBoolean clickable = new ObservableBoolean(false);
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<String> buttonText = new ObservableField<>();
    public final ObservableInt status = new ObservableInt(-1);

    private ActionListener listener;
    private int position;
    private String showId;
    private Show show;

    public ShowItemViewModel2(@NonNull Context context, ActionListener l) {
        super(context);
        this.listener = l;
    }

    public void bind(int position, String showId, Show show, int definition, boolean selected) {
        this.position = position;
        this.showId = showId;
        this.show = show;
        // Cleared on every bind so a reused row does not keep an old cover.
        coverDrawable.set(null);
        subtitle.set(RadioUtil.getShowTitle(show));
        this.selected.set(selected);
        this.status.set(definition);
        // Each of the three known statuses starts disabled. Status 0 shows the audition label and
        // 1 the bought label, while 2 clears it until the base class calls back; any other value
        // keeps the previous buttonText.
        if (definition == 0) {
            buttonText.set(RadioUtil.getString(R.string.audition));
            updateButtonState(false);
        } else if (definition == 1) {
            buttonText.set(RadioUtil.getString(R.string.bought));
            updateButtonState(false);
        } else if (definition == 2) {
            buttonText.set(null);
            updateButtonState(false);
            super.loadItemWithStatus(null, show, 1, null);
        }
    }

    public void onSelectClick(View v) {
        // Selection toggles only while clickable, which only onPaySuccess and onPayCancel turn on.
        if (clickable.get()) {
            selected.set(!selected.get());
            // Reports the selection value after the toggle.
            listener.onAction(selected.get(), position, showId, RadioUtil.getShowIdOf(show), getPayType());
        }
    }

    public void onBuyClick(View v) {
        // Neither checks clickable nor changes the selection.
        listener.onAction(selected.get(), position, showId, RadioUtil.getShowIdOf(show), getPayType());
    }

    private void updateButtonState(boolean enable) {
        clickable.set(enable);
        // Enabled rows use skinT2 and disabled rows use skinT3.
        textColor.set(ThemeUtils.getAttrColor(getContext(), enable ? R.attr.skinT2 : R.attr.skinT3));
    }

    @Override
    public void onLoadEnd() {
        buttonText.set(null);
        updateButtonState(false);
    }

    @Override
    public void onPaySuccess() {
        buttonText.set(null);
        updateButtonState(true);
    }

    @Override
    public void onPayFailed() {
        buttonText.set(RadioUtil.getString(R.string.bought));
        updateButtonState(false);
    }

    @Override
    public void onPayCancel() {
        buttonText.set(null);
        updateButtonState(true);
    }

    @Override
    public void onOrderChanged() {
        buttonText.set(null);
        updateButtonState(false);
    }

    @Override
    public void onPayTimeout() {
        buttonText.set(null);
        updateButtonState(false);
    }

    @Override
    public void showLoading() {
        buttonText.set(null);
        updateButtonState(false);
    }

    @Override
    public void hideLoading() {
        //错误状态显示个提示
        if (RadioAppDelegate.getInstance().getAppConfig().isDebug()) {
            buttonText.set("error status");
        } else {
            buttonText.set(null);
        }
        updateButtonState(false);
    }

    public interface ActionListener {
        void onAction(boolean nowSelected, int position, String showId, String showGroupId, int payType);
    }
}
