/*
 * Fills in the album-tab details for the generic search-result fragment: the empty-content text,
 * the value 1 returned from onFakeShowsEmpty, and the item list taken from the response's
 * albumTab.
 */
package com.tencent.radio.search.ui;

import EVBEBEX.SearchAreaItem;
import EVBEBEX.SearchRsp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

import zalrenix.RadioUtil;

import java.util.List;

public class SearchResultAlbumFragment extends SearchResultBaseFragment<SearchAreaItem> {
    static {
        register(SearchResultAlbumFragment.class, RadioSearchActivity.class);
    }
    @Override
    String onCountdownFinished() {
        return RadioUtil.getString3(R.string.search_result_empty_content);
    }

    @Override
    void onItemClick2(SearchAreaItem item, int pos) {
    }

    @Override
    int onFakeShowsEmpty() {
        return 1;
    }

    @Nullable
    @Override
    List<SearchAreaItem> extractItems(@NonNull SearchRsp rsp) {
        return rsp.albumTab;
    }
}
