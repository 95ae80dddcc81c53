/*
 * Sends the anthology network requests and post-processes their replies before passing them to the
 * caller's listener. Each public call builds a request, gives a RequestTask a fixed numeric id and
 * runs it with this service as completion listener. The create, delete and edit calls first pass
 * canRequest, which may open the login screen or show a network tip and then return false.
 * onTaskDone copies the network payload into the result, runs the per-id side effect (caching, pay
 * info, tips or EventBus posts) and only then forwards the result. Ids and names that the side
 * effects need travel in the task's extras: written at submit time under the KEY_ constants and
 * read back on completion.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoEditAnthologyReq;
import EVBEBEX.DoEditAnthologyRsp;
import EVBEBEX.GetAlbumListCommonReq;
import EVBEBEX.GetAlbumListCommonRsp;
import EVBEBEX.GetAnthologyListReq;
import EVBEBEX.GetAnthologyListRsp;
import EVBEBEX.GetAnthologyReq;
import EVBEBEX.GetAnthologyRsp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.NetworkResponse;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.R;
import com.tencent.radio.anthology.service.request.DoAddAnthologyRequest;
import com.tencent.radio.anthology.service.request.DoDelAnthologyRequest;
import com.tencent.radio.anthology.service.request.DoEditAnthologyContentRequest;
import com.tencent.radio.common.blob.BlobType;

import java.util.Map;

/**
 * 选集相关服务。
 */
public class AnthologyService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService
{
    private static final String TAG = "AnthologyService";

    /**
     * Keys for values that submit methods put in a task's extras for the matching completion
     * handler; the writer and the reader must use the same key.
     */
    private static final String KEY_ANTHOLOGY_ID = "KEY_ANTHOLOGY_ID";
    private static final String KEY_ANTHOLOGY_NAME = "KEY_ANTHOLOGY_NAME";
    private static final String KEY_EDIT_FIELD_MAP = "KEY_EDIT_FIELD_MAP";
    private static final String KEY_EDIT_TYPE = "KEY_EDIT_TYPE";
    private static final String KEY_ALBUM_ID = "KEY_ALBUM_ID";
    private static final String KEY_ALBUM_NAME = "KEY_ALBUM_NAME";

    /**
     * The account hooks are empty; the service's only fields are constants, so there is no state
     * to reset.
     */
    @Override
    public void onLogin(AppAccount appAccount)
    {

    }

    @Override
    public void onLogout()
    {

    }

    public RefreshableResult<GetAnthologyReq, GetAnthologyRsp> getAnthology(CommonInfo commonInfo, String anthologyId)
    {
        // Unlike the other reads, this returns a refreshable result from WnsRepository instead of
        // running a RequestTask with this service as listener.
        return WnsRepository.createRequest("GetAnthology", new GetAnthologyReq(commonInfo, anthologyId), GetAnthologyRsp.class, false, true);
    }


    /**
     * 缓存选集列表
     * @param rsp 返回的请求包
     */
    private void cacheAnthologyList(@NonNull GetAnthologyListRsp rsp)
    {
        UserBlobDBService userBlobDBService = RadioContext.getInstance().getService(UserBlobDBService.class);
        // Without a registered blob service, caching is skipped silently.
        if (userBlobDBService != null)
        {
            userBlobDBService.saveBlob(BlobType.ANTHOLOGY_LIST, rsp);
        }
    }

    /**
     * 获取选集列表，返回后缓存结果。
     * @param info 翻页所需
     * @param albumId 专辑Id
     * @param listener 返回监听器
     */
    public void getAnthologyList(CommonInfo info, String albumId, BizResultListener listener)
    {
        // Id 39001 is the only task whose reply onTaskDone caches.
        requestAnthologyList(info, albumId, 39001, listener);
    }

