/*
 * Request struct for fetching comments, holding CommonInfo, showID, needSendWord, albumID,
 * comment_type, targetID and targetType at JCE tags 0 to 6. writeTo writes the tags in ascending
 * order but skips a null object or string, while the three ints are always written. readFrom reads
 * the same seven tags as optional, so any change to a tag number has to be made in both methods.
 * The constructors fill a prefix of the fields in tag order and leave the rest at their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCommentReq extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String showID = "";
    public int needSendWord = 0;
    @Nullable
    public String albumID = "";
    public int comment_type = 0;
    @Nullable
    public String targetID = "";
    public int targetType = 0;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static int cache_comment_type = 0;
    static int cache_targetType = 0;

    public static final String WNS_COMMAND = "GetComment";

    public GetCommentReq() {
    }

    public GetCommentReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCommentReq(CommonInfo commonInfo, String showID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
    }

    /**
     * Example: new GetCommentReq(info, "s1", 1) sets tags 0 to 2. albumID and targetID stay empty
     * strings and comment_type and targetType stay 0, so writeTo still emits all seven tags.
     */
    public GetCommentReq(CommonInfo commonInfo, String showID, int needSendWord) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.needSendWord = needSendWord;
    }

    public GetCommentReq(CommonInfo commonInfo, String showID, int needSendWord, String albumID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.needSendWord = needSendWord;
        this.albumID = albumID;
    }

    public GetCommentReq(CommonInfo commonInfo, String showID, int needSendWord, String albumID, int comment_type) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.needSendWord = needSendWord;
        this.albumID = albumID;
        this.comment_type = comment_type;
    }

    public GetCommentReq(CommonInfo commonInfo, String showID, int needSendWord, String albumID, int comment_type, String targetID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.needSendWord = needSendWord;
        this.albumID = albumID;
        this.comment_type = comment_type;
        this.targetID = targetID;
    }

    public GetCommentReq(CommonInfo commonInfo, String showID, int needSendWord, String albumID, int comment_type, String targetID, int targetType) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.needSendWord = needSendWord;
        this.albumID = albumID;
        this.comment_type = comment_type;
        this.targetID = targetID;
        this.targetType = targetType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.showID != null) {
            os.write(this.showID, 1);
        }
        os.write(this.needSendWord, 2);
        // Only a field set to null, for example an albumID passed as null to a constructor, is
        // dropped; the default empty string is still written at tag 3.
        if (this.albumID != null) {
            os.write(this.albumID, 3);
        }
        os.write(this.comment_type, 4);
        if (this.targetID != null) {
            os.write(this.targetID, 5);
        }
        os.write(this.targetType, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.showID = is.readString(1, false);
        // Each int read passes the field's current value as the fallback for an absent tag, while
        // each string field is replaced outright by the readString result.
        this.needSendWord = is.read(this.needSendWord, 2, false);
        this.albumID = is.readString(3, false);
        this.comment_type = is.read(this.comment_type, 4, false);
        this.targetID = is.readString(5, false);
        this.targetType = is.read(this.targetType, 6, false);
    }
}
