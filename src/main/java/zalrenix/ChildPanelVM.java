/*
 * Base view model for a child panel, holding observable visibility and enabled state for data
 * binding; both start as visible and enabled.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class ChildPanelVM extends FragmentViewModel
{
    protected ObservableInt visibility = new ObservableInt(View.VISIBLE);

    protected ObservableBoolean enabled = new ObservableBoolean(true);

    public ChildPanelVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setVisibility(int visibility)
    {
        // Values other than GONE, VISIBLE and INVISIBLE are ignored, so setVisibility(5) leaves
        // the current state unchanged.
        if (visibility == View.GONE || visibility == View.VISIBLE || visibility == View.INVISIBLE)
        {
            this.visibility.set(visibility);
        }
    }

    public ObservableInt getVisibility()
    {
        return visibility;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled.set(enabled);
    }

    public ObservableBoolean getEnabled()
    {
        return enabled;
    }
}
