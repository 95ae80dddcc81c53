// Stand-in for the TianShu ad-position JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package TianShu;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Common request info of the ad service.
 */
public final class CommInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long lUin = 0L;
    @Nullable
    public String strUid = "";
    @Nullable
    public String strDeviceInfo = "";
    @Nullable
    public String strOs = "";
    @Nullable
    public String strVersion = "";

    public CommInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUin, 0);
        if (this.strUid != null) {
            _os.write(this.strUid, 1);
        }
        if (this.strDeviceInfo != null) {
            _os.write(this.strDeviceInfo, 2);
        }
        if (this.strOs != null) {
            _os.write(this.strOs, 3);
        }
        if (this.strVersion != null) {
            _os.write(this.strVersion, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lUin = _is.read(this.lUin, 0, false);
        this.strUid = _is.readString(1, false);
        this.strDeviceInfo = _is.readString(2, false);
        this.strOs = _is.readString(3, false);
        this.strVersion = _is.readString(4, false);
    }
}
