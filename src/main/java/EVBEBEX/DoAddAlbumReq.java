/*
 * Request carrying common info plus name, desc, cover and categoryId, encoded under JCE tags 0 to
 * 4. The strings default to "" and commonInfo to null, so a default request writes tags 1 to 4 but
 * not tag 0. readFrom treats every tag as optional and decodes commonInfo through the static
 * template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoAddAlbumReq extends JceStruct {
    /**
     * Command string published with this request type; writeTo does not encode it among the tagged
     * fields.
     */
    public static final String WNS_COMMAND = "DoAddAlbum";
    private static final long serialVersionUID = 0L;
    /**
     * Static CommonInfo template that tells the input stream which class to build for tag 0.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String name;
    @Nullable
    public String desc;
    @Nullable
    public String cover;
    @Nullable
    public String categoryId;

    public DoAddAlbumReq() {
        this.commonInfo = null;
        this.name = "";
        this.desc = "";
        this.cover = "";
        this.categoryId = "";
    }

    /**
     * Partial constructors reset all fields to their defaults first. For example, new
     * DoAddAlbumReq(info, "x") leaves desc, cover and categoryId as "".
     */
    public DoAddAlbumReq(CommonInfo commonInfo) {
        this.commonInfo = null;
        this.name = "";
        this.desc = "";
        this.cover = "";
        this.categoryId = "";
        this.commonInfo = commonInfo;
    }

    public DoAddAlbumReq(CommonInfo commonInfo, String name) {
        this.commonInfo = null;
        this.name = "";
        this.desc = "";
        this.cover = "";
        this.categoryId = "";
        this.commonInfo = commonInfo;
        this.name = name;
    }

    public DoAddAlbumReq(CommonInfo commonInfo, String name, String desc) {
        this.commonInfo = null;
        this.name = "";
        this.desc = "";
        this.cover = "";
        this.categoryId = "";
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
    }

    public DoAddAlbumReq(CommonInfo commonInfo, String name, String desc, String cover) {
        this.commonInfo = null;
        this.name = "";
        this.desc = "";
        this.cover = "";
        this.categoryId = "";
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
    }

    public DoAddAlbumReq(CommonInfo commonInfo, String name, String desc, String cover, String categoryId) {
        this.commonInfo = null;
        this.name = "";
        this.desc = "";
        this.cover = "";
        this.categoryId = "";
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.categoryId = categoryId;
    }

    /**
     * Each field is written only when non-null. Every field is a reference, so a request with all
     * fields set to null encodes no tags at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write((JceStruct) this.commonInfo, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.desc != null) {
            _os.write(this.desc, 2);
        }
        if (this.cover != null) {
            _os.write(this.cover, 3);
        }
        if (this.categoryId != null) {
            _os.write(this.categoryId, 4);
        }
    }

    /**
     * Tags are read in the same 0 to 4 order that writeTo uses, and none of them is required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read((JceStruct) cache_commonInfo, 0, false);
        this.name = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.cover = _is.readString(3, false);
        this.categoryId = _is.readString(4, false);
    }
}
