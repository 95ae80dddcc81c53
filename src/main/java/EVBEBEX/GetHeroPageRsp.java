/*
 * Response message pairing common info with a list of HeroColumn entries, encoded as JCE tags 0
 * and 1. Null fields are omitted on write, and missing tags decode to null. Static template
 * objects shared by all instances tell the reader which types to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetHeroPageRsp
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<HeroColumn> heroColumnList = null;
    static CommonInfo commonInfoCache = new CommonInfo();

    static ArrayList<HeroColumn> heroColumnListCache;

    /**
     * The one HeroColumn placed in the template list serves as the element prototype when the
     * reader decodes tag 1.
     */
    static
    {
        heroColumnListCache = new ArrayList();

        HeroColumn column = new HeroColumn();
        ((ArrayList)heroColumnListCache).add(column);
    }

    public GetHeroPageRsp() {}

    public GetHeroPageRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetHeroPageRsp(CommonInfo commonInfo, ArrayList<HeroColumn> heroColumnList)
    {
        this.commonInfo = commonInfo;
        this.heroColumnList = heroColumnList;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        // A null heroColumnList emits no tag 1, whereas an empty list is written as a zero-length
        // list.
        if (this.heroColumnList != null) {
            stream.write(this.heroColumnList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        // A missing tag 1 yields a null heroColumnList, replacing any list the object held before
        // readFrom was called.
        this.heroColumnList = ((ArrayList)stream.read(heroColumnListCache, 1, false));
    }
}
