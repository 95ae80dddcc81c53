/*
 * Holds the reply to a subscribe request: CommonInfo under tag 0 and a list of AlbumInfo under tag
 * 1. Each field is written only when it is non-null and is read back as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoSubscribeRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Template list for tag 1; the static block puts one AlbumInfo in it so the reader knows what
     * element type to decode for each list entry.
     */
    static ArrayList<AlbumInfo> cache_Albums = new ArrayList<>();

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<AlbumInfo> Albums = null;

    public DoSubscribeRsp()
    {
    }

    public DoSubscribeRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public DoSubscribeRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> Albums)
    {
        this.commonInfo = commonInfo;
        this.Albums = Albums;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            _os.write(commonInfo, 0);
        }
        if (null != Albums) {
            _os.write(Albums, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Unchecked cast: the list is typed by the template, so the element type depends on
        // cache_Albums holding an AlbumInfo.
        this.Albums = (ArrayList<AlbumInfo>) _is.read(cache_Albums, 1, false);
    }

    static {
        cache_Albums.add(new AlbumInfo());
    }
}
