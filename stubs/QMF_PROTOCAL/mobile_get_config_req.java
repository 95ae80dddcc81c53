// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package QMF_PROTOCAL;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Config request: app id, config type and the config id the client holds.
 */
public final class mobile_get_config_req extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int appid = 0;
    public int type = 0;
    @Nullable
    public String atid = "";

    public mobile_get_config_req() {
    }

    public mobile_get_config_req(int appid, int type, String atid) {
        this.appid = appid;
        this.type = type;
        this.atid = atid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.appid, 0);
        _os.write(this.type, 1);
        if (this.atid != null) {
            _os.write(this.atid, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.appid = _is.read(this.appid, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.atid = _is.readString(2, false);
    }
}
