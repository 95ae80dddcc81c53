/*
 * Carries one JCE message with a CommonInfo on tag 0 and an int on tag 1, plus a command-name
 * constant. The CommonInfo is written only when non-null, and the int always. readFrom reads both
 * as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRankListReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Not part of the tagged fields that writeTo sends.
    */
   public static final String WNS_COMMAND = "GetRankList";
   @Nullable
   public CommonInfo commonInfo = null;
   public int rankListType = 0;
   static CommonInfo cache_commonInfo;

   public GetRankListReq() {
   }

   public GetRankListReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetRankListReq(CommonInfo commonInfo, int rankListType) {
      this.commonInfo = commonInfo;
      this.rankListType = rankListType;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      // Written even when zero, so tag 1 is always in the output.
      stream.write(this.rankListType, 1);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The current value is the default, so a missing tag 1 keeps rankListType, which is 0 on a
      // fresh object.
      this.rankListType = stream.read(this.rankListType, 1, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
   }
}
