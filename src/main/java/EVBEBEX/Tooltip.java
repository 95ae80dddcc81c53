/*
 * Describes a tooltip as a title, a hint, a list of TooltipItem entries and an optional Action,
 * mapped to JCE tags 1 to 4; no field uses tag 0. writeTo and readFrom walk the tags in the same
 * ascending order. Static templates tell the reader the list element type and the Action type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Tooltip浮层信息
 */
public final class Tooltip extends JceStruct {

    private static final long serialVersionUID = 0L;
    static ArrayList<TooltipItem> cache_items;
    static Action cache_action;
    @Nullable public String title;
    @Nullable public String hint;
    /**
     * Null by default. A null list is not written at all, whereas an empty list is.
     */
    @Nullable public ArrayList<TooltipItem> items;
    @Nullable public Action action;

    public Tooltip() {
        this.title = "";
        this.hint = "";
        this.items = null;
        this.action = null;
    }

    /**
     * Every constructor resets all fields before copying its arguments. For example, Tooltip("x")
     * gives hint "", items null and action null.
     */
    public Tooltip(String title) {
        this.title = "";
        this.hint = "";
        this.items = null;
        this.action = null;
        this.title = title;
    }

    public Tooltip(String title, String hint) {
        this.title = "";
        this.hint = "";
        this.items = null;
        this.action = null;
        this.title = title;
        this.hint = hint;
    }

    public Tooltip(String title, String hint, ArrayList<TooltipItem> items) {
        this.title = "";
        this.hint = "";
        this.items = null;
        this.action = null;
        this.title = title;
        this.hint = hint;
        this.items = items;
    }

    public Tooltip(String title, String hint, ArrayList<TooltipItem> items, Action action) {
        this.title = "";
        this.hint = "";
        this.items = null;
        this.action = null;
        this.title = title;
        this.hint = hint;
        this.items = items;
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbering starts at 1 here; readFrom uses the same numbers, so the two methods must
        // change together.
        if (null != this.title) {
            _os.write(this.title, 1);
        }

        if (null != this.hint) {
            _os.write(this.hint, 2);
        }

        if (null != this.items) {
            _os.write(this.items, 3);
        }

        if (null != this.action) {
            _os.write(this.action, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.title = _is.readString(1, false);
        this.hint = _is.readString(2, false);
        // The single TooltipItem in cache_items serves as the element type for the decoded list at
        // tag 3.
        this.items = (ArrayList)_is.read(cache_items, 3, false);
        this.action = (Action)_is.read(cache_action, 4, false);
    }

    static {
        // One sample element is needed in the template list; without it, the element type for tag
        // 3 would be unknown.
        cache_items = new ArrayList();
        TooltipItem item = new TooltipItem();
        cache_items.add(item);

        cache_action = new Action();
    }

}
