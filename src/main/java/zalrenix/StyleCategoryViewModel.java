/*
 * Feeds a list of CategoryStyle entries and a page id into a CategoryStyleAdapter, alongside a
 * visibility flag for the view.
 */
package zalrenix;

import EVBEBEX.CategoryStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class StyleCategoryViewModel extends BaseViewModel
{

    /**
     * Created in a field initializer, which runs once super(fragment) has returned.
     */
    public final CategoryStyleAdapter categories = new CategoryStyleAdapter(fragment);
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);

    public StyleCategoryViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setData(@Nullable ArrayList<CategoryStyle> data)
    {
        // Null or empty data only logs and leaves the adapter's earlier styles in place.
        if (RadioUtil.isCollectionEmpty(data))
        {
            Logger3.warn("StyleCategoryVM", "data is error");
        } else
        {
            categories.setStyles(data);
        }
    }

    public void setChannel(String channelId)
    {
        categories.setPageId(channelId);
    }
}
