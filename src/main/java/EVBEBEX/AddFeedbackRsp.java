/*
 * Holds two ints, tid and fid, and always writes both as JCE tags 0 and 1. On read each tag is
 * optional and keeps the field's current value when absent, which is 0 for a new object.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddFeedbackRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int tid = 0;
   public int fid = 0;

   public AddFeedbackRsp() {
   }

   public AddFeedbackRsp(int tid) {
      this.tid = tid;
   }

   public AddFeedbackRsp(int tid, int fid) {
      this.tid = tid;
      this.fid = fid;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.tid, 0);
      stream.write(this.fid, 1);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.tid = stream.read(this.tid, 0, false);
      this.fid = stream.read(this.fid, 1, false);
   }
}
