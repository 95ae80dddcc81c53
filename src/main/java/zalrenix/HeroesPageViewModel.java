/*
 * Loads the hero page as a list of hero columns, first from the cache and then from the network.
 * loadFromDb sets loading and queries the cached page. handleDbResult shows that page when it has
 * columns and then always calls requestData. The network result, routed by id through
 * handleResult, replaces the columns, keeps the returned CommonInfo for the next request and saves
 * the response back to the cache. The pull-to-refresh view is marked complete after every network
 * result.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetHeroPageRsp;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.gloryofking.model.HeroPageDataBiz;

public class HeroesPageViewModel extends FragmentViewModel
{
    private static final String TAG = "GloryOfKing.HeroesPageFragmentVM";

    /**
     * Receives the columns from both the cache and the network.
     */
    public final HeroColumnsAdapter heroesViewModel;
    public final ObservableBoolean loading = new ObservableBoolean(false);

    private RadioPullToRefreshListView refreshView;
    /**
     * Request state from the server. It is created empty before the first request and replaced
     * only when a response carries a non-null one.
     */
    private CommonInfo commonInfo;

    public HeroesPageViewModel(@NonNull RadioBaseFragment fragment, RadioPullToRefreshListView refreshView)
    {
        super(fragment);
        heroesViewModel = new HeroColumnsAdapter(fragment);
        this.refreshView = refreshView;
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        switch (bizResult.getId())
        {
            case 41001:
                handleRequestResult(bizResult);
                break;

            case 41002:
                handleDbResult(bizResult);
                break;
        }
    }

    public void loadFromDb()
    {
        loading.set(true);
        HeroPageService service = getService();
        // With no service nothing is queried and loading stays set, because handleDbResult, which
        // clears it and starts the network request, is never reached.
        if (service != null)
        {
            service.queryHeroPageFromDb("HERO_PAGE_ID", this);
        }
    }

    public void requestData()
    {
        HeroPageService service = getService();
        if (service != null)
        {
            if (commonInfo == null)
            {
                commonInfo = new CommonInfo();
            }
            service.requestHeroPage(commonInfo, this);
        }
        else
        {
            Logger3.info(TAG, "gloryofkingservice is null");
        }
    }

    private void handleDbResult(@NonNull BizResult bizResult)
    {
        if (bizResult.getSucceed())
        {
            HeroPageDataBiz biz = (HeroPageDataBiz) bizResult.getData();
            if (biz != null && biz.data != null)
            {
                GetHeroPageRsp rsp = biz.data;
                if (!RadioUtil.isCollectionEmpty(rsp.heroColumnList))
                {
                    heroesViewModel.setColumns(rsp.heroColumnList);
                    // Cleared only for a non-empty cached page; otherwise loading stays set until
                    // handleRequestResult runs.
                    loading.set(false);
                }
                else
                {
                    Logger3.warn(TAG, "herovectorlist in db is empty");
                }
            }
            else
            {
                Logger3.warn(TAG, "biz in db is null");
            }
        }
        else
        {
            Logger3.error(TAG, "getDB failed code:" + bizResult.getResultCode() + "  reason:" + bizResult.getResultMsg());
        }
        // Runs after success, an empty cache and failure alike, so a network request always
        // follows the cache read.
        requestData();
    }

    private void saveToDb(@NonNull GetHeroPageRsp rsp)
    {
        HeroPageService service = getService();
        if (service != null)
        {
            service.saveHeroPage(rsp);
        }
        else
        {
            Logger3.error(TAG, "saveDataToDB service is null");
        }
    }

    private void handleRequestResult(@NonNull BizResult bizResult)
    {
        // Cleared before checking success, so the indicator also stops when the request fails.
        loading.set(false);
        if (bizResult.getSucceed())
        {
            GetHeroPageRsp rsp = (GetHeroPageRsp) bizResult.getData();
            // A missing or empty column list leaves the current columns, CommonInfo and cache as
            // they were.
            if (rsp == null || RadioUtil.isCollectionEmpty(rsp.heroColumnList))
            {
                Logger3.warn(TAG, "rsp == null or veclist is empty");
            }
            else
            {
                heroesViewModel.setColumns(rsp.heroColumnList);
                if (rsp.commonInfo != null)
                {
                    commonInfo = rsp.commonInfo;
                }
                // Only non-empty responses are cached, so an empty reply never overwrites a good
                // cached page.
                saveToDb(rsp);
            }
        }
        else
        {
            BannerTips.showWarningTip(getContext2(), bizResult.getResultMsg());
            Logger3.error(TAG, "request failed code:" + bizResult.getResultCode() + "   reason:" + bizResult.getResultMsg());
        }

        refreshView.setRefreshComplete(true);
    }

    private HeroPageService getService()
    {
        return RadioContext.getInstance().getService(HeroPageService.class);
    }
}
