/*
 * Shows show results using each reply's showList, with 2 as its onFakeShowsEmpty value. onCreate
 * marks the tab visible; tapping an item does nothing.
 */
package com.tencent.radio.search.ui;

import EVBEBEX.SearchRsp;
import EVBEBEX.ShowInfo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

import zalrenix.RadioUtil;

import java.util.List;

public class SearchResultShowFragment extends SearchResultBaseFragment<ShowInfo>
{
    @Override
    void onItemClick2(ShowInfo item, int position)
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers the player listener as soon as the fragment is created. adapter does not exist
        // yet, so the first program update is dropped.
        setVisibleToUser(true);
    }

    @Override
    String onCountdownFinished()
    {
        return RadioUtil.getString3(R.string.search_result_empty_content);
    }

    @Override
    int onFakeShowsEmpty()
    {
        return 2;
    }

    @Override
    @Nullable
    List<ShowInfo> extractItems(@NonNull SearchRsp rsp)
    {
        return rsp.showList;
    }

    static
    {
        // Runs once, when the class is initialized, registering this class with
        // RadioSearchActivity through the base class.
        SearchResultBaseFragment.register(SearchResultShowFragment.class, RadioSearchActivity.class);
    }

}
