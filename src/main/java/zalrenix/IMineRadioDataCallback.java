package zalrenix;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;
import java.util.List;

/** Receives the "mine" page's recent-play data from a RecentDataFetcher. */
public interface IMineRadioDataCallback extends RecentDataFetcher.Callback {
    void onDataFetched(boolean fromCache, List<BizRecentData> data, BizResult bizResult);

    @Override
    default void onResult(boolean fromDB, ArrayList<BizRecentData> result, BizResult bizResult) {
        onDataFetched(fromDB, result, bizResult);
    }
}
