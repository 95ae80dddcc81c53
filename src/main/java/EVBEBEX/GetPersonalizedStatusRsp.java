/*
 * Carries one JCE message with a CommonInfo on tag 0 and an int on tag 1. The CommonInfo is
 * written only when non-null, while the int is always written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPersonalizedStatusRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   public int status = 0;
   static CommonInfo cache_commonInfo;

   public GetPersonalizedStatusRsp() {
   }

   public GetPersonalizedStatusRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetPersonalizedStatusRsp(CommonInfo commonInfo, int status) {
      this.commonInfo = commonInfo;
      this.status = status;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      // Written even when zero, so tag 1 is always present in the output.
      stream.write(this.status, 1);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The current status is the default, so a missing tag 1 keeps it, 0 on a fresh object.
      this.status = stream.read(this.status, 1, false);
   }

   static {
      // Built once at class load and shared; readFrom uses it only to know which struct type to
      // create.
      cache_commonInfo = new CommonInfo();
   }
}
