/*
 * Carries one JCE message with a CommonInfo, a string and an int on tags 0 to 2, plus a
 * command-name constant. writeTo omits null references but always writes the int. readFrom reads
 * each tag as optional, and a shared static CommonInfo template fixes the struct type it builds.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetOperLiveShowListReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Only the tagged fields are serialized; this constant never enters the stream.
    */
   public static final String WNS_COMMAND = "GetOperLiveShowList";
   @Nullable
   public CommonInfo commonInfo = null;
   /**
    * Defaults to the empty string, which is written; only null suppresses tag 1.
    */
   @Nullable
   public String listId = "";
   public int pageType = 0;
   static CommonInfo cache_commonInfo;

   public GetOperLiveShowListReq() {
   }

   public GetOperLiveShowListReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetOperLiveShowListReq(CommonInfo commonInfo, String listId) {
      this.commonInfo = commonInfo;
      this.listId = listId;
   }

   public GetOperLiveShowListReq(CommonInfo commonInfo, String listId, int pageType) {
      this.commonInfo = commonInfo;
      this.listId = listId;
      this.pageType = pageType;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      if (this.listId != null) {
         stream.write(this.listId, 1);
      }

      // Written unconditionally, so a zero pageType still appears on tag 2.
      stream.write(this.pageType, 2);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // readFrom sets listId to null when tag 1 is missing, even though the field starts as empty.
      this.listId = stream.readString(1, false);
      // A missing tag 2 keeps the current pageType, which is 0 on a fresh object.
      this.pageType = stream.read(this.pageType, 2, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
   }
}
