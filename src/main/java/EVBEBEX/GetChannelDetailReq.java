/*
 * Request for a channel's details, serialized as seven JCE tags: common info, channel id, GPS,
 * page type, ad request info, free-flow type and teen-mode flag at tags 0 to 6. Each constructor
 * adds one parameter in exactly that tag order, so trailing fields that are not passed keep their
 * defaults. The three struct fields are decoded through shared static templates. writeTo skips
 * whichever references are null but always writes the three ints.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetChannelDetailReq extends JceStruct {
   /**
    * These three static instances only tell the stream which struct type sits at tags 0, 2 and 4,
    * and every instance of the class shares them.
    */
   static CommonInfo cache_commonInfo = new CommonInfo();
   static GDTAdvReqinfo cache_advReqInfo = new GDTAdvReqinfo();
   static GPS cache_gps = new GPS();
   private static final long serialVersionUID = 0L;
   @Nullable
   public GPS gps = null;
   public int freeFlowType = 0;
   @Nullable
   public GDTAdvReqinfo advReqInfo = null;
   @Nullable
   public CommonInfo commonInfo = null;
   public int pageType = 0;
   /**
    * Starts as an empty string rather than null, so a default-built request still writes tag 1.
    */
   @Nullable
   public String strChannelId = "";
   public int useTeenMode = 0;
   public static final String WNS_COMMAND = "GetChannelDetail";

   public GetChannelDetailReq() {
   }

   public GetChannelDetailReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetChannelDetailReq(CommonInfo commonInfo, String strChannelId) {
      this.commonInfo = commonInfo;
      this.strChannelId = strChannelId;
   }

   public GetChannelDetailReq(CommonInfo commonInfo, String strChannelId, GPS gps) {
      this.commonInfo = commonInfo;
      this.strChannelId = strChannelId;
      this.gps = gps;
   }

   public GetChannelDetailReq(CommonInfo commonInfo, String strChannelId, GPS gps, int pageType) {
      this.commonInfo = commonInfo;
      this.strChannelId = strChannelId;
      this.gps = gps;
      this.pageType = pageType;
   }

   public GetChannelDetailReq(CommonInfo commonInfo, String strChannelId, GPS gps, int pageType, GDTAdvReqinfo advReqInfo) {
      this.commonInfo = commonInfo;
      this.strChannelId = strChannelId;
      this.gps = gps;
      this.pageType = pageType;
      this.advReqInfo = advReqInfo;
   }

   public GetChannelDetailReq(CommonInfo commonInfo, String strChannelId, GPS gps, int pageType, GDTAdvReqinfo advReqInfo, int freeFlowType) {
      this.commonInfo = commonInfo;
      this.strChannelId = strChannelId;
      this.gps = gps;
      this.pageType = pageType;
      this.advReqInfo = advReqInfo;
      this.freeFlowType = freeFlowType;
   }

   public GetChannelDetailReq(CommonInfo commonInfo, String strChannelId, GPS gps, int pageType, GDTAdvReqinfo advReqInfo, int freeFlowType, int useTeenMode) {
      this.commonInfo = commonInfo;
      this.strChannelId = strChannelId;
      this.gps = gps;
      this.pageType = pageType;
      this.advReqInfo = advReqInfo;
      this.freeFlowType = freeFlowType;
      this.useTeenMode = useTeenMode;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Reads follow tag order 0 to 6 and treat every tag as optional; int fields fall back to
      // their current values when their tag is absent.
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      this.strChannelId = stream.readString(1, false);
      this.gps = (GPS)stream.read(cache_gps, 2, false);
      this.pageType = stream.read(this.pageType, 3, false);
      this.advReqInfo = (GDTAdvReqinfo)stream.read(cache_advReqInfo, 4, false);
      this.freeFlowType = stream.read(this.freeFlowType, 5, false);
      this.useTeenMode = stream.read(this.useTeenMode, 6, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      // Each reference field is guarded so that a null leaves its tag out of the output instead of
      // being written.
      if (this.strChannelId != null) {
         stream.write(this.strChannelId, 1);
      }

      if (this.gps != null) {
         stream.write(this.gps, 2);
      }

      // pageType, freeFlowType and useTeenMode are written unconditionally, so a zero still
      // appears in the encoded bytes.
      stream.write(this.pageType, 3);
      if (this.advReqInfo != null) {
         stream.write(this.advReqInfo, 4);
      }

      stream.write(this.freeFlowType, 5);
      stream.write(this.useTeenMode, 6);
   }
}
