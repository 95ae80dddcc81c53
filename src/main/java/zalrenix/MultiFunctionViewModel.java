/*
 * Holds a grid of multi-function cells for data binding. bindData hands the style list to a
 * MultiFunctionStyleAdapter, which the layout reaches through getAdapterHolder. setTitle forwards
 * the title as the adapter's page id. The visibility, column count and margin fields are plain
 * flags that this class never changes after construction.
 */
package zalrenix;

import EVBEBEX.MultiFuctionStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class MultiFunctionViewModel extends FragmentViewModel
{
    /**
     * Starts hidden with loading shown; only code outside this class flips these values.
     */
    public final ObservableInt visibility = new ObservableInt(View.INVISIBLE);
    public final ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt titleVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt columnCount = new ObservableInt(4); // 4 unless the row holder sets it (TabLayoutViewHolder does not)
    public final ObservableInt bottomMargin = new ObservableInt(0);
    
    private MultiFunctionStyleAdapter adapter;
    
    public MultiFunctionViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        adapter = new MultiFunctionStyleAdapter(fragment);
    }

    public void bindData(ArrayList<MultiFuctionStyle> data)
    {
        // A null or empty list leaves the adapter's earlier styles in place rather than clearing
        // it.
        if (RadioUtil.isCollectionEmpty(data))
        {
            Logger3.warn("StyleMultiFunctionVM", "data is error");
            return;
        }
        
        adapter.setStyles(data);
    }
    
    public MultiFunctionStyleAdapter getAdapterHolder()
    {
        return adapter;
    }
    
    public void setTitle(String title)
    {
        adapter.setPageId(title);
    }
}
