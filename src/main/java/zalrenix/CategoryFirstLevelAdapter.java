/*
 * Passes the fragment, the source string and a fixed name to the base tab adapter, and adds no
 * behaviour of its own.
 */
package zalrenix;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategoryFirstLevelAdapter extends BaseTabRecyclerAdapter {

    public CategoryFirstLevelAdapter(RadioBaseFragment fragment, String from) {
        super(fragment, from, "CategoryFirstLevelAdapter");
    }
}
