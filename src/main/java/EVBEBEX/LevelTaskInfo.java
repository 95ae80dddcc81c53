/*
 * Wraps a list of LevelTask entries as JCE tag 0, writing it only when the list is non-null and
 * reading it back from the same tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LevelTaskInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The single default LevelTask in this list is a sample that tells the reader the element
     * type; it is added once when the class loads.
     */
    static ArrayList<LevelTask> cache_LevelTaskList = new ArrayList<>();

    static {
        LevelTask task = new LevelTask();
        cache_LevelTaskList.add(task);
    }
    @Nullable
    public ArrayList<LevelTask> LevelTaskList = null;    /**  等级任务数组 */

    public LevelTaskInfo() {
    }

    public LevelTaskInfo(ArrayList<LevelTask> LevelTaskList) {
        this.LevelTaskList = LevelTaskList;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        if (null != this.LevelTaskList) {
            os.write(this.LevelTaskList, 0);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // The unchecked cast depends on the decoded list holding LevelTask elements, as the sample
        // list describes.
        this.LevelTaskList = (ArrayList<LevelTask>) is.read(cache_LevelTaskList, 0, false);
    }
}
