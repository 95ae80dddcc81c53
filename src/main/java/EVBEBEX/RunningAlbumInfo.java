/*
 * Groups an album's info, cadence and grade with a list of per-show running entries, serialized as
 * JCE tags 0 to 3. Every member is an optional struct or list. writeTo skips null members, and
 * readFrom decodes each tag against a shared static prototype, so the prototypes must exist before
 * any read.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RunningAlbumInfo extends JceStruct {
    /**
     * Assigned in the static block with a single RunningShowInfo element, which supplies the
     * element type for tag 3.
     */
    static ArrayList<RunningShowInfo> cache_runningShowInfoList;
    static AlbumInfo cache_albumInfo = new AlbumInfo();
    static AlbumCadence cache_albumCadence = new AlbumCadence();
    /**
     * Struct prototypes are created once and shared by every instance, and readFrom casts each
     * decoded result back to the prototype's type.
     */
    static RunningAlbumGrade cache_runningAlbumGrade = new RunningAlbumGrade();
    private static final long serialVersionUID = 0;
    @Nullable
    public AlbumCadence albumCadence = null;
    @Nullable
    public AlbumInfo albumInfo = null;
    @Nullable
    public RunningAlbumGrade runningAlbumGrade = null;
    @Nullable
    public ArrayList<RunningShowInfo> runningShowInfoList = null;

    public RunningAlbumInfo() {
    }

    public RunningAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public RunningAlbumInfo(AlbumInfo albumInfo, AlbumCadence albumCadence) {
        this.albumInfo = albumInfo;
        this.albumCadence = albumCadence;
    }

    public RunningAlbumInfo(AlbumInfo albumInfo, AlbumCadence albumCadence, RunningAlbumGrade runningAlbumGrade) {
        this.albumInfo = albumInfo;
        this.albumCadence = albumCadence;
        this.runningAlbumGrade = runningAlbumGrade;
    }

    public RunningAlbumInfo(AlbumInfo albumInfo, AlbumCadence albumCadence, RunningAlbumGrade runningAlbumGrade, ArrayList<RunningShowInfo> runningShowInfoList) {
        this.albumInfo = albumInfo;
        this.albumCadence = albumCadence;
        this.runningAlbumGrade = runningAlbumGrade;
        this.runningShowInfoList = runningShowInfoList;
    }

    /**
     * Members are written in tag order. A null member leaves a gap that the reader tolerates,
     * because lookups go by tag number.
     */
    public void writeTo(JceOutputStream _os) {
        AlbumInfo albumInfo2 = this.albumInfo;
        if (albumInfo2 != null) {
            _os.write((JceStruct) albumInfo2, 0);
        }
        AlbumCadence albumCadence2 = this.albumCadence;
        if (albumCadence2 != null) {
            _os.write((JceStruct) albumCadence2, 1);
        }
        RunningAlbumGrade runningAlbumGrade2 = this.runningAlbumGrade;
        if (runningAlbumGrade2 != null) {
            _os.write((JceStruct) runningAlbumGrade2, 2);
        }
        ArrayList<RunningShowInfo> arrayList = this.runningShowInfoList;
        if (arrayList != null) {
            _os.write(arrayList, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.albumInfo = (AlbumInfo) _is.read((JceStruct) cache_albumInfo, 0, false);
        this.albumCadence = (AlbumCadence) _is.read((JceStruct) cache_albumCadence, 1, false);
        this.runningAlbumGrade = (RunningAlbumGrade) _is.read((JceStruct) cache_runningAlbumGrade, 2, false);
        // Decoded list elements are RunningShowInfo objects, and each one is filled through that
        // class's own readFrom.
        this.runningShowInfoList = (ArrayList) _is.read((Object) cache_runningShowInfoList, 3, false);
    }

    static {
        cache_runningShowInfoList = new ArrayList<>();
        cache_runningShowInfoList.add(new RunningShowInfo());
    }
}
