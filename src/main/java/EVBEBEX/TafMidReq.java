/*
 * A request struct with an int type and a mid string, serialized to a JCE tagged stream as tags 0
 * and 1. WNS_COMMAND is a public string constant that this class itself never reads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TafMidReq extends JceStruct {

   public static final String WNS_COMMAND = "TafMid";
   public int type = 0;
   @Nullable
   public String mid = "";
   private static final long serialVersionUID = 0L;


   public TafMidReq() {}

   public TafMidReq(int type) {
      this.type = type;
   }

   public TafMidReq(int type, String mid) {
      this.type = type;
      this.mid = mid;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.type, 0);
      if(this.mid != null) {
         stream.write(this.mid, 1);
      }

   }

   public void readFrom(JceInputStream stream) {
      // The current type is the fallback, so it stays unchanged if tag 0 is missing.
      this.type = stream.read(this.type, 0, false);
      this.mid = stream.readString(1, false);
   }
}
