/*
 * Task definition struct encoded as JCE tags 0 through 7: taskId, name, desc, type, rewardNum,
 * needInviteNum, nextTaskId and iconUrl. writeTo always writes the five int fields and writes the
 * three strings only when they are non-null. readFrom reads all eight tags as optional, in the
 * same ascending order. Each constructor takes a leading prefix of the parameters in tag order, so
 * a later field cannot be set by constructor without the earlier ones.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiebianTask extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_type = 0;
    @Nullable
    public String desc = "";
    @Nullable
    public String iconUrl = "";
    public int needInviteNum = 0;
    @Nullable
    public String name = "";
    public int nextTaskId = 0;
    public int rewardNum = 0;
    public int taskId = 0;
    public int type = 0;

    public LiebianTask() {
    }

    public LiebianTask(int taskId) {
        this.taskId = taskId;
    }

    public LiebianTask(int taskId, String name) {
        this.taskId = taskId;
        this.name = name;
    }

    public LiebianTask(int taskId, String name, String desc) {
        this.taskId = taskId;
        this.name = name;
        this.desc = desc;
    }

    public LiebianTask(int taskId, String name, String desc, int type) {
        this.taskId = taskId;
        this.name = name;
        this.desc = desc;
        this.type = type;
    }

    public LiebianTask(int taskId, String name, String desc, int type, int rewardNum) {
        this.taskId = taskId;
        this.name = name;
        this.desc = desc;
        this.type = type;
        this.rewardNum = rewardNum;
    }

    public LiebianTask(int taskId, String name, String desc, int type, int rewardNum, int needInviteNum) {
        this.taskId = taskId;
        this.name = name;
        this.desc = desc;
        this.type = type;
        this.rewardNum = rewardNum;
        this.needInviteNum = needInviteNum;
    }

    public LiebianTask(int taskId, String name, String desc, int type, int rewardNum, int needInviteNum, int nextTaskId) {
        this.taskId = taskId;
        this.name = name;
        this.desc = desc;
        this.type = type;
        this.rewardNum = rewardNum;
        this.needInviteNum = needInviteNum;
        this.nextTaskId = nextTaskId;
    }

    public LiebianTask(int taskId, String name, String desc, int type, int rewardNum, int needInviteNum, int nextTaskId, String iconUrl) {
        this.taskId = taskId;
        this.name = name;
        this.desc = desc;
        this.type = type;
        this.rewardNum = rewardNum;
        this.needInviteNum = needInviteNum;
        this.nextTaskId = nextTaskId;
        this.iconUrl = iconUrl;
    }

    /**
     * Int tags 0, 3, 4, 5 and 6 are always present, even at 0, so a reader sees an explicit 0
     * rather than a missing tag. Only name, desc and iconUrl can be absent from the output.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.taskId, 0);
        String name = this.name;
        if (name != null) {
            _os.write(name, 1);
        }
        String desc = this.desc;
        if (desc != null) {
            _os.write(desc, 2);
        }
        _os.write(this.type, 3);
        _os.write(this.rewardNum, 4);
        _os.write(this.needInviteNum, 5);
        _os.write(this.nextTaskId, 6);
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            _os.write(iconUrl, 7);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the fallback. A message missing, say,
        // tag 4 keeps rewardNum at whatever it held before readFrom: 0 on a fresh instance, or an
        // earlier value if the object is reused.
        this.taskId = _is.read(this.taskId, 0, false);
        // Unlike the ints, the strings are replaced unconditionally by readString's result.
        this.name = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.type = _is.read(this.type, 3, false);
        this.rewardNum = _is.read(this.rewardNum, 4, false);
        this.needInviteNum = _is.read(this.needInviteNum, 5, false);
        this.nextTaskId = _is.read(this.nextTaskId, 6, false);
        this.iconUrl = _is.readString(7, false);
    }
}
