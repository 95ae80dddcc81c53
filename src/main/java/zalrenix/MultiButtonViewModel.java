/*
 * View model for up to three text buttons, each with its own text, visibility flag and click
 * listener. The layout calls onFirstClick, onSecondClick or onThirdClick, and each forwards to the
 * listener for its own slot if one has been set.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**多文字按钮、点击事件监听ViewModel*/
public class MultiButtonViewModel extends FragmentViewModel
{

    public final ObservableField<String> firstText = new ObservableField<>();
    public final ObservableField<String> secondText = new ObservableField<>();
    public final ObservableField<String> thirdText = new ObservableField<>();
    /**
     * By default the first button is shown and the second and third are hidden until the owner
     * changes them.
     */
    public final ObservableBoolean firstVisible = new ObservableBoolean(true);
    public final ObservableBoolean secondVisible = new ObservableBoolean(false);
    public final ObservableBoolean thirdVisible = new ObservableBoolean(false);

    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;
    private View.OnClickListener thirdClickListener;

    public MultiButtonViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void onFirstClick(View v)
    {
        // Each click handler does nothing while its slot's listener is null, so a button can be
        // shown before its listener is set.
        if (firstClickListener != null)
        {
            firstClickListener.onClick(v);
        }
    }

    public void onSecondClick(View v)
    {
        if (secondClickListener != null)
        {
            secondClickListener.onClick(v);
        }
    }

    public void onThirdClick(View v)
    {
        if (thirdClickListener != null)
        {
            thirdClickListener.onClick(v);
        }
    }

    /**
     * Each setter replaces the previous listener for its slot; passing null disables clicks on
     * that slot.
     */
    public void setFirstClickListener(View.OnClickListener listener)
    {
        this.firstClickListener = listener;
    }

    public void setSecondClickListener(View.OnClickListener listener)
    {
        this.secondClickListener = listener;
    }

    public void setThirdClickListener(View.OnClickListener listener)
    {
        this.thirdClickListener = listener;
    }
}
