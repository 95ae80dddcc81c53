/*
 * Bundles a banner's id, main Picture, description, Action, title, two play counts and a Picture
 * list for JCE transport. writeTo emits tags 0 to 7 in ascending order, always writing the id and
 * both counts and skipping any null object or string. readFrom reads the same tags, using the
 * static samples to tell the stream which types to build for tags 1, 3 and 7. Each constructor
 * sets one more leading field than the one before, leaving the rest at their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Banner
        extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Samples passed to readFrom only to name the types the stream should build for tags 1, 3 and
     * 7; they are shared by all instances.
     */
    static Picture cache_pic = new Picture();
    static Action cache_action = new Action();
    static ArrayList<Picture> cache_picList = new ArrayList<>();

    static {
        // The list sample holds one element so the stream can learn the element type of tag 7.
        Picture picture = new Picture();
        cache_picList.add(picture);
    }

    public int id = 0;
    @Nullable
    public Picture pic = null;
    @Nullable
    public String desc = "";
    @Nullable
    public Action action = null;
    @Nullable
    public String title = "";
    /**
     * 播放数, 可选
     */
    public int playNum = 0;
    /**
     * 播放数, 可选
     */
    public long lPlayNum = 0L;

    /**
     * 组图版图片
     */
    @Nullable
    public ArrayList<Picture> picList = null;

    public Banner() {
    }

    public Banner(int id) {
        this.id = id;
    }

    public Banner(int id, Picture pic) {
        this.id = id;
        this.pic = pic;
    }

    public Banner(int id, Picture pic, String desc) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
    }

    public Banner(int id, Picture pic, String desc, Action action) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
    }

    public Banner(int id, Picture pic, String desc, Action action,
                  String title) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
    }

    public Banner(int id, Picture pic, String desc, Action action,
                  String title, int playNum) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.playNum = playNum;
    }

    public Banner(int id, Picture pic, String desc, Action action,
                  String title, int playNum, long lPlayNum) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.playNum = playNum;
        this.lPlayNum = lPlayNum;
    }

    public Banner(int id, Picture pic, String desc, Action action,
                  String title, int playNum, long lPlayNum,
                  ArrayList<Picture> picList) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.playNum = playNum;
        this.lPlayNum = lPlayNum;
        this.picList = picList;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.id, 0);
        // pic, desc, action, title and picList are each checked for null, so a null field leaves
        // its tag out of the stream.
        if (this.pic != null) {
            stream.write(this.pic, 1);
        }
        if (this.desc != null) {
            stream.write(this.desc, 2);
        }
        if (this.action != null) {
            stream.write(this.action, 3);
        }
        if (this.title != null) {
            stream.write(this.title, 4);
        }
        // The play counts are primitives and are written on every call, at tags 5 and 6, even when
        // they are zero.
        stream.write(this.playNum, 5);
        stream.write(this.lPlayNum, 6);
        if (this.picList != null) {
            stream.write(this.picList, 7);
        }
    }

    public void readFrom(JceInputStream stream) {
        // The int and long fields pass their current value as the default, so a missing tag keeps
        // that value.
        this.id = stream.read(this.id, 0, false);
        this.pic = (Picture) stream.read(cache_pic, 1, false);
        this.desc = stream.readString(2, false);
        this.action = (Action) stream.read(cache_action, 3, false);
        this.title = stream.readString(4, false);
        this.playNum = stream.read(this.playNum, 5, false);
        this.lPlayNum = stream.read(this.lPlayNum, 6, false);
        this.picList = (ArrayList<Picture>) stream.read(cache_picList, 7, false);
    }
}
