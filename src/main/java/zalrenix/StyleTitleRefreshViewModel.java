/*
 * Backs a title row with a refresh button. bindStyle copies the title, subtitle and action from
 * server data, and onRefreshClick hands the stored action to the file manager and then reports the
 * click. Null data clears the texts and the action, so later clicks only log an error.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.TitleRefreshStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class StyleTitleRefreshViewModel extends FragmentViewModel
{
    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> subTitle = new ObservableField<>();

    public final ObservableInt styleIndex = new ObservableInt(0);

    private Action action;

    /**
     * Defaults to a no-op reporter because onRefreshClick calls it without a null check, so
     * setRefreshCallback expects a non-null reporter.
     */
    private StyleReporter refreshCallback = new EmptyStyleReporter();

    public StyleTitleRefreshViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void onRefreshClick(View v)
    {
        // The action runs only while the fragment is still valid, and the click is reported only
        // after the action has been handled.
        if ((action != null) && RadioUtil.isFragmentValid(fragment))
        {
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), action);
            refreshCallback.appendClickParam();
        }
        else
        {
            Logger3.error("StyleTitleRefreshVM", "action is null or fragment is inValid!");
        }
    }

    public void bindStyle(@Nullable TitleRefreshStyle data)
    {
        if (data == null)
        {
            Logger3.error("StyleTitleRefreshVM", "data is null");
            clearTitle();
            action = null;
            return;
        }

        title.set(data.strTitle);

        subTitle.set(data.strSubTitle);

        action = data.stAction;
    }

    public void setRefreshCallback(StyleReporter refreshCallback)
    {
        this.refreshCallback = refreshCallback;
    }

    public void clearTitle()
    {
        title.set(null);
        subTitle.set(null);
    }
}
