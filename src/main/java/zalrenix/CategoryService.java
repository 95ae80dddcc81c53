/*
 * Sends category requests to the server, and reads and writes cached category tabs in the account
 * database. Network requests are RequestTasks tagged with numeric ids. On completion, onTaskDone
 * routes each one by id to a handler that stores the response as the result data when it succeeds,
 * and then hands the result to the task's listener. Album list requests are built on the shared
 * executor, after GDT request info is collected there. They carry extras (list type, refresh flag,
 * cache key) that the completion path reads back.
 */
package zalrenix;

import EVBEBEX.CategoryFilter;
import EVBEBEX.CategoryLevelOne;
import EVBEBEX.CommonInfo;
import EVBEBEX.GDTAdvReqinfo;
import EVBEBEX.GetAlbumListByCategoryRsp;
import EVBEBEX.GetCategoryFirstLevelRsp;
import EVBEBEX.GetCategoryTabRsp;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.category.model.CategoryTabBiz;
import com.tencent.radio.category.request.GetAlbumListByCategoryRequest;
import com.tencent.radio.category.request.GetCategoryTabRequest;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 分类service
 */

public class CategoryService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService {

    private static final String TAG = "category.CategoryService";

    /**
     * Target for the database query task.
     */
    private BizTaskResultSender requestBiz;

    public CategoryService() {
        requestBiz = new BizTaskResultSender();
    }

