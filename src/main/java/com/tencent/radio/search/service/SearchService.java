/*
 * Issues search-related network requests and local database reads and writes, and routes each
 * network reply back to the caller's listener. A network call wraps a request struct in a
 * TransferRequest and runs it as a RequestTask tagged with one of the ID constants, with this
 * object as the completion callback. onTaskDone() then switches on that ID, copies the task's
 * extras into the result, attaches the response struct as data and forwards it. Database calls run
 * write or query tasks on the app database. All search overloads fill in defaults and end in the
 * nine-argument search().
 */
package com.tencent.radio.search.service;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutomatedQuickAreaReq;
import EVBEBEX.GetAutomatedQuickAreaRsp;
import EVBEBEX.GetHotWordReq;
import EVBEBEX.GetHotWordRsp;
import EVBEBEX.GetParticipleWordReq;
import EVBEBEX.GetParticipleWordRsp;
import EVBEBEX.SearchReq;
import EVBEBEX.SearchRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.search.model.SearchHistoryBiz;
import com.tencent.radio.search.model.SearchHotWordsBiz;

import zalrenix.AccountBizService;
import zalrenix.BizResultListener;
import zalrenix.CostTimeReporter;
import zalrenix.Logger;
import zalrenix.PayCacheManager;
import zalrenix.RadioContext;
import zalrenix.RequestTaskListener;

public class SearchService implements AccountBizService, RequestTaskListener
{
    /**
     * Request IDs are offsets from this base, 6001 to 6008, and onTaskDone() uses them to pick the
     * handling for each finished task.
     */
    private static final int ID_BASE = 6000;
    public static final int ID_SEARCH = ID_BASE + 1;
    public static final int ID_GET_HOT = ID_BASE + 2;
    public static final int ID_GET_AUTOMATED = ID_BASE + 3;
    public static final int ID_SAVE_HIS = ID_BASE + 4;
    public static final int ID_GET_HIS = ID_BASE + 5;
    public static final int ID_GET_HOT_BB = ID_BASE + 6;
    public static final int ID_SAVE_HOT_WORDS = ID_BASE + 7;
    public static final int ID_GET_PARTICIPLE_WORD = ID_BASE + 8;


    private static final String TAG = "SearchService";

    /**
     * The lifecycle callbacks only log; the service holds no instance state.
     */
    @Override
    public void onServiceStart(AppAccount appAccount)
    {
        Logger.v(TAG, "Service begins");
    }

    @Override
    public void onServiceEnd()
    {
        Logger.v(TAG, "Service ends");
    }

    /**
     * search
     */
    public void search(CommonInfo commonInfo, int searchType, String searchWord,
                       BizResultListener bizResultListener, int searchAreaFlag)
    {
        // Delegates to the seven-argument overload with needQuicks false and keyWordIfCorrect 0,
        // which then fills in itemInfoType 0.
        search(commonInfo, searchType, searchWord, false, bizResultListener, 0, searchAreaFlag);
    }

    public void search(CommonInfo commonInfo, int searchType, String searchWord,
                       boolean needQuicks, BizResultListener bizResultListener, int keyWordIfCorrect)
    {
        // Uses itemInfoType 0 and searchAreaFlag -1.
        search(commonInfo, searchType, searchWord, needQuicks, 0, bizResultListener,
                keyWordIfCorrect, -1);
    }

    public void search(CommonInfo commonInfo, int searchType, String searchWord,
                       boolean needQuicks, BizResultListener bizResultListener, int keyWordIfCorrect,
                       int searchAreaFlag)
    {
        search(commonInfo, searchType, searchWord, needQuicks, 0, bizResultListener,
                keyWordIfCorrect, searchAreaFlag);
    }

    public void search(CommonInfo commonInfo, int searchType, String searchWord,
                       boolean needQuicks, int itemInfoType, BizResultListener bizResultListener)
    {
        // Uses keyWordIfCorrect 0 and searchAreaFlag -1.
        search(commonInfo, searchType, searchWord, needQuicks, itemInfoType, bizResultListener,
                0, -1);
    }

    public void search(CommonInfo commonInfo, int searchType, String searchWord,
                       boolean needQuicks, int itemInfoType, BizResultListener bizResultListener,
                       @SearchKeyWordIfCorrect int keyWordIfCorrect, int searchAreaFlag)
    {
        // Keeps any cached request result by passing false for clearRequestResultCache.
        search(commonInfo, searchType, searchWord, needQuicks, itemInfoType,
                bizResultListener, keyWordIfCorrect, searchAreaFlag, false);

    }

