/*
 * Request for the GetTopicPaymentAlbumInfoList command, sending commonInfo at JCE tag 0 and
 * topicID at tag 1. readFrom decodes commonInfo through a static CommonInfo prototype and reads
 * topicID as an optional string.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTopicPaymentAlbumInfoListReq extends JceStruct {
    public static final String WNS_COMMAND = "GetTopicPaymentAlbumInfoList";
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String topicID = "";

    public GetTopicPaymentAlbumInfoListReq() {
    }

    public GetTopicPaymentAlbumInfoListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetTopicPaymentAlbumInfoListReq(CommonInfo commonInfo, String topicID) {
        this.commonInfo = commonInfo;
        this.topicID = topicID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        // topicID starts as an empty string, so it is sent unless a caller sets it to null.
        if (this.topicID != null) {
            _os.write(this.topicID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static CommonInfo serves only as a type prototype for decoding tag 0.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.topicID = _is.readString(1, false);
    }
}
