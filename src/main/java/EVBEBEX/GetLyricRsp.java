/*
 * Holds a response of common info, a lyric struct and a list of music items under tags 0 to 2.
 * writeTo skips each field that is null. On read, the static caches give the stream the types to
 * decode, including a one-element item list that the static block builds.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetLyricRsp extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public Lyric lyric = null;
    @Nullable
    public ArrayList<QQMusicItem> vecMusic = null;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static Lyric cache_lyric = new Lyric();
    /**
     * The element added in the static block is only a template: generics are erased, so the stream
     * needs a sample entry to know how to decode list elements.
     */
    static ArrayList<QQMusicItem> cache_vecMusic = new ArrayList<>();
    private static final long serialVersionUID = 0L;

    public GetLyricRsp() {
    }

    public GetLyricRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetLyricRsp(CommonInfo commonInfo, Lyric lyric) {
        this.commonInfo = commonInfo;
        this.lyric = lyric;
    }

    public GetLyricRsp(CommonInfo commonInfo, Lyric lyric, ArrayList<QQMusicItem> vecMusic) {
        this.commonInfo = commonInfo;
        this.lyric = lyric;
        this.vecMusic = vecMusic;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.lyric != null) {
            _os.write(this.lyric, 1);
        }
        if (this.vecMusic != null) {
            _os.write(this.vecMusic, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.lyric = (Lyric) _is.read(cache_lyric, 1, false);
        // The raw ArrayList cast is unchecked; entries are decoded by the type of the cache's
        // sample element, not by the declared generic type.
        this.vecMusic = (ArrayList) _is.read(cache_vecMusic, 2, false);
    }

    static {
        // This must run during class setup, before any readFrom call; an empty template list would
        // give the stream no element type.
        cache_vecMusic.add(new QQMusicItem());
    }
}
