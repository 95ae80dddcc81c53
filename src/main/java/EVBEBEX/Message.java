/*
 * Models one message as a JCE struct: an id, a type and a time as plain fields under tags 0 to 2,
 * plus five optional nested Cell structs under tags 3 to 7. writeTo leaves out every null
 * reference field. readFrom uses static prototype instances to tell the stream which struct class
 * sits at each nested tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Message extends JceStruct {
    private static final long serialVersionUID = 0;

    @Nullable
    public String msgID = "";

    public int type = 0;

    public int time = 0;

    @Nullable
    public CellUser user = null;

    @Nullable
    public CellOperation operation = null;

    @Nullable
    public CellSummary summary = null;

    @Nullable
    public CellComment comment = null;

    @Nullable
    public CellRefer refer = null;

    public Message() {
    }

    public Message(String msgID) {
        this.msgID = msgID;
    }

    public Message(String msgID, int type) {
        this.msgID = msgID;
        this.type = type;
    }

    public Message(String msgID, int type, int time) {
        this.msgID = msgID;
        this.type = type;
        this.time = time;
    }

    public Message(String msgID, int type, int time, CellUser user) {
        this.msgID = msgID;
        this.type = type;
        this.time = time;
        this.user = user;
    }

    public Message(String msgID, int type, int time, CellUser user, CellOperation operation) {
        this.msgID = msgID;
        this.type = type;
        this.time = time;
        this.user = user;
        this.operation = operation;
    }

    public Message(String msgID, int type, int time, CellUser user, CellOperation operation, CellSummary summary) {
        this.msgID = msgID;
        this.type = type;
        this.time = time;
        this.user = user;
        this.operation = operation;
        this.summary = summary;
    }

    public Message(String msgID, int type, int time, CellUser user, CellOperation operation, CellSummary summary, CellComment comment) {
        this.msgID = msgID;
        this.type = type;
        this.time = time;
        this.user = user;
        this.operation = operation;
        this.summary = summary;
        this.comment = comment;
    }

    public Message(String msgID, int type, int time, CellUser user, CellOperation operation, CellSummary summary, CellComment comment, CellRefer refer) {
        this.msgID = msgID;
        this.type = type;
        this.time = time;
        this.user = user;
        this.operation = operation;
        this.summary = summary;
        this.comment = comment;
        this.refer = refer;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.msgID) {
            _os.write(this.msgID, 0);
        }
        // type and time are always written, so tags 1 and 2 appear even when their value is 0.
        _os.write(this.type, 1);
        _os.write(this.time, 2);
        // Each nested struct is optional on the wire. A null one is skipped, so any of tags 3 to 7
        // may be absent.
        if (null != this.user) {
            _os.write(this.user, 3);
        }
        if (null != this.operation) {
            _os.write(this.operation, 4);
        }
        if (null != this.summary) {
            _os.write(this.summary, 5);
        }
        if (null != this.comment) {
            _os.write(this.comment, 6);
        }
        if (null != this.refer) {
            _os.write(this.refer, 7);
        }
    }

    /**
     * These prototypes are created once at class load and shared by all Message instances. Each
     * one only gives the class expected at its tag, so swapping in a different type would make the
     * matching cast in readFrom fail.
     */
    static CellUser cache_user = new CellUser();

    static CellOperation cache_operation = new CellOperation();

    static CellSummary cache_summary = new CellSummary();

    static CellComment cache_comment = new CellComment();

    static CellRefer cache_refer = new CellRefer();

    @Override
    public void readFrom(JceInputStream _is) {
        // msgID is read with readString, which takes no default, so it does not fall back to its
        // current value when tag 0 is absent.
        this.msgID = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
        this.time = _is.read(this.time, 2, false);
        // The cast relies on cache_user being a CellUser. Tags 3 to 7 are read as optional, so a
        // missing nested struct does not stop the remaining reads.
        this.user = (CellUser) _is.read(cache_user, 3, false);
        this.operation = (CellOperation) _is.read(cache_operation, 4, false);
        this.summary = (CellSummary) _is.read(cache_summary, 5, false);
        this.comment = (CellComment) _is.read(cache_comment, 6, false);
        this.refer = (CellRefer) _is.read(cache_refer, 7, false);
    }
}
