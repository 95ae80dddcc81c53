/*
 * Holds one coupon record that is serialized with the JCE tagged binary format, with tag numbers 0
 * to 12 assigned in field-declaration order. writeTo and readFrom must keep the same tag for each
 * field, because the two sides of the wire match fields by tag and not by position. Nested data
 * uses two static templates built once in the static block. The Action struct and the list of
 * condition lines are read through these templates rather than through instance values. The
 * constructors form a telescoping chain; any field a shorter constructor leaves out keeps its
 * declared default.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Coupon extends JceStruct {
    /**
     * Shared type template for reading tag 8. It is static, so one instance serves every Coupon,
     * and readFrom only passes it to the stream and never writes to it.
     */
    static Action cachedAction;
    /**
     * Shared template for reading tag 12. A JCE list template needs one sample element so the
     * reader knows the element type is String.
     */
    static ArrayList<String> cachedConditionLines;
    private static final long serialVersionUID = 0;
    /**
     * Although it is marked nullable, the field starts as an empty string rather than null, so a
     * default-constructed Coupon writes tag 0.
     */
    @Nullable
    public String id = "";
    public int value = 0;
    @Nullable
    public String name = "";
    public int type = 0;
    @Nullable
    public String condition = "";
    public int beginTime = 0;
    public int endTime = 0;
    public int state = 0;
    /**
     * Unlike the string fields, this field defaults to null, so a default-constructed Coupon
     * writes nothing for tag 8.
     */
    @Nullable
    public Action action = null;
    public int createTime = 0;
    public int minCost = 0;
    @Nullable
    public String strTag = "";
    @Nullable
    public ArrayList<String> conditionLines = null;
    
    static {
        // Runs once when the class loads, before any readFrom call can use the templates.
        cachedAction = new Action();
        (Coupon.cachedConditionLines = new ArrayList<String>()).add("");
    }
    
    public Coupon() {
    }
    
    /**
     * Each longer overload repeats the previous one's assignments and adds the next field in tag
     * order. For example, Coupon("x", 5) sets tags 0 and 1 and leaves name at "" and type at 0.
     */
    public Coupon(final String id) {
        this.id = id;
    }
    
    public Coupon(final String id, final int value) {
        this.id = id;
        this.value = value;
    }
    
    public Coupon(final String id, final int value, final String name) {
        this.id = id;
        this.value = value;
        this.name = name;
    }
    
    public Coupon(final String id, final int value, final String name, final int type) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime, final int endTime) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime, final int endTime, final int state) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.state = state;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime, final int endTime, final int state, final Action action) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.state = state;
        this.action = action;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime, final int endTime, final int state, final Action action, final int createTime) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.state = state;
        this.action = action;
        this.createTime = createTime;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime, final int endTime, final int state, final Action action, final int createTime, final int minCost) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.state = state;
        this.action = action;
        this.createTime = createTime;
        this.minCost = minCost;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime, final int endTime, final int state, final Action action, final int createTime, final int minCost, final String strTag) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.state = state;
        this.action = action;
        this.createTime = createTime;
        this.minCost = minCost;
        this.strTag = strTag;
    }
    
    public Coupon(final String id, final int value, final String name, final int type, final String condition, final int beginTime, final int endTime, final int state, final Action action, final int createTime, final int minCost, final String strTag, final ArrayList<String> conditionLines) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.state = state;
        this.action = action;
        this.createTime = createTime;
        this.minCost = minCost;
        this.strTag = strTag;
        this.conditionLines = conditionLines;
    }
    
    /**
     * Writes each field under its fixed tag. Reference fields are written only when they are
     * non-null, so a null name just leaves tag 2 out instead of failing. Primitive fields are
     * always written, even when they are zero.
     */
    public void writeTo(final JceOutputStream os) {
        if (this.id != null) {
            os.write(this.id, 0);
        }
        // An int cannot be null, so tags 1, 3, 5 through 7, 9 and 10 are written without a guard.
        os.write(this.value, 1);
        if (this.name != null) {
            os.write(this.name, 2);
        }
        os.write(this.type, 3);
        if (this.condition != null) {
            os.write(this.condition, 4);
        }
        os.write(this.beginTime, 5);
        os.write(this.endTime, 6);
        os.write(this.state, 7);
        if (this.action != null) {
            os.write(this.action, 8);
        }
        os.write(this.createTime, 9);
        os.write(this.minCost, 10);
        if (this.strTag != null) {
            os.write(this.strTag, 11);
        }
        if (this.conditionLines != null) {
            os.write(this.conditionLines, 12);
        }
    }
    
    /**
     * Reads every tag as optional (the false argument), so a stream that lacks some tags still
     * decodes. The tags must stay in the same order as in writeTo.
     */
    public void readFrom(final JceInputStream is) {
        this.id = is.readString(0, false);
        // The current field value is passed as the default, so if tag 1 is absent the value
        // already in the object is kept. On a fresh object that value is 0.
        this.value = is.read(this.value, 1, false);
        this.name = is.readString(2, false);
        this.type = is.read(this.type, 3, false);
        this.condition = is.readString(4, false);
        this.beginTime = is.read(this.beginTime, 5, false);
        this.endTime = is.read(this.endTime, 6, false);
        this.state = is.read(this.state, 7, false);
        // The template is passed in place of this.action, so decoding does not depend on whether
        // this object already holds an Action. The result is cast back to Action.
        this.action = (Action)is.read(Coupon.cachedAction, 8, false);
        this.createTime = is.read(this.createTime, 9, false);
        this.minCost = is.read(this.minCost, 10, false);
        this.strTag = is.readString(11, false);
        // The cast is unchecked. The element type comes from the sample element in
        // cachedConditionLines, so that template must keep exactly one String element.
        this.conditionLines = (ArrayList<String>)is.read(Coupon.cachedConditionLines, 12, false);
    }
}
