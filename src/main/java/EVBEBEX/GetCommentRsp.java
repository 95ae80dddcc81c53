/*
 * Response struct for a comment query, carrying CommonInfo, a sendWord string, a hots list, a
 * ShowCommentList, an AlbumComment, a comment_type and a myComment list. writeTo and readFrom pair
 * each field with a fixed JCE tag: 0 to 4, then 6 and 7, and neither method uses tag 5. Null
 * object, string and list fields are left out on write, while comment_type is always written.
 * Decoding relies on the static cache instances, which all instances share, to tell the stream
 * which type to build at each tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCommentRsp extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String sendWord = "";
    @Nullable
    public ArrayList<ShowComment> hots = null;
    @Nullable
    public ShowCommentList commnts = null;
    @Nullable
    public AlbumComment stAlbumComment = null;
    public int comment_type = 0;
    @Nullable
    public ArrayList<ShowComment> myComment = null;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<ShowComment> cache_hots = new ArrayList<>();
    static ShowCommentList cache_commnts = new ShowCommentList();
    static AlbumComment cache_stAlbumComment = new AlbumComment();
    static int cache_comment_type = 0;
    static ArrayList<ShowComment> cache_myComment = new ArrayList<>();

    static {
        // Each cache list gets one ShowComment so that list decoding at tags 2 and 7 knows its
        // element type; the two lists share an element class but are separate objects.
        ShowComment hotComment = new ShowComment();
        cache_hots.add(hotComment);
        ShowComment ownComment = new ShowComment();
        cache_myComment.add(ownComment);
    }

    public GetCommentRsp() {
    }

    /**
     * Each overload assigns a prefix of the fields in tag order; the other references stay null,
     * and sendWord stays an empty string.
     */
    public GetCommentRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCommentRsp(CommonInfo commonInfo, String sendWord) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
    }

    public GetCommentRsp(CommonInfo commonInfo, String sendWord, ArrayList<ShowComment> hots) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.hots = hots;
    }

    public GetCommentRsp(CommonInfo commonInfo, String sendWord, ArrayList<ShowComment> hots, ShowCommentList commnts) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.hots = hots;
        this.commnts = commnts;
    }

    public GetCommentRsp(CommonInfo commonInfo, String sendWord, ArrayList<ShowComment> hots, ShowCommentList commnts, AlbumComment stAlbumComment) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.hots = hots;
        this.commnts = commnts;
        this.stAlbumComment = stAlbumComment;
    }

    public GetCommentRsp(CommonInfo commonInfo, String sendWord, ArrayList<ShowComment> hots, ShowCommentList commnts, AlbumComment stAlbumComment, int comment_type) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.hots = hots;
        this.commnts = commnts;
        this.stAlbumComment = stAlbumComment;
        this.comment_type = comment_type;
    }

    public GetCommentRsp(CommonInfo commonInfo, String sendWord, ArrayList<ShowComment> hots, ShowCommentList commnts, AlbumComment stAlbumComment, int comment_type, ArrayList<ShowComment> myComment) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.hots = hots;
        this.commnts = commnts;
        this.stAlbumComment = stAlbumComment;
        this.comment_type = comment_type;
        this.myComment = myComment;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.sendWord != null) {
            os.write(this.sendWord, 1);
        }
        if (this.hots != null) {
            os.write(this.hots, 2);
        }
        if (this.commnts != null) {
            os.write(this.commnts, 3);
        }
        if (this.stAlbumComment != null) {
            os.write(this.stAlbumComment, 4);
        }
        // comment_type goes to tag 6, not 5, and readFrom reads tag 6 as well; the two must change
        // together, or the value is read from the wrong tag.
        os.write(this.comment_type, 6);
        if (this.myComment != null) {
            os.write(this.myComment, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.sendWord = is.readString(1, false);
        // The raw ArrayList cast is unchecked, and the element type comes only from the sample
        // ShowComment in cache_hots.
        this.hots = (ArrayList) is.read(cache_hots, 2, false);
        this.commnts = (ShowCommentList) is.read(cache_commnts, 3, false);
        this.stAlbumComment = (AlbumComment) is.read(cache_stAlbumComment, 4, false);
        // comment_type keeps its current value when tag 6 is absent, because that value is passed
        // as the default.
        this.comment_type = is.read(this.comment_type, 6, false);
        this.myComment = (ArrayList) is.read(cache_myComment, 7, false);
    }
}
