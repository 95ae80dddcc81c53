/*
 * Pages through a fixed list of prebuilt views. Each page is added to the container when
 * instantiated and removed when destroyed, and the view itself serves as the page key. Positions 0
 * to 2 have titles and later positions an empty one.
 */
package zalrenix;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.radio.R;

import java.util.ArrayList;

public class PosterPagerAdapter extends PagerAdapter {

    private ArrayList<View> pageViews;

    public PosterPagerAdapter(@NonNull ArrayList<View> pageViews) {
        // The list is kept as given, so getCount and instantiateItem read it at call time.
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = RadioUtil.getString(R.string.poster_pic);
                break;
            case 1:
                title = RadioUtil.getString(R.string.poster_lyric);
                break;
            case 2:
                title = RadioUtil.getString(R.string.poster_font);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as removed on notifyDataSetChanged,
        // so current pages are destroyed and instantiated again.
        return POSITION_NONE;
    }
}
