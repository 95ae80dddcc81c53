/*
 * Groups album, show, album-collection and live-room lists, each followed by an int, at JCE tags 0
 * to 7: lists on even tags and ints on odd tags. writeTo alternates list and int in ascending tag
 * order, dropping null lists but always writing the ints. readFrom mirrors that order. It decodes
 * each list against a one-element static template list of the matching type and keeps the current
 * int value when a tag is missing. Each constructor with arguments sets a leading run of fields in
 * declaration order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ProductData extends JceStruct {

    /**
     * Four static templates, each holding one default element. They are read only for their
     * element type and are shared by all instances, so changing a template's element changes what
     * every later decode builds.
     */
    static
    ArrayList<EVBEBEX.AlbumInfo> cache_albumList;
    static
    ArrayList<EVBEBEX.ShowInfo> cache_showList;
    static
    ArrayList<EVBEBEX.AlbumCollectionItem> cache_albumCollecttion;
    static
    ArrayList<EVBEBEX.LiveShowRoomInfo> cache_liveShowRoomList;
    private static final long serialVersionUID = 0L;
    @Nullable
    public ArrayList<EVBEBEX.AlbumInfo> albumList = null;
    /**
     * An int paired with albumList that travels on its own. Nothing in the code ties it to
     * albumList.size().
     */
    public int totalProAlbumNum = 0;
    @Nullable
    public ArrayList<EVBEBEX.ShowInfo> showList = null;
    public int totalProShowNum = 0;
    @Nullable
    public ArrayList<EVBEBEX.AlbumCollectionItem> albumCollecttion = null;
    /**
     * A plain int at tag 5, not a boolean; any value passes through encoding unchanged.
     */
    public int hasMoreAlbum = 0;
    @Nullable
    public ArrayList<EVBEBEX.LiveShowRoomInfo> liveShowRoomList = null;
    public int totalLiveShowNum = 0;

    /**
     * Each template gets its default element here. Class initialization finishes before any
     * instance exists, so the templates are ready for every readFrom.
     */
    static
    {
        cache_albumList = new ArrayList<>();
        EVBEBEX.AlbumInfo tmp = new EVBEBEX.AlbumInfo();
        cache_albumList.add(tmp);
        cache_showList = new ArrayList<>();
        EVBEBEX.ShowInfo tmp1 = new EVBEBEX.ShowInfo();
        cache_showList.add(tmp1);
        cache_albumCollecttion = new ArrayList<>();
        EVBEBEX.AlbumCollectionItem tmp2 = new EVBEBEX.AlbumCollectionItem();
        cache_albumCollecttion.add(tmp2);
        cache_liveShowRoomList = new ArrayList<>();
        EVBEBEX.LiveShowRoomInfo tmp3 = new EVBEBEX.LiveShowRoomInfo();
        cache_liveShowRoomList.add(tmp3);
    }


    /**
     * 构造函数，空参数构造
     */
    public ProductData() {

    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList) {
        this.albumList = albumList;
    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList, int totalProAlbumNum) {
        this.albumList = albumList;
        this.totalProAlbumNum = totalProAlbumNum;
    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList, int totalProAlbumNum, ArrayList<EVBEBEX.ShowInfo> showList) {
        this.albumList = albumList;
        this.totalProAlbumNum = totalProAlbumNum;
        this.showList = showList;
    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList, int totalProAlbumNum, ArrayList<EVBEBEX.ShowInfo> showList, int totalProShowNum) {
        this.albumList = albumList;
        this.totalProAlbumNum = totalProAlbumNum;
        this.showList = showList;
        this.totalProShowNum = totalProShowNum;
    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList, int totalProAlbumNum, ArrayList<EVBEBEX.ShowInfo> showList, int totalProShowNum,
            ArrayList<EVBEBEX.AlbumCollectionItem> albumCollecttion) {
        this.albumList = albumList;
        this.totalProAlbumNum = totalProAlbumNum;
        this.showList = showList;
        this.totalProShowNum = totalProShowNum;
        this.albumCollecttion = albumCollecttion;
    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList, int totalProAlbumNum, ArrayList<EVBEBEX.ShowInfo> showList, int totalProShowNum,
            ArrayList<EVBEBEX.AlbumCollectionItem> albumCollecttion, int hasMoreAlbum) {
        this.albumList = albumList;
        this.totalProAlbumNum = totalProAlbumNum;
        this.showList = showList;
        this.totalProShowNum = totalProShowNum;
        this.albumCollecttion = albumCollecttion;
        this.hasMoreAlbum = hasMoreAlbum;
    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList, int totalProAlbumNum, ArrayList<EVBEBEX.ShowInfo> showList, int totalProShowNum,
            ArrayList<EVBEBEX.AlbumCollectionItem> albumCollecttion, int hasMoreAlbum, ArrayList<EVBEBEX.LiveShowRoomInfo> liveShowRoomList) {
        this.albumList = albumList;
        this.totalProAlbumNum = totalProAlbumNum;
        this.showList = showList;
        this.totalProShowNum = totalProShowNum;
        this.albumCollecttion = albumCollecttion;
        this.hasMoreAlbum = hasMoreAlbum;
        this.liveShowRoomList = liveShowRoomList;
    }


    /**
     * 构造函数
     */
    public ProductData(ArrayList<EVBEBEX.AlbumInfo> albumList, int totalProAlbumNum, ArrayList<EVBEBEX.ShowInfo> showList, int totalProShowNum,
            ArrayList<EVBEBEX.AlbumCollectionItem> albumCollecttion, int hasMoreAlbum, ArrayList<EVBEBEX.LiveShowRoomInfo> liveShowRoomList, int totalLiveShowNum) {
        // Arguments are stored by reference, so later changes to a passed list show up in the next
        // writeTo.
        this.albumList = albumList;
        this.totalProAlbumNum = totalProAlbumNum;
        this.showList = showList;
        this.totalProShowNum = totalProShowNum;
        this.albumCollecttion = albumCollecttion;
        this.hasMoreAlbum = hasMoreAlbum;
        this.liveShowRoomList = liveShowRoomList;
        this.totalLiveShowNum = totalLiveShowNum;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list is skipped and the reader gets null for that tag. An empty list is written
        // and read back empty.
        if (null != this.albumList) {
            _os.write(this.albumList, 0);
        }
        // Ints are written even when 0. For example, new ProductData() sends only tags 1, 3, 5 and
        // 7, each holding 0.
        _os.write(this.totalProAlbumNum, 1);
        if (null != this.showList) {
            _os.write(this.showList, 2);
        }
        _os.write(this.totalProShowNum, 3);
        if (null != this.albumCollecttion) {
            _os.write(this.albumCollecttion, 4);
        }
        _os.write(this.hasMoreAlbum, 5);
        if (null != this.liveShowRoomList) {
            _os.write(this.liveShowRoomList, 6);
        }
        _os.write(this.totalLiveShowNum, 7);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Reads run in the same ascending order as writeTo because the input stream finds each tag
        // by scanning forward.
        this.albumList = (ArrayList<EVBEBEX.AlbumInfo>)_is.read(cache_albumList, 0, false);
        // An absent tag returns the value passed in. A missing tag 1 therefore keeps
        // totalProAlbumNum as it was, which is 0 on a fresh object.
        this.totalProAlbumNum = _is.read(this.totalProAlbumNum, 1, false);
        this.showList = (ArrayList<EVBEBEX.ShowInfo>)_is.read(cache_showList, 2, false);
        this.totalProShowNum = _is.read(this.totalProShowNum, 3, false);
        this.albumCollecttion = (ArrayList<EVBEBEX.AlbumCollectionItem>)_is.read(cache_albumCollecttion, 4, false);
        this.hasMoreAlbum = _is.read(this.hasMoreAlbum, 5, false);
        this.liveShowRoomList = (ArrayList<EVBEBEX.LiveShowRoomInfo>)_is.read(cache_liveShowRoomList, 6, false);
        // Reading into an existing object replaces every list with the decoded one or null. Only
        // the ints keep their old values when their tags are absent.
        this.totalLiveShowNum = _is.read(this.totalLiveShowNum, 7, false);
    }


}
