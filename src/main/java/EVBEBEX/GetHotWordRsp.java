/*
 * Response message holding common info plus two lists, HotWord and RankList entries. It uses JCE
 * tags 0, 2 and 3; tag 1 is not used by either method. Null fields are skipped on write, and each
 * tag is optional on read. Static templates shared by every instance supply the struct and element
 * types the reader needs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetHotWordRsp
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<HotWord> hotWords = null;
    @Nullable
    public ArrayList<RankList> rankLists = null;
    static CommonInfo commonInfoCache = new CommonInfo();

    static ArrayList<HotWord> hotWordsCache;
    static ArrayList<RankList> rankListsCache;

    /**
     * Each list template gets exactly one element, a HotWord for tag 2 and a RankList for tag 3.
     * The reader uses that element as the prototype for every entry it decodes.
     */
    static
    {
        hotWordsCache = new ArrayList();

        HotWord word = new HotWord();
        ((ArrayList)hotWordsCache).add(word);
        rankListsCache = new ArrayList();

        RankList list = new RankList();
        ((ArrayList)rankListsCache).add(list);
    }

    public GetHotWordRsp() {}

    public GetHotWordRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetHotWordRsp(CommonInfo commonInfo, ArrayList<HotWord> hotWords)
    {
        this.commonInfo = commonInfo;
        this.hotWords = hotWords;
    }

    public GetHotWordRsp(CommonInfo commonInfo, ArrayList<HotWord> hotWords, ArrayList<RankList> rankLists)
    {
        this.commonInfo = commonInfo;
        this.hotWords = hotWords;
        this.rankLists = rankLists;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        // hotWords goes under tag 2, not 1. A peer must use the same numbering, or the lists would
        // be read into the wrong fields or dropped.
        if (this.hotWords != null) {
            stream.write(this.hotWords, 2);
        }
        if (this.rankLists != null) {
            stream.write(this.rankLists, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        // Each list read falls back to null when its tag is absent. Receiving only tag 3, for
        // example, leaves hotWords null but fills rankLists.
        this.hotWords = ((ArrayList)stream.read(hotWordsCache, 2, false));
        this.rankLists = ((ArrayList)stream.read(rankListsCache, 3, false));
    }

}
