/*
 * Holds a start and end time as two ints and writes both as JCE tags 0 and 1. Each is always
 * written, and on read a missing tag leaves the field's current value, which is 0 for a new
 * object.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActiveTime extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int start_time = 0;
   public int end_time = 0;

   public ActiveTime() {
   }

   public ActiveTime(int start_time) {
      this.start_time = start_time;
   }

   public ActiveTime(int start_time, int end_time) {
      this.start_time = start_time;
      this.end_time = end_time;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.start_time, 0);
      stream.write(this.end_time, 1);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.start_time = stream.read(this.start_time, 0, false);
      this.end_time = stream.read(this.end_time, 1, false);
   }
}
