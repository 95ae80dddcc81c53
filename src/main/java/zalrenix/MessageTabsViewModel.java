/*
 * Builds a two-page tab set, private conversations first and system messages second, and reports
 * which page gets selected. The system tab gets a red-point tab view. currentPage is an observable
 * page index changed through setCurrentPage. onShow, onHide and the scroll callbacks do nothing.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.discovery.ui.CustomRedPointTabView;
import com.tencent.radio.message.ui.MessageConversationFragment;
import com.tencent.radio.message.ui.MessageSystemFragment;

import java.util.Arrays;
import java.util.List;

public class MessageTabsViewModel extends FragmentViewModel implements ViewPager.OnPageChangeListener
{
    private final ObservableInt currentPage = new ObservableInt();

    private TabPagerAdapter pagerAdapter;

    public MessageTabsViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        pagerAdapter = new TabPagerAdapter(fragment);
        pagerAdapter.setPages(createTabs());
    }

    @NonNull
    public PagerAdapter getPagerAdapter()
    {
        return pagerAdapter;
    }

    public ObservableInt getCurrentPage()
    {
        return this.currentPage;
    }


    public void setCurrentPage(int page)
    {
        this.currentPage.set(page);
    }

    public void onShow()
    {

    }

    public void onHide()
    {

    }

    @NonNull
    private List<TabPagerAdapter.PageConfig> createTabs()
    {
        // The order here sets the page indexes that onPageSelected relies on: 0 is private, 1 is
        // system.
        return Arrays.asList(
                new TabPagerAdapter.PageConfig(RadioUtil.getString3(R.string.message_private), MessageConversationFragment.class, null),
                new TabPagerAdapter.PageConfig(RadioUtil.getString3(R.string.message_system), MessageSystemFragment.class, null, new CustomRedPointTabView(fragment.getActivity()))
        );
    }

    @Override
    public void onPageScrolled(int i, float v, int i1)
    {

    }

    @Override
    public void onPageSelected(int i)
    {
        // Indexes other than 0 and 1 report nothing.
        if (i == 0)
        {
            ReportUtils.reportEvent("333", "1");
        } else if (i == 1)
        {
            ReportUtils.reportEvent("333", "2");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {

    }
}
