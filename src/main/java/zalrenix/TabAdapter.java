package zalrenix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 按页签列表建页的 Fragment 分页适配器：每个 TabInfo 一页，标题即页签文字，参数作为该页 Fragment 的 arguments。
 */
public class TabAdapter extends TabPagerAdapter
{
    public static class TabInfo
    {
        public final String title;
        public final Class<? extends RadioBaseFragment> fragmentClass;
        public final Bundle args;

        public TabInfo(String title, @NonNull Class<? extends RadioBaseFragment> fragmentClass, @Nullable Bundle args)
        {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    public TabAdapter(Fragment host)
    {
        super(host);
    }

    public void setTabs(List<TabInfo> tabs)
    {
        List<PageConfig> pages = new ArrayList<>();
        for (TabInfo tab : tabs)
        {
            pages.add(new PageConfig(tab.title, tab.fragmentClass, tab.args));
        }
        setPages(pages);
        notifyDataSetChanged();
    }
}
