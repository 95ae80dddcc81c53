/*
 * Lists the users silenced in the current chat group. onCreate requests the list for
 * ImMessageManager's group id, with the fragment as result listener. onCreateView builds a list
 * with pulling turned off and an empty-state tip. Result 33008 replaces the contents of
 * silencedUsers and notifies the adapter, then ends the list's refresh state, passing the server
 * message on failure. No other code here requests the list again, so it is fetched once per
 * onCreate.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.GetForbiddenUserListRsp;
import EVBEBEX.User;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import zalrenix.AvLiveRequester;
import zalrenix.ImMessageManager;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.UserSilenceListAdapter;

import java.util.ArrayList;

public class ChatSilenceListFragment extends RadioBaseFragment {

    static {
        registerHostActivity(ChatSilenceListFragment.class, AvLiveMoreSettingActivity.class);
    }

    private RadioPullToRefreshListView listView;
    private UserSilenceListAdapter adapter;
    /**
     * Created in initViews and handed to the adapter; the result handler edits this same list in
     * place.
     */
    private ArrayList<User> silencedUsers;

    private ViewGroup rootView;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // The request goes out before the view exists; its handler uses listView, adapter and
        // silencedUsers from initViews.
        onCountdownFinished();
    }

    private void onCountdownFinished() {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            requester.getForbiddenUserList(ImMessageManager.getInstance().getGroupId(), null, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.radio_video_live_chat_silence_list_layout, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(ViewGroup v) {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        setTitleRes(R.string.av_live_silenced_list);
        StatusBarUtils.applyTitleBarPadding(v);

        listView = (RadioPullToRefreshListView) v.findViewById(R.id.common_list);
        // The empty view shows the no-silenced-users tip when the list has no rows.
        listView.setNoDataEmptyViewEnabled(true);
        listView.getNoDataEmptyView().setTips(RadioUtil.getString3(R.string.av_live_chat_no_forbid_user), (String) null);
        // With no pull gestures, the list changes only through the result.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        adapter = new UserSilenceListAdapter(this);
        ListView listView_ = listView.getRefreshableView();
        listView_.setAdapter(adapter);

        silencedUsers = new ArrayList<>();
        // Starts empty, so the adapter has a list before any result arrives.
        adapter.setItems(silencedUsers);
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        switch (result.getId()) {
            case 33008:
                if (result.getSucceed()) {
                    GetForbiddenUserListRsp rsp = (GetForbiddenUserListRsp) result.getData();
                    if (rsp != null) {
                        // Cleared first so users who are no longer silenced disappear; an empty or
                        // missing userList leaves the list empty.
                        silencedUsers.clear();
                        if (!RadioUtil.isCollectionEmpty(rsp.userList)) {
                            silencedUsers.addAll(rsp.userList);
                        }
                        // The adapter is notified instead of given a new list, because it was
                        // handed silencedUsers in initViews.
                        adapter.notifyDataSetChanged();
                    }
                    // Also runs when the data is null, which leaves the previous rows in place.
                    listView.setRefreshComplete(true);
                } else {
                    listView.setRefreshCompleteWithMessage(false, result.getResultMsg());
                }
                break;
            default:
                break;
        }
    }
}
