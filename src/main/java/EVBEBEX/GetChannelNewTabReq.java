/*
 * Request with common info at tag 0 and an int useTeenMode at tag 1, plus a command name constant;
 * both methods use the same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetChannelNewTabReq extends JceStruct {
   static CommonInfo cache_commonInfo = new CommonInfo();
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   public int useTeenMode = 0;
   public static final String WNS_COMMAND = "GetChannelNewTab";

   public GetChannelNewTabReq() {
   }

   public GetChannelNewTabReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetChannelNewTabReq(CommonInfo commonInfo, int useTeenMode) {
      this.commonInfo = commonInfo;
      this.useTeenMode = useTeenMode;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The current useTeenMode is passed as the fallback, so a missing tag 1 keeps whatever the
      // field held, which is 0 on a new object.
      this.useTeenMode = stream.read(this.useTeenMode, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // A null commonInfo is left out, but useTeenMode is always written.
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      stream.write(this.useTeenMode, 1);
   }
}
