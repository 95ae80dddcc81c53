package zalrenix;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter held in RecyclerViewModel.bannerAdapter and set on the list by the linear list layout.
 */
public abstract class RecyclerAdapterModel<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