    public void search(CommonInfo commonInfo, int searchType, String searchWord,
                       boolean needQuicks, int itemInfoType, BizResultListener bizResultListener,
                       @SearchKeyWordIfCorrect int keyWordIfCorrect, int searchAreaFlag, boolean clearRequestResultCache)
    {
        // A null or empty word sends no request, so the listener is never called in that case.
        if (TextUtils.isEmpty(searchWord))
        {
            return;
        }

        Logger.i(TAG, "search() searchType= " + searchType + " searchWord= " + searchWord
                + " needQuicks= " + needQuicks);

        // needQuicks is sent as 1 or 0, and searchAreaFlag is narrowed to a byte: -1 stays -1,
        // while values above 127 wrap to negatives (for example, 200 becomes -56).
        TransferRequest request = new TransferRequest("Search", TransferRequest.Type.READ,
                new SearchReq(commonInfo, searchType, searchWord, needQuicks ? 1 : 0,
                        0, itemInfoType, keyWordIfCorrect, (byte) searchAreaFlag),
                SearchRsp.class);
        RequestTask task = new RequestTask(ID_SEARCH, request, bizResultListener, clearRequestResultCache);
        // The refresh flag is recorded only when there is a CommonInfo to read it from;
        // handleResult() later copies these extras into the result the listener receives.
        if (commonInfo != null) {
            task.getExtras().putInt("key_request_is_refresh", commonInfo.isRefresh);
        }
        task.getExtras().putBoolean("key_request_is_need_quick", needQuicks);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        // Timing slot 0 or 1 is started depending on needQuicks, while slot 2 is started for every
        // search and is the slot reported in onTaskDone() when the search succeeds.
        if (needQuicks)
        {
            CostTimeReporter.getInstance().markStart(0, System.currentTimeMillis());
        }
        else
        {
            CostTimeReporter.getInstance().markStart(1, System.currentTimeMillis());
        }
        CostTimeReporter.getInstance().markStart(2, System.currentTimeMillis());
    }

