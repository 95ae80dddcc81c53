package zalrenix;

import android.widget.BaseAdapter;

/**
 * Adapter of the items a paged grid shows; the grid listens for data changes to rebuild its pages.
 */
public abstract class GridItemData extends BaseAdapter {

    public interface OnDataChangedListener {
        void onDataSetChanged();
    }

    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataSetChanged();
        }
    }
}
