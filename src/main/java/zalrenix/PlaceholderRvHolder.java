/*
 * Registered RecyclerView holder whose bind callbacks do nothing, so its row shows the inflated
 * layout unchanged whatever data or position it receives.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class PlaceholderRvHolder extends BindingViewHolder
{
    public PlaceholderRvHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onBindData(ViewDataBinding binding, ItemDataHolder dataHolder)
    {

    }

    @Override
    public void onBindPosition(ViewDataBinding binding, int position)
    {

    }
}
