/*
 * Carries one JCE message with two optional struct fields, a CommonInfo on tag 1 and a Tooltip on
 * tag 2. Tag 0 is never used. Both methods skip or accept missing tags, with shared static
 * templates guiding the reads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewUserRecommendRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   @Nullable
   public Tooltip tooltip = null;
   static CommonInfo cache_commonInfo;
   static Tooltip cache_tooltip;

   public GetNewUserRecommendRsp() {
   }

   public GetNewUserRecommendRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetNewUserRecommendRsp(CommonInfo commonInfo, Tooltip tooltip) {
      this.commonInfo = commonInfo;
      this.tooltip = tooltip;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // CommonInfo is tagged 1 here, not 0. Both methods and any peer must keep that tag, or the
      // field reads back as null.
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 1);
      }

      if (this.tooltip != null) {
         stream.write(this.tooltip, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 1, false);
      // Returns null when tag 2 is missing, since the read is optional.
      this.tooltip = (Tooltip)stream.read(cache_tooltip, 2, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
      cache_tooltip = new Tooltip();
   }
}
