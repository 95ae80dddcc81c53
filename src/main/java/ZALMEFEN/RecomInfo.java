/*
 * Pairs an optional list of LiveShowRoomInfo with one url string as a JCE struct, writing the list
 * under tag 0 and the string under tag 1 and reading both back from the same tags. The shared
 * cache_roomInfoList gives readFrom the list's element type.
 */
package ZALMEFEN;

import EVBEBEX.LiveShowRoomInfo;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RecomInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<LiveShowRoomInfo> cache_roomInfoList;
    @Nullable
    public ArrayList<LiveShowRoomInfo> roomInfoList = null;
    @Nullable
    public String hotPageUrl_h5 = "";

    static {
        ArrayList<LiveShowRoomInfo> arrayList = new ArrayList<>();
        cache_roomInfoList = arrayList;
        // The reader takes the element type from the first item of this sample list, so the list
        // must hold one LiveShowRoomInfo.
        arrayList.add(new LiveShowRoomInfo());
    }

    public RecomInfo() {
    }

    public RecomInfo(ArrayList<LiveShowRoomInfo> arrayList) {
        this.roomInfoList = arrayList;
    }

    public RecomInfo(ArrayList<LiveShowRoomInfo> arrayList, String hotPageUrl_h5) {
        this.roomInfoList = arrayList;
        this.hotPageUrl_h5 = hotPageUrl_h5;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<LiveShowRoomInfo> arrayList = this.roomInfoList;
        // A null list is omitted entirely rather than written as an empty list.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        String hotPageUrl = this.hotPageUrl_h5;
        if (hotPageUrl != null) {
            jceOutputStream.write(hotPageUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.roomInfoList = (ArrayList) jceInputStream.read(cache_roomInfoList, 0, false);
        this.hotPageUrl_h5 = jceInputStream.readString(1, false);
    }
}