    /**
     * 从网络获取选集列表
     * @param info 翻页所需
     * @param albumId 专辑Id
     * @param taskId 任务id
     * @param listener 返回监听器
     */
    private void requestAnthologyList(CommonInfo info, String albumId, int taskId, BizResultListener listener)
    {
        GetAnthologyListReq request = new GetAnthologyListReq(info, albumId);
        // Reads skip canRequest, so they run without the login and network checks.
        TransferRequest transferRequest = new TransferRequest("GetAnthologyList", TransferRequest.Type.READ, request,
                GetAnthologyListRsp.class);
        new RequestTask(taskId, transferRequest, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

    }

    /**
     * 从网络获取选集列表
     * @param info 翻页所需
     * @param albumId 专辑Id
     * @param listener 返回监听器
     */
    public void fetchAnthologyList(CommonInfo info, String albumId, BizResultListener listener)
    {
        // Same request as getAnthologyList but under id 39007, whose reply is not cached.
        requestAnthologyList(info, albumId, 39007, listener);
    }

    /**
     * 获取选集内的专辑列表
     * @param info 翻页所需
     * @param anthologyId 选集id
     * @param listener 返回监听器
     */
    public void getAlbumListForAnthology(CommonInfo info, String anthologyId, BizResultListener listener)
    {
        // Replies to 39006 also store pay info; replies to 39009 from getMoreAlbumListForAnthology
        // do not.
        requestAlbumListCommon(info, anthologyId, 39006, listener);
    }

    /**
     * 加载更多专辑列表
     * @param info 翻页所需
     * @param anthologyId 选集id
     * @param listener 返回监听器
     */
    public void getMoreAlbumListForAnthology(CommonInfo info, String anthologyId, BizResultListener listener)
    {
        requestAlbumListCommon(info, anthologyId, 39009, listener);
    }

    /**
     * 从网络获取选集内的专辑列表
     * @param info 翻页所需
     * @param anthologyId 选集id
     * @param taskId 任务id
     * @param listener 返回监听器
     */
    private void requestAlbumListCommon(CommonInfo info, String anthologyId, int taskId, BizResultListener listener)
    {
        GetAlbumListCommonReq request = new GetAlbumListCommonReq(info, anthologyId, 0);
        TransferRequest transferRequest = new TransferRequest("GetAlbumListCommon", TransferRequest.Type.READ, request,
                GetAlbumListCommonRsp.class);
        new RequestTask(taskId, transferRequest, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 创建选集
     * @param info 额外信息
     * @param anthologyName 名称
     * @param cover 封面
     * @param listener 返回监听器
     * @return 不能执行返回false
     */
    public boolean createAnthology2(CommonInfo info, String anthologyName, String anthologyHosts, String cover,
            BizResultListener listener)
    {
        Context context = RadioContext.getInstance().getApplication();
        // When canRequest fails it has already shown the login screen or a tip, and no task is
        // queued.
        if (!canRequest(context))
        {
            return false;
        }

        DoAddAnthologyRequest request = new DoAddAnthologyRequest(info, anthologyName, anthologyHosts, cover);
        new RequestTask(39002, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "createAnthology() is executing");

        return true;
    }

    /**
     * 删除选集
     * @param info 额外信息
     * @param anthologyId 选集id
     * @param listener 返回监听器
     * @return 不能执行返回false
     */
    public boolean deleteAnthology(CommonInfo info, String anthologyId, String anthologyName, BizResultListener listener)
    {
        Context context = RadioContext.getInstance().getApplication();
        if (!canRequest(context))
        {
            return false;
        }

        DoDelAnthologyRequest request = new DoDelAnthologyRequest(info, anthologyId);
        RequestTask requestTask = new RequestTask(39003, request, listener);
        // Id and name are saved for the success tip and the NamePair event in
        // onDeleteAnthologyDone.
        requestTask.getExtras().put(KEY_ANTHOLOGY_ID, anthologyId);
        requestTask.getExtras().put(KEY_ANTHOLOGY_NAME, anthologyName);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "delAnthology() is executing");

        return true;
    }

    /**
     * 编辑选集。使用网络直接请求形式
     * @param info 额外信息
     * @param anthologyId 选集id
     * @param fieldMap 包含修改信息
     * @param listener 返回监听器
     * @return 不能执行返回false
     */
    public boolean editAnthology2(CommonInfo info, String anthologyId, Map<Integer, String> fieldMap,
            BizResultListener listener)
    {
        Context context = RadioContext.getInstance().getApplication();
        if (!canRequest(context))
        {
            return false;
        }

        DoEditAnthologyReq request = new DoEditAnthologyReq(info, anthologyId, fieldMap);
        TransferRequest transferRequest = new TransferRequest("DoEditAnthology", TransferRequest.Type.READ, request,
                DoEditAnthologyRsp.class);
        RequestTask requestTask = new RequestTask(39004, transferRequest, listener);
        requestTask.getExtras().put(KEY_ANTHOLOGY_ID, anthologyId);
        // The field map is saved so that the MapData event can carry the changed fields.
        requestTask.getExtras().put(KEY_EDIT_FIELD_MAP, fieldMap);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "editAnthology() is executing");

        return true;
    }

    /**
     * 修改选集中的某一专辑，如添加或删除
     * @param info 额外信息
     * @param modifyType 修改类型
     * @param anthologyId 选集
     * @param album 修改专辑
     * @param listener 返回监听器
     * @return 不能执行返回false
     */
    public boolean editAlbumForAnthology2(CommonInfo info, int modifyType, String anthologyId, Album album,
            BizResultListener listener)
    {
        Context context = RadioContext.getInstance().getApplication();
        if (!canRequest(context))
        {
            return false;
        }
        else if (album == null)
        {
            return false;
        }

        DoEditAnthologyContentRequest request = new DoEditAnthologyContentRequest(info, modifyType, anthologyId, album.albumID);
        RequestTask requestTask = new RequestTask(39005, request, listener);
        // modifyType later decides in onEditAlbumDone whether an event is posted.
        requestTask.getExtras().put(KEY_EDIT_TYPE, modifyType);
        requestTask.getExtras().put(KEY_ANTHOLOGY_ID, anthologyId);
        requestTask.getExtras().put(KEY_ALBUM_ID, album.albumID);
        requestTask.getExtras().put(KEY_ALBUM_NAME, album.name);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "editAlbumForAnthology() is executing");

        return true;
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result)
    {
        // This must run first: it replaces the result data with the network payload, which the
        // handlers below and the listener cast to response types.
        onTaskDoneInner2(result);
        switch (workerTask.getId())
        {
            case 39001: onGetAnthologyListDone(result);
                break;
            case 39003:
                onDeleteAnthologyDone((RequestTask) workerTask, result);
                break;
            case 39004:
                onEditAnthologyDone((RequestTask) workerTask, result);
                break;
            case 39005:
                onEditAlbumDone((RequestTask) workerTask, result);
                break;
            case 39006:
                onGetAlbumListCommonDone(result);
                break;
        }

        // Every task reaches its listener after the side effects, including ids with no case above
        // such as 39002, 39007 and 39009.
        RequestTask requestTask = (RequestTask) workerTask;
        requestTask.sendBizResult(result);
    }

