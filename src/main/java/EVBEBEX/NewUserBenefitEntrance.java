package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Entrance of the new-user benefits; hasMore is 1 when there are more.
 */
public final class NewUserBenefitEntrance extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Action cache_receiveAction = new Action();
    static Action cache_detailAction = new Action();

    public int hasMore = 0;
    @Nullable
    public Action receiveAction = null;
    @Nullable
    public Action detailAction = null;
    /**
     * End of the limited free period, in seconds.
     */
    public long allLimitedFreeEndTime = 0L;

    public NewUserBenefitEntrance() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.hasMore, 0);
        if (this.receiveAction != null) {
            _os.write(this.receiveAction, 1);
        }
        if (this.detailAction != null) {
            _os.write(this.detailAction, 2);
        }
        _os.write(this.allLimitedFreeEndTime, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.hasMore = _is.read(this.hasMore, 0, false);
        this.receiveAction = (Action) _is.read(cache_receiveAction, 1, false);
        this.detailAction = (Action) _is.read(cache_detailAction, 2, false);
        this.allLimitedFreeEndTime = _is.read(this.allLimitedFreeEndTime, 3, false);
    }
}
