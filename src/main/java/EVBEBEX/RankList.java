/*
 * Describes one ranking list, with its id, name and recommended-word entries, as a JCE struct with
 * tags 0 to 2. Null fields are skipped on write, and readFrom treats every tag as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 榜单
 */
public final class RankList extends JceStruct {

    static ArrayList<RankListWord> cache_rankListWords = new ArrayList<>();

    /**
     * 榜单唯一ID
     */
    @Nullable
    public String id = "";

    /**
     * 榜单名字
     */
    @Nullable
    public String name = "";

    /**
     * 推荐内容
     */
    @Nullable
    public ArrayList<RankListWord> rankListWords = null;

    static {
        // The list prototype needs one element because the JCE reader takes the element type from
        // the sample entry. An empty prototype would give it no type to decode tag 2's items into.
        cache_rankListWords.add(new RankListWord());
    }

    public RankList() {
    }

    public RankList(String id) {
        this.id = id;
    }

    public RankList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public RankList(String id, String name, ArrayList<RankListWord> rankListWords) {
        this.id = id;
        this.name = name;
        this.rankListWords = rankListWords;
    }

    /**
     * These tag numbers must match readFrom and the peer's schema. Renumbering or swapping them
     * breaks the decoding of existing data.
     */
    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.id) {
            pOutputStream.write(this.id, 0);
        }
        if (null != this.name) {
            pOutputStream.write(this.name, 1);
        }
        if (null != this.rankListWords) {
            pOutputStream.write(this.rankListWords, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.id = pInputStream.readString(0, false);
        this.name = pInputStream.readString(1, false);
        this.rankListWords = (ArrayList<RankListWord>) pInputStream.read(cache_rankListWords, 2, false);
    }

    private static final long serialVersionUID = 0L;
}
