/*
 * Response holding a common info struct under JCE tag 0 and a list of id strings under tag 1.
 * writeTo omits either field when null, and readFrom reads both tags back as optional, using the
 * shared static templates for their types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetShowIdListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;

    static ArrayList<String> cache_vecId;

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<String> vecId = null;

    static {
        cache_commonInfo = new CommonInfo();
        cache_vecId = new ArrayList<>();
        // The one empty string marks String as the element type of the tag 1 list for the reader.
        // It is a template, not data.
        cache_vecId.add("");
    }

    public GetShowIdListRsp() {
    }

    public GetShowIdListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowIdListRsp(CommonInfo commonInfo, ArrayList<String> vecId) {
        this.commonInfo = commonInfo;
        this.vecId = vecId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.vecId != null) {
            jceOutputStream.write(this.vecId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.vecId = (ArrayList) jceInputStream.read(cache_vecId, 1, false);
    }
}
