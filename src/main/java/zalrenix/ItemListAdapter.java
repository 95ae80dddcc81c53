package zalrenix;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the horizontal item list inside a list row.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
