// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Servers to speed-test.
 */
public final class WnsCmdGetTestSpeedIpListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<WnsSpeedTestIpInfo> cache_test_ip_info = new ArrayList<>();

    static {
        cache_test_ip_info.add(new WnsSpeedTestIpInfo());
    }

    @Nullable
    public ArrayList<WnsSpeedTestIpInfo> test_ip_info = null;

    public WnsCmdGetTestSpeedIpListRsp() {
    }

    public ArrayList<WnsSpeedTestIpInfo> getTest_ip_info() {
        return test_ip_info;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.test_ip_info != null) {
            _os.write(this.test_ip_info, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.test_ip_info = _is.read(cache_test_ip_info, 0, false);
    }
}
