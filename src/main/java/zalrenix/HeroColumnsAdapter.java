/*
 * Feeds hero columns to a list, with each row being a grid bound to one HeroColumn. setColumns
 * replaces the data, and getView reuses rows through their data binding. A listener on each row's
 * grid view refreshes that grid's HeroesAdapter whenever the grid is attached to the window.
 */
package zalrenix;

import EVBEBEX.HeroColumn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.CustomGridView;

import java.util.ArrayList;

public class HeroColumnsAdapter extends BaseAdapter {
    private ArrayList<HeroColumn> columns = new ArrayList<>();

    private RadioBaseFragment fragment;

    public HeroColumnsAdapter( @NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * After RadioUtil.removeNullElements runs on the caller's list, an empty list is ignored, so
     * the old columns stay instead of being cleared.
     */
    public void setColumns(@NonNull ArrayList<HeroColumn> columns) {
        RadioUtil.removeNullElements(columns);
        if (columns.size() > 0) {
            this.columns.clear();
            this.columns.addAll(columns);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return columns.size();
    }

    @NonNull
    @Override
    public Object getItem(int position) {
        // There is no bounds check: a position outside 0..getCount()-1 throws from ArrayList.get.
        return columns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGridBinding binding;
        if (convertView == null) {
            binding = CommonViewInflater.createHeroListView(fragment,parent);
            // Added only when a row is first created, so each grid view gets the listener once
            // even as rows are recycled.
            binding.gridView.addOnAttachStateChangeListener(attachListener);
            convertView = binding.getRoot();
        } else {
            // A recycled row carries its binding, which is reused instead of inflating again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        HeroColumn column = (HeroColumn) getItem(position);
        // The binding's item model rebinds to this position's column, and executePendingBindings
        // applies it at once so a recycled row does not show the old column.
        binding.getItem().bind(column);
        binding.executePendingBindings();
        return convertView;
    }

    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {
            // Only grids backed by a HeroesAdapter are refreshed, redrawing their current heroes
            // on reattach.
            if (v instanceof CustomGridView) {
                CustomGridView gridView = (CustomGridView) v;
                if (gridView.getAdapter() instanceof HeroesAdapter) {
                    HeroesAdapter adapter = (HeroesAdapter) gridView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

}
