/*
 * View model for a clickable list row with a title and subtitle. The layout calls onItemClick,
 * which forwards to whatever listener was last set.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**点击列表item的ViewModel*/
public class ClickableItemViewModel2 extends FragmentViewModel
{

    public final ObservableField<CharSequence> title = new ObservableField<>();
    public final ObservableField<CharSequence> subtitle = new ObservableField<>();
    public View.OnClickListener clickListener;

    public ClickableItemViewModel2(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void onItemClick(View v)
    {
        // Clicks that arrive before setClickListener, or after the listener is set to null, are
        // ignored.
        if (clickListener != null)
        {
            clickListener.onClick(v);
        }
    }

    public void setClickListener(View.OnClickListener listener)
    {
        this.clickListener = listener;
    }
}
