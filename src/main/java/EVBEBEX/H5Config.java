/*
 * A JCE struct of three ints at tags 0 to 2, all written unconditionally by writeTo and read back
 * by readFrom in the same order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class H5Config extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public int need_adver = 0;
    
    public int available_num = 0;
    
    public int need_jump_app = 0;
    
    public H5Config() {
    }
    
    public H5Config(int need_adver) {
        this.need_adver = need_adver;
    }
    
    public H5Config(int need_adver, int available_num) {
        this.need_adver = need_adver;
        this.available_num = available_num;
    }
    
    public H5Config(int need_adver, int available_num, int need_jump_app) {
        this.need_adver = need_adver;
        this.available_num = available_num;
        this.need_jump_app = need_jump_app;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.need_adver, 0);
        _os.write(this.available_num, 1);
        _os.write(this.need_jump_app, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag keeps the field's current value; for example, a stream holding only tag 0
        // updates need_adver and leaves available_num and need_jump_app unchanged (0 on a fresh
        // object).
        this.need_adver = _is.read(this.need_adver, 0, false);
        this.available_num = _is.read(this.available_num, 1, false);
        this.need_jump_app = _is.read(this.need_jump_app, 2, false);
    }
}
