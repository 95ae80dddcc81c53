/*
 * Holds one area record and converts it to and from the tag-numbered JCE binary format. The record
 * has an id, a small and a large picture, a description, a title, an action, show info, several
 * int codes and an optional button. writeTo emits each field under a fixed tag from 0 to 11 and
 * leaves out reference fields that are null. readFrom pulls the same tags back and treats every
 * one as optional. The static cache_ objects are shared by all instances and serve only as type
 * templates for the nested structs during decoding, while the twelve constructors fill the first N
 * fields in declaration order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DirectArea extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type templates handed to the input stream so it knows which struct class to decode at tags
     * 1, 3, 5, 7 and 11. They are static, so every DirectArea shares the same five objects.
     */
    static Picture cache_pic = new Picture();
    static Action cache_action = new Action();
    static ShowInfo cache_showInfo = new ShowInfo();
    /**
     * A separate template from cache_pic even though both are Picture; tag 7 is decoded through
     * this one and tag 1 through cache_pic.
     */
    static Picture cache_picBig = new Picture();
    static DirectAreaButton cache_stDirectAreaButton = new DirectAreaButton();
    public int id;
    /**
     * Null pic, action, showInfo, picBig and stDirectAreaButton are simply not written. The two
     * strings default to "" rather than null, so a freshly built record still writes tags 2 and 4.
     */
    @Nullable
    public Picture pic;
    @Nullable
    public String desc;
    @Nullable
    public Action action;
    @Nullable
    public String title;
    @Nullable
    public ShowInfo showInfo;
    public int type;
    @Nullable
    public Picture picBig;
    public int subId;
    /**
     * Unlike the other int fields, this defaults to -1 in every constructor that does not take it,
     * so a record built without it carries -1, not 0.
     */
    public int issueType;
    public int iShowDirectAreaButton;
    @Nullable
    public DirectAreaButton stDirectAreaButton;

    /**
     * Default state before readFrom: zero for id, type, subId and iShowDirectAreaButton, -1 for
     * issueType, empty strings for desc and title, and null for every nested struct.
     */
    public DirectArea() {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
    }

    /**
     * Every longer constructor first repeats the full reset to defaults and then copies its
     * arguments, so fields beyond its parameter list keep the defaults. For example, new
     * DirectArea(5) ends with id 5, issueType -1, desc "" and pic null; the earlier write of 0 to
     * id is simply overwritten.
     */
    public DirectArea(int id) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
    }

    public DirectArea(int id, Picture pic) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
    }

    public DirectArea(int id, Picture pic, String desc) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
    }

    public DirectArea(int id, Picture pic, String desc, Action action) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
    }

    public DirectArea(int id, Picture pic, String desc, Action action, String title) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
    }

    public DirectArea(int id, Picture pic, String desc, Action action, String title, ShowInfo showInfo) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.showInfo = showInfo;
    }

    public DirectArea(int id, Picture pic, String desc, Action action, String title, ShowInfo showInfo, int type) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.showInfo = showInfo;
        this.type = type;
    }

    public DirectArea(int id, Picture pic, String desc, Action action, String title, ShowInfo showInfo, int type, Picture picBig) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.showInfo = showInfo;
        this.type = type;
        this.picBig = picBig;
    }

    public DirectArea(int id, Picture pic, String desc, Action action, String title, ShowInfo showInfo, int type, Picture picBig, int subId) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.showInfo = showInfo;
        this.type = type;
        this.picBig = picBig;
        this.subId = subId;
    }

    public DirectArea(int id, Picture pic, String desc, Action action, String title, ShowInfo showInfo, int type, Picture picBig, int subId, int issueType) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.showInfo = showInfo;
        this.type = type;
        this.picBig = picBig;
        this.subId = subId;
        this.issueType = issueType;
    }

    public DirectArea(int id, Picture pic, String desc, Action action, String title, ShowInfo showInfo, int type, Picture picBig, int subId, int issueType, int iShowDirectAreaButton) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.showInfo = showInfo;
        this.type = type;
        this.picBig = picBig;
        this.subId = subId;
        this.issueType = issueType;
        this.iShowDirectAreaButton = iShowDirectAreaButton;
    }

    /**
     * Full constructor; the arguments go into the fields as given, null included, with no checks,
     * and the nested structs are stored by reference.
     */
    public DirectArea(int id, Picture pic, String desc, Action action, String title, ShowInfo showInfo, int type, Picture picBig, int subId, int issueType, int iShowDirectAreaButton, DirectAreaButton stDirectAreaButton) {
        this.id = 0;
        this.pic = null;
        this.desc = "";
        this.action = null;
        this.title = "";
        this.showInfo = null;
        this.type = 0;
        this.picBig = null;
        this.subId = 0;
        this.issueType = -1;
        this.iShowDirectAreaButton = 0;
        this.stDirectAreaButton = null;
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.title = title;
        this.showInfo = showInfo;
        this.type = type;
        this.picBig = picBig;
        this.subId = subId;
        this.issueType = issueType;
        this.iShowDirectAreaButton = iShowDirectAreaButton;
        this.stDirectAreaButton = stDirectAreaButton;
    }

    /**
     * Tags 0 to 11 are written in ascending order, and each must match the tag readFrom uses for
     * the same field. id, type, subId, issueType and iShowDirectAreaButton are ints and are
     * written unconditionally. Each reference field is written only when non-null, so a null
     * leaves its tag absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.pic != null) {
            // The JceStruct cast selects the stream's nested-struct overload for the Picture, and
            // the other struct fields use the same cast.
            _os.write((JceStruct) this.pic, 1);
        }
        if (this.desc != null) {
            _os.write(this.desc, 2);
        }
        if (this.action != null) {
            _os.write((JceStruct) this.action, 3);
        }
        if (this.title != null) {
            _os.write(this.title, 4);
        }
        if (this.showInfo != null) {
            _os.write((JceStruct) this.showInfo, 5);
        }
        _os.write(this.type, 6);
        if (this.picBig != null) {
            _os.write((JceStruct) this.picBig, 7);
        }
        _os.write(this.subId, 8);
        // Because issueType is always emitted, the -1 default is sent as an explicit value when no
        // caller changed it.
        _os.write(this.issueType, 9);
        _os.write(this.iShowDirectAreaButton, 10);
        if (this.stDirectAreaButton != null) {
            _os.write((JceStruct) this.stDirectAreaButton, 11);
        }
    }

    /**
     * Reads every tag as optional (third argument false), so a missing field does not fail the
     * read. For the int fields the current value is passed in as the value to keep when the tag is
     * absent, so issueType stays -1 on a freshly built object if tag 9 is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        // The cached Picture tells the stream which class to build for tag 1, and the returned
        // object is cast back to Picture.
        this.pic = (Picture) _is.read((JceStruct) cache_pic, 1, false);
        this.desc = _is.readString(2, false);
        this.action = (Action) _is.read((JceStruct) cache_action, 3, false);
        this.title = _is.readString(4, false);
        this.showInfo = (ShowInfo) _is.read((JceStruct) cache_showInfo, 5, false);
        this.type = _is.read(this.type, 6, false);
        this.picBig = (Picture) _is.read((JceStruct) cache_picBig, 7, false);
        this.subId = _is.read(this.subId, 8, false);
        this.issueType = _is.read(this.issueType, 9, false);
        this.iShowDirectAreaButton = _is.read(this.iShowDirectAreaButton, 10, false);
        // Tag 11 is read regardless of the value just read into iShowDirectAreaButton; the two
        // fields are decoded independently of each other.
        this.stDirectAreaButton = (DirectAreaButton) _is.read((JceStruct) cache_stDirectAreaButton, 11, false);
    }
}
