/*
 * Data access for the ASMR page. It fetches the page from the server, caches the response as a
 * blob, and keeps pack download records and source location records in the guest database. Network
 * and query work runs as tasks tagged with numeric ids. onTaskDone and the nested DbTaskCallback
 * route their results by id, post-process them, then forward them to the caller's listener through
 * sendBizResult. Writes run as background tasks with no listener, and their failures are only
 * logged. queryLocationData runs synchronously and returns null on failure.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAsmrPageReq;
import EVBEBEX.GetAsmrPageRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.asmr.download.AsmrPackDataBiz;
import com.tencent.radio.asmr.download.AsmrSourceLocationData;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;

public final class AsmrBackgroundRadioService
        implements WorkerTask.TaskListener<RequestResult>, AccountBizService
{
    private static final String TAG = "AsmrBackgroundRadioService";
    /**
     * Shared listener for database query tasks; queryDownloadedPacks routes its results through
     * it.
     */
    private DbTaskCallback dbListener = new DbTaskCallback();

    public void requestAsmrPage(CommonInfo commonInfo, BizResultListener listener)
    {
        TransferRequest.Type api = TransferRequest.Type.READ;
        TransferRequest transferRequest = new TransferRequest(
                "GetAsmrPage",
                api,
                new GetAsmrPageReq(commonInfo, null, 0),
                GetAsmrPageRsp.class);

        // onTaskDone matches id 44001 to send the response to handleAsmrPageResult before the
        // caller's listener receives it.
        new RequestTask(44001, transferRequest, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    public void loadAsmrPageFromCache(BizResultListener bizResultListener)
    {
        GlobalBlobDBService globalBlobDBService = RadioContext.getInstance().getService(GlobalBlobDBService.class);
        // Without the blob service nothing is queried and the listener is never called back.
        if (globalBlobDBService != null)
        {
            globalBlobDBService.queryBlob(BlobType.ASMR_PAGE_DATA, bizResultListener);
        }
    }

    public void saveAsmrPageToCache(@NonNull GetAsmrPageRsp pageRsp)
    {
        GlobalBlobDBService globalBlobDBService = RadioContext.getInstance().getService(GlobalBlobDBService.class);
        if (globalBlobDBService != null)
        {
            // Without the blob service the response is simply not cached.
            globalBlobDBService.saveBlob(BlobType.ASMR_PAGE_DATA, pageRsp);
        }
    }

    public AsmrSourceLocationData queryLocationData(@Nullable final String packId)
    {
        // Stays null for an empty id or when the query throws.
        AsmrSourceLocationData locationData = null;
        if (TextUtils.isEmpty(packId))
        {
            Logger3.error(TAG, "getAsmrLocationDataFromDB() -> packId is null");
        } else
        {
            try
            {
                // Runs on the calling thread, unlike the other database methods; the cast expects
                // the query to yield an AsmrSourceLocationData.
                locationData = (AsmrSourceLocationData) RadioContext.getInstance().getGuestDb().query(new SelectBuilder(AsmrSourceLocationData.class)
                        .where("asmrSourceLocationId=?", packId));
            } catch (Exception e)
            {
                Logger3.error(TAG, "syncGetAsmrLocationDataFromDB", e);
            }
        }
        return locationData;
    }

    public void saveLocationData(@Nullable final AsmrSourceLocationData data)
    {
        // Only records with a non-empty location list and a non-empty id are written.
        if (data != null && !RadioUtil.isCollectionEmpty(data.asmrSourceLocations) && !TextUtils.isEmpty(data.asmrSourceLocationId))
        {
            new RadioDBWriteTask(44004, null, () -> {
                try
                {
                    // Any exception is logged inside the task, which still returns 0, so the
                    // caller never learns of a failed write.
                    RadioContext.getInstance().getGuestDb().save(data, 5);
                } catch (Exception e)
                {
                    Logger3.error(TAG, "saveAsmrLocationDataToDB", e);
                }
                return 0;
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        } else
        {
            Logger3.error(TAG, "saveAsmrLocationDataToDB-> error,data is null");
        }
    }

    public void queryDownloadedPacks(BizResultListener listener)
    {
        // dbListener's branch for id 44002 copies the task extras into the result before the
        // caller's listener gets it.
        RadioDBQueryTask task = new RadioDBQueryTask(44002, AsmrPackDataBiz.class, true, listener);
        task.setSelection(task.newSelection())
                .setPriority(BizTask.PRIORITY_NORMAL).execute(dbListener);
        Logger3.debug(TAG, "getDownloadedAsmrPackDataFromDB() is executing");
    }

    public void saveDownloadedPack(@Nullable AsmrPackDataBiz packDataBiz)
    {
        if (packDataBiz != null && packDataBiz.asmrPackData != null)
        {
            new RadioDBWriteTask(44003, null, () -> {
                try
                {
                    // Only IllegalStateException is caught here; any other exception propagates
                    // out of the task body.
                    RadioContext.getInstance().getGuestDb().save(packDataBiz, 5);
                } catch (IllegalStateException e)
                {
                    Logger3.error(TAG, "saveDownloadedAsmrPackDataForDB() save "
                            + e.getMessage());
                }
                return 0;
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        } else
        {
            Logger3.error(TAG, "saveDownloadedAsmrPackDataForDB() error, asmrPackDataBiz data is null");
        }
    }

    public void deletePackData(@Nullable final String packId)
    {
        if (TextUtils.isEmpty(packId))
        {
            Logger3.error(TAG, "deleteAsmrPackDataFromDB() error,packId is null");
        } else
        {
            new RadioDBWriteTask(44006, null,
                    () -> {
                        // Deletes every pack row whose packId equals the given id, passed as a
                        // bound parameter rather than joined into the clause.
                        RadioContext.getInstance().getGuestDb().delete(
                                new DeleteQuery(AsmrPackDataBiz.class).where("packId=?", packId));
                        return 0;
                    })
                    .setPriority(BizTask.PRIORITY_NORMAL)
                    .execute();
        }
    }

    @Override
    public void onAccountChanged(AppAccount currentAccount)
    {

    }

    @Override
    public void onComplete()
    {

    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result)
    {
        // Only id 44001 gets extra handling; other ids are logged, and every result is still
        // forwarded to its task's listener below.
        switch (workerTask.getId())
        {
            case 44001://请求云端数据
                handleAsmrPageResult(result);
                break;
            default:
                Logger3.warn(TAG, "onTaskDone() unhandle id=" + workerTask.getId());
                break;
        }
        ((RequestTask) workerTask).sendBizResult(result);
    }

    private void handleAsmrPageResult(@NonNull RequestResult result)
    {
        // The response data is put into the result only when it is non-null and the request
        // succeeded; otherwise the code and message are logged and the result's data is left as it
        // was.
        GetAsmrPageRsp rsp = (GetAsmrPageRsp) result.getResponse().getData();
        if (rsp != null && result.getSucceed())
        {
            result.setData(rsp);
        } else
        {
            Logger3.error(TAG, "onGetAsmrPageTaskDone() result failed, code=" +
                    result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    private static void handleDownloadedListResult(BizTask<DBResult> task, DBResult result)
    {
        // Task extras are copied into the result so the listener sees them beside the rows; an
        // empty list is only logged.
        result.putAll(task.getExtras());
        if (RadioUtil.isCollectionEmpty(result.getDataList()))
        {
            Logger3.warn(TAG, "onGetDownloadedAsmrSoundListFromDBTaskDone() result == null");
        }
    }

    private static void handleLocationResult(BizTask<DBResult> task, DBResult result)
    {
        // Same extras copy as for the pack list; missing data is only logged.
        result.putAll(task.getExtras());
        if (result.getData() == null)
        {
            Logger3.warn(TAG, "onGetAsmrSourceLocationsFromDB() data is null");
        }
    }

    /**
     * Routes database query results by task id, and always forwards each result to the task's own
     * listener afterwards.
     */
    static class DbTaskCallback implements WorkerTask.TaskListener<DBResult>
    {
        private DbTaskCallback()
        {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> workerTask, DBResult result)
        {
            switch (workerTask.getId())
            {
                case 44002:
                    handleDownloadedListResult((BizTask<DBResult>) workerTask, result);
                    break;
                case 44005:
                    handleLocationResult((BizTask<DBResult>) workerTask, result);
                    break;
                default:
                    Logger3.warn(TAG, "onTaskDone unhandle bizID=" + workerTask.getId());
            }
            ((BizTask) workerTask).sendBizResult(result);
        }
    }
}
