/*
 * Wraps one optional Action for the JCE wire format at tag 0. writeTo leaves the tag out when
 * action is null. readFrom rebuilds the field, with the static cache_action as the type template
 * the reader decodes into.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 标准样式
 */
public final class CellOperation extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public Action action = null;

    public CellOperation() {
    }

    public CellOperation(Action action) {
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (action != null) {
            _os.write(action, 0);
        }
    }

    /**
     * Shared by all instances. It is only passed to the reader so that it knows which struct type
     * to decode at tag 0.
     */
    static Action cache_action = new Action();

    @Override
    public void readFrom(JceInputStream _is) {
        action =  (Action) _is.read(cache_action, 0, false);
    }
}
