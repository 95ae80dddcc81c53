/*
 * Response message with common info and a list of ShowInfo entries under JCE tags 0 and 1. writeTo
 * skips null fields, and readFrom treats both tags as optional, so either field may come back
 * null. The static templates are shared across every instance.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetHotUGCMusicRsp
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<ShowInfo> showList = null;
    static CommonInfo commonInfoCache = new CommonInfo();

    static ArrayList<ShowInfo> showListCache;

    /**
     * The template list holds one ShowInfo, which the reader uses as the element prototype for
     * each decoded entry of tag 1.
     */
    static
    {
        showListCache = new ArrayList();

        ShowInfo info = new ShowInfo();
        ((ArrayList)showListCache).add(info);
    }

    public GetHotUGCMusicRsp() {}

    public GetHotUGCMusicRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetHotUGCMusicRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList)
    {
        this.commonInfo = commonInfo;
        this.showList = showList;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        if (this.showList != null) {
            stream.write(this.showList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        // showList is null after decoding when tag 1 is absent, so callers should distinguish that
        // case from an empty list.
        this.showList = ((ArrayList)stream.read(showListCache, 1, false));
    }

}
