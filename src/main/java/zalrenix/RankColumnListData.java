/*
 * Loads ranking columns for the SSP data layer. requestData stores the callback and calls
 * loadRankListHomePageFromDb for page 0, and replies arrive in onBizResult. A reply that yields no
 * columns triggers fetchRankListHomePage. A fetched reply is passed to saveRankListHomePageToDb
 * unless commonInfo blocks it. columnList and commonInfo persist between requests and are read
 * through getColumnList after postResult.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankListRsp;
import EVBEBEX.RankListColumn;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.ranklist.model.RankListHomePageBiz;

import java.util.ArrayList;

public class RankColumnListData extends SspDataBase
{
    private ArrayList<RankListColumn> columnList;
    private CommonInfo commonInfo;

    public RankColumnListData()
    {
        this.type = "TYPE_RANK_COLUMN_LIST";
    }

    private void notifyDataChanged()
    {
        RankListService service = getRankService();
        if (service != null)
        {
            // If the service is absent, nothing is requested and no result is posted.
            service.loadRankListHomePageFromDb(0, this);
        }
    }

    private RankListService getRankService()
    {
        return RadioContext.getInstance().getService(RankListService.class);
    }

    @Override
    public void onBizResult(BizResult bizResult)
    {
        int bizId = bizResult.getId();
        switch (bizId)
        {
            // Replies are routed by id; any other id is ignored and posts nothing.
            case 21011:
                handleHomePageResult(bizResult);
                break;

            case 21001:
                handleColumnListResult(bizResult);
                break;
        }
    }

    private void handleHomePageResult(BizResult bizResult)
    {
        RankListHomePageBiz rankListHomePageBiz = null;
        GetRankListRsp rankListRsp = null;

        if (bizResult.getSucceed() && bizResult.getData() != null)
        {
            rankListHomePageBiz = (RankListHomePageBiz) bizResult.getData();
            rankListRsp = rankListHomePageBiz.getRankListRsp;

            // The fields are replaced only when the response has columns; otherwise they keep
            // their earlier values.
            if (rankListRsp != null && !RadioUtil.isCollectionEmpty(rankListRsp.columnList))
            {
                commonInfo = rankListRsp.commonInfo;
                columnList = rankListRsp.columnList;
            }
        }

        // This tests the field, so a list kept from an earlier request counts as data and is
        // posted without a fetch.
        if (RadioUtil.isCollectionEmpty(columnList))
        {
            notifyDataEmpty();
        }
        else
        {
            postResult();
        }
    }

    private void handleColumnListResult(BizResult bizResult)
    {
        GetRankListRsp rankListRsp = null;

        // On failure only a warning is logged; the fields stay untouched and postResult still
        // runs.
        if (!bizResult.getSucceed())
        {
            Logger3.warn("SSPRankColumnListData", "onGetRankListHomePage() failed, errorCode=" + bizResult.getResultCode() + " errorMsg=" + bizResult.getResultMsg());
        }
        else
        {
            rankListRsp = (GetRankListRsp) bizResult.getData();

            if (rankListRsp != null)
            {
                commonInfo = rankListRsp.commonInfo;
                // Unlike in handleHomePageResult, the fields are replaced here even by an empty or
                // null column list.
                columnList = rankListRsp.columnList;

                // Saving is skipped when commonInfo is null or noUpdate is nonzero.
                if (commonInfo != null && commonInfo.noUpdate == 0)
                {
                    RankListService service = getRankService();
                    if (service != null)
                    {
                        service.saveRankListHomePageToDb(0, rankListRsp);
                    }
                }
            }
        }

        postResult();
    }

    @Override
    public void requestData(Object callback)
    {
        setData(callback);
        notifyDataChanged();
    }

    private void notifyDataEmpty()
    {
        RankListService service = getRankService();
        if (service != null)
        {
            // The fetch sends the current commonInfo, which may be null or come from an earlier
            // reply.
            service.fetchRankListHomePage(commonInfo, 0, this);
        }
    }

    public ArrayList<RankListColumn> getColumnList()
    {
        return columnList;
    }
}
