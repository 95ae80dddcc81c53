// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Compression control of a packet body: compFlag 0 none, 1 zip, 2 other.
 */
public final class QmfBusiControl extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int compFlag = 0;
    public int lenBeforeComp = 0;
    public int rspCompFlag = 0;
    public boolean noexit = false;

    public QmfBusiControl() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.compFlag, 0);
        _os.write(this.lenBeforeComp, 1);
        _os.write(this.rspCompFlag, 2);
        _os.write(this.noexit, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.compFlag = _is.read(this.compFlag, 0, false);
        this.lenBeforeComp = _is.read(this.lenBeforeComp, 1, false);
        this.rspCompFlag = _is.read(this.rspCompFlag, 2, false);
        this.noexit = _is.read(this.noexit, 3, false);
    }
}
