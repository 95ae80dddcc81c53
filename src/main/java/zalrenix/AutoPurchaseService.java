/*
 * Client-side pay service: most public methods build a request, put context such as item type, ids
 * and price into the task extras, and run it with this object as the completion listener. A
 * request is either a network call wrapped in a RequestTask or a local database read or write.
 * When a task finishes, onTaskDone looks up a handler by task id in taskHandlers. The handler may
 * attach response data and extras to the result, update caches, the database or the event bus, or
 * start follow-up tasks. dispatchBizResult then hands the result to the caller's
 * BizResultListener. The current account scopes database rows by uid, and accessTokenCache keeps
 * tokens between getAccessToken and getCachedAccessToken.
 */
package zalrenix;

import EVBEBEX.BuyItemByCurrencyReq;
import EVBEBEX.BuyItemByCurrencyRsp;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAccessTokenReq;
import EVBEBEX.GetAccessTokenRsp;
import EVBEBEX.GetAutoRepurchaseListReq;
import EVBEBEX.GetAutoRepurchaseListRsp;
import EVBEBEX.GetBalanceReq;
import EVBEBEX.GetBalanceRsp;
import EVBEBEX.GetItemChargeStateReq;
import EVBEBEX.GetItemChargeStateRsp;
import EVBEBEX.GetItemPackageRsp;
import EVBEBEX.GetRewardInfoReq;
import EVBEBEX.GetRewardInfoRsp;
import EVBEBEX.GetRewardToastReq;
import EVBEBEX.GetRewardToastRsp;
import EVBEBEX.GetShowGroupListRsp;
import EVBEBEX.GetShowListByGroupIdRsp;
import EVBEBEX.GetTopicPaymentAlbumInfoListReq;
import EVBEBEX.GetTopicPaymentAlbumInfoListRsp;
import EVBEBEX.GetTradeBillRecordReq;
import EVBEBEX.GetTradeBillRecordRsp;
import EVBEBEX.Gift;
import EVBEBEX.ItemPackage;
import EVBEBEX.ItemStatus;
import EVBEBEX.ItemStatusByCurrency;
import EVBEBEX.PayParam;
import EVBEBEX.ReceiveRewardReq;
import EVBEBEX.ReceiveRewardRsp;
import EVBEBEX.RechargeRecordReq;
import EVBEBEX.RechargeRecordRsp;
import EVBEBEX.SetAutoRepurchaseReq;
import EVBEBEX.SetAutoRepurchaseRsp;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.Pack;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.pay.bulk.GetShowGroupListRequest;
import com.tencent.radio.pay.bulk.GetShowListByGroupIdRequest;
import com.tencent.radio.pay.model.BalanceBiz;
import com.tencent.radio.pay.model.GetRewardInfoBiz;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.pay.model.RewardToastCommonInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * {@link AutoPurchaseService} and accessories responsible for Pay related services.
 */
public class AutoPurchaseService implements WorkerTask.OnTaskDoneListener, AccountBizService
{

    /**
     * Replaces the account that scopes every uid-based database read and save in this class. The
     * cast assumes the caller passes an AppAccount, so any other non-null type raises
     * ClassCastException.
     */
    @Override
    public void onAccountChanged(Object account)
    {
        setAccount((AppAccount)account);
    }

    private static final String TAG = "Pay-Service";


    /**
     * Null until an account is set. Methods that need a uid, such as queryRewardToast,
     * getBalanceFromDB2, saveBalance and updateBalanceGift, silently do nothing while it is null,
     * so their listeners are never called.
     */
    private AppAccount account;
    private boolean appInForeground = true;

    /**
     * Maps openId to access token. onGetAccessTokenDone2 fills it, and getCachedAccessToken and
     * removeCachedAccessToken use it. An entry stored under a null or empty openId can never be
     * read back, because both accessors reject empty ids before touching the map.
     */
    private HashMap<String, String> accessTokenCache = new HashMap<>();

    private ActivityTracker.AppStateListener lifecycleListener = new ActivityTracker.AppStateListener()
    {
        @Override
        public void onAppForeground(Application app)
        {
            if (appInForeground)
            {
                appInForeground = false;
            }
        }

        @Override
        public void onAppBackground(Application app)
        {
            appInForeground = true;
        }
    };

    /**
     * Maps a task id to the handler that post-processes that task's result before it reaches the
     * caller. Several ids share one handler, for example the four purchase ids. Ids with no entry
     * here, such as 27011 and 27017, skip post-processing but are still dispatched to their
     * listener.
     */
    private SparseArray<WorkerTask.OnTaskDoneListener> taskHandlers = new SparseArray<>();

    /**
     * Handlers are registered in the constructor, so any task executed later through this instance
     * finds its handler when it completes.
     */
    public AutoPurchaseService()
    {
        registerTaskHandlers();
    }

