/*
 * Holds one optional Action at JCE tag 0, written only when non-null. readFrom decodes the same
 * tag, with the static cache_action telling the reader which struct type to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 引荐到
 */
public final class CellRefer extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public Action action = null;

    public CellRefer() {
    }

    public CellRefer(Action action) {
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (action != null) {
            _os.write(action, 0);
        }
    }

    static Action cache_action = new Action();

    @Override
    public void readFrom(JceInputStream _is) {
        action =  (Action) _is.read(cache_action, 0, false);
    }
}
