/*
 * Request with just common info at tag 0 plus a command name constant, decoded through a static
 * type template and written only when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUpdatedAlbumBundleReq extends JceStruct {
   static CommonInfo cache_commonInfo = new CommonInfo();
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   public static final String WNS_COMMAND = "GetUpdatedAlbumBundle";

   public GetUpdatedAlbumBundleReq() {
   }

   public GetUpdatedAlbumBundleReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Because required is false, a missing tag 0 does not raise an error.
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

   }
}
