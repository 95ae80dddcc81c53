/*
 * Carries a request made of an info struct, a show ID and two int settings, and converts it to and
 * from a tagged JCE binary stream. writeTo emits the fields under tags 0 to 3 in ascending order
 * and readFrom reads the same tags back, so both methods and the field list must change together.
 * Object fields that are null are left out of the output, while the two ints are always written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBulletScreenReq extends JceStruct {

    public static final String WNS_COMMAND = "GetBulletScreen";
    private static final long serialVersionUID = 0L;

    public GetBulletScreenReq() {
    }

    public GetBulletScreenReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetBulletScreenReq(CommonInfo commonInfo, String showID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
    }

    public GetBulletScreenReq(CommonInfo commonInfo, String showID, int startTime) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.startTime = startTime;
    }

    public GetBulletScreenReq(CommonInfo commonInfo, String showID, int startTime, int needSendWord) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.startTime = startTime;
        this.needSendWord = needSendWord;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (null != this.showID) {
            jceOutputStream.write(this.showID, 1);
        }
        // startTime and needSendWord are written even when zero, so an encoded request always
        // contains tags 2 and 3.
        jceOutputStream.write(this.startTime, 2);
        jceOutputStream.write(this.needSendWord, 3);
    }

    /**
     * Static prototype handed to the reader so tag 0 decodes as a CommonInfo; one instance is
     * shared by every request.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the int reads, the current commonInfo is not passed in, so the field's prior
        // value plays no part in the result.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.showID = jceInputStream.readString(1, false);
        // Passing the current field as the default keeps its value, 0 after construction, when tag
        // 2 is missing, since the required flag is false.
        this.startTime = jceInputStream.read(this.startTime, 2, false);
        this.needSendWord = jceInputStream.read(this.needSendWord, 3, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String showID = "";
    public int startTime = 0;
    public int needSendWord = 0;
}
