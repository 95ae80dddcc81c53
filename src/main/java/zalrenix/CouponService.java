package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.Coupon;
import EVBEBEX.CouponScene;
import EVBEBEX.GetAvailableCouponListReq;
import EVBEBEX.GetAvailableCouponListRsp;
import EVBEBEX.GetCouponAlbumListReq;
import EVBEBEX.GetCouponAlbumListRsp;
import EVBEBEX.GetCouponListReq;
import EVBEBEX.GetCouponListRsp;
import EVBEBEX.GetCouponPopupReq;
import EVBEBEX.GetCouponPopupRsp;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.pay.coupon.CouponReceivedDialogActivity;
import com.tencent.radio.pay.model.CouponBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * 电台优惠券接口服务
 */
public class CouponService implements WorkerTask.Callback, AccountBizService {

    // 优惠券业务
    private static final int START_BUSINESS_TYPE = 45000;
    private static final int GET_COUPON_LIST_ON_REFRESH_REQ = START_BUSINESS_TYPE + 1;
    private static final int GET_AVAILABLE_COUPON_LIST_REQ = START_BUSINESS_TYPE + 2;
    private static final int GET_COUPON_LIST_FOR_REFRESH_REQ = START_BUSINESS_TYPE + 3;
    private static final int SAVE_UN_READ_COUPON_LIST_FROM_DB = START_BUSINESS_TYPE + 4;
    private static final int CHECK_UN_READ_COUNT_FROM_DB = START_BUSINESS_TYPE + 5;
    private static final int CLEAR_UN_READ_COUNT_IN_DB = START_BUSINESS_TYPE + 6;
    private static final int GET_AVAILABLE_COUPON_BY_SCENE_REQ = START_BUSINESS_TYPE + 7;
    private static final int GET_COUPON_POPUP_REQ = START_BUSINESS_TYPE + 8;
    private static final int GET_ALBUM_COUPON_LIST_REQ = START_BUSINESS_TYPE + 9;

    private DbResultListener dbResultListener;

    public CouponService() {
        dbResultListener = new DbResultListener();
    }

