/*
 * Task result that carries one ShowRecordItem; ItemListTask.addResult collects these into lists.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.radio.download.record.model.ShowRecordMeta;

public class SingleResultTask<T extends ShowRecordItem> extends BaseTask2 {

    private T item;

    public SingleResultTask(int taskId, String name)
    {
        super(taskId, name);
    }

    public T getItem()
    {
        return item;
    }

    /**
     * A null item is ignored. The category is taken from a ShowRecordMeta only while it is still
     * 0, but recordId is always replaced by the item's value.
     */
    public void setItem(T scopeItem)
    {
        if (scopeItem != null)
        {
            item = scopeItem;
            if (category == 0 && scopeItem instanceof ShowRecordMeta)
            {
                category = ((ShowRecordMeta)scopeItem).category;
            }
            recordId = scopeItem.getRecordId();
        }
    }

    /**
     * autoSave is copied from params.enabled, which defaults to true.
     */
    public static SingleResultTask create(TaskParams params)
    {
        SingleResultTask task = new SingleResultTask(params.getId(), params.name);

        if (!TextUtils.isEmpty(params.recordId))
        {
            task.recordId = params.recordId;
        }
        if (params.category != null)
        {
            task.category = params.category.intValue();
        }
        if (params.extras != null)
        {
            task.setExtras(params.extras);
        }
        task.autoSave = params.enabled;
        return task;
    }
}
