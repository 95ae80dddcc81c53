/*
 * Carries the id, name, record id and category that the create methods copy into new tasks.
 * Without an item the category stays null, which leaves the task's category at 0.
 */
package zalrenix;

import android.os.Bundle;

public class TaskParams
{
    public Bundle extras = new Bundle();
    private int id;
    public Integer category;
    public boolean enabled = true;
    public String recordId;
    public String name;

    public TaskParams(int id, ShowRecordItem showRecordItem, String uin)
    {
        this.id = id;
        name = uin;
        if (showRecordItem != null)
        {
            recordId = showRecordItem.getRecordId();
            category = Integer.valueOf(showRecordItem.getCategory());
        }
    }

    public int getId()
    {
        return id;
    }
}