    /**
     * 拉优惠券列表
     */
    public void getCouponList(final CommonInfo commonInfo, BizResultListener listener) {
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        GetCouponListReq reqBody = new GetCouponListReq(commonInfo, RadioContext.getInstance().getAccountContext().getUin());
        TransferRequest request = new TransferRequest("GetCouponList", TransferRequest.Type.READ, reqBody, GetCouponListRsp.class);
        RequestTask task = new RequestTask(GET_COUPON_LIST_ON_REFRESH_REQ, request, listener);
        task.getExtras().put("KEY_IS_REFRESH", commonInfo == null);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 查询支付id相关优惠券
     */
    public void getAvailableCoupons(final CommonInfo commonInfo, CouponScene scene,
                                    BizResultListener listener) {
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        GetAvailableCouponListReq reqBody = new GetAvailableCouponListReq(commonInfo,
                                                                          RadioContext.getInstance().getAccountContext().getUin(),
                                                                          scene);
        TransferRequest request = new TransferRequest("GetAvailableCouponList", TransferRequest.Type.READ, reqBody, GetAvailableCouponListRsp.class);
        RequestTask task = new RequestTask(GET_AVAILABLE_COUPON_LIST_REQ, request, listener);
        task.getExtras().put("KEY_IS_REFRESH", commonInfo == null);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 上报场景查询支付id相关优惠券
     */
    public void getAvailableCouponsByScene(final CommonInfo commonInfo, String type, String id,
                                           BizResultListener listener) {
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        CouponScene scene = new CouponScene(3, type, id, null);
        GetAvailableCouponListReq reqBody = new GetAvailableCouponListReq(commonInfo,
                                                                          RadioContext.getInstance().getAccountContext().getUin(),
                                                                          scene);
        TransferRequest request = new TransferRequest("GetAvailableCouponList", TransferRequest.Type.READ, reqBody, GetAvailableCouponListRsp.class);
        RequestTask task = new RequestTask(GET_AVAILABLE_COUPON_BY_SCENE_REQ, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 后台拉用户优惠券列表
     */
    public void fetchCouponList() {
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        GetCouponListReq reqBody = new GetCouponListReq(null, RadioContext.getInstance().getAccountContext().getUin());
        TransferRequest request = new TransferRequest("GetCouponList", TransferRequest.Type.READ, reqBody, GetCouponListRsp.class);
        RequestTask task = new RequestTask(GET_COUPON_LIST_FOR_REFRESH_REQ, request, null);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 查询是否有新增优惠券接口，用于播放页面
     */
    public void fetchCouponPopup(){
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        GetCouponPopupReq req = new GetCouponPopupReq(null);
        TransferRequest request = new TransferRequest("GetCouponPopup", TransferRequest.Type.READ, req, GetCouponPopupRsp.class);
        RequestTask task = new RequestTask(GET_COUPON_POPUP_REQ, request, null);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 获取优惠券指定专辑列表
     */
    public void getCouponAlbumList(final CommonInfo commonInfo, String couponId,
                                   BizResultListener listener) {
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        GetCouponAlbumListReq reqBody = new GetCouponAlbumListReq(commonInfo, couponId);
        TransferRequest request = new TransferRequest("GetCouponAlbumList", TransferRequest.Type.READ,
                                                      reqBody, GetCouponAlbumListRsp.class);
        new RequestTask(GET_ALBUM_COUPON_LIST_REQ, request, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onAccountChanged(AppAccount appAccount) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onTaskDone(WorkerTask workerTask, Object o) {
        switch (workerTask.getId()) {
            case GET_COUPON_LIST_ON_REFRESH_REQ: {
                onCouponListDone((RequestTask) workerTask, (RequestResult) o);
                break;
            }
            case GET_AVAILABLE_COUPON_LIST_REQ:
            case GET_AVAILABLE_COUPON_BY_SCENE_REQ: {
                onAvailableCouponListDone((RequestTask) workerTask, (RequestResult) o);
                break;
            }

            case GET_COUPON_LIST_FOR_REFRESH_REQ: {
                onCouponListSaved((RequestResult) o);
                break;
            }

            case GET_COUPON_POPUP_REQ: {
                onCouponPopupDone((RequestResult) o);
                break;
            }

            case GET_ALBUM_COUPON_LIST_REQ:
                onCouponAlbumListDone((RequestTask) workerTask, (RequestResult) o);
                break;
            default:
                break;
        }
        if (workerTask instanceof RequestTask) {
            ((RequestTask) workerTask).sendBizResult((RequestResult) o);
        } else if (workerTask instanceof RadioDBQueryTask && (o instanceof DBResult)) {
            ((RadioDBQueryTask) workerTask).sendBizResult((DBResult) o);
        }
    }

    private void onAvailableCouponListDone(RequestTask task, RequestResult o) {
        if (o.getSucceed()) {
            GetAvailableCouponListRsp rsp = (GetAvailableCouponListRsp) o.getResponse().getBusiRsp();
            o.putAll(task.getExtras());
            o.setData(rsp);
        } else {
            LogUtil.w("RadioCouponService", "GetAvailableCouponListDone failed, code = "
                    + o.getResultCode() + " msg = " + o.getResultMsg());
        }
    }


    private void onCouponListDone(RequestTask task, RequestResult o) {
        if (o.getSucceed()) {
            GetCouponListRsp rsp = (GetCouponListRsp) o.getResponse().getBusiRsp();
            o.putAll(task.getExtras());
            o.setData(rsp);
        } else {
            LogUtil.w("RadioCouponService", "onGetCouponListDone failed, code = "
                    + o.getResultCode() + " msg = " + o.getResultMsg());
        }
    }

    private void onCouponPopupDone(RequestResult result){
        if (result.getSucceed()) {
            GetCouponPopupRsp popupRsp = (GetCouponPopupRsp) result.getResponse().getBusiRsp();
            if(popupRsp!=null && !TextUtils.isEmpty(popupRsp.title)){
                //后台回调，延迟显示
                MainThreadUtils.postDelayedToMain(
                        () -> CouponReceivedDialogActivity.launch(popupRsp.title, popupRsp.content, popupRsp.action), 3000L);
            }else {
                LogUtil.i("RadioCouponService", "onGetCouponPopupDone finish, no new coupon");
            }
        } else {
            LogUtil.w("RadioCouponService", "onGetCouponPopupDone failed, code = "
                    + result.getResultCode() + " msg = " + result.getResultMsg());
        }
    }

    private void onCouponAlbumListDone(RequestTask task, RequestResult o) {
        if (o.getSucceed()) {
            GetCouponAlbumListRsp rsp = (GetCouponAlbumListRsp) o.getResponse().getBusiRsp();
            o.putAll(task.getExtras());
            o.setData(rsp);
        } else {
            LogUtil.w("RadioCouponService", "onGetCouponAlbumListDone failed, code = "
                    + o.getResultCode() + " msg = " + o.getResultMsg());
        }
    }


    //保存未读优惠券并更新未读数
    private void onCouponListSaved(RequestResult o) {
        if (o.getSucceed()) {
            GetCouponListRsp rsp = (GetCouponListRsp) o.getResponse().getBusiRsp();
            notifyUnreadCount(saveUnreadCouponList(rsp.coupons),
                    RadioUtil.isCollectionEmpty(rsp.coupons) ? 0 : rsp.coupons.get(0).createTime);
        } else {
            LogUtil.w("RadioCouponService", "onGetCouponListDone failed, code = "
                    + o.getResultCode() + " msg = " + o.getResultMsg());
        }
    }

    private int saveUnreadCouponList(@Nullable final ArrayList<Coupon> list) {
        //过滤已读优惠券
        final int lastReadTime = getLastReadCouponTime();
        final ArrayList<CouponBiz> filterList = new ArrayList<>();
        if (list != null) {
            for (Coupon coupon : list) {
                if (coupon.createTime > lastReadTime
                        && coupon.state == 0) {
                    filterList.add(new CouponBiz(coupon));
                }
            }
        }
        LogUtil.i("RadioCouponService", "saveUnReadCouponListToDB, totalSize = " +
                (list != null ? list.size() : 0) + ", saveSize = " + filterList.size() +
                ", lastReadCouponTime = " + lastReadTime + " :" + DateUtils2.format(1000 * (long) lastReadTime));
        //已读的优惠券从数据库中删除(包括已使用和已失效)
        new RadioDBWriteTask(SAVE_UN_READ_COUPON_LIST_FROM_DB, null,
                () -> {
                    try {
                        RadioContext.getInstance()
                                .getAccountDb()
                                .execute(new DeleteQuery(CouponBiz.class)
                                                 .where("couponCreateTime<=?", lastReadTime)
                                                 .and("couponState!=?", 0));
                        if (!filterList.isEmpty()){
                            RadioContext.getInstance().getAccountDb().saveAll(filterList, SQLiteDatabase.CONFLICT_REPLACE);
                        }
                    } catch (IllegalStateException e) {
                        LogUtil.error("RadioCouponService", "saveCouponListToDB save " + e.getMessage());
                    }
                    return 0;
                }
        ).setPriority(RadioDBWriteTask.PRIORITY_NORMAL).execute();
        return filterList.size();
    }

    /**
     * 选择未读优惠券数量
     */
    public void checkUnreadCount() {
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        //从DB查询未读数
        final int lastReadTime = getLastReadCouponTime();
        LogUtil.i("RadioCouponService", "checkCouponUnReadCountDB，" +
                "lastReadCouponTime = " + lastReadTime + " :" + DateUtils2.format(1000 * (long) lastReadTime));
        RadioDBQueryTask queryTask = new RadioDBQueryTask(CHECK_UN_READ_COUNT_FROM_DB, CouponBiz.class, false, null);
        queryTask.setSelection(queryTask.newSelection()
                                       .where("couponCreateTime>?", lastReadTime)
                                       .and("couponState=?", 0))
                .setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbResultListener);
    }

    /**
     * 刷新未读优惠券数量，拉优惠券列表返回
     *
     * @param rsp 优惠券列表返回
     */
    public void refreshUnreadCoupons(@NonNull GetCouponListRsp rsp) {
        if (RadioContext.getInstance().getAccountContext().isGuest()) {
            return;
        }
        //记录最后一次拉优惠券列表时间，用于查询未读优惠券
        int readTime = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000);
        saveLastReadCouponTime(readTime);
        //列表第一张优惠券的创建时间，用于比较优惠券是否有更新
        int firstCouponTime = rsp.coupons == null || rsp.coupons.isEmpty() ? 0 : rsp.coupons.get(0).createTime;
        clearUnreadCountInDb();
        notifyUnreadCount(0, firstCouponTime);
    }

    /**
     * 更新未读优惠券数量
     */
    private void onUnreadCountQueried(DBResult result) {
        List dataList = result.getDataList();
        notifyUnreadCount(dataList == null ? 0 : dataList.size(),
                !RadioUtil.isCollectionEmpty(dataList) ? ((CouponBiz) dataList.get(0)).couponCreateTime : 0);
    }

    /**
     * 从Preference中取得最后一次拉优惠券时间
     *
     * @return 最后一次拉优惠券时间
     */
    private int getLastReadCouponTime() {
        return RadioContext.getInstance().getPrefs()
                .forAccount(RadioContext.getInstance().getAccountContext().getUin())
                .getInt("PREF_LAST_READ_COUPON_TIME", 0);
    }

    /**
     * 在Preference中保存最后一次拉优惠券时间
     *
     * @param lastReadCouponTime 最后一次拉优惠券时间
     */
    public void saveLastReadCouponTime(int lastReadCouponTime) {
        LogUtil.i("RadioCouponService", "saveLastReadCouponTime: readTime = " +
                lastReadCouponTime + " :" + DateUtils2.format(1000 * (long) lastReadCouponTime));
        RadioContext.getInstance().getPrefs()
                .forAccount(RadioContext.getInstance().getAccountContext().getUin())
                .edit().putInt("PREF_LAST_READ_COUPON_TIME", lastReadCouponTime).apply();
    }

    /**
     * 清除DB中的未读优惠券数量
     */
    private void clearUnreadCountInDb(){
        LogUtil.i("RadioCouponService", "clearCouponUnReadCountFromDB");
        new RadioDBWriteTask(CLEAR_UN_READ_COUNT_IN_DB, null, () -> {
            try {
                RadioContext.getInstance().getAccountDb()
                        .execute(new DropTableQuery(CouponBiz.class));
            } catch (IllegalStateException e) {
                LogUtil.error("RadioCouponService",
                        "clearCouponUnReadCountFromDB save " + e.getMessage());
            }
            return 0;
        }).setPriority(RadioDBWriteTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 发送未读优惠券数更新消息
     *
     * @param count          未读优惠券数量
     * @param topCouponTime 第一张优惠券的创建时间
     */
    private void notifyUnreadCount(int count, int topCouponTime) {
        LogUtil.i("RadioCouponService", "notifyCouponUnReadCount, count = " + count +
                ", topCouponTime = " + topCouponTime);
        EventBus.getInstance().postNormal(new RadioEventModels.SizeHolder.Size2(count, topCouponTime));
    }

    class DbResultListener implements WorkerTask.Callback<DBResult> {
        private DbResultListener() {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> workerTask, DBResult o) {
            switch (workerTask.getId()) {
                case CHECK_UN_READ_COUNT_FROM_DB:
                    onUnreadCountQueried(o);
                    break;
                default:
                    break;
            }
            ((BizTask) workerTask).sendBizResult(o);
        }
    }
}
