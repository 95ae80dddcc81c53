/*
 * A JCE struct of three strings, a nested Picture, a nested Action and an int elementType at tags
 * 0 to 5. writeTo skips null strings and structs but always writes elementType. readFrom decodes
 * the same tags, using the static Picture and Action instances as type templates for tags 3 and 4.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HenglanElement extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    @Nullable
    public String id = "";
    
    @Nullable
    public String title = "";
    
    @Nullable
    public String desc = "";
    
    @Nullable
    public Picture pic = null;
    
    @Nullable
    public Action action = null;
    
    /**
     * elementType is the last tag, 5, and has no null state, so it is written even when every
     * other field is null.
     */
    public int elementType = 0;
    
    public HenglanElement() {
    }
    
    public HenglanElement(String id) {
        this.id = id;
    }
    
    public HenglanElement(String id, String title) {
        this.id = id;
        this.title = title;
    }
    
    public HenglanElement(String id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }
    
    public HenglanElement(String id, String title, String desc, Picture pic) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.pic = pic;
    }
    
    public HenglanElement(String id, String title, String desc, Picture pic, Action action) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.pic = pic;
        this.action = action;
    }
    
    /**
     * Sets every field, and each shorter constructor stops one field earlier.
     */
    public HenglanElement(String id, String title, String desc, Picture pic, Action action, int elementType) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.pic = pic;
        this.action = action;
        this.elementType = elementType;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.desc != null) {
            _os.write(this.desc, 2);
        }
        if (this.pic != null) {
            _os.write(this.pic, 3);
        }
        if (this.action != null) {
            _os.write(this.action, 4);
        }
        _os.write(this.elementType, 5);
    }
    
    /**
     * Shared by every HenglanElement for decoding, these describe the struct types expected at
     * tags 3 and 4.
     */
    static Picture cache_pic = new Picture();
    
    static Action cache_action = new Action();
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        this.title = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        // pic and action come back null when their tags are absent, because the optional read does
        // not throw.
        this.pic = (Picture) _is.read((JceStruct) cache_pic, 3, false);
        this.action = (Action) _is.read((JceStruct) cache_action, 4, false);
        this.elementType = _is.read(this.elementType, 5, false);
    }
}
