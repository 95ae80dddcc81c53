/*
 * Holds six numeric fields, four ints and two longs, encoded with JCE at tags 0 to 5 in
 * declaration order. There are no references, so writeTo writes every field unconditionally and
 * its output always carries all six tags. readFrom reads each tag as optional and keeps the
 * field's current value when a tag is missing. That lets the -1 defaults of privilege_type and
 * discount_type survive decoding of a stream that omits them. Each constructor with arguments
 * fills a leading run of fields in order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Privilege extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The starting value here is -1 rather than 0. A constructor that omits discount_type leaves
     * it at -1.
     */
    public int privilege_type = -1;
    public int discount_type = -1;
    public int discount_price = 0;
    /**
     * start_time and end_time are longs and go through the long overloads of write and read at
     * tags 3 and 4.
     */
    public long start_time = 0;
    public long end_time = 0;
    public int limit_num = 0;

    /**
     * 构造函数，空参数构造
     */
    public Privilege() {

    }


    /**
     * 构造函数
     */
    public Privilege(int privilege_type) {
        this.privilege_type = privilege_type;
    }


    /**
     * 构造函数
     */
    public Privilege(int privilege_type, int discount_type) {
        this.privilege_type = privilege_type;
        this.discount_type = discount_type;
    }


    /**
     * 构造函数
     */
    public Privilege(int privilege_type, int discount_type, int discount_price) {
        this.privilege_type = privilege_type;
        this.discount_type = discount_type;
        this.discount_price = discount_price;
    }


    /**
     * 构造函数
     */
    public Privilege(int privilege_type, int discount_type, int discount_price, long start_time) {
        this.privilege_type = privilege_type;
        this.discount_type = discount_type;
        this.discount_price = discount_price;
        this.start_time = start_time;
    }


    /**
     * 构造函数
     */
    public Privilege(int privilege_type, int discount_type, int discount_price, long start_time, long end_time) {
        this.privilege_type = privilege_type;
        this.discount_type = discount_type;
        this.discount_price = discount_price;
        this.start_time = start_time;
        this.end_time = end_time;
    }


    /**
     * 构造函数
     */
    public Privilege(int privilege_type, int discount_type, int discount_price, long start_time, long end_time, int limit_num) {
        this.privilege_type = privilege_type;
        this.discount_type = discount_type;
        this.discount_price = discount_price;
        this.start_time = start_time;
        this.end_time = end_time;
        this.limit_num = limit_num;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The fixed order 0 to 5 matches readFrom. For example, new Privilege(3) writes 3 at tag
        // 0, -1 at tag 1 and 0 at tags 2 to 5.
        _os.write(this.privilege_type, 0);
        _os.write(this.discount_type, 1);
        _os.write(this.discount_price, 2);
        _os.write(this.start_time, 3);
        _os.write(this.end_time, 4);
        _os.write(this.limit_num, 5);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Passing the field itself as the default means an absent tag leaves it unchanged. For
        // example, a stream with only tag 0 gives a fresh object discount_type -1 and limit_num 0.
        this.privilege_type = _is.read(this.privilege_type, 0, false);
        this.discount_type = _is.read(this.discount_type, 1, false);
        this.discount_price = _is.read(this.discount_price, 2, false);
        this.start_time = _is.read(this.start_time, 3, false);
        this.end_time = _is.read(this.end_time, 4, false);
        this.limit_num = _is.read(this.limit_num, 5, false);
    }


}
