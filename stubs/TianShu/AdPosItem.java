// Stand-in for the TianShu ad-position JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package TianShu;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * An ad position asked for and how many ads.
 */
public final class AdPosItem extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long posId = 0L;
    public long nNeedCnt = 0L;

    public AdPosItem() {
    }

    public AdPosItem(long posId, long nNeedCnt) {
        this.posId = posId;
        this.nNeedCnt = nNeedCnt;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.posId, 0);
        _os.write(this.nNeedCnt, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.posId = _is.read(this.posId, 0, false);
        this.nNeedCnt = _is.read(this.nNeedCnt, 1, false);
    }
}
