/*
 * Exposes a text string and an integer count to data binding, both written together by
 * setTextAndCount.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class TextCountViewModel extends FragmentViewModel
{
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableInt count = new ObservableInt();

    public TextCountViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    /**
     * The count stays at its default of 0 until this method is called.
     */
    public void setTextAndCount(String text, boolean countable, int count)
    {
        this.text.set(text);
        this.count.set(count);
    }
}
