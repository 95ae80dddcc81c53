/*
 * Carries one JCE message whose only field is a CommonInfo on tag 0, plus a command-name constant.
 * A null CommonInfo writes nothing. The shared static template tells readFrom what type to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewUserActivityReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * A class constant that writeTo never sends; only tagged fields go into the stream.
    */
   public static final String WNS_COMMAND = "GetNewUserActivity";
   @Nullable
   public CommonInfo commonInfo = null;
   static CommonInfo cache_commonInfo;

   public GetNewUserActivityReq() {
   }

   public GetNewUserActivityReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Optional read: a missing tag 0 yields null here rather than the template itself.
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
   }
}
