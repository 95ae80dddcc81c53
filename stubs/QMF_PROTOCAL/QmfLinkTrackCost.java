// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Link-trace cost returned by the server.
 */
public final class QmfLinkTrackCost extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int cost = 0;

    public QmfLinkTrackCost() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.cost, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.cost = _is.read(this.cost, 0, false);
    }
}