    private void onGetAnthologyListDone(@Nullable RequestResult result)
    {
        if (result != null)
        {
            GetAnthologyListRsp data = (GetAnthologyListRsp) result.getData();
            if (data != null)
            {
                // The cache gets the value returned by deepClone2, not the response object passed
                // to the listener; a null return skips caching.
                GetAnthologyListRsp rsp = (GetAnthologyListRsp) DeepCloneUtils.deepClone2(data);
                if (rsp != null)
                {
                    cacheAnthologyList(rsp);
                }
            }
        }
    }

    private void onGetAlbumListCommonDone(RequestResult result)
    {
        GetAlbumListCommonRsp rsp = (GetAlbumListCommonRsp) result.getData();
        // Runs only for 39006, and only when the call succeeded with a response.
        if (result.getSucceed() && rsp != null)
        {
            // 将付费信息缓存到缓存管理器里
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
        }
    }

    //处理通过网络请求返回的数据
    private void onTaskDoneInner2(RequestResult result)
    {
        NetworkResponse response = result.getResponse();
        Logger3.debug(TAG, "onTaskDoneInner()");
        // Data is replaced only when the call succeeded and the response carries data; otherwise
        // the existing data stays and an error is logged.
        if (response != null && response.getData() != null && result.getSucceed())
        {
            result.setData(response.getData());
        }
        else
        {
            Logger3.error(TAG, "onTaskDoneInner() result failed, code="+result.getResultCode()+" msg="+result.getResultMsg());
        }
    }

