/*
 * Carries two lists with a count beside each: AlbumInfo entries with totalAlbumNum, and ShowInfo
 * entries with totalShowNum. They use JCE tags 0 to 3 in that order. writeTo skips a null list but
 * always writes both counts. readFrom decodes each list with a one-element static template. The
 * counts are sent as separate fields and are not computed from the list sizes, so a list can hold
 * fewer entries than its total.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 收藏的电台列表
 */
public final class CollectData extends JceStruct {
    private static final long serialVersionUID = 0L;

    //收藏的电台
    @Nullable
    public ArrayList<AlbumInfo> albumList = null;
    //电台总数
    public int totalAlbumNum = 0;
    //收藏的节目
    @Nullable
    public ArrayList<ShowInfo> showList = null;
    //节目总数
    public int totalShowNum = 0;

    public CollectData() {
    }

    public CollectData(ArrayList<AlbumInfo> albumList) {
        this.albumList = albumList;
    }

    public CollectData(ArrayList<AlbumInfo> albumList, int totalAlbumNum) {
        this.albumList = albumList;
        this.totalAlbumNum = totalAlbumNum;
    }

    public CollectData(ArrayList<AlbumInfo> albumList, int totalAlbumNum, ArrayList<ShowInfo> showList) {
        this.albumList = albumList;
        this.totalAlbumNum = totalAlbumNum;
        this.showList = showList;
    }

    public CollectData(ArrayList<AlbumInfo> albumList, int totalAlbumNum, ArrayList<ShowInfo> showList, int totalShowNum) {
        this.albumList = albumList;
        this.totalAlbumNum = totalAlbumNum;
        this.showList = showList;
        this.totalShowNum = totalShowNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (albumList != null) {
            _os.write(albumList, 0);
        }
        // The count is written even when albumList is null, so a receiver can get a total with no
        // list at tag 0.
        _os.write(totalAlbumNum, 1);
        if (showList != null) {
            _os.write(showList, 2);
        }
        _os.write(totalShowNum, 3);
    }

    /**
     * The single empty AlbumInfo added in the static block below gives the reader the element type
     * for tag 0.
     */
    static ArrayList<AlbumInfo> cache_albumList = new ArrayList<AlbumInfo>();

    static {
        AlbumInfo _tmp_cache_albumList_element0 = new AlbumInfo();
        cache_albumList.add(_tmp_cache_albumList_element0);
    }

    /**
     * Built and seeded in the static block below, with one empty ShowInfo as the sample element
     * for decoding tag 2.
     */
    static ArrayList<ShowInfo> cache_showList;

    static {
        cache_showList = new ArrayList<ShowInfo>();
        ShowInfo _tmp_cache_showList_element0 = new ShowInfo();
        cache_showList.add(_tmp_cache_showList_element0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        albumList =  (ArrayList<AlbumInfo>) _is.read(cache_albumList, 0, false);
        // Each count read passes the field's current value as the fallback, so a missing tag
        // leaves the count as it was.
        totalAlbumNum =  _is.read(totalAlbumNum, 1, false);
        showList =  (ArrayList<ShowInfo>) _is.read(cache_showList, 2, false);
        totalShowNum =  _is.read(totalShowNum, 3, false);
    }
}
