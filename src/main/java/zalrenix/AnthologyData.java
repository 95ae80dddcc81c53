package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One entry of the anthology list in the buy dialog (radio_buy_item_list_anthology): its title and
 * whether the row shows.
 */
public class AnthologyData {
    public final ObservableField<String> itemTitle = new ObservableField<>();
    public final ObservableBoolean itemVisible = new ObservableBoolean(true);

    public AnthologyData(String title) {
        itemTitle.set(title);
    }
}
