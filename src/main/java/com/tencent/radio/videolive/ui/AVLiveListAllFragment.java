/*
 * Loads an operator list of live rooms, identified by the _live_list_id argument, first from the
 * local database and then from the server, and saves the accumulated list back to the database.
 * The base class calls onCountdownFinished in onCreate and queryLiveListFromDb in onCreateView.
 * Result 33020 delivers the cached copy and always triggers requestRefresh, whose 33018 result
 * replaces the items, while load-more results append. commonInfo from the latest response is the
 * paging cursor sent with load-more and decides whether more pages are offered. listRsp keeps the
 * last response so persistList can store it together with the adapter's full item list.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetOperLiveShowListRsp;
import EVBEBEX.LiveShowRoomInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.videolive.model.LiveListBiz;

import zalrenix.AvLiveRequester;
import zalrenix.BannerTips;
import zalrenix.ListExposureReporter;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory;

import java.util.ArrayList;

public class AVLiveListAllFragment extends AVLiveListFragment {

    private String liveListId;
    /**
     * Last response from the server or the cache; persistList overwrites its roomList, so this
     * object is the record written to the database.
     */
    private GetOperLiveShowListRsp listRsp;

    @Override
    protected void onCountdownFinished() {
        // Reported before the argument check, so the page view is counted even when the page
        // closes right away.
        reportPageView();
        Bundle args = getArguments();
        // With no arguments at all, liveListId stays null and the page is not closed; only a
        // present but empty id finishes it.
        if (args != null) {
            liveListId = args.getString("_live_list_id");
            if (TextUtils.isEmpty(liveListId)) {
                BannerTips.broadcastTip(1, R.string.av_live_room_info_is_not_valid, 1000, null, null);
                finishPage();
            }
        }
    }

    @Override
    protected void requestRefresh() {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            // Passing null instead of commonInfo starts from the first page, and true marks a
            // refresh so handleListResult replaces the items.
            requester.getOperLiveShowList(liveListId, null, true, this);
        }
    }

    @Override
    protected void requestLoadMore() {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            // Sends the cursor from the last response; false makes handleListResult append rather
            // than replace.
            requester.getOperLiveShowList(liveListId, commonInfo, false, this);
        }
    }

    @Override
    protected void queryLiveListFromDb() {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            requester.getOperLiveShowListFromDb2(liveListId, this);
        }
    }


    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        super.onBizResultReceived(result);
        switch (result.getId()) {
            case 33018://拉取直播列表
                handleListResult(result);
                break;
            case 33020:
                handleDbResult(result);
                // Runs whether or not the cached read succeeded, so the server list is always
                // fetched after the database answers.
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
            GetOperLiveShowListRsp rsp = (GetOperLiveShowListRsp) result.getData();
            if (rsp == null) {
                BannerTips.showWarningTip(getActivity(), R.string.error_default_tip);
            } else {
                listRsp = rsp;

                // A result without the flag counts as a refresh and replaces the list.
                boolean isRefresh = result.getBoolean("isRefresh", true);
                // Updated only on a successful, non-null response; after a failure the old cursor
                // stays, so the next load-more asks for the same page again.
                commonInfo = rsp.commonInfo;
                if (isRefresh) {
                    adapter.setItems(rsp.roomList);
                } else {
                    adapter.addItems(rsp.roomList);
                }

                // Runs after every successful page, so the database copy holds all the pages shown
                // so far.
                persistList();
            }
        } else {
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
            Logger3.warn("AvLive.ListFragment", "onGetAvList fail, code = " + result.getResultCode()
                    + " , msg = " + result.getResultMsg());
        }

        // Checked after success and failure alike: a failed first load leaves 0 items and shows
        // the retry error, while a failed load-more over 20 shown rooms only shows the warning
        // tip.
        if (adapter.getCount() <= 0) {
            showErrorTipWithAction(0, result.getResultMsg(),
                    null, true, true, RadioUtil.getString3(R.string.show_click_retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击重试
                            hideErrorView(rootView);
                            // Retry goes through the normal refresh path, so its result comes back
                            // to this method.
                            requestRefresh();
                        }
                    });
            showErrorView(rootView);
        }

        //结束加载
        hideLoading();
        // A hasMore of 0 reports no further pages, and any other value, say 1, keeps load-more on;
        // a null commonInfo, as before any successful response, also counts as no more.
        listView.completeRefresh(result.getSucceed(),
                commonInfo != null && commonInfo.hasMore != 0, null);
    }

    /**
     * Writes the adapter's current items into listRsp and saves it keyed by liveListId; nothing is
     * saved until a response has been stored. The cast requires getItems to return an ArrayList.
     */
    public void persistList() {
        if (listRsp != null) {
            listRsp.roomList = (ArrayList<LiveShowRoomInfo>) adapter.getItems();
            AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
            if (requester != null) {
                requester.saveOperLiveShowListToDb(new LiveListBiz(liveListId, listRsp));
            }
        }
    }

    private void handleDbResult(BizResult result) {
        // On failure the loading view stays up; the refresh started by onBizResultReceived hides
        // it when its answer arrives.
        if (!result.getSucceed()) {
            Logger3.warn("AvLive.ListFragment", "onGetLiveListFromDb() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
        } else {
            LiveListBiz data = (LiveListBiz) result.getData();
            if (data != null && data.rsp != null) {
                commonInfo = data.rsp.commonInfo;
                listRsp = data.rsp;
                // Cached rooms replace the list so something is shown while the server request is
                // pending, and the stored cursor lets a load-more continue from the cached page.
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

    private void reportPageView() {
        DoReportV2Record record = ReportRecordFactory.buildRecordType1("72", null);
        ListExposureReporter.getInstance().report(record);
    }
}
