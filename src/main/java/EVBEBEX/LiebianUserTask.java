/*
 * Per-user progress record encoded as five JCE tags: userTaskId 0, taskId 1, curInviteNum 2,
 * status 3 and remainingTime 4. Every field is a primitive, so writeTo writes every tag
 * unconditionally and never omits one. readFrom reads each tag as optional, passing the current
 * field value as the fallback, so a missing tag leaves that field unchanged.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiebianUserTask extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_status = 0;
    public int curInviteNum = 0;
    /**
     * The only long field; it is written at tag 4 through the long overload of write and read back
     * through the long overload of read.
     */
    public long remainingTime = 0;
    public int status = 0;
    public int taskId = 0;
    public int userTaskId = 0;

    public LiebianUserTask() {
    }

    /**
     * The constructor parameters follow tag order starting at userTaskId, so setting taskId by
     * constructor also requires a userTaskId.
     */
    public LiebianUserTask(int userTaskId) {
        this.userTaskId = userTaskId;
    }

    public LiebianUserTask(int userTaskId, int taskId) {
        this.userTaskId = userTaskId;
        this.taskId = taskId;
    }

    public LiebianUserTask(int userTaskId, int taskId, int curInviteNum) {
        this.userTaskId = userTaskId;
        this.taskId = taskId;
        this.curInviteNum = curInviteNum;
    }

    public LiebianUserTask(int userTaskId, int taskId, int curInviteNum, int status) {
        this.userTaskId = userTaskId;
        this.taskId = taskId;
        this.curInviteNum = curInviteNum;
        this.status = status;
    }

    public LiebianUserTask(int userTaskId, int taskId, int curInviteNum, int status, long remainingTime) {
        this.userTaskId = userTaskId;
        this.taskId = taskId;
        this.curInviteNum = curInviteNum;
        this.status = status;
        this.remainingTime = remainingTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userTaskId, 0);
        _os.write(this.taskId, 1);
        _os.write(this.curInviteNum, 2);
        _os.write(this.status, 3);
        _os.write(this.remainingTime, 4);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.userTaskId = _is.read(this.userTaskId, 0, false);
        this.taskId = _is.read(this.taskId, 1, false);
        this.curInviteNum = _is.read(this.curInviteNum, 2, false);
        this.status = _is.read(this.status, 3, false);
        this.remainingTime = _is.read(this.remainingTime, 4, false);
    }
}
