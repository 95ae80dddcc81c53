/*
 * Carries one JCE message whose only field is a CommonInfo on tag 0, plus a command-name constant.
 * A null field writes nothing, and readFrom uses a shared static template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPlayShowSpendReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * A class constant kept apart from the tagged wire fields.
    */
   public static final String WNS_COMMAND = "GetPlayShowSpend";
   @Nullable
   public CommonInfo commonInfo = null;
   static CommonInfo cache_commonInfo;

   public GetPlayShowSpendReq() {
   }

   public GetPlayShowSpendReq(CommonInfo commonInfo) {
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
      // Optional read: a missing tag 0 leaves commonInfo null.
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
   }
}
