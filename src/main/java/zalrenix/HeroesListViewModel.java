/*
 * Backs one column of heroes: bind sets the column title and hands the hero items to its adapter.
 * A null column clears both the title and the adapter. A column with no items keeps its title but
 * empties the adapter, so heroes from an earlier bind are not left on screen.
 */
package zalrenix;

import EVBEBEX.HeroColumn;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class HeroesListViewModel extends FragmentViewModel
{
    private static final String TAG = "GloryOfKing.HeroesListVM";

    public ObservableField<CharSequence> title = new ObservableField<>("");

    public HeroesAdapter heroAdapter;

    public HeroesListViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        heroAdapter = new HeroesAdapter(fragment);
    }

    public void bind(HeroColumn heroColumn)
    {
        if (heroColumn == null)
        {
            Logger3.error(TAG, "heroColumn is null");
            clear();
        }
        else
        {
            this.title.set(heroColumn.title);
            if (!RadioUtil.isCollectionEmpty(heroColumn.heroItemList))
            {
                heroAdapter.setHeroes(heroColumn.heroItemList);
            }
            else
            {
                Logger3.info(TAG, "clearOldData");
                heroAdapter.clear();
            }
        }
    }

    private void clear()
    {
        heroAdapter.clear();
        this.title.set("");
    }
}
