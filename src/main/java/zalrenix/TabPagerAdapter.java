/*
 * Keeps an ordered list of page configs and serves pager pages from the host fragment's child
 * fragment manager. getItem creates a new fragment from the config's class and arguments each time
 * it is called. The title, tag and view lookups read the config at a position and return a default
 * when the position is out of range. Pages are added, replaced or cleared through the config list,
 * and none of those methods call notifyDataSetChanged.
 */
package zalrenix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个管理 Fragment 的 PagerAdapter
 */
public class TabPagerAdapter extends FragmentPagerAdapter
{
	public static final class PageConfig
	{
		public final String title;
		public final Class<? extends RadioBaseFragment> fragmentClass;
		public final Bundle args;
		/**
		 * id and view are the only non-final fields, so they can be changed after construction.
		 */
		public long id;
		public View view;
		public final String tag;

		public PageConfig(String title, @NonNull Class<? extends RadioBaseFragment> fragmentClass,
				@Nullable Bundle args)
		{
			// The shorter constructors chain down to the full one, defaulting view to null, id to
			// 0 and tag to null.
			this(title, fragmentClass, args, null);
		}

		public PageConfig(String title, @NonNull Class<? extends RadioBaseFragment> fragmentClass,
				@Nullable Bundle args, @Nullable View view)
		{
			this(title, fragmentClass, args, view, 0);
		}

		public PageConfig(String title, @NonNull Class<? extends RadioBaseFragment> fragmentClass,
				@Nullable Bundle args, @Nullable View view, long id)
		{
			this(title, null, fragmentClass, args, view, id);
		}

		public PageConfig(String title, String tag, @NonNull Class<? extends RadioBaseFragment> fragmentClass,
				@Nullable Bundle args, @Nullable View view, long id)
		{
			this.title = title;
			this.tag = tag;
			this.args = args;
			this.fragmentClass = fragmentClass;
			this.view = view;
			this.id = id;
		}
	}

	private Fragment host;
	public final List<PageConfig> pageConfigs = new ArrayList<>();

	public TabPagerAdapter(Fragment host)
	{
		super(host.getChildFragmentManager());
		this.host = host;
	}

	public void setPages(List<PageConfig> configList)
	{
		this.pageConfigs.clear();
		if (configList != null)
		{
			this.pageConfigs.addAll(configList);
		}
	}

	public int addPage(@NonNull PageConfig config)
	{
		this.pageConfigs.add(config);
		// Returns the index of the new page, e.g. 2 when two pages were already present.
		return this.pageConfigs.size() - 1;
	}

	public int addPageWithView(@NonNull Class<? extends RadioBaseFragment> clazz, @Nullable Bundle args,
		String title, View pageView)
	{
		return this.addPage(new PageConfig(title, clazz, args, pageView));
	}

	public int addPageWithArgs(@NonNull Class<? extends RadioBaseFragment> clazz, @Nullable Bundle args,
			String title)
	{
		return addPageWithView(clazz, args, title, null);
	}

	public void clearPages()
	{
		pageConfigs.clear();
	}

	@Override
	public Fragment getItem(int position)
	{
		PageConfig config = getPageConfig(position);
		// An out-of-range position yields a null config and therefore this exception.
		if (config == null)
			throw new NullPointerException("fragment config item for position [" + position + "]is null");
		Fragment f = Fragment.instantiate(host.getActivity(), config.fragmentClass.getName(), config.args);
		if (f == null)
			throw new IllegalStateException("cannot instantiate fragment " + config.fragmentClass.getName());
		return f;
	}

	@Nullable
	public Fragment getExistingFragment(int position)
	{
		PageConfig config = getPageConfig(position);
		if (config == null)
		{
			return null;
		}
		String clazz = config.fragmentClass.getName();
		// Matches on class name only, so when two pages use the same fragment class, both
		// positions return the first matching fragment found.
		List<Fragment> fragments = host.getChildFragmentManager().getFragments();
		if (fragments != null)
		{
			for (Fragment f : fragments)
			{
				if (f != null && TextUtils.equals(f.getClass().getName(), clazz))
				{
					return f;
				}
			}
		}
		return null;
	}

	public int indexOfPage(String tag)
	{
		int count = getCount();
		for (int i=0; i<count; i++)
		{
			PageConfig config = pageConfigs.get(i);
			// Compares the argument with each page's title, not its tag, and returns -1 when
			// nothing matches. A null argument throws only once a page with a non-empty title is
			// reached.
			if (config != null && !TextUtils.isEmpty(config.title) && tag.equals(config.title))
			{
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount()
	{
		return pageConfigs.size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		PageConfig config = getPageConfig(position);
		return config != null ? config.title : "";
	}

	@Nullable
	public String getPageTag(int position)
	{
		PageConfig config = getPageConfig(position);
		return config != null ? config.tag : null;
	}

	@Nullable public View getPageView(int position)
	{
		PageConfig config = getPageConfig(position);
		return config != null ? config.view : null;
	}

	@Nullable
	private PageConfig getPageConfig(int position)
	{
		// Negative or too-large positions give null instead of throwing.
		return position < pageConfigs.size() && position >= 0 ? pageConfigs.get(position) : null;
	}
}
