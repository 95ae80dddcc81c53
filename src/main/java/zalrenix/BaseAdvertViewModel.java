/*
 * Base for advert card view models: holds the observable texts and button flags, leaves skip and
 * click handling to subclasses, and picks whether the close or the skip button shows from a remote
 * config value read once per instance.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public abstract class BaseAdvertViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<CharSequence> summary = new ObservableField<>();
    public final ObservableField<CharSequence> buttonText = new ObservableField<>();
    public final ObservableBoolean closeButtonVisible = new ObservableBoolean();
    public final ObservableBoolean skipButtonVisible = new ObservableBoolean();
    protected AdvertiseCache advertInfo;
    /**
     * A config value of 1, which is also the default, selects the close style.
     */
    private boolean closeStyleFlag = RadioContext.getInstance().getConfig().getInt("RadioConfig", "PlayAdCloseStyle",1) == 1;


    public abstract void onSkip();

    public abstract void onClick();


    public DrawableTransformation createAction() {
        return new CircleTransformation();
    }

    /**
     * Call after setting buttonText: the chosen button shows only if the text is non-empty, and
     * the other button is always hidden.
     */
    protected void updateVisibility() {
        if (closeStyleFlag) {
            closeButtonVisible.set(!TextUtils.isEmpty(buttonText.get()));
            skipButtonVisible.set(false);
        } else {
            skipButtonVisible.set(!TextUtils.isEmpty(buttonText.get()));
            closeButtonVisible.set(false);
        }
    }
}
