/*
 * Sends broadcast-listing requests to the server, caches listing results in the local databases,
 * and keeps the location those listings use in shared preferences. Each request method builds a
 * request body and runs a RequestTask with a numeric id, with this service as the task's
 * done-listener. onTaskDone routes each task by that id to a handler; on success the handler
 * attaches the typed response as data, and the result then goes on to the caller's listener. The
 * location methods are static and share preference keys, and they keep the user's location apart
 * from the last valid location reported. Database reads report to a BizTaskResultSender, while
 * writes run as RadioDBWriteTask jobs.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GeoInfo;
import EVBEBEX.GetBroadcastConvergeRsp;
import EVBEBEX.GetListByCategoryReq;
import EVBEBEX.GetListByCategoryRsp;
import EVBEBEX.GetMoreBroadcastCollectRsp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.broadcast.category.model.BroadcastCategoryListBiz;
import com.tencent.radio.broadcast.category.model.BroadcastConvergeBiz;
import com.tencent.radio.broadcast.category.request.GetBroadcastConvergeRequest;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;

public class BroadcastConvergeService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService
{
    private static final String TAG = "RadioBroadcastConvergeService";

    /**
     * Done-listener for the database query tasks, so their results never pass through the id
     * switch in onTaskDone.
     */
    private BizTaskResultSender dataLoader = new BizTaskResultSender();

    /**
     * The USER keys hold the location the listings are shown for, and the PRE keys hold the last
     * valid location given to updateLocation, which is used only to detect a change. Both pairs
     * live in the global preferences, so every account shares them.
     */
    private static final String KEY_LOCATION_USER_PROVINCE_ID = "key_location_user_province_id";
    private static final String KEY_LOCATION_USER_CITY_ID = "key_location_user_city_id";
    private static final String KEY_LOCATION_PRE_PROVINCE_ID = "key_location_pre_province_id";
    private static final String KEY_LOCATION_PRE_CITY_ID = "key_location_pre_city_id";

    // 综合页数据
    public void requestConverge(GeoInfo locationProvince, GeoInfo locationCity, CommonInfo commonInfo,
                                BizResultListener listener)
    {
        // Marks the caller's CommonInfo as a refresh. This changes the passed object, and
        // requestMoreConverge leaves the flag as it is.
        if (null != commonInfo)
        {
            commonInfo.isRefresh = 1;
        }
        // Server time in whole seconds, narrowed to int for the request; for example, 12,345,678
        // ms becomes 12,345.
        long curTime = TimeCheckManager.getInstance().getServerTimeMillis() / 1000;
        GetBroadcastConvergeRequest req = new GetBroadcastConvergeRequest(locationProvince, locationCity,
                commonInfo, (int) curTime);

        // onTaskDone recognises this task by id 20001, and the listener gets the result only after
        // onConvergeDone has processed it.
        new RequestTask(20001,
                req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);

        Logger3.debug(TAG, "getBroadcastConvergeReq() is executing");
    }

    public void requestMoreConverge(GeoInfo locationProvince, GeoInfo locationCity, CommonInfo
            commonInfo, BizResultListener listener)
    {
        long curTime = TimeCheckManager.getInstance().getServerTimeMillis() / 1000;
        GetBroadcastConvergeRequest req = new GetBroadcastConvergeRequest(locationProvince, locationCity,
                commonInfo, (int) curTime);

        // Differs from requestConverge only in the id; onTaskDone sends both 20001 and 20006 to
        // onConvergeDone.
        new RequestTask(20006,
                req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);

        Logger3.debug(TAG,
                "getBroadcastMoreConvergeReq() is executing");
    }

    //某个专区数据
    public void requestCategoryList(String categoryId, CommonInfo commonInfo, GeoInfo locationProvince,
                                    BizResultListener listener)
    {
        // The initial and the more requests share one body from buildCategoryRequest. Only the
        // task id, 20002 or 20003, tells them apart, and each id has its own handler.
        TransferRequest req = buildCategoryRequest(categoryId, commonInfo, locationProvince);
        new RequestTask(20002,
                req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);

        Logger3.debug(TAG,
                "getBroadcastListByCategory() is executing");
    }

    public void requestMoreCategoryList(String categoryId, CommonInfo commonInfo, GeoInfo locationProvince,
                                        BizResultListener listener)
    {
        TransferRequest req = buildCategoryRequest(categoryId, commonInfo, locationProvince);
        new RequestTask(20003,
                req, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);

        Logger3.debug(TAG,
                "getMoreBroadcastListByCategory() is executing");
    }

    private TransferRequest buildCategoryRequest(String categoryId,
                                                 CommonInfo commonInfo, GeoInfo locationProvince)
    {
        // The response class named here matches the GetListByCategoryRsp cast in both category
        // handlers.
        GetListByCategoryReq reqBody = new GetListByCategoryReq(categoryId, commonInfo,
                locationProvince, null);
        return new TransferRequest("GetListByCategory",
                TransferRequest.Type.READ, reqBody, GetListByCategoryRsp.class);
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////  LBS定位模块
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 更新定位信息
     * 1.如果是有效的定位信息，则更新->以最新的定位信息为准
     * 2.如果是无效的定位信息，则不更新->意味着直接使用上次用户重新定位的信息
     */
    public static void updateLocation(GeoInfo location)
    {
        // 判断location的合法性
        if (!isValidLocation(location))
        {
            // A null location, or one with either id equal to -1, leaves both stored locations
            // untouched, so the last user location stays in effect.
            return;
        }
        // 如果不同于preLocation则更新UserLocation
        if (!isSameLocation(getPreLocation(), location))
        {
            // Example: on first run the stored previous location is (-1,-1) and the fix is
            // (11,101). They differ, so the user location is overwritten and a broadcast sent. A
            // later fix of (11,101) matches, so nothing is saved, and a location chosen since then
            // through saveUserLocation is kept.
            saveUserLocation(location);
        }

        // 更新PreLocation为最新有效的定位（用来判断）
        savePreLocation(location);
    }

    /**
     * -1 is the default the getters return for unset keys, so an unset or half-set location is
     * rejected.
     */
    private static boolean isValidLocation(GeoInfo geoInfo)
    {
        return geoInfo != null
                && (geoInfo.cityId != -1) && (geoInfo.provinceId != -1);
    }

    /**
     * Compares ids only, and both arguments must be non-null. updateLocation meets this because
     * getPreLocation always returns a new object and location was already validated.
     */
    private static boolean isSameLocation(GeoInfo locationA, GeoInfo locationB)
    {
        return locationA.provinceId == locationB.provinceId && locationA.cityId == locationB.cityId;
    }

    /**
     * 存储用户定位城市信息
     */
    public static void saveUserLocation(GeoInfo geoInfo)
    {
        if (geoInfo != null)
        {
            // Each id gets its own edit and apply; apply updates memory at once and writes to disk
            // in the background.
            SharedPreferences sharedPreferences = RadioContext.getInstance().getPreferenceManager().getGlobalPreferences();
            sharedPreferences.edit().putInt(KEY_LOCATION_USER_PROVINCE_ID, geoInfo.provinceId).apply();
            sharedPreferences.edit().putInt(KEY_LOCATION_USER_CITY_ID, geoInfo.cityId).apply();

            // Receivers are notified through the local broadcast manager. updateLocation reaches
            // this call only when the location changed.
            notifyLocationUpdate(geoInfo);
        }
    }

    /**
     * 获得用户定位城市信息
     */
    public static GeoInfo getUserLocation()
    {
        // Builds a new GeoInfo on every call; both ids are -1 until something has been saved.
        SharedPreferences sharedPreferences = RadioContext.getInstance().getPreferenceManager().getGlobalPreferences();
        GeoInfo geoInfo = new GeoInfo();
        geoInfo.provinceId = sharedPreferences.getInt(KEY_LOCATION_USER_PROVINCE_ID, -1);
        geoInfo.cityId = sharedPreferences.getInt(KEY_LOCATION_USER_CITY_ID, -1);
        return geoInfo;
    }

    /**
     * Null is ignored, and unlike saveUserLocation, no broadcast is sent.
     */
    public static void savePreLocation(GeoInfo geoInfo)
    {
        if (geoInfo != null)
        {
            SharedPreferences sharedPreferences = RadioContext.getInstance().getPreferenceManager().getGlobalPreferences();
            sharedPreferences.edit().putInt(KEY_LOCATION_PRE_PROVINCE_ID, geoInfo.provinceId).apply();
            sharedPreferences.edit().putInt(KEY_LOCATION_PRE_CITY_ID, geoInfo.cityId).apply();
        }
    }

    /**
     * Returns (-1,-1) until a valid location has been recorded, so the first valid location always
     * counts as a change.
     */
    public static GeoInfo getPreLocation()
    {
        SharedPreferences sharedPreferences = RadioContext.getInstance().getPreferenceManager().getGlobalPreferences();
        GeoInfo geoInfo = new GeoInfo();
        geoInfo.provinceId = sharedPreferences.getInt(KEY_LOCATION_PRE_PROVINCE_ID, -1);
        geoInfo.cityId = sharedPreferences.getInt(KEY_LOCATION_PRE_CITY_ID, -1);
        return geoInfo;
    }

    /**
     * Absolute expiry in server-time milliseconds for the active account, or 0 if it was never
     * set.
     */
    public static long getExpireTime()
    {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getLong("key_data_expire_time", 0L);
    }

    /**
     * Stores the current server time plus ms; for example, a server time of 5,000 and ms of 60,000
     * store 65,000.
     */
    public static void setExpireTime(long ms)
    {
        SharedPreferences sharedPreferences = getPreferences();
        sharedPreferences.edit().putLong("key_data_expire_time", TimeCheckManager.getInstance().getServerTimeMillis() + ms).apply();
    }

    /**
     * Expiry is kept per account: the active uid's preferences are used, or the global ones when
     * the uid is null or empty.
     */
    private static SharedPreferences getPreferences()
    {
        String uid = RadioContext.getInstance().getAccountManager().getActiveUid();
        return TextUtils.isEmpty(uid) ? RadioContext.getInstance().getPreferenceManager().getGlobalPreferences() : RadioContext.getInstance().getPreferenceManager().getAccountPreferences(uid);
    }

    /**
     * Nothing to reset here, because the expiry preferences are looked up from the active uid on
     * every access.
     */
    @Override
    public void onAccountChanged(AppAccount account)
    {
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult rslt)
    {
        // Handlers only attach data on success. Every id, unknown ones included, then reaches the
        // caller's listener through sendBizResult, so failures are delivered too.
        switch (workerTask.getId())
        {
        case 20001:
            onConvergeDone(rslt);
            break;
        case 20006:
            onConvergeDone(rslt);
            break;
        case 20002:
            onCategoryListDone(rslt);
            break;
        case 20003:
            onMoreCategoryListDone(rslt);
            break;
        // Both ids carry a GetMoreBroadcastCollectRsp and share one handler.
        case 20004:
        case 20005:
            onCollectListDone(rslt);
            break;
        default:
            Logger3.warn(TAG, "onTaskDone() unhandle id=" + workerTask.getId());
        }
        ((RequestTask) workerTask).sendBizResult(rslt);
    }

    @Override
    public void onComplete()
    {

    }

    /**
     * On failure the result gets no data and only the code and message are logged; the listener
     * still receives it.
     */
    private void onCollectListDone(RequestResult rslt)
    {
        GetMoreBroadcastCollectRsp resp = ((GetMoreBroadcastCollectRsp)
                rslt.getResponse().getBusiRsp());

        if ((null != resp) && rslt.getSucceed())
        {
            rslt.setData(resp);
            Logger3.debug(TAG, "onGetMyCollectList() result succeed");
        }
        else
        {
            Logger3.error(TAG, "onGetMyCollectList() result failed, code=" + rslt.getResultCode() + " msg=" + rslt
                    .getResultMsg());
        }
    }

    /**
     * Handled the same way as the initial list, but kept separate so the two tasks log different
     * messages.
     */
    private void onMoreCategoryListDone(RequestResult rslt)
    {
        GetListByCategoryRsp resp = ((GetListByCategoryRsp)
                rslt.getResponse().getBusiRsp());

        if ((null != resp) && rslt.getSucceed())
        {
            rslt.setData(resp);
            Logger3.debug(TAG, "onMoreBroadcastCategoryList() result succeed");
        }
        else
        {
            Logger3.error(TAG, "onMoreBroadcastCategoryList() result failed, code=" + rslt
                    .getResultCode() + " msg=" + rslt.getResultMsg());
        }
    }

    /**
     * A null business response counts as failure even when the call itself succeeded.
     */
    private void onCategoryListDone(RequestResult rslt)
    {
        GetListByCategoryRsp resp = ((GetListByCategoryRsp)
                rslt.getResponse().getBusiRsp());

        if ((null != resp) && rslt.getSucceed())
        {
            rslt.setData(resp);
            Logger3.debug(TAG, "onGetBroadcastCategoryList() result succeed");
        }
        else
        {
            Logger3.error(TAG, "onGetBroadcastCategoryList() result failed, code=" + rslt
                    .getResultCode() + " msg=" + rslt.getResultMsg());
        }
    }

    /**
     * Serves both the initial (20001) and the more (20006) converge results.
     */
    private void onConvergeDone(RequestResult rslt)
    {
        GetBroadcastConvergeRsp resp = ((GetBroadcastConvergeRsp)
                rslt.getResponse().getBusiRsp());

        if ((null != resp) && rslt.getSucceed())
        {
            rslt.setData(resp);
            Logger3.debug(TAG, "onGetBroadcastConvergeTaskDone() result succeed");
        }
        else
        {
            Logger3.error(TAG, "onGetBroadcastConvergeTaskDone() result failed, code="
                    + rslt.getResultCode() + " msg=" + rslt.getResultMsg());
        }
    }

    private static void notifyLocationUpdate(GeoInfo geoinfo)
    {
        // Receivers must register for this exact action and read the GeoInfo under the extra key
        // below.
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.BroadCast_choose_location_update");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.BroadCast_choose_location",
                geoinfo);
        AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
        Logger3.info(TAG, "notifyLocationUpdate");
    }

    /**
     * 从数据库中读取综合页数据
     */
    public void queryConvergeFromDb(BizResultListener listener)
    {
        // Queries stored BroadcastConvergeBiz rows with no where clause. The result goes to
        // dataLoader and then to the listener, not through onTaskDone.
        RadioDBQueryTask task = new RadioDBQueryTask(
                20011, BroadcastConvergeBiz.class, listener);
        task.setSelection(task.newSelection())
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dataLoader);

        Logger3.debug(TAG, "getConvergeDataFromDB() is executing");
    }

    /**
     * 将综合页数据保存到数据库中
     */
    public void saveConvergeToDb(final BroadcastConvergeBiz data)
    {
        // Only data that carries a converge response is written; otherwise only a debug line is
        // logged.
        if ((data != null) && (data.convergeRsp != null))
        {

            new RadioDBWriteTask(20012, null,
                    new RadioDBWriteTask.JobListener()
                    {
                        @Override
                        public int execute()
                        {
                            Logger3.debug(TAG, "saveConvergeDataToDB() is executing");
                            try
                            {
                                // Converge data goes into the account database. An
                                // IllegalStateException from it is logged and goes no further, so
                                // the job still returns.
                                Db accountDb = RadioContext.getInstance().getAccountDb();
                                accountDb.save(data,
                                        5);
                            }
                            catch (IllegalStateException e)
                            {
                                Logger3.error(TAG, "saveConvergeDataToDB save "
                                        + e.getMessage());
                            }
                            // The job returns 0 whether or not the save succeeded.
                            return 0;
                        }
                    })
                    .setPriority(BizTask.PRIORITY_NORMAL)
                    .execute();
        }
        else
        {
            Logger3.debug(TAG, "saveConvergeDataToDB() error, data is null");
        }
    }

    /**
     * 从数据库中读取专区页（具体专区的）数据
     */
    public void queryCategoryListFromDb(final String categoryId, BizResultListener listener)
    {
        // Filters on the categoryID column, so each category's list is read on its own.
        RadioDBQueryTask task = new RadioDBQueryTask(
                20013, BroadcastCategoryListBiz.class,
                true, listener);
        task.setSelection(task.newSelection().where("categoryID=?", categoryId))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dataLoader);
        Logger3.debug(TAG, "getCategoryListFromDB() is executing, categoryID=" + categoryId);

    }

    /**
     * 将专区页（具体专区的）数据保存到数据库
     */
    public void saveCategoryListToDb(final BroadcastCategoryListBiz listBiz)
    {
        // Needs the category response; the row is later found by queryCategoryListFromDb through
        // listBiz.categoryID.
        if ((listBiz != null) && (listBiz.getListByCategoryRsp != null))
        {
            new RadioDBWriteTask(20014, null,
                    new RadioDBWriteTask.JobListener()
                    {
                        @Override
                        public int execute()
                        {
                            Logger3.debug(TAG, "saveCategoryListToDB() is executing, categoryID="
                                    + listBiz.categoryID);
                            // Category lists go into the guest database, unlike converge data.
                            // This save catches no exception, so a failure leaves the job.
                            Db guestDb = RadioContext.getInstance().getGuestDb();
                            guestDb.save(listBiz,
                                    5);
                            return 0;
                        }
                    })
                    .setPriority(BizTask.PRIORITY_NORMAL)
                    .execute();
        }
        else
        {
            Logger3.debug(TAG, "saveCategoryListToDB() error, categoryListBiz data is null");
        }
    }
}
