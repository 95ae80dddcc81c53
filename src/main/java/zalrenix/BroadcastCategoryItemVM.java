/*
 * Backs one category entry: the data-bound title, visibility, selected and enabled fields drive
 * the view, setStyle fills them from a CategoryStyle, and onClick either forwards to an injected
 * listener or dispatches the style's action. reset returns the bindable fields to their defaults
 * and drops the listener, so a reused item falls back to the style action until setClickListener
 * is called again.
 */
package zalrenix;

import EVBEBEX.CategoryStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class BroadcastCategoryItemVM extends FragmentViewModel implements
    View.OnClickListener
{
    public final ObservableField<String> title = new ObservableField();
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableBoolean enabled = new ObservableBoolean(false);

    private CategoryStyle categoryStyle;

    /**
     * Starts as an EmptyStyleReporter and is only called after an action has been dispatched.
     */
    private StyleReporter actionHandler;
    private View.OnClickListener clickListener;

    public BroadcastCategoryItemVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        actionHandler = new EmptyStyleReporter();
        clickListener = null;
    }

    /**
     * Leaves categoryStyle untouched, so after reset a click still dispatches the last style's
     * action.
     */
    public void reset()
    {
        clickListener = null;
        selected.set(false);
        title.set(null);
        visibility.set(View.VISIBLE);
        enabled.set(false);
    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void setStyle(CategoryStyle data)
    {
        // A null style hides the item but keeps any earlier categoryStyle.
        if(data == null)
        {
            Logger3.warn("BroadcastCategoryItemVM", "data is error");
            visibility.set(View.GONE);
        }
        else
        {
            visibility.set(View.VISIBLE);
            categoryStyle = data;
            title.set(categoryStyle.strTitle);
        }
    }

    @Override
    public void onClick(View view)
    {
        // An injected listener takes precedence over the style action entirely, and it bypasses
        // the fragment state check as well.
        if(clickListener != null)
        {
            clickListener.onClick(view);
        }
        else
        {
            if(categoryStyle == null)
            {
                Logger3.warn("BroadcastCategoryItemVM", "data is error");
            }
            else if(categoryStyle.stAction != null && RadioUtil.isProgramStateValid(fragment))
            {
                RadioContext.getInstance().getActionDispatcher().handleAction(fragment.getActivity(), categoryStyle.stAction);

                actionHandler.appendClickParam();
            }
            else
            {
                Logger3.warn("BroadcastCategoryItemVM", "action is null or fragment is inValid!");
            }
        }
    }
}
