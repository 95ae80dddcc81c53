/*
 * Response pairing common info at tag 0 with an int isAllowed at tag 1, encoded and decoded with
 * matching tags through JCE.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckLeaderboardAllowlistRsp extends JceStruct {
   static CommonInfo cache_commonInfo = new CommonInfo();
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   public int isAllowed = 0;

   public CheckLeaderboardAllowlistRsp() {
   }

   public CheckLeaderboardAllowlistRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public CheckLeaderboardAllowlistRsp(CommonInfo commonInfo, int isAllowed) {
      this.commonInfo = commonInfo;
      this.isAllowed = isAllowed;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The current isAllowed is passed as the fallback, so if tag 1 is missing a freshly built
      // object keeps 0.
      this.isAllowed = stream.read(this.isAllowed, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Only commonInfo is optional on write; isAllowed is always emitted, even when it is 0.
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      stream.write(this.isAllowed, 1);
   }
}
