/*
 * Holds up to five optional parts of a show entry and converts them to and from the JCE tagged
 * binary format. writeTo emits each non-null field under a fixed tag from 0 to 4, and readFrom
 * reads the same tags back in the same order. The static cache_ objects are used only as type
 * templates for the decoder. The tag numbers are the wire contract with the other side, so
 * renumbering one breaks reading of data written before.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShowInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Templates passed as the first argument of jce.read in readFrom, so the decoder knows which
     * struct class to build for each tag; they are shared by all instances.
     */
    static Show cache_show = new Show();
    static Album cache_album = new Album();
    static Lyric cache_lyric = new Lyric();
    static AdvertRight cache_advertRight = new AdvertRight();
    @Nullable
    public Show show = null;
    @Nullable
    public Album album = null;
    @Nullable
    public Lyric lyric = null;
    /**
     * scriptID starts as "" rather than null, so a fresh instance still writes tag 3 unless the
     * field is cleared to null.
     */
    @Nullable
    public String scriptID = "";
    @Nullable
    public AdvertRight advertRight = null;

    public ShowInfo() {

    }

    public ShowInfo(Show show) {
        this.show = show;
    }

    public ShowInfo(Show show, Album album) {
        this.show = show;
        this.album = album;
    }

    public ShowInfo(Show show, Album album, Lyric lyric) {
        this.show = show;
        this.album = album;
        this.lyric = lyric;
    }

    public ShowInfo(Show show, Album album, Lyric lyric, String scriptID) {
        this.show = show;
        this.album = album;
        this.lyric = lyric;
        this.scriptID = scriptID;
    }

    public ShowInfo(Show show, Album album, Lyric lyric, String scriptID, AdvertRight advertRight) {
        this.show = show;
        this.album = album;
        this.lyric = lyric;
        this.scriptID = scriptID;
        this.advertRight = advertRight;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // Null parts are skipped, so the receiver sees those tags as absent; this is accepted
        // because every read passes false for the required flag.
        if (show != null) {
            jce.write(show, 0);
        }

        if (album != null) {
            jce.write(album, 1);
        }

        if (lyric != null) {
            jce.write(lyric, 2);
        }

        if (scriptID != null) {
            jce.write(scriptID, 3);
        }

        if (advertRight != null) {
            jce.write(advertRight, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream jce) {
        // The false argument marks each tag as optional, so a stream missing any of tags 0 to 4
        // does not fail the read.
        show = (Show) jce.read(cache_show, 0, false);
        album = (Album) jce.read(cache_album, 1, false);
        lyric = (Lyric) jce.read(cache_lyric, 2, false);
        scriptID = jce.readString(3, false);
        advertRight = (AdvertRight) jce.read(cache_advertRight, 4, false);
    }
}
