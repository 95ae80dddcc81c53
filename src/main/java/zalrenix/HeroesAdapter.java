/*
 * Supplies hero items to a grid, binding each cell through a data-binding view model. setHeroes
 * swaps in a new list and clear empties it, and both notify the view. getView reuses cells by
 * their binding and rebinds them to the item at each position.
 */
package zalrenix;

import EVBEBEX.HeroItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class HeroesAdapter extends BaseAdapter {
    private RadioBaseFragment fragment;

    public HeroesAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    private ArrayList<HeroItem> heroes = new ArrayList<>();


    /**
     * Unlike HeroColumnsAdapter.setColumns, an empty list is applied too and leaves the grid
     * blank; the caller's list goes through RadioUtil.removeNullElements before copying.
     */
    public void setHeroes(@NonNull ArrayList<HeroItem> heroes) {
        RadioUtil.removeNullElements(heroes);
        this.heroes.clear();
        this.heroes.addAll(heroes);
        notifyDataSetChanged();
    }

    public void clear() {
        heroes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return heroes.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        // An out-of-range position logs an error and returns null instead of throwing, and getView
        // then passes that null to bind.
        Object item = null;
        if (position >= 0 && position < heroes.size()) {
            item = heroes.get(position);
        } else {
            Logger3.error("GloryOfKing.HeroesAdapter", "position = " + position + "  data is null");
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RadioItemBinding2 binding;
        if (convertView == null) {
            binding = CommonViewInflater.createHeroItemView(fragment, parent);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        HeroItem heroItem = (HeroItem) getItem(position);
        binding.getViewModel().bind(heroItem);
        // Pushes the new item into the cell at once, before the cell is returned for drawing.
        binding.executePendingBindings();
        return convertView;
    }
}
