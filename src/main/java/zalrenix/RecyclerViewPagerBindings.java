/*
 * Sets the adapter attribute on the recycler view pager, passing the raw adapter type through
 * unchanged.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.running.widget.RecyclerViewPager;

public class RecyclerViewPagerBindings
{
    @BindingAdapter("adapter")
    public static void bindAdapter(RecyclerViewPager view, RecyclerView.Adapter adapter)
    {
        view.setAdapter(adapter);
    }
}
