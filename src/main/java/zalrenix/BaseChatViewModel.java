package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Base of the live room's chat panels: a visibility that the layouts bind, and a stop hook that
 * the room calls when it leaves.
 */
public abstract class BaseChatViewModel extends BaseViewModel
{
    protected final ObservableInt visibility = new ObservableInt(View.VISIBLE);

    public BaseChatViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public ObservableInt getVisibility()
    {
        return visibility;
    }

    public void setVisibility(int visibility)
    {
        this.visibility.set(visibility);
    }

    public void onStop2()
    {
    }
}
