/*
 * Wraps one optional list of NetBaseInfo entries as a JCE struct under tag 0. writeTo emits the
 * list only when it is non-null, and readFrom rebuilds it using the static one-element sample list
 * as its type template.
 */
package ZALMEFEN;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppStateInfo extends JceStruct {
    public AppStateInfo() {
    }

    @Nullable
    public ArrayList<NetBaseInfo> vctNetWorkInfo = null;
    static ArrayList<NetBaseInfo> cache_vctNetWorkInfo = new ArrayList<NetBaseInfo>();

    static {
        // Runs once at class load, so the sample list holds one element from which the element
        // type is taken.
        NetBaseInfo netBaseInfo = new NetBaseInfo();
        cache_vctNetWorkInfo.add(netBaseInfo);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vctNetWorkInfo != null) {
            jceOutputStream.write(this.vctNetWorkInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.vctNetWorkInfo = (ArrayList) jceInputStream.read(cache_vctNetWorkInfo, 0, false);
    }

    private static final long serialVersionUID = 0;

    public AppStateInfo(ArrayList<NetBaseInfo> vctNetWorkInfo) {
        this.vctNetWorkInfo = vctNetWorkInfo;
    }
}
