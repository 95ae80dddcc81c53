/*
 * Shows a script category's sub-categories as swipeable tabs. On view creation it reads the title
 * and category id from the arguments and asks the AlbumSelector service for the secondary
 * categories, with this fragment as listener. When result 3013 arrives it stores the categories,
 * scripts and common info, attaches the pager adapter, and selects the tab matching the requested
 * id. Each page is a ScriptCategorySubTabFragment given its category id and position. Failure or
 * empty data shows a retry view that repeats the same request.
 */
package com.tencent.radio.ugc.script.ui;

import EVBEBEX.Category;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetCategoryRecordScriptRsp;
import EVBEBEX.RecordScript;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;

import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ReportUtils4;
import zalrenix.StatusBarUtils;
import zalrenix.AlbumSelector;

import java.util.List;

public class ScriptSecondaryCategoryFragment extends RadioBaseFragment {

    private List<Category> categories;

    private CategoryPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private TabLayout tabLayout;

    private String categoryId;

    private View rootView59;

    private List<RecordScript> scripts;

    private CommonInfo commonInfo;

    static
    {
        register(ScriptSecondaryCategoryFragment.class, ScriptCategoryActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.radio_script_category_tab_layout, container, false);

        // Order matters. initViews creates the adapter and finds the views that the result handler
        // uses. isContentRoot must precede popOrFinish, because the request sends categoryId,
        // which is null when there are no arguments.
        initViews(rootView);
        isContentRoot();
        popOrFinish();

        StatusBarUtils.applyTitleBarPadding(rootView);
        setNavigateUp(true);

        this.rootView59 = rootView;
        return rootView59;
    }

    public List<RecordScript> getScripts()
    {
        return scripts;
    }

    public CommonInfo getCommonInfo()
    {
        return commonInfo;
    }

    private void isContentRoot()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            String title = bundle.getString("KEY_TITLE");
            categoryId = bundle.getString("KEY_CATEGORY_ID");

            setTitle(title);
        }
    }

    private void initViews(View rootView)
    {
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewPager = (ViewPager) rootView.findViewById(R.id.album_tab_viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.main_tabs);
    }

    private void popOrFinish()
    {
        AlbumSelector manager = getCategoryService();
        if (manager != null)
        {
            // The fragment itself is the listener, so the response arrives through
            // onBizResultReceived. If the service is unavailable, nothing is requested and no
            // retry view appears.
            manager.getScriptSecondaryCategory2((CommonInfo) null, categoryId, true, (BizResultListener) this);
        }
    }

    private AlbumSelector getCategoryService()
    {
        return RadioContext.getInstance().getService(AlbumSelector.class);
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        switch (result.getId())
        {
            // Only result id 3013 is handled; every other id is ignored.
            case 3013:
                handleCategoryResult((RequestResult) result);
                break;
            default:
                break;
        }
    }

    private void handleCategoryResult(RequestResult result)
    {
        // Stays false unless a non-null response with at least one category arrives. Every other
        // outcome, including success with an empty list, ends in the retry view.
        boolean hasData = false;
        if (result.getSucceed())
        {
            final GetCategoryRecordScriptRsp rsp = (GetCategoryRecordScriptRsp) result.getResponse()
                    .getBusiRsp();
            if (rsp != null)
            {
                // 将返回数据填入数组，创建view
                categories = rsp.category;
                scripts = rsp.script;
                commonInfo = rsp.commonInfo;
                RadioUtil.removeNullElements(categories);

                // 服务侧接口无数据不要塞任何数据转换
                if (categories != null && categories.size() > 0)
                {
                    // The first category's name from the server is overwritten with the "all"
                    // label.
                    categories.get(0).categoryName = RadioUtil.getString3(R.string.all);

                    // The adapter is attached only once categories exist, since getCount and
                    // getPageTitle read them. setupWithViewPager then builds the tabs from
                    // getPageTitle.
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                    if (firstTab != null)
                    {
                        firstTab.select();
                    }

                    // Opens the page whose categoryId equals the requested one. TextUtils.equals
                    // treats two nulls as equal. With no match the first tab stays selected.
                    // Example: ids "0", "12", "15" with "15" requested opens index 2.
                    for (int index = 0; index < categories.size(); index++)
                    {
                        if (TextUtils.equals(categoryId, categories.get(index).categoryId))
                        {
                            viewPager.setCurrentItem(index);
                            break;
                        }
                    }
                    hasData = true;
                }
            }
        }
        else
        {
            Logger3.info("ScriptSecondaryCategoryFragment", "result.getSucceed() == false");
        }

        if (!hasData)
        {
            showRetryView();
        }
    }

    private void showRetryView()
    {
        showErrorTipWithAction(0, null, null, true, true,
                RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Retry hides the error and resends the request with the same categoryId.
                        hideErrorView((ViewGroup) rootView59);
                        popOrFinish();
                    }
                });
        showErrorView((ViewGroup) rootView59);
    }

    class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Creates a fresh ScriptCategorySubTabFragment each time the pager builds this page. Its
         * arguments carry the category id (when the category is non-null) and the position as
         * KEY_TAB_INDEX. Building the page also sends report "102" with the category's id and
         * source info.
         */
        @Override
        public Fragment getItem(int position)
        {
            Bundle bundle = new Bundle();
            if (categories != null)
            {
                Category category = categories.get(position);
                if (category != null)
                {
                    bundle.putString("KEY_CATEGORY_ID", category.categoryId);
                    ReportUtils4.reportWithSource("102", "1", category.categoryId, category.sourceInfo);
                }
            }

            bundle.putInt("KEY_TAB_INDEX", position);

            return Fragment.instantiate(RadioContext.getInstance().getContext(),
                    ScriptCategorySubTabFragment.class.getName(), bundle);
        }

        @Override
        public int getCount()
        {
            if (categories != null)
            {
                return categories.size();
            }

            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Positions outside the list, or a null list, get an empty title instead of throwing.
            if (categories != null && position >= 0 && position < getCount())
            {
                return categories.get(position).categoryName;
            }

            return "";
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
            // instead of keeping existing ones.
            return POSITION_NONE;
        }
    }
}
