package zalrenix;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.pay.model.PayItemInfo;

import java.util.ArrayList;

public class PayItemDbTasks implements AccountBizService {
    private static final String TAG = "Pay-Database";

    private BizTaskResultSender taskHost = new BizTaskResultSender();

    public void queryItemById(int type, String showId, String itemId, BizResultListener listener, boolean alwaysNotify) {
        queryItemFromDb(PayUtils.pickValueForType(showId, itemId, type), listener, alwaysNotify);
    }

    public void queryItemById(int type, String id, BizResultListener listener, boolean alwaysNotify) {
        queryItemFromDb(PayUtils.pickValueForType(id, null, type), listener, alwaysNotify);
    }

    private void queryItemFromDb(String id, BizResultListener listener, boolean alwaysNotify) {
        RadioDBQueryTask task = new RadioDBQueryTask(27001, PayItemInfo.class, listener, alwaysNotify);
        task.setSelection(task.newSelection().where("itemId=?", id)).setPriority(BizTask.PRIORITY_NORMAL).execute(taskHost);
        LegacyLogger.debug(TAG, "getPayItemFromDB() is executing, itemId=" + id);
    }

    public void queryItemsByContainer(String showId, BizResultListener listener, boolean alwaysNotify) {
        RadioDBQueryTask task = new RadioDBQueryTask(27004, PayItemInfo.class, listener, alwaysNotify);
        task.setSelection(task.newSelection().where("containerId=?", showId)).setPriority(BizTask.PRIORITY_NORMAL).execute(taskHost);
    }

    public void saveItems(final ArrayList<PayItemInfo> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            LegacyLogger.debug(TAG, "savePayItemForDB() error, itemStatus is null");
            return;
        }

        new RadioDBWriteTask(27003, null,
                () -> {
                    try {
                        RadioContext.getInstance()
                                .getAccountDb()
                                .saveAll(arrayList, SQLiteDatabase.CONFLICT_REPLACE);
                    } catch (IllegalStateException e) {
                        LogUtil.error(TAG, "savePayItemList saveAll " + e.getMessage());
                    }
                    return 0;
                }
        ).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    @Override
    public void onAccountChanged(AppAccount appAccount) {
    }

    @Override
    public void onComplete() {
    }
}
