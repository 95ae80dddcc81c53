/*
 * Backs one category item. bind shows the category title or hides the view. A click runs the
 * category's action through the file manager, then asks the style reporter to append click
 * parameters.
 */
package zalrenix;

import EVBEBEX.CategoryStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class StyleCategoryItemViewModel extends BaseViewModel implements View.OnClickListener
{
    private CategoryStyle category;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);


    /**
     * Starts as EmptyStyleReporter so clicks can report before setCallback is called.
     */
    private StyleReporter callback = new EmptyStyleReporter();

    public StyleCategoryItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setCallback(StyleReporter callback)
    {
        this.callback = callback;
    }

    public void bind(CategoryStyle data)
    {
        // A null category hides the item but keeps the previously bound category, which a click
        // would still act on.
        if (data == null)
        {
            Logger3.warn("StyleCategoryItemVM", "data is error");
            visibility.set(View.GONE);
        } else
        {
            visibility.set(View.VISIBLE);
            this.category = data;
            title.set(category.strTitle);
        }
    }

    @Override
    public void onClick(View view)
    {
        if (category == null)
        {
            Logger3.warn("StyleCategoryItemVM", "data is error");
        } else if (category.stAction == null || !RadioUtil.isProgramStateValid(fragment))
        {
            Logger3.warn("StyleCategoryItemVM", "action is null or fragment is inValid!");
        } else
        {
            AppRuntime.getInstance().getFileManager().handleAction(
                    fragment.getActivity(), category.stAction);
            callback.appendClickParam();
        }
    }
}
