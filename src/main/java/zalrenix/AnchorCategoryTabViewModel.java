/*
 * Builds the category tab page. loadData asks for category data with categoryIndex 1 and sets
 * loading. handleResult sends the 34002 reply to handleResult3, which clears loading and then
 * either fills the pager or shows a retry error view. On success there is one tab per column, each
 * an AnchorCategorySubFragment made by CategoryPagerAdapter. The response goes along with the
 * requested category id, so the tab whose columnId matches gets it in its arguments. The pager
 * then selects that tab, or the first tab when no column matches. bindView must find the pager and
 * tab views before a reply arrives.
 */
package zalrenix;

import EVBEBEX.AnchorColumn;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAnchorCategoryRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.anchor.ui.AnchorCategorySubFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;

import java.util.ArrayList;

public class AnchorCategoryTabViewModel extends BaseViewModel
{
    /**
     * True from loadData until the reply is handled, whatever its outcome.
     */
    public final ObservableBoolean loading;
    /**
     * Built on the fragment's child fragment manager, so the tab fragments are nested under this
     * fragment.
     */
    private final CategoryPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CommonInfo commonInfo; // 通用请求参数
    private String categoryId; // 分类Id
    private View view; // 页面视图

    public AnchorCategoryTabViewModel(@NonNull RadioBaseFragment fragment, String categoryId)
    {
        super(fragment);
        loading = new ObservableBoolean(false);
        pagerAdapter = new CategoryPagerAdapter(fragment.getChildFragmentManager());
        this.categoryId = categoryId;
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 34002:
                handleResult3(result);
                break;
            default:
                break;
        }
    }

    public void bindView(View view)
    {
        this.view = view;
        viewPager = (ViewPager) view.findViewById(R.id.anchor_tab_viewPager);
        // 初始化Tab容器
        tabLayout = (TabLayout) view.findViewById(R.id.anchor_main_tabs);
    }

    public void loadData()
    {
        AnchorDataService service = RadioContext.getInstance().getService(AnchorDataService.class);
        if (service == null)
        {
            return;
        }
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }
        commonInfo.isRefresh = 1;
        // This page sends categoryIndex 1, whereas the sub-page list sends 0 for the same request.
        service.requestAnchorCategory(commonInfo, categoryId, 1, this);

        loading.set(true);
    }

    private void handleResult3(BizResult result)
    {
        loading.set(false);

        GetAnchorCategoryRsp rsp = (GetAnchorCategoryRsp) result.getData();
        // Both the column list and the item list must be non-empty; if either is empty, the page
        // shows the error view.
        if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.anchorColumnList) &&
                !RadioUtil.isCollectionEmpty(rsp.itemList))
        {
            showCategories(rsp);
        }
        else
        {
            Logger3.warn("AnchorCategoryViewModel",
                    "GetAnchorCategoryRsp() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            // Nothing here checks for existing content, so any failed or empty reply brings up the
            // tip and the retry error view.
            BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
            fragment.showErrorTipWithAction(0, result.getResultMsg(), null, true, true,
                    RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            if (fragment != null && fragment.isActive())
                            {
                                fragment.hideErrorView((ViewGroup) AnchorCategoryTabViewModel.this.view);
                                loadData();
                            }
                        }
                    });
            fragment.showErrorView((ViewGroup) view);
        }
    }

    private void showCategories(GetAnchorCategoryRsp rsp)
    {
        commonInfo = rsp.commonInfo;
        pagerAdapter.setColumns(rsp.anchorColumnList);
        // Pairing the response with the requested id means only the matching tab gets the
        // response; the other tabs get only their column.
        pagerAdapter.setCategoryResult(new Pair<String, GetAnchorCategoryRsp>(categoryId, rsp));
        viewPager.setAdapter(pagerAdapter);
        // 寻找要切换到的index
        int size = rsp.anchorColumnList.size();
        int tIndex = 0;
        // Example: columns with ids A, B, C and categoryId B give tIndex 1; with no match tIndex
        // stays 0, the first tab.
        for (int i = 0; i < size; ++i)
        {
            if (TextUtils.equals(rsp.anchorColumnList.get(i).columnId, categoryId))
            {
                tIndex = i;
                break;
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(tIndex);
    }

    /**
     * Tab 页面适配
     */
    static class CategoryPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Null until setColumns; getCount treats null or empty as zero pages.
         */
        private ArrayList<AnchorColumn> columns;
        /**
         * Category id with its response; only the page whose columnId equals this id receives the
         * response.
         */
        private Pair<String, GetAnchorCategoryRsp> categoryResult;

        public CategoryPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int i)
        {
            // The pager calls this each time it creates a page fragment, so the exposure report
            // below fires on every creation, not once per column.
            AnchorColumn column = columns.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_ANCHOR_CATEGORY", column);
            if (categoryResult != null && TextUtils.equals(categoryResult.first, column.columnId))
            {
                bundle.putSerializable("KEY_ANCHOR_CATEGORY_RSP", categoryResult.second);
            }
            AnchorReporter.reportColumnExposure(column.columnId);
            // Fragment.instantiate builds the page from its class name, with the bundle as its
            // arguments.
            return Fragment.instantiate(RadioContext.getInstance().getAppContext(),
                    AnchorCategorySubFragment.class.getName(), bundle);
        }

        @Override
        public int getCount()
        {
            return RadioUtil.isCollectionEmpty(columns) ? 0 : columns.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Out-of-range positions return an empty title instead of throwing.
            return position >= 0 && position < getCount() ? columns.get(position).columnName : "";
        }

        public void setColumns(@NonNull ArrayList<AnchorColumn> columns)
        {
            this.columns = columns;
        }

        public void setCategoryResult(@NonNull Pair<String, GetAnchorCategoryRsp> categoryResult)
        {
            this.categoryResult = categoryResult;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the pager drop and recreate every page when the data changes, so
            // a new column list rebuilds all tabs.
            return POSITION_NONE;
        }
    }

}
