/*
 * Collects recently played shows for the SSP data layer. It receives replies from a
 * RecentDataFetcher through onResult, keeps the entries that are ShowInfo in showList and calls
 * postResult on every path.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;

public class RecentData extends SspDataBase implements RecentDataFetcher.Callback
{

    private ArrayList<ShowInfo> showList;
    private RecentDataFetcher dataLoader = new RecentDataFetcher(this);

    public ArrayList<ShowInfo> getShowList()
    {
        return showList;
    }

    public RecentData()
    {
        this.type = "TYPE_RECENT";
    }

    @Override
    public void requestData(Object obj)
    {
        setData(obj);
        dataLoader.cancelRequest();
    }

    @Override
    public void onResult(boolean isFromDatabase, final ArrayList<BizRecentData> bizRecentDataList, final BizResult bizResult)
    {
        // Null or empty input keeps the previous showList and only logs an error.
        if (bizRecentDataList == null || bizRecentDataList.isEmpty())
        {
            Logger3.error("SSPRecentData", "bizRecentDataList is null.");
        }
        else if (bizResult.getSucceed())
        {
            showList = new ArrayList<>(bizRecentDataList.size());
            for (BizRecentData bizRecentData : bizRecentDataList)
            {
                // Entries of any other struct type are dropped, so showList can be shorter than
                // the logged size, which counts every entry.
                if (bizRecentData.jceStruct instanceof ShowInfo)
                {
                    showList.add((ShowInfo) bizRecentData.jceStruct);
                }
            }
            Logger3.info("SSPRecentData", "onGetShowRecentBiz succeed. ShowList size = " + bizRecentDataList.size());
        }

        postResult();
    }
}
