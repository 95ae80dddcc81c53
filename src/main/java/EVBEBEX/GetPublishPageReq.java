/*
 * Carries one JCE message with a CommonInfo, a string and an int on tags 0 to 2, plus a
 * command-name constant. writeTo drops null references but always writes the int. readFrom reads
 * each tag as optional, with a shared static template for the CommonInfo.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPublishPageReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   /**
    * Starts as an empty string; after readFrom it is null when tag 1 is missing.
    */
   @Nullable
   public String scriptID = "";
   public int recordType = 0;
   static CommonInfo cache_commonInfo;
   /**
    * Declared after the fields but still a class constant; writeTo never serializes it.
    */
   public static final String WNS_COMMAND = "GetPublishPage";

   public GetPublishPageReq() {
   }

   public GetPublishPageReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetPublishPageReq(CommonInfo commonInfo, String scriptID) {
      this.commonInfo = commonInfo;
      this.scriptID = scriptID;
   }

   public GetPublishPageReq(CommonInfo commonInfo, String scriptID, int recordType) {
      this.commonInfo = commonInfo;
      this.scriptID = scriptID;
      this.recordType = recordType;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      if (this.scriptID != null) {
         stream.write(this.scriptID, 1);
      }

      // Always written, so a zero recordType still appears on tag 2.
      stream.write(this.recordType, 2);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      this.scriptID = stream.readString(1, false);
      // A missing tag 2 leaves recordType at its prior value.
      this.recordType = stream.read(this.recordType, 2, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
   }
}