    /**
     * 通过网络修改选集中的某一专辑后的响应
     */
    private void onEditAlbumDone(RequestTask workerTask, RequestResult result)
    {
        String albumId = workerTask.getExtras().getString(KEY_ALBUM_ID);
        String albumName = workerTask.getExtras().getString(KEY_ALBUM_NAME);
        String anthologyId = workerTask.getExtras().getString(KEY_ANTHOLOGY_ID);
        // Defaults to -1 when the extra is missing, which matches no case below.
        int operateType = workerTask.getExtras().getInt(KEY_EDIT_TYPE, -1);
        if (result.getSucceed())
        {
            if (!TextUtils.isEmpty(albumId) && !TextUtils.isEmpty(anthologyId))
            {
                // Only type 1 posts the Triple event with album id, name and anthology id; other
                // types succeed silently.
                switch (operateType)
                {
                    case 1:
                        EventBus.getInstance().postNormal(new RadioEventModels.TitleAuthorHolder.Triple(albumId, albumName, anthologyId));
                        break;
                }
            }
        }
        else
        {
            // A failure broadcasts the server message as a type 2 banner for 1000 ms and logs both
            // ids.
            BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
            Logger3.warn(TAG, "onEditAlbumForAnthology() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg() + " albumId = " + albumId + " anthologyId = " + anthologyId);
        }
    }

    /**
     * 通过网络删除选集后的响应
     */
    private void onDeleteAnthologyDone(RequestTask workerTask, RequestResult result)
    {
        String anthologyId = workerTask.getExtras().getString(KEY_ANTHOLOGY_ID);
        String anthologyName = workerTask.getExtras().getString(KEY_ANTHOLOGY_NAME);
        if (result.getSucceed())
        {
            if (!TextUtils.isEmpty(anthologyId))
            {
                // With no name the hint is empty, so the success text is formatted with an empty
                // string.
                String hint = TextUtils.isEmpty(anthologyName) ? "" :
                        RadioUtil.getFormattedString(R.string.anthology_content_name, anthologyName);
                // The tip appears 200 ms later on the main thread, while the event below is posted
                // at once.
                MainThreadUtils.postDelayedToMain(() -> {
                    BannerTips.showTip(RadioContext.getInstance().getApplication(), 0,
                            RadioUtil.getFormattedString(R.string.anthology_delete_success, hint), 1000);
                }, 200L);
                EventBus.getInstance().postNormal(new RadioEventModels.TitleAuthorHolder.NamePair(anthologyId, anthologyName));
            }
        }
        else
        {
            BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
            Logger3.warn(TAG, "onDeleteAnthology() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg() + " anthologyId = " + anthologyId);
        }
    }

    /**
     * 通过网络编辑选集后的响应
     */
    private void onEditAnthologyDone(RequestTask workerTask, RequestResult result)
    {
        String anthologyId = workerTask.getExtras().getString(KEY_ANTHOLOGY_ID);
        // Reads back the map that editAnthology2 stored under the same key.
        Map fieldMap = (Map<Integer, String>)workerTask.getExtras().get(KEY_EDIT_FIELD_MAP);
        if (result.getSucceed())
        {
            if (!TextUtils.isEmpty(anthologyId))
            {
                MainThreadUtils.postDelayedToMain(() -> {
                    BannerTips.showTip(RadioContext.getInstance().getApplication(), 0, R.string.anthology_mofidy_anthology_success, 1000);
                }, 200L);
                // Subscribers receive the anthology id with the edited fields so they can apply
                // the change.
                EventBus.getInstance().postNormal(new RadioEventModels.TitleAuthorHolder.MapData(anthologyId, fieldMap));
            }
        }
        else
        {
            BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
            Logger3.warn(TAG, "onEditAnthology() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg() + " anthologyId = " + anthologyId);
        }
    }

    private boolean canRequest(Context context)
    {
        // Login is checked first; when it fails, the network check and its tip are skipped.
        return checkLoggedIn(context) && checkNetwork(context);
    }

    private boolean checkLoggedIn(Context context)
    {
        if (!RadioContext.getInstance().getAccountManager().isLoggedIn())
        {
            // Launched from the application context, so FLAG_ACTIVITY_NEW_TASK is added before
            // starting.
            Intent i = AppIntents.createAuthIntent(context);
            i.putExtra("key_show_without_check_login", true);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return false;
        }
        return true;
    }

    private boolean checkNetwork(Context context)
    {
        if (!NetworkUtils2.isNetworkAvailable(context))
        {
            // Shows the unavailable-network tip and returns false, so the caller queues nothing.
            BannerTips.showInfoTip(context, RadioUtil.getString(R.string.common_network_unavailable));
            return false;
        }

        return true;
    }
}
