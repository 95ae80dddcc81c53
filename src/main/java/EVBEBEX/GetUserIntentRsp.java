/*
 * Reply describing a user intent: an int type at tag 0 plus optional album, show and broadcast
 * structs at tags 1 to 3, converted to and from the JCE tagged format. writeTo always writes type
 * and skips each null struct. readFrom reads all four tags as optional, using the static caches as
 * type templates for the structs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取用户意图
 */
public final class GetUserIntentRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static AlbumInfo cache_albumInfo = new AlbumInfo();
    static ShowInfo cache_showInfo = new ShowInfo();
    static BroadcastInfo cache_broadcastInfo = new BroadcastInfo();
    /**
     * 意图类型
     */
    public int type = 0;
    /**
     * 专辑信息
     */
    @Nullable
    public AlbumInfo albumInfo = null;
    /**
     * 节目信息
     */
    @Nullable
    public ShowInfo showInfo = null;
    /**
     * 直播间信息
     */
    @Nullable
    public BroadcastInfo broadcastInfo = null;

    public GetUserIntentRsp() {
    }

    public GetUserIntentRsp(int type) {
        this.type = type;
    }

    public GetUserIntentRsp(int type, AlbumInfo albumInfo) {
        this.type = type;
        this.albumInfo = albumInfo;
    }

    public GetUserIntentRsp(int type, AlbumInfo albumInfo, ShowInfo showInfo) {
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
    }

    public GetUserIntentRsp(int type, AlbumInfo albumInfo, ShowInfo showInfo, BroadcastInfo broadcastInfo) {
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.broadcastInfo = broadcastInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written even when it is 0, so a reader always finds a type tag from this writer.
        _os.write(this.type, 0);
        if (null != this.albumInfo) {
            _os.write(this.albumInfo, 1);
        }
        if (null != this.showInfo) {
            _os.write(this.showInfo, 2);
        }
        if (null != this.broadcastInfo) {
            _os.write(this.broadcastInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current type as the fallback leaves it unchanged when tag 0 is absent, for
        // example 0 on a new object.
        this.type = _is.read(this.type, 0, false);
        this.albumInfo = (AlbumInfo) _is.read(cache_albumInfo, 1, false);
        this.showInfo = (ShowInfo) _is.read(cache_showInfo, 2, false);
        this.broadcastInfo = (BroadcastInfo) _is.read(cache_broadcastInfo, 3, false);
    }
}