    public void getHotWord(CommonInfo commonInfo, BizResultListener bizResultListener)
    {
        TransferRequest request = new TransferRequest("GetHotWord", TransferRequest.Type.READ,
                new GetHotWordReq(commonInfo), GetHotWordRsp.class);
        // Carries no extras, so the forwarded result holds only the response data.
        RequestTask task = new RequestTask(ID_GET_HOT, request, bizResultListener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void getAutomatedWord(CommonInfo commonInfo, String searchWord, BizResultListener bizResultListener)
    {
        if (TextUtils.isEmpty(searchWord))
        {
            return;
        }

        Logger.i(TAG, "getAutomatedWord() searchWord= " + searchWord);

        TransferRequest request = new TransferRequest("GetAutomatedQuickArea", TransferRequest.Type.READ,
                new GetAutomatedQuickAreaReq(commonInfo, searchWord), GetAutomatedQuickAreaRsp.class);
        RequestTask task = new RequestTask(ID_GET_AUTOMATED, request, bizResultListener);
        // Stored so the listener can tell which typed word a suggestion reply belongs to, since
        // handleResult() copies extras into the result.
        task.getExtras().put("key_search_word", searchWord);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /***
     * 获取分词信息的接口
     */
    public void getParticipleWord(CommonInfo commonInfo, BizResultListener bizResultListener)
    {
        TransferRequest request = new TransferRequest("GetParticipleWord", TransferRequest.Type.READ,
                new GetParticipleWordReq(commonInfo), GetParticipleWordRsp.class);
        RequestTask task = new RequestTask(ID_GET_PARTICIPLE_WORD, request, bizResultListener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    public void saveSearchHistory(SearchHistoryBiz searchHistoryBiz, BizResultListener bizResultListener)
    {
        // Runs the save as a database write task; the value save() returns is cast to int for the
        // task's result.
        new RadioDBWriteTask(ID_SAVE_HIS, bizResultListener, () -> (int) RadioContext.getInstance().getDatabase().save(searchHistoryBiz, 5)).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void saveHotWords(SearchHotWordsBiz searchHotWordsBiz, BizResultListener bizResultListener)
    {
        new RadioDBWriteTask(ID_SAVE_HOT_WORDS, bizResultListener, () -> (int) RadioContext.getInstance().getDatabase().save(searchHotWordsBiz, 5)).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void querySearchHistory(String key, BizResultListener bizResultListener)
    {
        // Selects rows whose mId matches key; the callback logs a failed query but still forwards
        // the result, so the listener is called whether or not the read succeeded.
        RadioDBQueryTask task = new RadioDBQueryTask(ID_GET_HIS, SearchHistoryBiz.class, true, bizResultListener);
        task.setSelection(task.newSelection().where("mId=?", key)).setPriority(BizTask.PRIORITY_NORMAL).execute(new WorkerTask.OnTaskDoneListener<DBResult>() {
            @Override
            public void onTaskDone(WorkerTask<DBResult> workerTask, DBResult result) {
                if (!result.getSucceed())
                {
                    Logger.e(TAG, "onGetSearchHistoryFromDB() failed");
                }
                ((BizTask) workerTask).sendBizResult(result);
            }
        });
    }

    public void queryHotWords(String key, BizResultListener bizResultListener)
    {
        // Same flow as querySearchHistory(), but reads SearchHotWordsBiz rows.
        RadioDBQueryTask task = new RadioDBQueryTask(ID_GET_HOT_BB, SearchHotWordsBiz.class, true, bizResultListener);
        task.setSelection(task.newSelection().where("mId=?", key)).setPriority(BizTask.PRIORITY_NORMAL).execute(new WorkerTask.OnTaskDoneListener<DBResult>() {
            @Override
            public void onTaskDone(WorkerTask<DBResult> workerTask, DBResult result) {
                if (!result.getSucceed())
                {
                    Logger.e(TAG, "onGetSearchHotWordsFromDB() failed");
                }
                ((BizTask) workerTask).sendBizResult(result);
            }
        });
    }

    /**
     * 处理请求结果
     */
    private void handleResult(RequestTask requestTask, RequestResult result, String tag)
    {
        // Copying the extras first means both success and failure results carry the request's
        // flags, such as key_search_word.
        result.putAll(requestTask.getExtras());

        if (result.getSucceed())
        {
            JceStruct response = result.getResponse().getBusiRsp();
            // On success with an empty body, data is left unset but the result is still sent, so
            // listeners must check for missing data even when getSucceed() is true.
            if (response != null)
            {
                result.setData(response);
                Logger.d(TAG, tag + " result succeed");
            }
            else
            {
                Logger.e(TAG, tag + " rsp is null");
            }
        }
        else
        {
            Logger.e(TAG, tag + " result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }

        requestTask.sendBizResult(result);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result)
    {
        // Only network tasks started with execute(this) arrive here; the database query tasks
        // report through their own callbacks.
        switch (workerTask.getId())
        {
            case ID_SEARCH:
                // 预处理serach的结果
                handleSearchResult(result);
                // The search's item info is cached before this call forwards the result, so it is
                // already saved when the listener runs.
                handleResult((RequestTask) workerTask, result, "onSearch()");
                if (result.getSucceed())
                {
                    // Ends timing slot 2, which search() started; failed searches are not
                    // reported.
                    CostTimeReporter.getInstance().reportCost(2);
                }
                break;
            case ID_GET_HOT:
                handleResult((RequestTask) workerTask, result, "onGetHotWords()");
                break;
            case ID_GET_AUTOMATED:
                handleResult((RequestTask) workerTask, result, "onGetAutomatedWords()");
                break;
            case ID_GET_PARTICIPLE_WORD:
                handleResult((RequestTask) workerTask, result, "onGetParticipleWord()");
            default:
                break;
        }
    }

    /**
     * Saves the response's per-item user info into the pay cache, skipping failed requests and
     * null bodies.
     */
    private static void handleSearchResult(@NonNull RequestResult result)
    {
        if (result.getSucceed())
        {
            SearchRsp searchRsp = (SearchRsp) result.getResponse().getBusiRsp();
            if (searchRsp != null)
            {
                PayCacheManager.getInstance().saveItemInfo(searchRsp.itemUserInfo, null);
            }
        }
    }

    /**
     * Marker annotation with no members, placed on the keyWordIfCorrect parameters of the search
     * overloads.
     */
    public @interface SearchKeyWordIfCorrect {
    }
}
