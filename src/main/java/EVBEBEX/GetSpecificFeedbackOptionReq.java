package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "GetSpecificFeedbackOption", tags in field order.
 */
public final class GetSpecificFeedbackOptionReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    public int type = 0;
    @Nullable
    public String showId = "";

    public GetSpecificFeedbackOptionReq() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        _os.write(this.type, 1);
        if (this.showId != null) {
            _os.write(this.showId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.showId = _is.readString(2, false);
    }
}
