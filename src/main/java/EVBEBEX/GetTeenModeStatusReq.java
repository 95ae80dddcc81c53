/*
 * Request carrying only common info at tag 0, with a command name constant; readFrom decodes that
 * tag through a shared template, and writeTo omits it when the field is null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTeenModeStatusReq extends JceStruct {
   static CommonInfo cache_commonInfo = new CommonInfo();
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   public static final String WNS_COMMAND = "GetTeenModeStatus";

   public GetTeenModeStatusReq() {
   }

   public GetTeenModeStatusReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // With a null commonInfo the struct encodes to nothing at all.
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

   }
}