    /**
     * Each lambda casts the task and result to the concrete types its handler expects. The id
     * registered here must match the id the request method builds its task with; otherwise the
     * wrong handler runs or a cast fails at completion time.
     */
    private void registerTaskHandlers()
    {
        taskHandlers.put(27006, (task, resultObj) -> onGetItemChargeStateDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27010, (task, resultObj) -> onGetBalanceDone2((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27013, (task, resultObj) -> onGetAccessTokenDone2((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27015, (task, resultObj) -> onGetRewardToastDone((RequestResult) resultObj));
        taskHandlers.put(27016, (task, resultObj) -> onGetRewardInfoDone((RequestResult) resultObj));
        taskHandlers.put(27019, (task, resultObj) -> onReceiveRewardDone((RequestTask) task, (RequestResult) resultObj));
        // These two ids belong to local database queries, so their lambdas cast to
        // RadioDBQueryTask and DBResult instead of the network types.
        taskHandlers.put(27018, (task, resultObj) -> onBalanceQueried((RadioDBQueryTask) task, (DBResult) resultObj));
        taskHandlers.put(27020, (task, resultObj) -> onRewardToastQueried((RadioDBQueryTask) task, (DBResult) resultObj));
        taskHandlers.put(27021, (task, resultObj) -> onGetItemPackageDone2((RequestResult) resultObj));
        // All four purchase ids share onBuyItemDone. The purchases from buyIssue, buyItemInternal
        // and buyGroupShow therefore get identical success handling, and only the KEY_ITEM_TYPE
        // extra each one stores tells them apart.
        taskHandlers.put(27036, (task, resultObj) -> onBuyItemDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27014, (task, resultObj) -> onBuyItemDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27026, (task, resultObj) -> onBuyItemDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27025, (task, resultObj) -> onBuyItemDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27023, (task, resultObj) -> onGetShowGroupListDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27038, (task, resultObj) -> onGetShowGroupListDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27024, (task, resultObj) -> onGetShowListByGroupIdDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27027, (task, resultObj) -> onGenericDataDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27029, (task, resultObj) -> onGetAutoPurchaseListDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27028, (task, resultObj) -> onSetAutoPurchaseDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27033, (task, resultObj) -> onGetTradeBillDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27034, (task, resultObj) -> onGetTradeBillDone((RequestTask) task, (RequestResult) resultObj));
        taskHandlers.put(27035, (task, resultObj) -> onGetRechargeRecordDone((RequestTask) task, (RequestResult) resultObj));

    }

    /**
     * Get the show group list by album id.
     *
     * @param commonInfo common information
     * @param containId album id
     * @param listener   result listener
     */
    public void getShowGroupList(CommonInfo commonInfo, String containId, BizResultListener listener)
    {
        // The request object is passed to RequestTask directly rather than wrapped in a
        // TransferRequest. Completion goes through onGetShowGroupListDone under id 27023.
        GetShowGroupListRequest req = new GetShowGroupListRequest(commonInfo, containId);
        new RequestTask(27023, req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }


    /**
     * Get the show group list by album id.
     *
     * @param commonInfo CommonInfo
     * @param containId  album id | season id
     * @param albumId    album id
     * @param listener   result listener
     */
    public void getShowGroupListByAlbum(CommonInfo commonInfo, String containId, String albumId
            , BizResultListener listener)
    {
        // Same handler as getShowGroupList. The only difference is that the album id is given to
        // the request alongside the container id, and the task uses its own id 27038.
        GetShowGroupListRequest req = new GetShowGroupListRequest(commonInfo, containId, albumId);
        new RequestTask(27038, req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Get show list for selected show group
     *
     * @param commonInfo common information
     * @param albumId    album id
     * @param groupId    show group id
     * @param listener   result listener
     */
    public void getShowListByGroupId(CommonInfo commonInfo, String albumId, String groupId, BizResultListener listener)
    {
        GetShowListByGroupIdRequest req = new GetShowListByGroupIdRequest(commonInfo, albumId, groupId);
        // The extras ride along to onGetShowListByGroupIdDone, which copies them into the result.
        // It then uses KEY_ALBUM_ID as the container key when caching the returned item info;
        // bizGroupId reaches the listener only through that copy.
        RequestTask task = new RequestTask(27024, req, listener);
        task.getExtras().putString("bizGroupId", groupId);
        task.getExtras().putString("KEY_ALBUM_ID", albumId);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Query local db for newly received reward toast
     *
     * @param listener result listener
     */
    public void queryRewardToast(BizResultListener listener)
    {
        // query db
        if (account != null)
        {
            // Runs in two steps. This database read (27020) completes in onRewardToastQueried,
            // which always follows it with the network request 27015 using the same listener. The
            // listener is therefore called first with the database result and later with the
            // network result.
            String uid = account.getId();
            RadioDBQueryTask task = new RadioDBQueryTask(27020, RewardToastCommonInfo.class, listener);
            task.setSelection(task.newSelection()
                    .where("uid=?", uid))
                    .setPriority(BizTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * Receive gift reward and update balance
     *
     * @param commonInfo common information
     * @param rewardId   reward id
     * @param listener   result listener
     */
    public void receiveReward(CommonInfo commonInfo, String rewardId, BizResultListener listener)
    {
        // The reward id is kept in the extras so that onReceiveRewardDone can name it in its
        // broadcast whether or not the call succeeded.
        ReceiveRewardReq req = new ReceiveRewardReq(commonInfo, rewardId);
        TransferRequest transfer = new TransferRequest("ReceiveReward", TransferRequest.Type.WRITE,
                req, ReceiveRewardRsp.class);
        RequestTask task = new RequestTask(27019, transfer, listener);
        task.getExtras().put("EXTRA_REWARD_ID", rewardId);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Request reward info
     *
     * @param commonInfo common information
     * @param payParam   PayParam
     * @param listener   result listener
     */
    public void getRewardInfo(CommonInfo commonInfo, PayParam payParam, BizResultListener listener)
    {
        // The uin comes from the runtime account manager rather than from the account field, so
        // this request does not depend on setAccount having been called.
        GetRewardInfoReq req = new GetRewardInfoReq(commonInfo, AppRuntime.get().getAccountManager().getUin(), payParam);
        TransferRequest transfer = new TransferRequest("GetRewardInfo", TransferRequest.Type.READ,
                req, GetRewardInfoRsp.class);
        new RequestTask(27016, transfer, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Save reward info to db
     *
     * @param rsp GetRewardInfoRsp
     */
    public void saveRewardInfo(final GetRewardInfoRsp rsp)
    {
        // The null check avoids scheduling a write that cannot produce a row. Inside the job the
        // account is checked again because it may change between scheduling and running.
        // CONFLICT_REPLACE overwrites an existing row that clashes with the new one. A failed save
        // is logged, and the job returns 0 either way.
        if (rsp == null || account == null)
        {
            return;
        }
        // 保存到本地数据库
        new RadioDBWriteTask(27012, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                if (account != null)
                {
                    GetRewardInfoBiz rewardInfo = new GetRewardInfoBiz(account.getId(), rsp);
                    try
                    {
                        AppRuntime.get().getDbService().save(rewardInfo, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    catch (IllegalStateException e)
                    {
                        Logger3.e(TAG, "updateRewardInfoToDB() failed " + e.getMessage());
                    }
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Update gift in balance
     */
    private void updateBalanceGift(Gift gift)
    {
        // The gift is stashed in the extras so that onBalanceQueried can merge it into the cached
        // balance row once the read completes. The listener is null, so no caller is notified of
        // this internal read.
        if (account != null && gift != null)
        {
            String uid = account.getId();
            RadioDBQueryTask task = new RadioDBQueryTask(27018, BalanceBiz.class, null);
            task.getExtras().put("EXTRA_GIFT", gift);
            task.setSelection(task.newSelection()
                    .where("uid=?", uid))
                    .setPriority(BizTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * Get reward info from db
     *
     * @param listener result listener
     */
    public void queryRewardInfo(BizResultListener listener)
    {
        // query db
        if (account != null)
        {
            // Id 27017 has no entry in taskHandlers, so the database result goes straight to the
            // listener without post-processing. Nothing runs while no account is set.
            String uid = account.getId();
            RadioDBQueryTask task = new RadioDBQueryTask(27017, GetRewardInfoBiz.class, listener);
            task.setSelection(task.newSelection()
                    .where("id=?", uid))
                    .setPriority(BizTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * 获取交易流水明细
     *
     * @param busInfo    账号商户信息
     * @param dtPageInfo 分页请求参数
     * @param listener   响应回调
     */
    public void getTradeBillRecordRefresh(CommonInfo busInfo, String dtPageInfo, BizResultListener listener)
    {
        // This mutates the caller's CommonInfo, so any later request sent with the same object
        // still carries isRefresh = 1. A null busInfo is passed on unchanged. Id 27033 shares
        // onGetTradeBillDone with the paging variant.
        if (busInfo != null)
        {
            busInfo.isRefresh = 1;
        }
        GetTradeBillRecordReq req = new GetTradeBillRecordReq(busInfo, dtPageInfo);
        TransferRequest transfer = new TransferRequest("GetTradeBillRecord",
                TransferRequest.Type.READ, req, GetTradeBillRecordRsp.class);
        new RequestTask(27033, transfer, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 获取交易流水明细
     *
     * @param busInfo    账号商户信息
     * @param dtPageInfo 分页请求参数
     * @param listener   响应回调
     */
    public void getTradeBillRecord(CommonInfo busInfo, String dtPageInfo, BizResultListener listener)
    {
        // Sends isRefresh exactly as the caller set it, under task id 27034, and otherwise behaves
        // the same as the refresh variant.
        GetTradeBillRecordReq req = new GetTradeBillRecordReq(busInfo, dtPageInfo);
        TransferRequest transfer = new TransferRequest("GetTradeBillRecord",
                TransferRequest.Type.READ, req, GetTradeBillRecordRsp.class);
        new RequestTask(27034, transfer, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 获取充值流水记录
     *
     * @param commonInfo 账号商户信息
     * @param searchType 查询类型
     * @param lastTime   查询的时间起始点
     * @param order      排序规则
     * @param listener   响应回调
     */
    public void getRechargeRecord(CommonInfo commonInfo, int searchType, int lastTime, String order, BizResultListener listener)
    {
        // Server time in milliseconds is truncated to whole seconds; for example, 1_234_567_899 ms
        // becomes 1_234_567 s. That value is sent as the current time next to the caller's
        // lastTime.
        int curTime = (int)(TimeCheckManager.getInstance().getServerTimeMillis() / 1000L);
        RechargeRecordReq req = new RechargeRecordReq(commonInfo, searchType, curTime, lastTime, order);
        TransferRequest transfer = new TransferRequest("RechargeRecord", TransferRequest.Type.WRITE, req, RechargeRecordRsp.class);
        new RequestTask(27035, transfer, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The response is handled by onGenericDataDone, which copies the response data into the result
     * without any success or null check.
     */
    public void getBuyIssueInfo2(String bizId, BizResultListener listener)
    {
        Logger3.i(TAG, "getBuyIssueInfo() issueId = " + bizId);
        GetTopicPaymentAlbumInfoListReq busRsp = new GetTopicPaymentAlbumInfoListReq(null, bizId);
        TransferRequest transfer = new TransferRequest("GetTopicPaymentAlbumInfoList", TransferRequest.Type.READ,
                busRsp, GetTopicPaymentAlbumInfoListRsp.class);
        new RequestTask(27027, transfer, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * No auto-repurchase map and no KEY_AUTO_PURCHASE_INT extra are sent, so onBuyItemSuccess
     * reads the -1 default and leaves the auto-purchase state alone. The scene goes through
     * buildBuyItemReq as sourceInfo, with no pay position id.
     */
    public void buyIssue(PayItemInfo payInfo, Set<String> albumIds, String scene, String couponId, BizResultListener listener)
    {
        Logger3.i(TAG, "buyIssue type = " + payInfo.itemType + ", issueid = " + payInfo.containerId);
        PayParam payParam = PayUtils.buildPayParam();
        // The amount is computed once and used both for the currency list and as KEY_ITEM_PRICE.
        // The balance adjustment on success therefore uses the same figure that was charged.
        int amount = PayUtils.getPayAmount(payInfo);
        ArrayList<ItemStatusByCurrency> statusList = PayUtils.buildCurrencyList(payInfo, amount);
        //buid payment request object
        BuyItemByCurrencyReq req = buildBuyItemReq(null, statusList, 1, payParam, null, scene, false, couponId);
        TransferRequest transfer = new TransferRequest("BuyItemByCurrency", TransferRequest.Type.WRITE, req, BuyItemByCurrencyRsp.class);
        RequestTask task = new RequestTask(27026, transfer, listener);
        task.getExtras().put("KEY_ITEM_PRICE", amount);
        task.getExtras().put("KEY_ITEM_TYPE", payInfo.itemType);
        // The container id is stored as KEY_ISSUE_ID rather than KEY_ALBUM_ID. Together with
        // KEY_ALBUM_ID_SET it is read by the type-4 branch of onBuyItemSuccess when
        // payInfo.itemType is 4.
        task.getExtras().put("KEY_ISSUE_ID", payInfo.containerId);
        task.getExtras().put("KEY_COUPON_ID", couponId);
        task.getExtras().put("KEY_ALBUM_ID_SET", albumIds);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Marks the purchase as coming from auto purchase and leaves the repurchase setting unchanged.
     * The caller's scene is passed on as sourceInfo, with no pay position, and extra is returned
     * to the listener under KEY_OTHER_EXTRA.
     */
    public void buyItemWithExtra(@NonNull PayItemInfo payInfo, Object extra, String scene, BizResultListener listener)
    {
        buyItemInternal(payInfo, null, extra, null, scene, true, null, listener);
    }

    /**
     * Buy item (album|show) with type and id
     */
    public void buyItem(@NonNull PayItemInfo payInfo, String scene, BizResultListener listener)
    {
        // A null autoPurchase means no repurchase map is sent and the auto-purchase flag is stored
        // as -1, so the local setting is not touched on success.
        buyItemWithAutoPurchase(payInfo, null, scene, listener);
    }

    // 满足自动续费要求的支付入口
    public void buyItemWithAutoPurchase(@NonNull PayItemInfo payInfo, Boolean autoPurchase, String scene, BizResultListener listener)
    {
        // The scene argument becomes sourceInfo and the pay position id stays null. A non-null
        // autoPurchase turns the repurchase setting on or off together with the purchase.
        buyItemInternal(payInfo, null, null, autoPurchase, scene, false, null, listener);
    }

    /**
     * Buy item (album|show) with type and id,
     * also set auto purchase for the item in parameter
     */
    public void buyItemWithPayPos(@NonNull PayItemInfo payInfo, String scene, Boolean autoPurchase, String sourceInfo, BizResultListener listener)
    {
        // Unlike buyItemWithAutoPurchase, scene here fills the pay position id, and sourceInfo is
        // passed separately.
        buyItemInternal(payInfo, scene, null, autoPurchase, sourceInfo, false, null, listener);
    }

    /**
     * Shared purchase path. Its scene parameter is the pay position id placed in the request, and
     * sourceInfo is checked and sent as the request's source. The task id 27014 routes completion
     * to onBuyItemDone, which reads the extras stored below.
     */
    public void buyItemInternal(@NonNull PayItemInfo payInfo, String scene, Object extra, Boolean autoPurchase, String sourceInfo, boolean isFromAutoPurchase, String couponId, BizResultListener listener)
    {
        Logger3.i(TAG, "buyItem type = " + payInfo.itemType + ", containerId = "
                + payInfo.containerId + ", showId = " + payInfo.showId + ", autoPurchase = "
                + autoPurchase + ", isFromAutoPurchase = " + isFromAutoPurchase + ", payPosID=" + scene);

        ArrayList<ItemStatusByCurrency> statusList = PayUtils.buildItemCurrencyList(payInfo);
        Map<String, Integer> autoRepurchaseMap = null;
        // The map is built only when both a flag and a container id exist; for example, TRUE with
        // container "a1" gives {"a1": 1}. Every other case, including a null flag, logs the
        // warning and sends no map.
        if (autoPurchase != null && !TextUtils.isEmpty(payInfo.containerId))
        {
            autoRepurchaseMap = new HashMap<>();
            autoRepurchaseMap.put(payInfo.containerId, autoPurchase ? 1 : 0);
        }
        else
        {
            Logger3.w(TAG, "setAutoPurchase fail, containerId is null, showId = " + payInfo.showId + ", autoPurchase = " + autoPurchase);
        }
        //buid payment request object
        BuyItemByCurrencyReq req = createBuyItemByCurrencyReq(null, statusList, scene, 1
                , PayUtils.buildPayParam(), autoRepurchaseMap, sourceInfo, isFromAutoPurchase, couponId);
        TransferRequest transfer = new TransferRequest("BuyItemByCurrency",
                TransferRequest.Type.WRITE, req, BuyItemByCurrencyRsp.class);
        RequestTask task = new RequestTask(27014, transfer, listener);
        task.getExtras().put("KEY_OTHER_EXTRA", extra);
        // getPayAmount is called again here for the price extra, which onBuyItemSuccess passes to
        // PayBalanceManager.
        task.getExtras().put("KEY_ITEM_PRICE", PayUtils.getPayAmount(payInfo));
        task.getExtras().put("KEY_ITEM_TYPE", payInfo.itemType);
        task.getExtras().put("KEY_ALBUM_ID", payInfo.containerId);
        task.getExtras().put("KEY_COUPON_ID", couponId);
        // Encodes the Boolean as a tri-state: null gives -1, true gives 1 and false gives 0.
        // onBuyItemSuccess skips the auto-purchase update only for -1.
        task.getExtras().put("KEY_AUTO_PURCHASE_INT", autoPurchase == null ? -1 : autoPurchase ? 1 : 0);
        // Only type 1 stores a show id, because the type-1 success branch is the only reader of
        // KEY_SHOW_ID.
        if (payInfo.itemType == 1)
        {
            task.getExtras().put("KEY_SHOW_ID", payInfo.showId);
        }
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 批量购买
     */
    public void buyGroupShow(String albumId, String payPosId, int totalPrice, Collection<BuyGroup> payStatList, boolean autoPurchase, String scene, String couponId, BizResultListener listener)
    {
        Logger3.i(TAG, "buyGroupShow albumId = " + albumId + ", totalPrice = " + totalPrice);

        PayParam payParam = PayUtils.buildPayParam();
        ArrayList<ItemStatusByCurrency> statusList = new ArrayList<>();
        // A checked group is bought as one type-3 entry carrying the group id and group price. An
        // unchecked group adds one type-1 entry per selected show with that show's own price. For
        // example, a checked group at 90 plus an unchecked group with {"s1":10,"s2":10} gives
        // three entries.
        for (BuyGroup checkState : payStatList)
        {
            if (checkState.checked)
            {
                statusList.add(new ItemStatusByCurrency(albumId, null, checkState.price, 3, null, checkState.groupId, null));
            }
            else
            {
                for (Map.Entry<String, Integer> entry : checkState.selectedItems.entrySet())
                {
                    statusList.add(new ItemStatusByCurrency(albumId, entry.getKey(), entry.getValue(), 1, null, null, null));
                }
            }
        }
        // Unlike buyItemInternal, the repurchase map is always sent for the album, so every group
        // purchase also sets or clears auto purchase.
        Map<String, Integer> autoRepurchaseMap = new HashMap<>();
        autoRepurchaseMap.put(albumId, autoPurchase ? 1 : 0);
        BuyItemByCurrencyReq req = createBuyItemByCurrencyReq(null, statusList, payPosId, 1, payParam, autoRepurchaseMap, scene, false, couponId);
        TransferRequest transfer = new TransferRequest("BuyItemByCurrency",
                TransferRequest.Type.WRITE, req, BuyItemByCurrencyRsp.class);
        RequestTask task = new RequestTask(27025, transfer, listener);
        // Collects the selected show ids from every group, checked or not; group ids themselves
        // are not added. The type-3 success branch marks this set as bought and refreshes its
        // charge states.
        Set<String> paySet = new HashSet<>();
        for (BuyGroup checkState : payStatList)
        {
            paySet.addAll(checkState.selectedItems.keySet());
        }
        // Type 3 is fixed so that success takes the group branch. The caller's totalPrice, not a
        // sum over the entries, becomes the balance adjustment.
        task.getExtras().put("KEY_ITEM_TYPE", 3);
        task.getExtras().put("KEY_ITEM_PRICE", totalPrice);
        task.getExtras().put("KEY_ALBUM_ID", albumId);
        task.getExtras().put("KEY_COUPON_ID", couponId);
        task.getExtras().put("KEY_SHOW_GROUP_IDS", paySet);
        task.getExtras().put("KEY_AUTO_PURCHASE_INT", autoPurchase ? 1 : 0);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    //------------------ 构造器 ---------------

    /**
     * Build payment request object
     *
     * @param statusByCurrency statusByCurrency
     * @param num              num
     * @param paramServ        paramServ
     */
    private BuyItemByCurrencyReq buildBuyItemReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> statusByCurrency
            , int num, PayParam paramServ, Map<String, Integer> autoRepurchaseMap, String auth, boolean isFromAutoPurchase, String couponId)
    {
        // Adapter that fills in a null pay position id. The auth argument is the source
        // information that createBuyItemByCurrencyReq checks.
        return createBuyItemByCurrencyReq(commonInfo, statusByCurrency, null, num, paramServ, autoRepurchaseMap, auth
                , isFromAutoPurchase, couponId);
    }


    /**
     * Build payment request object
     *
     * @param statusByCurrency statusByCurrency
     * @param payPosId         将要支付的场景ID
     * @param num              num
     * @param paramServ        paramServ
     */
    private BuyItemByCurrencyReq createBuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> statusByCurrency
            , String payPosId, int num, PayParam paramServ, Map<String, Integer> autoRepurchaseMap, String auth, boolean isFromAutoPurchase, String couponId)
    {
        // Every purchase request is built here. The source string is logged and passed to
        // SourceInfoChecker before use, and the isFromAutoPurchase flag is converted to 1 or 0 for
        // the request.
        Logger3.d(TAG, "createBuyItemByCurrencyReq, sourceInfo is " + auth);
        SourceInfoChecker.checkSource(auth, "sourceInfo is null", "buy item");
        return new BuyItemByCurrencyReq(commonInfo, statusByCurrency, num,
                paramServ, autoRepurchaseMap, auth, isFromAutoPurchase ? 1 : 0, couponId, payPosId);
    }


    //----------------- 购买状态 -----------------
    /**
     * Query item charge states
     *
     * @param type     item type, 0 for album or 1 for show
     * @param albumId  album id
     * @param showId   show id
     * @param listener query listener
     */
    public void getItemChargeState(int type, String albumId, String showId, BizResultListener listener)
    {
        // The extras carry the type and ids so that onGetItemChargeStateDone can choose the
        // PayCacheManager entry to store the status under. onBuyItemSuccess also calls this with a
        // null listener just to refresh that cache after a purchase.
        GetItemChargeStateReq req = new GetItemChargeStateReq(null, AppRuntime.get().getAccountManager().getUin()
                , type, albumId, showId);
        TransferRequest transfer = new TransferRequest("GetItemChargeState", TransferRequest.Type.READ,
                req, GetItemChargeStateRsp.class);
        RequestTask task = new RequestTask(27006, transfer, listener, true);
        task.getExtras().putInt("KEY_ITEM_TYPE", type);
        task.getExtras().putString("KEY_ALBUM_ID", albumId);
        task.getExtras().putString("KEY_SHOW_ID", showId);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.d(TAG, "getItemChargeState, itemType = " + type + ", albumId = " + albumId
                + ", showId = " + showId);
    }

    /**
     * Fetches the service registered under PlayerInfoService.class and casts it to
     * AnchorFollowService, so a differently typed registration would fail the cast. Nothing
     * happens if no service is registered. The type-3 success branch passes the album id as
     * groupId.
     */
    private void refreshItemChargeStateList(@Nonnull String groupId, @NonNull ArrayList<String> showIds)
    {
        Logger3.d(TAG, "getItemChargeStateList() now, list size is " + showIds.size());
        AnchorFollowService anchorFollowService = (AnchorFollowService)AppContext.getInstance().getAccountService(PlayerInfoService.class);
        if (anchorFollowService != null)
        {
            anchorFollowService.getSkipShowList2(null, groupId, null, false, showIds, null, null, false);
        }
    }

    /**
     * Request for charge balance
     *
     * @param payParam param
     * @param type     type
     * @param listener listener
     */
    public void getBalance(PayParam payParam, int type, BizResultListener listener)
    {
        // On success, onGetBalanceDone2 saves the returned balance to the database before the
        // listener sees it.
        GetBalanceReq req = new GetBalanceReq(payParam, type);
        TransferRequest transfer = new TransferRequest("GetBalance", TransferRequest.Type.READ, req,
                GetBalanceRsp.class);
        new RequestTask(27010, transfer, listener, true)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Request for access token
     *
     * @param openId    open id
     * @param appId     app id
     * @param authtype  auth type
     * @param listener  listener
     */
    public void getAccessToken(String openId, String appId, String authtype, BizResultListener listener)
    {
        // Only the app id is sent to the server. The open id and auth type ride in the extras, and
        // onGetAccessTokenDone2 caches the token under that open id.
        GetAccessTokenReq req = new GetAccessTokenReq(appId);
        TransferRequest transfer = new TransferRequest("GetAccessToken", TransferRequest.Type.READ, req,
                GetAccessTokenRsp.class);
        RequestTask task = new RequestTask(27013, transfer, listener);
        task.getExtras().putString("openid", openId);
        task.getExtras().putString("authtype", authtype);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }


    /**
     * Get access token for given openId
     *
     * @param openId openId
     * @return 权限码
     */
    public String getCachedAccessToken(String openId)
    {
        // Returns null both for an empty open id and for an open id that has no token cached.
        return TextUtils.isEmpty(openId) ? null : accessTokenCache.get(openId);
    }

    /**
     * Remove cached access token
     *
     * @param openId openId
     */
    public void removeCachedAccessToken(String openId)
    {
        if (!TextUtils.isEmpty(openId))
        {
            accessTokenCache.remove(openId);
        }
    }

    /**
     * Query GetBalanceRsp in DB by current account uid.
     */
    public void getBalanceFromDB2(BizResultListener listener)
    {
        // Id 27011 has no registered handler, so the stored balance row goes straight to the
        // listener. Nothing is queried while no account is set.
        if (account != null)
        {
            String uid = account.getId();
            RadioDBQueryTask task = new RadioDBQueryTask(27011, BalanceBiz.class, listener);
            task.setSelection(task.newSelection()
                    .where("uid=?", uid))
                    .setPriority(BizTask.PRIORITY_NORMAL).execute(this);
            Logger3.d(TAG, "getBalanceFromDB() is executing, uid=" + uid);
        }
    }

    /**
     * Save result to DB, account id is included
     *
     * @param rsp result
     */
    public void saveBalance(final GetBalanceRsp rsp)
    {
        // Follows the same pattern as saveRewardInfo: checks before scheduling, checks the account
        // again inside the job, writes one row keyed by uid with CONFLICT_REPLACE, and only logs
        // IllegalStateException.
        if (rsp == null || account == null)
        {
            return;
        }
        // 保存到本地数据库
        new RadioDBWriteTask(27012, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                if (account != null)
                {
                    BalanceBiz balanceBiz = new BalanceBiz();
                    balanceBiz.uid = account.getId();
                    balanceBiz.rsp = rsp;
                    try
                    {
                        AppRuntime.get().getDbService().save(balanceBiz, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    catch (IllegalStateException e)
                    {
                        Logger3.e(TAG, "saveBalanceToDB save " + e.getMessage());
                    }
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 设置自动购买
     */
    public void setAutoPurchase(String albumId, boolean auto, BizResultListener listener)
    {
        // Wraps one album flag as a single-entry map with 1 for on and 0 for off, and sends it
        // with no CommonInfo.
        HashMap<String, Integer> autoRepurchaseMap = new HashMap<>();
        autoRepurchaseMap.put(albumId, auto ? 1 : 0);
        setAutoRepurchase(null, autoRepurchaseMap, listener);
    }

    /**
     * set auto repurchase info
     * @param commInfo common info
     * @param autoRepurchaseInfo auto repurchase information
     * @param listener bizResultListener
     */
    public void setAutoRepurchase(CommonInfo commInfo, HashMap<String, Integer> autoRepurchaseInfo, BizResultListener listener)
    {
        // The map is kept in the extras so that onSetAutoPurchaseDone can apply the same values to
        // AutoPurchaseManager, but only once the server reports success.
        SetAutoRepurchaseReq req = new SetAutoRepurchaseReq(commInfo, autoRepurchaseInfo);
        TransferRequest transfer = new TransferRequest("SetAutoRepurchase",
                TransferRequest.Type.WRITE, req, SetAutoRepurchaseRsp.class);
        RequestTask task = new RequestTask(27028, transfer, listener);
        task.getExtras().put("KEY_AUTO_PURCHASE_MAP", autoRepurchaseInfo);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void getAutoRepurchaseList(CommonInfo commInfo, BizResultListener listener)
    {
        // On success, onGetAutoPurchaseListDone syncs AutoPurchaseManager from the returned album
        // list before the listener runs.
        GetAutoRepurchaseListReq req = new GetAutoRepurchaseListReq(commInfo);
        TransferRequest transfer = new TransferRequest("GetAutoRepurchaseList",
                TransferRequest.Type.READ, req, GetAutoRepurchaseListRsp.class);
        new RequestTask(27029, transfer, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /*---------- process task result -------------------*/

    @Override
    public void onTaskDone(WorkerTask task, Object resultObj)
    {
        // The handler must run before dispatch, because it is what attaches data and extras to the
        // result the listener reads. Tasks with no handler are still dispatched unchanged.
        WorkerTask.OnTaskDoneListener handler = taskHandlers.get(task.getId());
        if (handler != null)
        {
            handler.onTaskDone(task, resultObj);
        }
        else
        {
            Logger3.d(TAG, "onTaskDone: not need to handle inner");
        }
        dispatchBizResult(task, resultObj);
    }

    private void dispatchBizResult(WorkerTask task, Object resultObj)
    {
        // A RequestTask result is cast to RequestResult unconditionally. A database query is
        // forwarded only when its result really is a DBResult. Any other task type, such as the
        // write tasks, reaches no listener here.
        if (task instanceof RequestTask)
        {
            ((RequestTask)task).sendBizResult((RequestResult)resultObj);
        }
        else if (task instanceof RadioDBQueryTask &&
                resultObj instanceof DBResult)
        {
            ((RadioDBQueryTask)task).sendBizResult((DBResult)resultObj);
        }
    }

    /**
     * Unlike onGetTradeBillDone, a failed result is only logged. If a response body is present,
     * its extras and data are still attached before dispatch.
     */
    private void onGetRechargeRecordDone(RequestTask task, RequestResult result)
    {
        RechargeRecordRsp rsp = (RechargeRecordRsp)result.getResponse().getBusiRsp();
        if (!result.getSucceed())
        {
            Logger3.e(TAG, "onGetChargeReportRsp failed,code =" + result.getResultCode() + " msg = " + result.getResultMsg());
        }
        if (rsp == null)
        {
            Logger3.e(TAG, "onGetChargeReportRsp(), rsp is null");
            return;
        }
        Pack<String> extras = task.getExtras();
        if (extras != null)
        {
            result.putAll(extras);
        }
        result.setData(rsp);
        Logger3.d(TAG, "onGetTradeBill() result succeed");
    }

    /**
     * Shared by the refresh (27033) and paging (27034) requests. Data and extras are attached only
     * when the call succeeded and returned a body.
     */
    private void onGetTradeBillDone(RequestTask task, RequestResult result)
    {
        GetTradeBillRecordRsp rsp = (GetTradeBillRecordRsp)result.getResponse().getBusiRsp();
        if (!result.getSucceed())
        {
            Logger3.e(TAG, "onGetTradeBill failed,code = " + result.getResultCode() + " msg = " + result.getResultMsg());
            return;
        }
        if (rsp == null)
        {
            Logger3.e(TAG, "onGetTradeBill(), rsp is null");
            return;
        }
        Pack<String> extras = task.getExtras();
        if (extras != null)
        {
            result.putAll(extras);
        }
        result.setData(rsp);
        Logger3.d(TAG, "onGetTradeBill() result succeed");
    }

    /**
     * saveBalance only schedules an asynchronous write, so the listener may run before the row is
     * stored. The write is skipped when no account is set.
     */
    private void onGetBalanceDone2(RequestTask task, RequestResult result)
    {
        GetBalanceRsp rsp = (GetBalanceRsp)result.getResponse().getBusiRsp();
        if (!result.getSucceed())
        {
            Logger3.e(TAG, "onGetBalanceDone() result failed, code = " + result.getResultCode() + " msg = " + result.getResultMsg());
            return;
        }
        if (rsp == null)
        {
            Logger3.e(TAG, "onGetBalanceDone(), rsp is null");
            return;
        }
        Pack<String> extras = task.getExtras();
        if (extras != null)
        {
            result.putAll(extras);
        }
        saveBalance(rsp);
        result.setData(rsp);
        Logger3.i(TAG, "onGetBalanceDone() result succeed, currentBalance = " + rsp.balance);
    }

    /**
     * Data is attached and the token cached only while an account is set; otherwise the listener
     * gets the result with no data. The open id is read back from the result after the extras are
     * copied in.
     */
    private void onGetAccessTokenDone2(RequestTask task, RequestResult result)
    {
        GetAccessTokenRsp rsp = (GetAccessTokenRsp)result.getResponse().getBusiRsp();
        if (!result.getSucceed())
        {
            Logger3.e(TAG, "onGetAccessTokenDone() result failed, code = " + result.getResultCode() + " msg = " + result.getResultMsg());
            return;
        }
        if (rsp == null)
        {
            Logger3.e(TAG, "onGetAccessTokenDone(), rsp is null");
            return;
        }
        if (account != null)
        {
            Pack<String> extras = task.getExtras();
            if (extras != null)
            {
                result.putAll(extras);
            }
            result.setData(rsp);
            String openId = result.getString("openid");
            accessTokenCache.put(openId, rsp.access_token);
            Logger3.d(TAG, "onGetAccessTokenDone() result succeed");
        }
    }


    /**
     * A -31011 code is turned into success before the check, so it takes the full success path,
     * including onBuyItemSuccess.
     */
    private void onBuyItemDone(RequestTask task, RequestResult result)
    {
        if (result.getResultCode() == -31011)
        {
            Logger3.w(TAG, "onBuyItemFinish(), set result success, code = -31011, msg = " + result.getResultMsg());
            result.setSucceed(true);
        }
        if (!result.getSucceed())
        {
            Logger3.e(TAG, "onBuyItemFinish() result failed, code = " + result.getResultCode() + " msg = " + result.getResultMsg());

            // retry once when the result code is -33004
            if (-33004 == result.getResultCode())
            {
                // The retryTime flag limits the retry to one extra attempt. The retry resends the
                // same request under 27014 with no listener and comes back through this method,
                // where the flag stops a third attempt. The caller still receives this failed
                // result.
                if (!task.getExtras().getBoolean("retryTime", false))
                {
                    RequestTask retryTask = new RequestTask(27014, result.getRequest(), null);
                    retryTask.getExtras().putBoolean("retryTime", true);
                    retryTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
                }
            }
        }
        else
        {
            Pack<String> extras = task.getExtras();
            if (extras != null)
            {
                result.putAll(extras);
            }
            BuyItemByCurrencyRsp rsp = (BuyItemByCurrencyRsp)result.getResponse().getBusiRsp();
            if (rsp != null)
            {
                result.setData(rsp);
            }
            // One report record is sent and flushed immediately for each successful purchase.
            BizReportManager.getInstance().reportV2(ReportRecordFactory.buildRecordForTable("1003", null, null, "dc00719"));
            BizReportManager.getInstance().flush();
            onBuyItemSuccess(task.getExtras());
        }
    }

    /**
     * Applies local side effects of a purchase from the task extras. The price goes to
     * PayBalanceManager, and then KEY_ITEM_TYPE selects the branch: 1 for a show, 0 for an album,
     * 3 for a group purchase, 4 for the issue keys. Auto-purchase and coupon updates follow for
     * every type.
     */
    private void onBuyItemSuccess(@NonNull Pack<String> pack)
    {
        int price = pack.getInt("KEY_ITEM_PRICE", 0);
        PayBalanceManager.getInstance().onBuyItemSuccess(price);
        int type = pack.getInt("KEY_ITEM_TYPE", -1);
        String albumId = pack.getString("KEY_ALBUM_ID");
        String showId = pack.getString("KEY_SHOW_ID");
        Logger3.i(TAG, "onBuyItem success, type = " + type + ", price = " + price
                + ", containerId = " + albumId + ", showId = " + showId);
        Set<String> showSet = null;
        if (type == 1)
        {
            // The show branch runs only when a show id was stored. It marks that single show as
            // bought in the cache, refreshes its charge state, fetches its key and posts the show
            // set.
            if (!TextUtils.isEmpty(showId))
            {
                showSet = Collections.singleton(showId);
                PayCacheManager.getInstance().updateContainer(albumId, showSet);
                getItemChargeState(type, albumId, showId, null);
                StrongKeyManager.getInstance().fetchVkey(showId, albumId, null);
                EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.CollectionData(showSet));
            }
        }
        else if (type == 0)
        {
            // The album branch clears the cached container rather than updating it, then requests
            // a fresh album charge state and posts the album id.
            if (!TextUtils.isEmpty(albumId))
            {
                PayCacheManager.getInstance().clearContainer(albumId);
                getItemChargeState(type, albumId, null, null);
                EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.StringData(albumId));
            }
        }
        else if (type == 3)
        {
            // buyGroupShow always stores a non-null set under this key, which the ArrayList copy
            // below relies on.
            showSet = (Set<String>)pack.get("KEY_SHOW_GROUP_IDS");
            PayCacheManager.getInstance().updateContainer(albumId, showSet);
            refreshItemChargeStateList(albumId, new ArrayList<>(showSet));

            //刷新信息
            PaySyncBroadcast.getInstance().refreshContainer(pack.getString("KEY_ALBUM_ID"));
            if (!ResourceUtils.isCollectionEmpty(showSet))
            {
                EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.CollectionData(showSet));
            }

        }
        else if (type == 4)
        {
            // Only buyIssue stores these keys. The event is posted only when an album id set was
            // supplied.
            String issueId = pack.getString("KEY_ISSUE_ID");
            Set<String> albumIds = (Set<String>)pack.get("KEY_ALBUM_ID_SET");
            if (albumIds != null)
            {
                EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.SetData(albumIds, issueId));
            }
        }
        // Any type with a stored flag of 0 or 1 updates AutoPurchaseManager and posts the new flag
        // for the album id. The stored value -1 means no choice was made.
        int auto = pack.getInt("KEY_AUTO_PURCHASE_INT", -1);
        if (auto != -1)
        {
            boolean b = (auto == 1);
            AutoPurchaseManager.getInstance().setAutoPurchase(albumId, b);
            EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.FlagData(albumId, b));
        }
        // Using a coupon changes the coupon list, so it is fetched again whenever the purchase
        // carried a non-empty coupon id.
        if (!TextUtils.isEmpty(pack.getString("KEY_COUPON_ID")))
        {
            CouponService couponService = (CouponService)AppRuntime.get().getService(CouponService.class);
            if (couponService != null)
            {
                couponService.fetchCouponList();
            }
        }
    }

    private void onGetShowGroupListDone(RequestTask task, RequestResult result)
    {
        if (result.getSucceed())
        {
            // On success the response body is attached as-is. A failed call only logs, and its
            // result carries no data.
            GetShowGroupListRsp response = (GetShowGroupListRsp)result.getResponse().getBusiRsp();
            result.setData(response);
        }
        else
        {
            Logger3.w(TAG, "onGetShowGroupListFinish failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
        }
    }

    private void onGetShowListByGroupIdDone(RequestTask task, RequestResult result)
    {
        if (result.getSucceed())
        {
            GetShowListByGroupIdRsp response = (GetShowListByGroupIdRsp)result.getResponse().getBusiRsp();
            result.setData(response);
            // The extras are copied before reading KEY_ALBUM_ID, because that key is only
            // available from them. It becomes the container under which the item info is cached.
            result.putAll(task.getExtras());
            String albumId = result.getString("KEY_ALBUM_ID");
            PayCacheManager.getInstance().saveItemInfo(response.itemUserInfo, albumId, 0);
        }
        else
        {
            Logger3.w(TAG, "onGetShowListByGroupIdFinish failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
        }
    }

    private void onGenericDataDone(RequestTask task, RequestResult result)
    {
        // Uses the response's data rather than its business body, and attaches it without checking
        // for success.
        result.setData(result.getResponse().getData());
    }

    private void onGetAutoPurchaseListDone(RequestTask task, RequestResult result)
    {
        if (result.getSucceed())
        {
            GetAutoRepurchaseListRsp rsp = (GetAutoRepurchaseListRsp)result.getResponse().getData();
            if (rsp != null)
            {
                // A null body skips the sync but is still set as data, so the listener must handle
                // null.
                AutoPurchaseManager.getInstance().syncFromAlbums(rsp.albumInfoList);
            }
            result.setData(rsp);
        }
        else
        {
            Logger3.w(TAG, "onGetAutoPurchaseDone failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
        }
    }


    private void onSetAutoPurchaseDone(RequestTask task, RequestResult result)
    {
        // The extras, including the requested map, are copied before the success check, so the
        // listener sees what was requested even on failure.
        result.putAll(task.getExtras());
        if (result.getSucceed())
        {
            SetAutoRepurchaseRsp rsp = (SetAutoRepurchaseRsp)result.getResponse().getData();
            result.setData(rsp);
            Object obj = task.getExtras().get("KEY_AUTO_PURCHASE_MAP");
            if (obj instanceof HashMap)
            {
                HashMap<String, Integer> map = (HashMap<String, Integer>)obj;
                // Entries with a null value are skipped. A value of 1 means on and any other value
                // means off; for example, {"a1":1,"a2":0} turns a1 on and a2 off.
                for (Map.Entry<String, Integer> entry: map.entrySet())
                {
                    Integer num = entry.getValue();
                    if (num != null)
                    {
                        AutoPurchaseManager.getInstance().setAutoPurchase(entry.getKey(), num == 1);
                    }
                }
            }
        }
        else
        {
            Logger3.w(TAG, "onSetAutoPurchaseDone failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
        }
    }

    private void onGetItemChargeStateDone(RequestTask task, RequestResult result)
    {
        // Extras are copied before the checks, so the listener gets the type and ids even on
        // failure. The same keys then decide which PayCacheManager entry the status is saved under.
        result.putAll(task.getExtras());
        GetItemChargeStateRsp rsp = (GetItemChargeStateRsp)result.getResponse().getBusiRsp();

        if (!result.getSucceed())
        {
            Logger3.e(TAG, "onGetItemChargeDone() result failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
            return;
        }

        if (rsp == null)
        {
            Logger3.e(TAG, "onGetItemChargeDone(), rsp is null");
            return;
        }

        ItemStatus status = rsp.itemStatus;
        if (status == null)
        {
            Logger3.w(TAG, "onGetItemChargeDone, itemStatus is null");
            return;
        }

        result.setData(status);
        Logger3.d(TAG, "onGetItemChargeDone() result succeed");

        // A missing type defaults to 0, so the status is cached as the album type.
        int itemType = result.getInt("KEY_ITEM_TYPE", 0);
        String containerId = result.getString("KEY_ALBUM_ID");
        String bizId = result.getString("KEY_SHOW_ID");

        PayCacheManager.getInstance().saveItem(containerId, bizId, itemType, status);
    }

    private void onGetRewardToastDone(RequestResult result)
    {
        // A body is attached even when null. When present, its commonInfo is stored per uid so
        // that the next onRewardToastQueried can send it back with the following toast request.
        if (result.getSucceed())
        {
            GetRewardToastRsp rsp = (GetRewardToastRsp)result.getResponse().getBusiRsp();
            if (rsp != null)
            {
                // save to DB
                try
                {
                    if (account != null)
                    {
                        RewardToastCommonInfo rewardToast = new RewardToastCommonInfo(account.getId(), rsp.commonInfo);
                        AppRuntime.get().getDbService().save(rewardToast, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    else
                    {
                        Logger3.e(TAG, "onGetRewardToast() save DB failed, mAccount is null!");
                    }
                }
                catch (Exception e)
                {
                    Logger3.e(TAG, "onGetRewardToast() save DB failed " + e.getMessage());
                }
            }
            result.setData(rsp);
        }
        else
        {
            Logger3.w(TAG, "onGetRewardToast failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
        }
    }

    private void onGetRewardInfoDone(RequestResult result)
    {
        if (result.getSucceed())
        {
            GetRewardInfoRsp rsp = (GetRewardInfoRsp)result.getResponse().getBusiRsp();
            // store as data, which can be retrieved in result callback by sendBizResult
            result.setData(rsp);
            // save to DB
            if (rsp != null && account != null)
            {
                GetRewardInfoBiz rewardInfo = new GetRewardInfoBiz(account.getId(), rsp);
                try
                {
                    AppRuntime.get().getDbService().save(rewardInfo, SQLiteDatabase.CONFLICT_REPLACE);
                }
                catch (Exception e)
                {
                    Logger3.e(TAG, "onGetRewardInfo() save DB failed " + e.getMessage());
                }
            }

        }
        else
        {
            Logger3.w(TAG, "onGetRewardInfo failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
        }
    }

    /**
     * The network request is sent whatever the database outcome. A failed read or missing row just
     * leaves CommonInfo null. Reusing the query's callback is how queryRewardToast's listener also
     * gets the network result.
     */
    private void onRewardToastQueried(RadioDBQueryTask task, DBResult dbResult)
    {
        // send request
        CommonInfo commonInfo = null;
        RewardToastCommonInfo common = null;
        if (dbResult.getSucceed())
        {
            common = (RewardToastCommonInfo)dbResult.getData();
            if (common != null)
            {
                commonInfo = common.commonInfo;
            }
        }

        TransferRequest transfer = new TransferRequest("GetRewardToast", TransferRequest.Type.READ,
                new GetRewardToastReq(commonInfo), GetRewardToastRsp.class);
        new RequestTask(27015, transfer, task.getBizCallback())
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * The stored gift stock is replaced only when the cached balance has one with the same gift id
     * as the received gift. Otherwise the row is left unchanged.
     */
    private void onBalanceQueried(RadioDBQueryTask task, DBResult dbResult)
    {

        // update balance from db
        if (dbResult.getSucceed())
        {
            BalanceBiz balance = (BalanceBiz)dbResult.getData();
            if (balance != null && balance.rsp != null)
            {
                Gift gift = (Gift)task.getExtras().get("EXTRA_GIFT");
                if (gift != null && balance.rsp.giftstock != null
                        && TextUtils.equals(gift.giftID, balance.rsp.giftstock.giftID))
                {
                    balance.rsp.giftstock = gift;
                    // update db
                    AppRuntime.get().getDbService().save(balance, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        }
    }

    private void onReceiveRewardDone(RequestTask task, RequestResult result)
    {
        // -10005 is treated as success
        if (!result.getSucceed()
                && result.getResponse().getResultCode() == -10005)
        {
            result.setSucceed(true);
        }
        // The broadcast is sent only when a reward id was stored, on success and on failure alike,
        // carrying the success flag and the server message.
        String rewardId = task.getExtras().getString("EXTRA_REWARD_ID");
        if (rewardId != null)
        {
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_PAY_SERVICE_ACTION_ON_RECEIVE_REWARD_SUCCESS");
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_ID", rewardId);
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_SUCCESS", result.getSucceed());
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_FAIL_MSG", result.getResultMsg());
            if (result.getSucceed())
            {
                ReceiveRewardRsp rsp = (ReceiveRewardRsp)result.getResponse().getBusiRsp();
                if (rsp != null)
                {
                    // Only the first gift in the list is encoded, shown in the toast and applied
                    // to the cached and in-memory balance.
                    if (rsp.gifts != null && rsp.gifts.size() > 0)
                    {
                        Gift gift = rsp.gifts.get(0);
                        if (gift != null)
                        {
                            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_GIFT",
                                    WupCodec.encode(gift));
                            updateBalanceGift(gift);
                            if (!TextUtils.isEmpty(gift.name))
                            {
                                // The gift name fills the format string of the
                                // receive_gift_success resource, and the tip is shown for 1000 ms.
                                ToastUtils.broadcastTip(0, String.format(ResourceUtils.getString3(R.string.receive_gift_success), gift.name), 1000, null, null);
                            }

                            PayBalanceManager.getInstance().onGiftUpdated(gift);
                            Logger3.d(TAG, "onReceiveReward() gift = " + gift.name + " ; stockNum = " + gift.stocknum);
                        }
                    }
                }
            }
            AppRuntime.get().getLocalBroadcastManager().sendBroadcast(intent);
        }
    }

    private void onGetItemPackageDone2(RequestResult result)
    {
        // Data is attached only when the call succeeded and both the body and its item package are
        // non-null. Each failed check logs and leaves the result without data.
        GetItemPackageRsp rsp = (GetItemPackageRsp)result.getResponse().getBusiRsp();

        if (!result.getSucceed())
        {
            Logger3.e(TAG, "onGetItemPackageDone() result failed, code = " + result.getResultCode()
                    + " msg = " + result.getResultMsg());
            return;
        }

        if (rsp == null)
        {
            Logger3.e(TAG, "onGetItemPackageDone(), rsp is null");
            return;
        }

        ItemPackage pkg = rsp.itemPackage;
        if (pkg == null)
        {
            Logger3.w(TAG, "onGetItemPackageDone, itemStatus is null");
            return;
        }

        result.setData(pkg);
        Logger3.d(TAG, "onGetItemPackageDone() result succeed");
    }

    /*---------- account change listener -------------------*/

    public void setAccount(AppAccount account)
    {
        // Plain assignment with no follow-up. Write jobs already scheduled read the account again
        // when they run, so they use whatever value is current at that time.
        this.account = account;
    }

    /*---------- account -------------------*/

    @Override
    public void release()
    {

    }

}
