/*
 * Response struct pairing a CommonInfo at tag 0 with a text string at tag 1 and an isShow flag at
 * tag 2. References are written only when non-null, while the boolean is always written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetActivityCenterTextRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String text = "";
    /**
     * Defaults to true, and readFrom passes the current value as its default, so a stream lacking
     * tag 2 leaves it true on a fresh instance.
     */
    public boolean isShow = true;

    public GetActivityCenterTextRsp() {
    }

    public GetActivityCenterTextRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetActivityCenterTextRsp(CommonInfo commonInfo, String text) {
        this.commonInfo = commonInfo;
        this.text = text;
    }

    public GetActivityCenterTextRsp(CommonInfo commonInfo, String text, boolean isShow) {
        this.commonInfo = commonInfo;
        this.text = text;
        this.isShow = isShow;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
        String value = this.text;
        if (value != null) {
            os.write(value, 1);
        }
        os.write(this.isShow, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        // A missing tag 1 sets text to null, replacing the empty default.
        this.text = is.readString(1, false);
        this.isShow = is.read(this.isShow, 2, false);
    }
}
