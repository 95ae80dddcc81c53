/*
 * Request body for the GetSubscribeUpdated command, encoded in the JCE tagged format. writeTo
 * emits commonInfo, AlbumIds, recentlyListen and downloadCapacitySize under tags 0 to 3, and
 * readFrom decodes the same tags back into the public fields. The static prototype values tell the
 * reader which element types to build, and the static initializer fills them before any readFrom
 * call. The constructors only assign fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetSubscribeUpdatedReq extends JceStruct {
    /**
     * Command name string for this request; it is not part of the encoded body.
     */
    public static final String WNS_COMMAND = "GetSubscribeUpdated";
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<String> cache_AlbumIds = new ArrayList<>();
    static Map<String, String> cache_recentlyListen;
    public int downloadCapacitySize = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> AlbumIds = null;
    @Nullable
    public Map<String, String> recentlyListen = null;

    static {
        // One placeholder element tells the decoder that the list holds strings; the placeholder
        // is never sent.
        cache_AlbumIds.add("");
        // The map prototype needs one sample entry so the reader knows that both keys and values
        // are strings.
        cache_recentlyListen = new HashMap<>();
        cache_recentlyListen.put("", "");
    }

    public GetSubscribeUpdatedReq() {
    }

    public GetSubscribeUpdatedReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetSubscribeUpdatedReq(CommonInfo commonInfo, ArrayList<String> AlbumIds) {
        this.commonInfo = commonInfo;
        this.AlbumIds = AlbumIds;
    }

    public GetSubscribeUpdatedReq(CommonInfo commonInfo, ArrayList<String> AlbumIds, Map<String, String> recentlyListen) {
        this.commonInfo = commonInfo;
        this.AlbumIds = AlbumIds;
        this.recentlyListen = recentlyListen;
    }

    public GetSubscribeUpdatedReq(CommonInfo commonInfo, ArrayList<String> AlbumIds, Map<String, String> recentlyListen, int downloadCapacitySize) {
        this.commonInfo = commonInfo;
        this.AlbumIds = AlbumIds;
        this.recentlyListen = recentlyListen;
        this.downloadCapacitySize = downloadCapacitySize;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null object field is skipped rather than written, so the peer sees that tag as absent.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.AlbumIds != null) {
            _os.write(this.AlbumIds, 1);
        }
        if (this.recentlyListen != null) {
            _os.write(this.recentlyListen, 2);
        }
        // The int is written unconditionally, so tag 3 is always present and carries 0 unless it
        // was set.
        _os.write(this.downloadCapacitySize, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional (false), so a missing field does not throw.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.AlbumIds = (ArrayList) _is.read(cache_AlbumIds, 1, false);
        this.recentlyListen = (Map) _is.read(cache_recentlyListen, 2, false);
        // The current value is passed as the default, so if tag 3 is missing downloadCapacitySize
        // keeps the value it had.
        this.downloadCapacitySize = _is.read(this.downloadCapacitySize, 3, false);
    }
}
