/*
 * Backs a two-tab pager with the downloaded list first and the in-progress downloads second. It
 * also holds an observable selected-page value and a space-full tip model. bindView has to be
 * called after the binding is inflated, so the tab layout gets linked to the view pager.
 * showContent reloads the tip, and showEmpty unregisters the tip's listeners.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.downloadbox.ui.RadioDownloadingFragment;
import com.tencent.radio.local.ui.MineDownloadTabFragment;

import java.util.Arrays;
import java.util.List;

public class MineDownloadTabPagerViewModel extends FragmentViewModel implements ViewPager.OnPageChangeListener
{

    private TabPagerAdapter pagerAdapter;

    /**
     * Only setPage writes this value; page changes reported to onPageSelected do not update it.
     */
    private final ObservableInt selectedPage = new ObservableInt();

    private DownloadSpaceFullTipViewModel contentModel;

    public MineDownloadTabPagerViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        contentModel = new DownloadSpaceFullTipViewModel(fragment);
        pagerAdapter = new TabPagerAdapter(fragment);
        pagerAdapter.setPages(createTabs());
    }

    @NonNull
    public PagerAdapter getPagerAdapter()
    {
        return pagerAdapter;
    }

    public ObservableInt getSelectedPage()
    {
        return selectedPage;
    }

    public void setPage(int page)
    {
        selectedPage.set(page);
    }

    public DownloadSpaceFullTipViewModel getContentModel()
    {
        return contentModel;
    }

    public void showContent()
    {
        contentModel.reloadTip();
    }

    public void showEmpty()
    {
        contentModel.unregisterListeners();
    }

    public void bindView(TabPagerBindingBase binding)
    {
        // Flushes pending binding values onto the views before the tab layout is linked to the
        // pager and builds its tabs from it.
        binding.executePendingBindings();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * List order sets tab positions: 0 is downloaded and 1 is downloading. onPageSelected uses
     * those positions for its reports.
     */
    @NonNull
    private List<TabPagerAdapter.PageConfig> createTabs()
    {
        return Arrays.asList(
                new TabPagerAdapter.PageConfig(RadioUtil.getString(R.string.download_tab_downloaded),
                        MineDownloadTabFragment.class, null),
                new TabPagerAdapter.PageConfig(RadioUtil.getString(R.string.download_tab_downloading),
                        RadioDownloadingFragment.class, null)
        );
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    /**
     * Each known position sends its own tab report; other positions report nothing.
     */
    @Override
    public void onPageSelected(int position)
    {
        if(position == 0){
            ShareStatTracker.reportTabFirst();
        } else if(position == 1){
            ShareStatTracker.reportTabSecond();
        } else if(position == 2){
            ShareStatTracker.reportTabThird();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

}
