package zalrenix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that binds itself from the adapter's ItemDataHolder. A plain GenericViewHolder is the
 * empty row adapters create for view types they do not know; it binds nothing.
 */
public class GenericViewHolder extends RecyclerView.ViewHolder {

    public GenericViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(ItemDataHolder data) {
    }

    public void bindData(ItemDataHolder data) {
        bind(data);
    }

    public void bindPosition(int position) {
    }
}
