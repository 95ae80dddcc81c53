/*
 * Text-message struct: writeTo puts msg, sub_type and uid under JCE tags 0, 1 and 2, and readFrom
 * reads them back in that order, each as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiveMsgText extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String msg = "";// 消息内容
    public int sub_type = 0;// 消息的子类型
    @Nullable
    public String uid = "";

    public LiveMsgText() {

    }

    public LiveMsgText(String msg) {
        this.msg = msg;
    }

    public LiveMsgText(String msg, int sub_type) {
        this.msg = msg;
        this.sub_type = sub_type;
    }

    public LiveMsgText(String msg, int sub_type, String uid) {
        this.msg = msg;
        this.sub_type = sub_type;
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are left out of the stream. For example, msg = null with uid = "a" writes
        // only tags 1 and 2. sub_type at tag 1 is written even when it is 0.
        if (null != this.msg) {
            _os.write(this.msg, 0);
        }
        _os.write(this.sub_type, 1);
        if (null != this.uid) {
            _os.write(this.uid, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.msg = _is.readString(0, false);
        this.sub_type = _is.read(this.sub_type, 1, false);
        this.uid = _is.readString(2, false);
    }
}
