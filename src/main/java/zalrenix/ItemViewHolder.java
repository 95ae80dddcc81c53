/*
 * View holder that keeps the owning presenter and the row's data binding next to its item view, so
 * adapters can bind rows through them.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public FragmentViewModel presenter;
    public ViewDataBinding binding;

    public ItemViewHolder(View itemView, FragmentViewModel presenter, ViewDataBinding binding) {
        super(itemView);
        this.presenter = presenter;
        this.binding = binding;
    }
}
