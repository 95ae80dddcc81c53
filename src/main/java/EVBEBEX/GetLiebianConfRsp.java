package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response to "GetLiebianConf", tags in field order.
 */
public final class GetLiebianConfRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static LiebianCode cache_codeConf = new LiebianCode();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public LiebianCode codeConf = null;

    public GetLiebianConfRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.codeConf != null) {
            _os.write(this.codeConf, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.codeConf = (LiebianCode) _is.read(cache_codeConf, 1, false);
    }
}
