/*
 * Holds a response with an info struct, a word string, a start and end pair, a list of ShowComment
 * entries, a total and a mode, and maps it onto JCE tags 0 to 6. writeTo and readFrom walk the
 * tags in the same ascending order, and the static caches tell readFrom what types to build for
 * the nested struct and the list. Null object fields are skipped on write, while the four ints are
 * written every time. Each constructor fills a leading run of fields in tag order, leaving later
 * fields at their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetBulletScreenRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public GetBulletScreenRsp() {
    }

    public GetBulletScreenRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetBulletScreenRsp(CommonInfo commonInfo, String sendWord) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
    }

    public GetBulletScreenRsp(CommonInfo commonInfo, String sendWord, int startTime) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.startTime = startTime;
    }

    public GetBulletScreenRsp(CommonInfo commonInfo, String sendWord, int startTime, int endTime) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public GetBulletScreenRsp(CommonInfo commonInfo, String sendWord, int startTime, int endTime, ArrayList<ShowComment> commnts) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.startTime = startTime;
        this.endTime = endTime;
        this.commnts = commnts;
    }

    public GetBulletScreenRsp(CommonInfo commonInfo, String sendWord, int startTime, int endTime, ArrayList<ShowComment> commnts, int total) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.startTime = startTime;
        this.endTime = endTime;
        this.commnts = commnts;
        this.total = total;
    }

    public GetBulletScreenRsp(CommonInfo commonInfo, String sendWord, int startTime, int endTime, ArrayList<ShowComment> commnts, int total, int mode) {
        this.commonInfo = commonInfo;
        this.sendWord = sendWord;
        this.startTime = startTime;
        this.endTime = endTime;
        this.commnts = commnts;
        this.total = total;
        this.mode = mode;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (null != this.sendWord) {
            jceOutputStream.write(this.sendWord, 1);
        }
        jceOutputStream.write(this.startTime, 2);
        jceOutputStream.write(this.endTime, 3);
        // A null list produces no tag 4 at all, while an empty non-null list is still written.
        if (null != this.commnts) {
            jceOutputStream.write(this.commnts, 4);
        }
        jceOutputStream.write(this.total, 5);
        jceOutputStream.write(this.mode, 6);
    }

    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Holds one ShowComment, added in the static block below during class initialisation, before
     * any readFrom can run; the reader takes that element as the type of each decoded entry.
     */
    static ArrayList<ShowComment> cache_commnts = new ArrayList();

    static {
        ShowComment comment = new ShowComment();
        cache_commnts.add(comment);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.sendWord = jceInputStream.readString(1, false);
        this.startTime = jceInputStream.read(this.startTime, 2, false);
        this.endTime = jceInputStream.read(this.endTime, 3, false);
        // The raw ArrayList cast leaves the element type to the cache prototype at run time rather
        // than to the generic declaration.
        this.commnts = (ArrayList) jceInputStream.read(cache_commnts, 4, false);
        this.total = jceInputStream.read(this.total, 5, false);
        // As with the other int reads, an absent tag 6 leaves mode at its current value instead of
        // failing.
        this.mode = jceInputStream.read(this.mode, 6, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String sendWord = "";
    public int startTime = 0;
    public int endTime = 0;
    @Nullable
    public ArrayList<ShowComment> commnts = null;
    public int total = 0;
    public int mode = 0;
}
