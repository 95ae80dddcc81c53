/*
 * Response message holding common info and a list of GlobalAdvertInfo entries, encoded as JCE tags
 * 0 and 1. Both fields are optional in each direction: null fields are not written, and absent
 * tags decode to null. Static templates shared by all instances give the reader the types to
 * build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGlobalAdvertRsp
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<GlobalAdvertInfo> vecAdvert = null;
    static CommonInfo commonInfoCache = new CommonInfo();

    static ArrayList<GlobalAdvertInfo> vecAdvertCache;

    /**
     * The single GlobalAdvertInfo in this list is the element prototype the reader uses for each
     * entry it decodes under tag 1.
     */
    static
    {
        vecAdvertCache = new ArrayList();

        GlobalAdvertInfo info = new GlobalAdvertInfo();
        ((ArrayList)vecAdvertCache).add(info);
    }

    public GetGlobalAdvertRsp() {}

    public GetGlobalAdvertRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetGlobalAdvertRsp(CommonInfo commonInfo, ArrayList<GlobalAdvertInfo> vecAdvert)
    {
        this.commonInfo = commonInfo;
        this.vecAdvert = vecAdvert;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        // An empty but non-null vecAdvert is still written, which differs from a null one: the
        // null list omits tag 1 entirely.
        if (this.vecAdvert != null) {
            stream.write(this.vecAdvert, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        // If tag 1 is missing, vecAdvert becomes null, not an empty list. Callers must therefore
        // null-check it before iterating.
        this.vecAdvert = ((ArrayList)stream.read(vecAdvertCache, 1, false));
    }

}
