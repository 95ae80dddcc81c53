/*
 * Tab pager adapter whose pages are rebuilt on every data change and identified by their page
 * config ids.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class PagerFragmentAdapter extends TabPagerAdapter {

    public PagerFragmentAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        return pageConfigs.get(position) != null ? pageConfigs.get(position).id : super.getItemId(position);
    }
}
