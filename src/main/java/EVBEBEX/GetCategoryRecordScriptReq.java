/*
 * Builds a request holding an info struct, a category ID string and an int flag, and serialises
 * them under JCE tags 0, 1 and 2. writeTo omits a null commonInfo or categoryId but always writes
 * needCategory, and readFrom reads the same three tags with none required.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCategoryRecordScriptReq extends JceStruct {

    public static final String WNS_COMMAND = "GetCategoryRecordScript";
    private static final long serialVersionUID = 0L;

    public GetCategoryRecordScriptReq() {
    }

    public GetCategoryRecordScriptReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCategoryRecordScriptReq(CommonInfo commonInfo, String categoryId) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
    }

    public GetCategoryRecordScriptReq(CommonInfo commonInfo, String categoryId, int needCategory) {
        this.commonInfo = commonInfo;
        this.categoryId = categoryId;
        this.needCategory = needCategory;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (null != this.categoryId) {
            jceOutputStream.write(this.categoryId, 1);
        }
        // Always written, so a zero needCategory is sent explicitly as tag 2 rather than dropped.
        jceOutputStream.write(this.needCategory, 2);
    }

    /**
     * Prototype used only by readFrom to decode tag 0 as a CommonInfo.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // An absent tag 1 is tolerated because the required flag is false.
        this.categoryId = jceInputStream.readString(1, false);
        this.needCategory = jceInputStream.read(this.needCategory, 2, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String categoryId = "";
    public int needCategory = 0;
}
