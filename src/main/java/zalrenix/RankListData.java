/*
 * Loads ranking item lists and caches them by rank id. loadRankList stores the callback and rank
 * id and calls loadCategoryListFromDb, and onBizResult routes each reply by id to one of two
 * handlers. An empty reply from the first handler triggers fetchRankListDetail. A fetched reply
 * that commonInfo allows to update is cached, passed to saveCategoryListToDb and has its pay data
 * saved. Every finished path calls postResult, and callers then read lists through getItemList.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankPageDetailReq;
import EVBEBEX.GetRankPageDetailRsp;
import EVBEBEX.RankListItem;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.radio.ranklist.model.RankListDetailBiz;

import java.util.ArrayList;
import java.util.HashMap;

public class RankListData extends SspDataBase
{
    private HashMap<String, ArrayList<RankListItem>> itemListCache;
    private String rankId;
    private CommonInfo commonInfo;

    public RankListData()
    {
        // Lists for several ranks stay cached side by side; entries are replaced but never
        // removed.
        itemListCache = new HashMap<>();
        this.type = "TYPE_RANK_LIST";
    }

    private void notifyDataChanged()
    {
        RankListService service = getRankService();
        if (service != null)
        {
            // If the service is missing, nothing is loaded and no result is posted.
            service.loadCategoryListFromDb(rankId, 1, this);
        }
    }

    private static RankListService getRankService()
    {
        return RadioContext.getInstance().getService(RankListService.class);
    }

    @Override
    public void onBizResult(@NonNull BizResult bizResult)
    {
        int bizId = bizResult.getId();

        // Ids other than these two are ignored.
        switch (bizId)
        {
            case 21013:
                handleDetailBizResult(bizResult);
                break;
            case 21002:
                handleDetailResult(bizResult);
                break;
        }
    }

    private void handleDetailResult(@NonNull BizResult bizResult)
    {
        // On failure only a log entry is written; the cache and fields stay as they were, and
        // postResult still runs.
        if (!bizResult.getSucceed())
        {
            Logger3.info("SSPRankListData", "onGetRankListDetail() failed, errorCode=" + bizResult.getResultCode() + " errorMsg=" + bizResult.getResultMsg());
        }
        else
        {
            GetRankPageDetailRsp getRankPageDetailRsp = (GetRankPageDetailRsp) bizResult.getData();
            if (getRankPageDetailRsp != null)
            {
                // commonInfo is replaced even when the noUpdate check below skips the cache
                // update.
                commonInfo = getRankPageDetailRsp.commonInfo;

                // The cache, the database and the pay info are updated only when commonInfo is
                // present and noUpdate is 0. Otherwise the list cached for that rank stays.
                if (commonInfo != null && commonInfo.noUpdate == 0)
                {
                    // The list is stored under the rank id its request asked for, which a later
                    // loadRankList may have replaced in rankId.
                    String requestedId = ((GetRankPageDetailReq) ((RequestResult) bizResult).getRequest().getData()).columnID;
                    itemListCache.put(requestedId, getRankPageDetailRsp.itemList);
                    RankListService service = getRankService();
                    if (service != null)
                    {
                        service.saveCategoryListToDb(requestedId, 1, getRankPageDetailRsp);
                    }

                    // Pay data from the response is stored only on this update path.
                    PayCacheManager.getInstance().saveItemInfo(getRankPageDetailRsp.itemUserInfo, null, 0);
                }
            }
        }

        postResult();
    }

    private void handleDetailBizResult(@NonNull BizResult bizResult)
    {
        RankListDetailBiz rankListDetailBiz = null;
        GetRankPageDetailRsp getRankPageDetailRsp = null;
        ArrayList<RankListItem> rankListItems = null;

        if (bizResult.getSucceed() && bizResult.getData() != null)
        {
            rankListDetailBiz = (RankListDetailBiz) bizResult.getData();
            getRankPageDetailRsp = rankListDetailBiz.getRankPageDetailRsp;

            // Only a non-empty item list counts. A null response or an empty list leaves
            // rankListItems null and leads to a fetch.
            if (getRankPageDetailRsp != null && !RadioUtil.isCollectionEmpty(getRankPageDetailRsp.itemList))
            {
                commonInfo = getRankPageDetailRsp.commonInfo;
                rankListItems = getRankPageDetailRsp.itemList;
                // This path keys the cache by the current rankId field, not by the request.
                itemListCache.put(rankId, rankListItems);
            }
        }

        if (RadioUtil.isCollectionEmpty(rankListItems))
        {
            notifyDataEmpty();
        }
        else
        {
            postResult();
        }
    }

    private void notifyDataEmpty()
    {
        RankListService service = getRankService();
        if (service != null)
        {
            // The fetch sends the current commonInfo, which may be null or come from an earlier
            // rank.
            service.fetchRankListDetail(commonInfo, rankId, 1, this);
        }
    }

    public void loadRankList(Object callback, String id)
    {
        setData(callback);
        // rankId must be set before the load, because the load and the database result handler
        // read it.
        rankId = id;
        notifyDataChanged();
    }

    public ArrayList<RankListItem> getItemList(String id)
    {
        // A null or empty id returns null, and so does an id with nothing cached.
        return TextUtils.isEmpty(id) ? null : itemListCache.get(id);
    }

    public String getRankId()
    {
        return rankId;
    }
}
