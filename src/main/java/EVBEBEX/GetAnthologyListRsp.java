/*
 * Holds the GetAnthologyList reply: common info, a list of Anthology on tag 1, and a map from
 * string to Integer on tag 2. writeTo writes each non-null field under its tag, and readFrom
 * decodes the fields in order using the static defaults as prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetAnthologyListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Anthology> anthologyList = null;
    @Nullable
    public Map<String, Integer> anthologyUpdateAlbumInfo = null;

    static CommonInfo defaultCommonInfo = new CommonInfo();
    static ArrayList<Anthology> defaultAnthologyList = new ArrayList<>();
    static Map<String, Integer> defaultAnthologyUpdateAlbumInfo = new HashMap<>();

    /**
     * The default list's one Anthology and the default map's single empty-string key mapped to 0
     * give the reader the element, key and value types; without these entries it has no types to
     * decode list items or map pairs into.
     */
    static
    {
        Anthology localAnthology = new Anthology();
        defaultAnthologyList.add(localAnthology);
        defaultAnthologyUpdateAlbumInfo.put("", Integer.valueOf(0));
    }

    public GetAnthologyListRsp()
    {
    }

    public GetAnthologyListRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAnthologyListRsp(CommonInfo commonInfo, ArrayList<Anthology> anthologyList)
    {
        this.commonInfo = commonInfo;
        this.anthologyList = anthologyList;
    }

    public GetAnthologyListRsp(CommonInfo commonInfo, ArrayList<Anthology> anthologyList, Map<String, Integer> anthologyUpdateAlbumInfo)
    {
        this.commonInfo = commonInfo;
        this.anthologyList = anthologyList;
        this.anthologyUpdateAlbumInfo = anthologyUpdateAlbumInfo;
    }


    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.anthologyList) {
            _os.write(this.anthologyList, 1);
        }
        if (null != this.anthologyUpdateAlbumInfo)
            _os.write(this.anthologyUpdateAlbumInfo, 2);
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        this.anthologyList = (ArrayList) _is.read(defaultAnthologyList, 1, false);
        // The raw Map cast is unchecked, so the key and value types depend only on the prototype
        // entry above.
        this.anthologyUpdateAlbumInfo = (Map) _is.read(defaultAnthologyUpdateAlbumInfo, 2, false);
    }
}
