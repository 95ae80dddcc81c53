/*
 * A response struct with an int type and a targetid string, moved through a JCE tagged stream as
 * tags 0 and 1. writeTo skips a null targetid, and readFrom keeps the current type when tag 0 is
 * missing.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TafMidRsp extends JceStruct {

   public int type = 0;
   @Nullable
   public String targetid = "";
   private static final long serialVersionUID = 0L;


   public TafMidRsp() {}

   public TafMidRsp(int type) {
      this.type = type;
   }

   public TafMidRsp(int type, String targetid) {
      this.type = type;
      this.targetid = targetid;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.type, 0);
      if(this.targetid != null) {
         stream.write(this.targetid, 1);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.type = stream.read(this.type, 0, false);
      this.targetid = stream.readString(1, false);
   }
}
