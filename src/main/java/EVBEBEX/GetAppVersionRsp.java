/*
 * Holds a version-check reply with sixteen tagged fields and moves it through a JCE stream.
 * writeTo emits tags 0 to 15 in order and readFrom reads them back by the same numbers, so adding
 * or renumbering a field means changing both methods and the peer together. The constructors form
 * a chain in which each sets one more field than the last, following tag order; fields past the
 * chosen prefix keep their initial values. Only result and type are required when reading.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppVersionRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared sample that tells the reader to build a CommonInfo for tag 0; every instance hands
     * the same object to readFrom.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Declarations are not in tag order; the tag each field uses is fixed only by writeTo and
     * readFrom, so check those two methods before moving or renaming a field.
     */
    @Nullable
    public String HotPatchMd5 = "";
    public int enableHotPatch = 0;
    /**
     * Starts at -1 rather than 0, and readFrom passes the current value as its fallback, so -1
     * stays when a reply carries no tag 15.
     */
    public int installnum = -1;
    @Nullable
    public CommonInfo commonInfo = null;
    public int result = 0;
    public int type = 0;
    @Nullable
    public String version = "";
    @Nullable
    public String url = "";
    @Nullable
    public String md5 = "";
    @Nullable
    public String patchUrl = "";
    @Nullable
    public String patchMd5 = "";
    @Nullable
    public String description = "";
    @Nullable
    public String infoPageUrl = "";
    @Nullable
    public String attachInfo = "";
    @Nullable
    public String HotPatchUrl = "";
    /**
     * Also starts at -1 and keeps it when tag 14 is absent, in the same way as installnum.
     */
    public int size = -1;

    public GetAppVersionRsp() {
    }

    public GetAppVersionRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result) {
        this.commonInfo = commonInfo;
        this.result = result;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description, String infoPageUrl) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
        this.infoPageUrl = infoPageUrl;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description, String infoPageUrl, String attachInfo) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
        this.infoPageUrl = infoPageUrl;
        this.attachInfo = attachInfo;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description, String infoPageUrl, String attachInfo, int enableHotPatch) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
        this.infoPageUrl = infoPageUrl;
        this.attachInfo = attachInfo;
        this.enableHotPatch = enableHotPatch;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description, String infoPageUrl, String attachInfo, int enableHotPatch, String HotPatchUrl) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
        this.infoPageUrl = infoPageUrl;
        this.attachInfo = attachInfo;
        this.enableHotPatch = enableHotPatch;
        this.HotPatchUrl = HotPatchUrl;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description, String infoPageUrl, String attachInfo, int enableHotPatch, String HotPatchUrl, String HotPatchMd5) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
        this.infoPageUrl = infoPageUrl;
        this.attachInfo = attachInfo;
        this.enableHotPatch = enableHotPatch;
        this.HotPatchUrl = HotPatchUrl;
        this.HotPatchMd5 = HotPatchMd5;
    }

    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description, String infoPageUrl, String attachInfo, int enableHotPatch, String HotPatchUrl, String HotPatchMd5, int size) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
        this.infoPageUrl = infoPageUrl;
        this.attachInfo = attachInfo;
        this.enableHotPatch = enableHotPatch;
        this.HotPatchUrl = HotPatchUrl;
        this.HotPatchMd5 = HotPatchMd5;
        this.size = size;
    }

    /**
     * Parameter order matches tag order 0 to 15, so each argument lands in the field that writeTo
     * sends under the tag of the same position.
     */
    public GetAppVersionRsp(CommonInfo commonInfo, int result, int type, String version, String url, String md5, String patchUrl, String patchMd5, String description, String infoPageUrl, String attachInfo, int enableHotPatch, String HotPatchUrl, String HotPatchMd5, int size, int installnum) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.description = description;
        this.infoPageUrl = infoPageUrl;
        this.attachInfo = attachInfo;
        this.enableHotPatch = enableHotPatch;
        this.HotPatchUrl = HotPatchUrl;
        this.HotPatchMd5 = HotPatchMd5;
        this.size = size;
        this.installnum = installnum;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Every reference field is null-checked and skipped, while the four int fields go out on
        // every call. For example, an instance built with the two-argument constructor writes
        // commonInfo if it is not null, then result, type 0, empty strings for tags 3 to 10,
        // enableHotPatch 0, empty strings for tags 12 and 13, and -1 for both size and installnum.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        _os.write(this.result, 1);
        _os.write(this.type, 2);
        if (this.version != null) {
            _os.write(this.version, 3);
        }
        if (this.url != null) {
            _os.write(this.url, 4);
        }
        if (this.md5 != null) {
            _os.write(this.md5, 5);
        }
        if (this.patchUrl != null) {
            _os.write(this.patchUrl, 6);
        }
        if (this.patchMd5 != null) {
            _os.write(this.patchMd5, 7);
        }
        if (this.description != null) {
            _os.write(this.description, 8);
        }
        if (this.infoPageUrl != null) {
            _os.write(this.infoPageUrl, 9);
        }
        if (this.attachInfo != null) {
            _os.write(this.attachInfo, 10);
        }
        // enableHotPatch, size and installnum carry no null check, so their defaults of 0, -1 and
        // -1 reach the stream when never set.
        _os.write(this.enableHotPatch, 11);
        if (this.HotPatchUrl != null) {
            _os.write(this.HotPatchUrl, 12);
        }
        if (this.HotPatchMd5 != null) {
            _os.write(this.HotPatchMd5, 13);
        }
        _os.write(this.size, 14);
        _os.write(this.installnum, 15);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The reader is told tags 1 and 2 are required, so a reply without result or type makes
        // readFrom fail instead of falling back to the current value.
        this.result = _is.read(this.result, 1, true);
        this.type = _is.read(this.type, 2, true);
        // readString has no fallback argument, so any string tag missing from the reply can turn
        // the initial empty string into null; the @Nullable marks reflect this.
        this.version = _is.readString(3, false);
        this.url = _is.readString(4, false);
        this.md5 = _is.readString(5, false);
        this.patchUrl = _is.readString(6, false);
        this.patchMd5 = _is.readString(7, false);
        this.description = _is.readString(8, false);
        this.infoPageUrl = _is.readString(9, false);
        this.attachInfo = _is.readString(10, false);
        this.enableHotPatch = _is.read(this.enableHotPatch, 11, false);
        this.HotPatchUrl = _is.readString(12, false);
        this.HotPatchMd5 = _is.readString(13, false);
        // The fallback is the field's current value, not a fixed default: a fresh instance keeps
        // -1 when tags 14 or 15 are absent, but an instance reused for a second read keeps
        // whatever the previous read stored.
        this.size = _is.read(this.size, 14, false);
        this.installnum = _is.read(this.installnum, 15, false);
    }
}
