/*
 * Shows broadcast results: each reply's broadcastList fills the base list, and 8 is its
 * onFakeShowsEmpty value. A tap reports the click, then opens BroadcastDetailFragment with the
 * item's broadcast id and source info.
 */
package com.tencent.radio.search.ui;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.SearchRsp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailFragment;

import zalrenix.ItemReporter;
import zalrenix.Logger3;
import zalrenix.PlayReporter;
import zalrenix.RadioUtil;

import java.util.List;

public class SearchResultBroadcastFragment extends SearchResultBaseFragment<BroadcastInfo>
{
    @Override
    void onItemClick2(BroadcastInfo bcInfo, int position)
    {
        Logger3.debug("SearchResultBroadcastFragment", "start BroadcastDetailFragment broadcastId=" + bcInfo.broadcastId);
        PlayReporter.reportCol("2");
        // The click is reported under "87" together with the tapped item.
        ItemReporter.reportClick("87",bcInfo);

        Bundle bundle = new Bundle();
        // The detail screen receives its id and source info through a Bundle given to
        // startHostActivity.
        bundle.putString("KEY_BROADCAST_ID", bcInfo.broadcastId);
        bundle.putString("KEY_SOURCEINFO", bcInfo.sourceInfo);
        startHostActivity(BroadcastDetailFragment.class, bundle);
    }

    @Override
    String onCountdownFinished()
    {
        return RadioUtil.getString3(R.string.search_result_empty_content);
    }

    @Override
    int onFakeShowsEmpty()
    {
        return 8;
    }

    @Override
    @Nullable
    List<BroadcastInfo> extractItems(@NonNull SearchRsp rsp)
    {
        return rsp.broadcastList;
    }

    static
    {
        // Runs once, when the class is initialized, registering this class with
        // RadioSearchActivity through the base class.
        SearchResultBaseFragment.register(SearchResultBroadcastFragment.class, RadioSearchActivity.class);
    }

}
