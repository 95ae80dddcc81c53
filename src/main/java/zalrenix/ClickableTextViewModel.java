package zalrenix;

import EVBEBEX.CategoryStyle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * One text-only category cell (radio_style_category_item_layout): shows the style's title and runs
 * its action when clicked. The row hides while no style is bound.
 */
public class ClickableTextViewModel extends BaseViewModel implements View.OnClickListener
{
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableInt visibility = new ObservableInt(View.GONE);
    private CategoryStyle style;
    private StyleReporter callback = new EmptyStyleReporter();

    public ClickableTextViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bind(CategoryStyle data)
    {
        style = data;
        title.set(data == null ? null : data.strTitle);
        visibility.set(data == null ? View.GONE : View.VISIBLE);
    }

    public void setCallback(StyleReporter callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View view)
    {
        if (style == null)
        {
            Logger3.warn("ClickableTextViewModel", "data is error");
            return;
        }
        if (style.stAction != null && fragment.isActive())
        {
            AppRuntime.getInstance().getFileManager().handleAction(fragment.getActivity(), style.stAction);
        }
        callback.appendClickParam();
    }
}
