/*
 * Holds the running-card response as six optional fields on JCE tags 0 to 5. writeTo writes each
 * non-null field under its tag. readFrom decodes the same tags in the same ascending order, using
 * the static cache_ objects as type prototypes. The constructors fill fields in tag order, so each
 * longer constructor sets one more field than the one before it.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetRunningCardRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static RunningUserInfo cache_runningUserInfo = new RunningUserInfo();
    /**
     * Shared list prototype for tag 2; the static block at the end puts one RunningAlbumInfo in
     * it, so the decoder has a sample element type.
     */
    static ArrayList<RunningAlbumInfo> cache_albumList = new ArrayList();

    static Category cache_category = new Category();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public RunningUserInfo runningUserInfo = null;
    @Nullable
    public ArrayList<RunningAlbumInfo> albumList = null;
    /**
     * Starts as an empty string, so a newly built response writes tag 3 unless this field is set
     * to null.
     */
    @Nullable
    public String defaultAlbumId = "";
    @Nullable
    public Category category = null;
    @Nullable
    public String firstOperAlbumId = "";

    public GetRunningCardRsp() {
    }

    public GetRunningCardRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRunningCardRsp(CommonInfo commonInfo, RunningUserInfo runningUserInfo) {
        this.commonInfo = commonInfo;
        this.runningUserInfo = runningUserInfo;
    }

    public GetRunningCardRsp(CommonInfo commonInfo, RunningUserInfo runningUserInfo, ArrayList<RunningAlbumInfo> albumList) {
        this.commonInfo = commonInfo;
        this.runningUserInfo = runningUserInfo;
        this.albumList = albumList;
    }

    public GetRunningCardRsp(CommonInfo commonInfo, RunningUserInfo runningUserInfo, ArrayList<RunningAlbumInfo> albumList, String defaultAlbumId) {
        this.commonInfo = commonInfo;
        this.runningUserInfo = runningUserInfo;
        this.albumList = albumList;
        this.defaultAlbumId = defaultAlbumId;
    }

    public GetRunningCardRsp(CommonInfo commonInfo, RunningUserInfo runningUserInfo, ArrayList<RunningAlbumInfo> albumList, String defaultAlbumId, Category category) {
        this.commonInfo = commonInfo;
        this.runningUserInfo = runningUserInfo;
        this.albumList = albumList;
        this.defaultAlbumId = defaultAlbumId;
        this.category = category;
    }

    public GetRunningCardRsp(CommonInfo commonInfo, RunningUserInfo runningUserInfo, ArrayList<RunningAlbumInfo> albumList, String defaultAlbumId, Category category, String firstOperAlbumId) {
        this.commonInfo = commonInfo;
        this.runningUserInfo = runningUserInfo;
        this.albumList = albumList;
        this.defaultAlbumId = defaultAlbumId;
        this.category = category;
        this.firstOperAlbumId = firstOperAlbumId;
    }

    /**
     * Fields are written in ascending tag order. A null field is left out entirely rather than
     * written as an empty value, so the reader finds that tag absent.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        if (this.runningUserInfo != null) {
            stream.write(this.runningUserInfo, 1);
        }
        if (this.albumList != null) {
            stream.write(this.albumList, 2);
        }
        if (this.defaultAlbumId != null) {
            stream.write(this.defaultAlbumId, 3);
        }
        if (this.category != null) {
            stream.write(this.category, 4);
        }
        if (this.firstOperAlbumId != null) {
            stream.write(this.firstOperAlbumId, 5);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
        this.runningUserInfo = ((RunningUserInfo) stream.read(cache_runningUserInfo, 1, false));
        // The raw ArrayList cast relies on the prototype's single RunningAlbumInfo entry to shape
        // the decoded elements.
        this.albumList = ((ArrayList) stream.read(cache_albumList, 2, false));
        // String reads pass no fallback value, so a missing tag does not restore the field's
        // initial empty string.
        this.defaultAlbumId = stream.readString(3, false);
        this.category = ((Category) stream.read(cache_category, 4, false));
        this.firstOperAlbumId = stream.readString(5, false);
    }

    static {
        // Runs once at class load, before any readFrom can use cache_albumList.
        RunningAlbumInfo info = new RunningAlbumInfo();
        cache_albumList.add(info);
    }
}
