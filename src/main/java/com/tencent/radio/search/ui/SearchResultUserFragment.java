/*
 * Shows user results from each reply's userList, with 4 as its onFakeShowsEmpty value. A tap
 * reports "2" and opens the profile for the item's user.
 */
package com.tencent.radio.search.ui;

import EVBEBEX.SearchRsp;
import EVBEBEX.UserInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.profile.ui.UserProfileActivity;

import zalrenix.PlayReporter;
import zalrenix.RadioUtil;

import java.util.List;

public class SearchResultUserFragment extends SearchResultBaseFragment<UserInfo>
{
    @Override
    void onItemClick2(UserInfo item, int position)
    {
        PlayReporter.reportCol("2");
        // Opens the profile screen from this fragment, passing the user carried by the tapped
        // item.
        UserProfileActivity.startProfileFragment(this, item.user);
    }

    @Override
    String onCountdownFinished()
    {
        return RadioUtil.getString3(R.string.search_result_empty_content);
    }

    @Override
    int onFakeShowsEmpty()
    {
        return 4;
    }

    @Override
    @Nullable
    List<UserInfo> extractItems(@NonNull SearchRsp rsp)
    {
        return rsp.userList;
    }

    static
    {
        // Runs once, when the class is initialized, registering this class with
        // RadioSearchActivity through the base class.
        SearchResultBaseFragment.register(SearchResultUserFragment.class, RadioSearchActivity.class);
    }

}
