/*
 * Request holding a single section string at tag 0, with a command name constant for the call.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetOperationConfigReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public String section = "";
   public static final String WNS_COMMAND = "GetOperationConfig";

   public GetOperationConfigReq() {
   }

   public GetOperationConfigReq(String section) {
      this.section = section;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Tag 0 is read as optional, so a missing section does not raise an error.
      this.section = stream.readString(0, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // A null section writes nothing, while the default empty string is still written as tag 0.
      if (this.section != null) {
         stream.write(this.section, 0);
      }

   }
}
