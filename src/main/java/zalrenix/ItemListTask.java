/*
 * Collects the items of several single-item results that share one task id, each paired with the
 * priority it arrived with. addResult folds a SingleResultTask into the list. The active flag and
 * autoSave can only be switched on by it, and the category is taken from the first active result
 * while it is still 0.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ItemListTask extends BaseTask2
{
    /**
     * Each pair holds an item and its priority, which is also the value setRetCode stores.
     */
    private ArrayList<Pair<ShowRecordItem, Integer>> items;

    private ItemListTask(int taskId, String name)
    {
        super(taskId, name);
        items = new ArrayList();
    }

    /**
     * Unlike SingleResultTask.create, this does not copy autoSave from params, so it starts false
     * and can only be turned on by addResult.
     */
    @NonNull
    public static ItemListTask create(TaskParams params)
    {
        ItemListTask task = new ItemListTask(params.getId(), params.name);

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
        return task;
    }

    public boolean addItem(ShowRecordItem item, int priority)
    {
        if (item == null)
        {
            return false;
        }
        Pair pair = new Pair(item, Integer.valueOf(priority));
        return items.add(pair);
    }

    /**
     * Returns false for a null result, a result with a different id, or a result with no item.
     */
    public boolean addResult(SingleResultTask<?> result)
    {
        boolean addedItem = false;
        if (result != null && id == result.getId())
        {
            ShowRecordItem scopeItem = result.getItem();
            if (scopeItem != null)
            {
                if (result.isActive())
                {
                    setActive(true);
                    if (category == 0)
                    {
                        category = result.category;
                    }
                }
                if (!autoSave)
                {
                    autoSave = result.autoSave;
                }
                addedItem = addItem(scopeItem, result.getPriority());
            }
        }
        return addedItem;
    }

    /**
     * Returns null, not an empty list, when no items were added. Pairs with a null item are
     * skipped.
     */
    public ArrayList<? extends ShowRecordItem> getItems()
    {
        ArrayList result = null;
        if (!items.isEmpty())
        {
            result = new ArrayList();
            for (Pair pair : items)
            {
                if (pair != null && pair.first != null)
                {
                    result.add(pair.first);
                }
            }
        }
        return result;
    }

    /**
     * Returns the internal list itself, so changes made through it change this task.
     */
    public ArrayList<Pair> getItemPairs()
    {
        return (ArrayList) items;
    }
}
