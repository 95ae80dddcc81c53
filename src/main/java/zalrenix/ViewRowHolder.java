package zalrenix;

import android.view.View;

/**
 * Row holder for rows built from plain views rather than a data binding: binding hands the row's
 * root view to bindData, and a position update to saveState, as BindingViewHolder does with its
 * binding.
 */
public class ViewRowHolder extends GenericViewHolder {

    public ViewRowHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemDataHolder data) {
        bindData(itemView, data);
    }

    @Override
    public void bindPosition(int position) {
        saveState(itemView, position);
    }

    public void bindData(View root, ItemDataHolder data) {
    }

    public void saveState(View root, int key) {
    }
}