    /**
     * 获取分类Tab
     *
     * @param commonInfo 通用结构
     * @param bizResultListener 请求结果callback
     */
    public void getCategoryTab2(CommonInfo commonInfo, BizResultListener bizResultListener) {
        // Unlike the album list requests, this one is built and executed on the caller's thread.
        GetCategoryTabRequest request = new GetCategoryTabRequest(commonInfo);
        // Id 18001 routes the result to onCategoryTabDone.
        RequestTask task = new RequestTask(18001, request, bizResultListener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug(TAG, "getCategoryTab() is executing");
    }

    /**
     * 向服务端请求指定分类下的专辑列表[没有顶部TAB]
     *
     * @param commonInfo 通用结构
     * @param category ID
     * @param albumSort 排序
     * @param filter 筛选
     * @param listener 结果回调
     */
    public void getAlbumListNoTab(CommonInfo commonInfo, String category, int albumSort, ArrayList<CategoryFilter> filter, BizResultListener listener) {
        // Uses id 18002, the same route as getAlbumListAndTab.
        requestAlbumList(commonInfo, category, albumSort, filter, listener, false);
        Logger3.debug(TAG, "getAlbumListNoTabListByCategory() is executing");
    }

    /**
     * 向服务端请求指定分类下的专辑列表
     *
     * @param commonInfo 通用结构
     * @param category ID
     * @param albumSort 排序
     * @param filter 筛选
     * @param listener 结果回调
     */
    public void getMoreAlbumList(CommonInfo commonInfo, String category, int albumSort, ArrayList<CategoryFilter> filter, BizResultListener listener) {
        // Uses id 18003; ids 18002 and 18003 both end in onAlbumListDone.
        requestAlbumList(commonInfo, category, albumSort, filter, listener, true);
        Logger3.debug(TAG, "getMoreAlbumListByCategory() is executing");
    }

    /**
     * 向服务端请求指定分类下的专辑列表
     *
     * @param commonInfo 通用结构
     * @param category ID
     * @param albumSort 排序
     * @param filter 筛选
     * @param listener 结果回调
     */
    public void getAlbumListAndTab(CommonInfo commonInfo, String category, int albumSort, ArrayList<CategoryFilter> filter, BizResultListener listener) {
        // Runs on the executor, so the method returns before the request exists.
        RadioContext.getInstance().getExecutor().submit(() -> {
            GDTAdvReqinfo gdtAdvReqinfo = GdtReporter.getGdtRequestInfo();
            // The fourth argument is 1 here, while requestAlbumList passes 0.
            GetAlbumListByCategoryRequest request = new GetAlbumListByCategoryRequest(commonInfo, category, albumSort, 1, filter,gdtAdvReqinfo);
            RequestTask task = new RequestTask(18002, request, listener);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
            task.getExtras().put("KEY_ALBUM_LIST_TYPE", albumSort);
            Logger3.debug(TAG, "getAlbumListAndTabListByCategory() is executing");
        });

    }

    private void requestAlbumList(CommonInfo commonInfo, String category, int albumSort, ArrayList<CategoryFilter> filter, BizResultListener listener, boolean more) {
        // GDT info is gathered on the executor thread before the request is built.
        RadioContext.getInstance().getExecutor().submit(() -> {
            GDTAdvReqinfo gdtAdvReqinfo = GdtReporter.getGdtRequestInfo();
            GetAlbumListByCategoryRequest request = new GetAlbumListByCategoryRequest(commonInfo, category, albumSort, 0, filter,gdtAdvReqinfo);
            int id = more ? 18003 : 18002;
            RequestTask task = new RequestTask(id, request, listener);
            // The extras are set before execute, so onAlbumListDone can copy the list type back
            // into the result.
            task.getExtras().put("KEY_ALBUM_LIST_TYPE", albumSort);
            // A null commonInfo counts as not refreshing; only an isRefresh value of 1 sets the
            // flag.
            boolean isRefresh = (commonInfo != null && commonInfo.isRefresh == 1);
            task.getExtras().putBoolean("KEY_IS_REFRESH", isRefresh);
            task.getExtras().putString("KEY_CATEGORY_PRIMARY", buildPrimaryKey(category, albumSort));
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        });
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        // Whatever the id, the result is then sent to the task's listener, including failures and
        // unhandled ids, so listeners must check for success themselves. Id 18010 is handled here,
        // though no method in this class issues it.
        switch (task.getId()) {
            case 18001:
                onCategoryTabDone(result);
                break;
            case 18002:
            case 18003:
                onAlbumListDone((RequestTask) task, result);
                break;
            case 18010:
                onFirstLevelDone(result);
                break;
            default:
                Logger3.warn(TAG, "onTaskDone unhandle id=" + task.getId());
                break;
        }
        ((RequestTask) task).sendBizResult(result);
    }

    private void onCategoryTabDone(RequestResult result) {
        // Only a null response or a failed result skip setData, so on failure listeners get no
        // data.
        GetCategoryTabRsp rsp = (GetCategoryTabRsp) result.getResponse().getBusiRsp();
        if (rsp != null && result.getSucceed()) {
            // Filters the response's category list in place before it is stored.
            removeEmptyLevelOne(rsp.categoryList);
            result.setData(rsp);
            Logger3.debug(TAG, "onGetCategoryTabTaskDone() result succeed");
        } else {
            Logger3.error(TAG, "onGetCategoryTabTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    /**
     * Drops every level-one entry whose second-level list is null or empty, and leaves a null or
     * empty outer list as it is; for example, A with 3 subcategories, B with 0 and C with null
     * become just A.
     */
    private static void removeEmptyLevelOne(ArrayList<CategoryLevelOne> categoryList) {
        // 删除分类二级列表为空的一级分类
        if (!RadioUtil.isCollectionEmpty(categoryList)) {
            Iterator<CategoryLevelOne> iterator = categoryList.iterator();
            while (iterator.hasNext()) {
                CategoryLevelOne categoryOne = iterator.next();
                if (RadioUtil.isCollectionEmpty(categoryOne.categoryList)) {
                    iterator.remove();
                }
            }
        }
    }

    private void onAlbumListDone(RequestTask task, RequestResult result) {
        GetAlbumListByCategoryRsp rsp = (GetAlbumListByCategoryRsp) result.getResponse().getBusiRsp();
        // Copied before the success check, so the list type reaches the listener on failure too.
        result.put("KEY_ALBUM_LIST_TYPE", task.getExtras().get("KEY_ALBUM_LIST_TYPE"));
        if (rsp != null && result.getSucceed()) {
            result.setData(rsp);
            Logger3.debug(TAG, "onGetAlbumListByCategoryTaskDone() result succeed");

            // Only successful responses update the pay cache with the item user info.
            PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
        } else {
            Logger3.error(TAG, "onGetAlbumListByCategoryTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    private void onFirstLevelDone(RequestResult result) {
        // Reads the response's data rather than its business response, unlike the other handlers.
        GetCategoryFirstLevelRsp rsp = (GetCategoryFirstLevelRsp) result.getResponse().getData();
        if (rsp != null && result.getSucceed()) {
            result.setData(rsp);
            Logger3.debug(TAG, "onGetCategoryFirstLevelTaskDone() result succeed");
        } else {
            Logger3.error(TAG, "onGetCategoryFirstLevelTaskDone() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }
    }

    public void getCategoryTabFromDb(int bizId, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(18004, CategoryTabBiz.class, listener);
        // Id 18004; rows are selected by bizID.
        task.setSelection(task.newSelection().where("bizID=?", bizId)).setPriority(BizTask.PRIORITY_NORMAL).execute(requestBiz);
        Logger3.debug(TAG, "getCategoryTabFromDB() is executing, tabID=" + bizId);
    }

    public void saveCategoryTabToDb(CategoryTabBiz categoryTabBiz) {
        // Nothing is written when the object or its tab response is null.
        if (categoryTabBiz == null || categoryTabBiz.getCategoryTabRsp == null) {
            Logger3.debug(TAG, "saveCategoryTabForDB() error, categoryTabBiz data is null");
            return;
        }

        RadioDBWriteTask radioDBWriteTask = new RadioDBWriteTask(18005, null, new RadioDBWriteTask.JobListener() {
            @Override
            public int execute() {
                Logger3.debug(TAG, "saveCategoryTabForDB() is executing, tabID=" + categoryTabBiz.bizID);
                // A save that throws IllegalStateException is only logged, and the job still
                // returns 0.
                try {
                    RadioContext.getInstance().getAccountDb().save(categoryTabBiz, 5);
                } catch (IllegalStateException ex) {
                    Logger3.error(TAG, "saveCategoryTabForDB save " + ex.getMessage());
                }
                return 0;
            }
        });

        radioDBWriteTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    @Override
    public void onLogin(AppAccount account) {
    }

    @Override
    public void onLogout() {
    }

    /**
     * For example, category "12" and sort 2 give "GetAlbumListByCategoryRsp_12_2".
     */
    private static String buildPrimaryKey(String category, int albumSort) {
        return GetAlbumListByCategoryRsp.class.getSimpleName() + "_" + category + "_" + albumSort;
    }
}
