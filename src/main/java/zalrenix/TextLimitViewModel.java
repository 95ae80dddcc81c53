/*
 * Exposes text, a maximum length and an enabled flag to data binding; setTextAndLimit replaces the
 * text and the limit together.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class TextLimitViewModel extends FragmentViewModel
{
    public final ObservableField<String> text = new ObservableField<>("");
    /**
     * The limit is 20 until setTextAndLimit supplies another; enabled starts true and nothing in
     * this class changes it.
     */
    public final ObservableInt maxLength = new ObservableInt(20);
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    public TextLimitViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setTextAndLimit(String text, int limit)
    {
        this.text.set(text);
        this.maxLength.set(limit);
    }
}
