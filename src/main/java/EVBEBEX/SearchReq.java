/*
 * Carries the fields of a search request and converts them to and from the JCE tagged binary
 * format. Callers fill the public fields, either directly or through a constructor. writeTo then
 * emits each field under a fixed numeric tag, and readFrom reads the same tags back into the same
 * fields. The two methods must keep identical tag numbers and types, because a field is matched by
 * its tag, not by its position.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchReq extends JceStruct {

    public static final String WNS_COMMAND = "Search";
    private static final long serialVersionUID = 0L;
    /**
     * Prototype instance handed to the stream in readFrom, so the stream knows which struct type
     * to decode for tag 0. It is static, so every SearchReq shares this one object.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static int cache_searchType = 0;

    /**
     * Leaves every field at its declared default, which suits a fresh object that readFrom will
     * fill.
     */
    public SearchReq() {
    }

    /**
     * The constructors form a ladder where each one sets the first N fields in order and leaves
     * the rest at their defaults. For example, SearchReq(info, 2) keeps searchWord as "" and
     * pageType as 0.
     */
    public SearchReq(CommonInfo commonInfo, int searchType, String searchWord, int needQuicks, int iDoNotSearchQQmusicInfo, int originFilter, int ifCorrect, byte sortTypeId, int pageType) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
        this.searchWord = searchWord;
        this.needQuicks = needQuicks;
        this.iDoNotSearchQQmusicInfo = iDoNotSearchQQmusicInfo;
        this.originFilter = originFilter;
        this.ifCorrect = ifCorrect;
        this.sortTypeId = sortTypeId;
        this.pageType = pageType;
    }

    public SearchReq(CommonInfo commonInfo, int searchType, String searchWord, int needQuicks, int iDoNotSearchQQmusicInfo, int originFilter, int ifCorrect, byte sortTypeId) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
        this.searchWord = searchWord;
        this.needQuicks = needQuicks;
        this.iDoNotSearchQQmusicInfo = iDoNotSearchQQmusicInfo;
        this.originFilter = originFilter;
        this.ifCorrect = ifCorrect;
        this.sortTypeId = sortTypeId;
    }

    public SearchReq(CommonInfo commonInfo, int searchType, String searchWord, int needQuicks, int iDoNotSearchQQmusicInfo, int originFilter, int ifCorrect) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
        this.searchWord = searchWord;
        this.needQuicks = needQuicks;
        this.iDoNotSearchQQmusicInfo = iDoNotSearchQQmusicInfo;
        this.originFilter = originFilter;
        this.ifCorrect = ifCorrect;
    }

    public SearchReq(CommonInfo commonInfo, int searchType, String searchWord, int needQuicks, int iDoNotSearchQQmusicInfo, int originFilter) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
        this.searchWord = searchWord;
        this.needQuicks = needQuicks;
        this.iDoNotSearchQQmusicInfo = iDoNotSearchQQmusicInfo;
        this.originFilter = originFilter;
    }

    public SearchReq(CommonInfo commonInfo, int searchType, String searchWord, int needQuicks, int iDoNotSearchQQmusicInfo) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
        this.searchWord = searchWord;
        this.needQuicks = needQuicks;
        this.iDoNotSearchQQmusicInfo = iDoNotSearchQQmusicInfo;
    }

    public SearchReq(CommonInfo commonInfo, int searchType, String searchWord, int needQuicks) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
        this.searchWord = searchWord;
        this.needQuicks = needQuicks;
    }

    public SearchReq(CommonInfo commonInfo, int searchType, String searchWord) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
        this.searchWord = searchWord;
    }

    public SearchReq(CommonInfo commonInfo, int searchType) {
        this.commonInfo = commonInfo;
        this.searchType = searchType;
    }

    public SearchReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    // 发送请求部分
    @Nullable
    public CommonInfo commonInfo = null;
    public int searchType = 0;
    @Nullable
    public String searchWord = "";
    public int needQuicks = 0;
    public int iDoNotSearchQQmusicInfo = 0;
    public int originFilter = 0;
    public int ifCorrect = 0;
    public byte sortTypeId = 0;
    public int pageType = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null struct or string is skipped rather than written, so its tag is simply absent from
        // the output. Primitives have no null state and are always written.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        _os.write(this.searchType, 1);
        if (this.searchWord != null) {
            _os.write(this.searchWord, 2);
        }
        // Tags jump from 2 to 4 here, and readFrom uses the same numbering. Any new field needs a
        // tag that neither method already uses.
        _os.write(this.needQuicks, 4);
        _os.write(this.iDoNotSearchQQmusicInfo, 5);
        _os.write(this.originFilter, 6);
        _os.write(this.ifCorrect, 7);
        _os.write(this.sortTypeId, 8);
        _os.write(this.pageType, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false for the required flag, so a missing tag does not fail. For
        // primitives, the current field value is passed as the default, and that value is what
        // remains when the tag is absent.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.searchType = _is.read(this.searchType, 1, false);
        // readString takes no default value, so searchWord is overwritten with whatever the stream
        // returns for tag 2.
        this.searchWord = _is.readString(2, false);
        this.needQuicks = _is.read(this.needQuicks, 4, false);
        this.iDoNotSearchQQmusicInfo = _is.read(this.iDoNotSearchQQmusicInfo, 5, false);
        this.originFilter = _is.read(this.originFilter, 6, false);
        this.ifCorrect = _is.read(this.ifCorrect, 7, false);
        this.sortTypeId = _is.read(this.sortTypeId, 8, false);
        this.pageType = _is.read(this.pageType, 9, false);
    }
}
