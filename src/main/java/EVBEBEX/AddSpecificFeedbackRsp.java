/*
 * Wraps a single nested CommonInfo struct and writes it as JCE tag 0 only when it is non-null. It
 * is read back through a shared static prototype, and a missing tag 0 leaves commonInfo null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddSpecificFeedbackRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   static CommonInfo cache_commonInfo = new CommonInfo();
   @Nullable
   public CommonInfo commonInfo = null;

   public AddSpecificFeedbackRsp() {
   }

   public AddSpecificFeedbackRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      JceStruct struct = stream.read(cache_commonInfo, 0, false);
      this.commonInfo = (CommonInfo)struct;
   }
}
