/*
 * Lists the live rooms of one anchor, whose id comes from the _live_user_id argument. It loads a
 * cached copy from the database first, then the server list, and saves every successful server
 * page back. The order follows the base class: onCountdownFinished during onCreate, then
 * queryLiveListFromDb from onCreateView. Result 33023 carries the cache and always triggers
 * requestRefresh, and 33021 carries the server pages. commonInfo from the latest page is both the
 * load-more cursor and the source of the has-more flag. anchorId and showEmptyView are protected,
 * so a subclass can supply the id another way and turn off the empty error view.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.GetMyRoomListRsp;
import EVBEBEX.LiveShowRoomInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.videolive.model.LiveListAnchorBiz;

import zalrenix.AvLiveRequester;
import zalrenix.BannerTips;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;

import java.util.ArrayList;

public class AVLiveListAnchorFragment extends AVLiveListFragment {
    /**
     * Read by every request and by persistList as the database key; it has to be set before
     * onCreateView starts loading.
     */
    protected String anchorId;
    /**
     * Last response, kept so persistList can save it with the adapter's combined items.
     */
    private GetMyRoomListRsp roomListRsp;

    /**
     * When false, an empty list after a server result shows no retry error view.
     */
    protected boolean showEmptyView = true;

    @Override
    protected void onCountdownFinished() {
        Bundle args = getArguments();
        // Without arguments anchorId stays null and the page stays open; an empty id shows a tip
        // and finishes the page.
        if (args != null) {
            anchorId = args.getString("_live_user_id");
            if (TextUtils.isEmpty(anchorId)) {
                BannerTips.broadcastTip(1, R.string.av_live_room_info_is_not_valid, 1000, null, null);
                finishPage();
            }
        }
    }

    @Override
    protected void requestRefresh() {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            // A null cursor and true request the first page and mark the result as a refresh.
            requester.getMyRoomList(anchorId, null, true, this);
        }
    }

    @Override
    protected void requestLoadMore() {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            // Sends the stored cursor; false makes the result append to the shown rooms.
            requester.getMyRoomList(anchorId, commonInfo, false, this);
        }
    }

    @Override
    protected void queryLiveListFromDb() {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            requester.getAnchorLiveShowListFromDb2(anchorId, this);
        }
    }


    @Override
    protected int getListType() {
        return 3;
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        super.onBizResultReceived(result);
        switch (result.getId()) {
            case 33021:
                handleListResult(result);
                break;
            case 33023:
                handleDbResult(result);
                // Fetched after the cache answers, whether the read succeeded or not.
                requestRefresh();//拉取最新列表
                break;
            default:
                break;
        }
    }

    private void handleListResult(BizResult result) {
        if (result == null) {
            return;
        }

        if (result.getSucceed()) {
            GetMyRoomListRsp rsp = (GetMyRoomListRsp) result.getData();
            if (rsp == null) {
                BannerTips.showWarningTip(getActivity(), R.string.error_default_tip);
            } else {
                roomListRsp = rsp;
                // A missing flag defaults to refresh, which replaces the items.
                boolean isRefresh = result.getBoolean("isRefresh", true);
                // Left unchanged when the request fails or the data is null, so the next load-more
                // resends the old cursor.
                commonInfo = rsp.commonInfo;
                if (isRefresh) {
                    adapter.setItems(rsp.roomList);
                } else {
                    adapter.addItems(rsp.roomList);
                }

                // Saving after each page keeps the cached copy equal to all rooms loaded so far.
                persistList();
            }
        } else {
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
            Logger3.warn("AvLive.ListFragment", "onGetAvList fail, code = " + result.getResultCode()
                    + " , msg = " + result.getResultMsg());
        }

        // Both conditions are needed: with showEmptyView true and 0 items after a failed refresh
        // the retry view appears, while with 5 rooms already shown only the warning tip is given.
        if (showEmptyView && adapter.getCount() <= 0) {
            showErrorTipWithAction(0, result.getResultMsg(),
                    null, true, true, RadioUtil.getString3(R.string.show_click_retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击重试
                            hideErrorView(rootView);
                            requestRefresh();
                        }
                    });
            showErrorView(rootView);
        }

        //结束加载
        hideLoading();
        // Ends the pull or load-more state; has-more is true only for a non-null commonInfo whose
        // hasMore is not 0.
        listView.completeRefresh(result.getSucceed(),
                commonInfo != null && commonInfo.hasMore != 0, null);
    }

    public void persistList() {
        if (roomListRsp != null) {
            // Replaces the stored response's room list with the adapter's items, and the cast
            // needs getItems to return an ArrayList; nothing is saved before the first response is
            // stored.
            roomListRsp.roomList = (ArrayList<LiveShowRoomInfo>) adapter.getItems();
            AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
            if (requester != null) {
                requester.saveAnchorLiveShowListToDb(new LiveListAnchorBiz(anchorId, roomListRsp));
            }
        }
    }

    private void handleDbResult(BizResult result) {
        // A failed read leaves the loading view shown until the following server result hides it.
        if (!result.getSucceed()) {
            Logger3.warn("AvLive.ListFragment", "onGetLiveListFromDb() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
        } else {
            LiveListAnchorBiz data = (LiveListAnchorBiz) result.getData();
            if (data != null && data.rsp != null) {
                commonInfo = data.rsp.commonInfo;
                roomListRsp = data.rsp;
                // Shows the cached rooms at once and sets the cursor, so a load-more started
                // before the server answers continues from the cached page.
                adapter.setItems(data.rsp.roomList);

                //结束加载
                hideLoading();
                listView.completeRefresh(result.getSucceed(),
                        commonInfo != null && commonInfo.hasMore != 0, null);
                Logger3.debug("AvLive.ListFragment", "onGetIssueForDB() succeed");
            } else {
                Logger3.warn("AvLive.ListFragment", "onGetLiveListFromDb() failed, rsp is null");
            }
        }
    }
}
