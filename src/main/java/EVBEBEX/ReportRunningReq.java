/*
 * Request payload for a running report that bundles a CommonInfo, an AlbumCadence and two lists,
 * serialized as JCE tags 0 to 3. Every field is optional on both sides: writeTo skips null fields
 * and readFrom marks each tag as not required. The static cache_ fields are prototypes that tell
 * the reader which struct or element type to build for each tag. They are shared by all instances
 * and filled once when the class loads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ReportRunningReq extends JceStruct {
    public static final String WNS_COMMAND = "ReportRunning";
    /**
     * Declared without an initializer and assigned in the static block, which runs before any
     * readFrom call can use it.
     */
    static ArrayList<CadenceSimpling> cache_cadenceSimplingList;
    static AlbumCadence cache_albumCadence = new AlbumCadence();
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * List prototypes hold a single element, and that element gives the reader the type to decode
     * for each list entry.
     */
    static ArrayList<ShowCadence> cache_showCadenceList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    @Nullable
    public AlbumCadence albumCadence = null;
    @Nullable
    public ArrayList<CadenceSimpling> cadenceSimplingList = null;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<ShowCadence> showCadenceList = null;

    public ReportRunningReq() {
    }

    public ReportRunningReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ReportRunningReq(CommonInfo commonInfo, AlbumCadence albumCadence) {
        this.commonInfo = commonInfo;
        this.albumCadence = albumCadence;
    }

    public ReportRunningReq(CommonInfo commonInfo, AlbumCadence albumCadence, ArrayList<ShowCadence> showCadenceList) {
        this.commonInfo = commonInfo;
        this.albumCadence = albumCadence;
        this.showCadenceList = showCadenceList;
    }

    public ReportRunningReq(CommonInfo commonInfo, AlbumCadence albumCadence, ArrayList<ShowCadence> showCadenceList, ArrayList<CadenceSimpling> cadenceSimplingList) {
        this.commonInfo = commonInfo;
        this.albumCadence = albumCadence;
        this.showCadenceList = showCadenceList;
        this.cadenceSimplingList = cadenceSimplingList;
    }

    /**
     * Writes tags 0 to 3 in ascending order. A null field leaves its tag out, so a reader sees it
     * as missing rather than empty.
     */
    public void writeTo(JceOutputStream _os) {
        CommonInfo commonInfo2 = this.commonInfo;
        if (commonInfo2 != null) {
            _os.write((JceStruct) commonInfo2, 0);
        }
        AlbumCadence albumCadence2 = this.albumCadence;
        if (albumCadence2 != null) {
            _os.write((JceStruct) albumCadence2, 1);
        }
        ArrayList<ShowCadence> arrayList = this.showCadenceList;
        if (arrayList != null) {
            _os.write(arrayList, 2);
        }
        ArrayList<CadenceSimpling> arrayList2 = this.cadenceSimplingList;
        if (arrayList2 != null) {
            _os.write(arrayList2, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each cast relies on the reader returning an object of the same type as the prototype
        // passed in for that tag.
        this.commonInfo = (CommonInfo) _is.read((JceStruct) cache_commonInfo, 0, false);
        this.albumCadence = (AlbumCadence) _is.read((JceStruct) cache_albumCadence, 1, false);
        this.showCadenceList = (ArrayList) _is.read((Object) cache_showCadenceList, 2, false);
        this.cadenceSimplingList = (ArrayList) _is.read((Object) cache_cadenceSimplingList, 3, false);
    }

    static {
        // Each list prototype gets one default-built element, which supplies the element types for
        // tags 2 and 3.
        cache_showCadenceList.add(new ShowCadence());
        cache_cadenceSimplingList = new ArrayList<>();
        cache_cadenceSimplingList.add(new CadenceSimpling());
    }
}
