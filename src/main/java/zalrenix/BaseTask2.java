package zalrenix;

import android.os.Bundle;

/**
 * Shared state for task objects. id and name are fixed at construction. Subclasses treat a
 * category of 0 as not yet set.
 */
public class BaseTask2
{
    protected int id;
    private String name;
    public String recordId;
    public int category;
    private boolean active;
    protected int priority;
    public boolean autoSave;
    public Bundle extras;

    public BaseTask2(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public int getId()
    {
        return id;
    }

    public void setActive(boolean isActive)
    {
        active = isActive;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int getPriority()
    {
        return priority;
    }

    /**
     * Stores the given Bundle reference itself.
     */
    public void setExtras(Bundle extraInfo)
    {
        extras = extraInfo;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The event type is the task id (e.g. 106 a show record added, 207/208 records removed).
     */
    public int getType()
    {
        return id;
    }

    /** The result code is the priority that ItemListTask pairs with each item (the add status its callers read). */
    public void setRetCode(int retCode)
    {
        this.priority = retCode;
    }

    /** Success is the active flag that ItemListTask.addResult reads from each result. */
    public void setSuccess(boolean success)
    {
        this.active = success;
    }

    public boolean isSuccess()
    {
        return active;
    }

    public boolean isSucceed()
    {
        return active;
    }

    public interface TaskCallback<T extends ShowRecordItem>
    {
        public void onComplete(T item, TaskParams params);
    }
}
