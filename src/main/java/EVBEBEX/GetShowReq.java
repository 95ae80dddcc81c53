/*
 * Request carrying a common info struct and three strings under JCE tags 0 to 3. The strings start
 * as empty strings, so a default request writes tags 1 to 3 and omits tag 0 until commonInfo is
 * set. readFrom reads each tag as optional and assigns the reader's result directly. WNS_COMMAND
 * is a fixed name exposed with the class and is not used by either method.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;

    public static final String WNS_COMMAND = "GetShow";

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public String showID = "";

    @Nullable
    public String columnID = "";

    @Nullable
    public String sourceInfo = "";

    static {
        cache_commonInfo = new CommonInfo();
    }

    public GetShowReq() {
    }

    public GetShowReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowReq(CommonInfo commonInfo, String showID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
    }

    public GetShowReq(CommonInfo commonInfo, String showID, String columnID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.columnID = columnID;
    }

    /**
     * Arguments are assigned as given, and passing null for a string removes its tag from the
     * encoding.
     */
    public GetShowReq(CommonInfo commonInfo, String showID, String columnID, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.columnID = columnID;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // commonInfo defaults to null, so it is the one field left out of a default-built request.
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.showID != null) {
            jceOutputStream.write(this.showID, 1);
        }
        if (this.columnID != null) {
            jceOutputStream.write(this.columnID, 2);
        }
        if (this.sourceInfo != null) {
            jceOutputStream.write(this.sourceInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads follow writeTo's tag order 0 to 3, with false as the required flag so an absent
        // tag does not fail decoding.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.showID = jceInputStream.readString(1, false);
        this.columnID = jceInputStream.readString(2, false);
        this.sourceInfo = jceInputStream.readString(3, false);
    }
}
