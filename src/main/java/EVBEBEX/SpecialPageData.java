/*
 * Holds cover pictures, a list of related columns and two int counters, serialized as JCE tags 0
 * to 3. Both lists are optional and written only when non-null, while the two ints are always
 * written. readFrom mirrors writeTo tag for tag and uses the static list templates, each seeded
 * with one element, to learn the element types. Keeping tags and types identical in both methods
 * is what lets a written object be read back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SpecialPageData extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<Picture> cache_covers = new ArrayList<>();
    static ArrayList<DiscoveryColumn> cache_relatedList;

    static {
        // Each template list gets one sample element so the decoder knows to build Picture entries
        // for tag 0 and DiscoveryColumn entries for tag 1.
        cache_covers.add(new Picture());
        cache_relatedList = new ArrayList<>();
        cache_relatedList.add(new DiscoveryColumn());
    }

    @Nullable
    public ArrayList<Picture> covers = null;
    @Nullable
    public ArrayList<DiscoveryColumn> relatedList = null;
    public int giftNum = 0;//送礼的总次数//量(每有一个送礼+1)
    public int enableSendGift = 0;//是否可以送礼 1可以,否则不可以

    public SpecialPageData() {

    }

    public SpecialPageData(ArrayList<Picture> covers) {
        this.covers = covers;
    }

    public SpecialPageData(ArrayList<Picture> covers, ArrayList<DiscoveryColumn> relatedList) {
        this.covers = covers;
        this.relatedList = relatedList;
    }

    public SpecialPageData(ArrayList<Picture> covers, ArrayList<DiscoveryColumn> relatedList, int giftNum) {
        this.covers = covers;
        this.relatedList = relatedList;
        this.giftNum = giftNum;
    }

    public SpecialPageData(ArrayList<Picture> covers, ArrayList<DiscoveryColumn> relatedList, int giftNum, int enableSendGift) {
        this.covers = covers;
        this.relatedList = relatedList;
        this.giftNum = giftNum;
        this.enableSendGift = enableSendGift;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        if (covers != null) {
            jce.write(covers, 0);
        }

        if (relatedList != null) {
            jce.write(relatedList, 1);
        }

        // Both ints are written even at 0, so tags 2 and 3 are always present in the output.
        jce.write(giftNum, 2);
        jce.write(enableSendGift, 3);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        covers = (ArrayList<Picture>) jce.read(cache_covers, 0, false);
        relatedList = (ArrayList<DiscoveryColumn>) jce.read(cache_relatedList, 1, false);
        // Each int falls back to its current value when its tag is absent; for a new instance,
        // giftNum and enableSendGift stay 0.
        giftNum = jce.read(giftNum, 2, false);
        enableSendGift = jce.read(enableSendGift, 3, false);
    }
}
