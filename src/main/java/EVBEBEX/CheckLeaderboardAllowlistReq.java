/*
 * Request that carries only common info at tag 0, with a command name constant for the call it
 * belongs to; readFrom and writeTo use the same tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckLeaderboardAllowlistReq extends JceStruct {
   public static final String WNS_COMMAND = "CheckLeaderboardAllowlist";
   /**
    * Type template for decoding tag 0, shared by all instances.
    */
   static CommonInfo cache_commonInfo = new CommonInfo();
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;

   public CheckLeaderboardAllowlistReq() {
   }

   public CheckLeaderboardAllowlistReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // When commonInfo is null nothing is written, so the encoded struct is empty.
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

   }
}
