/*
 * Carries only a CommonInfo block and moves it to and from a JCE tagged stream under tag 0. The
 * tag is omitted when commonInfo is null, and readFrom reads it back through a shared static
 * CommonInfo template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SyncClientItemPlayRsp extends JceStruct {

   static CommonInfo cache_commonInfo = new CommonInfo();
   @Nullable
   public CommonInfo commonInfo = null;
   private static final long serialVersionUID = 0L;


   public SyncClientItemPlayRsp() {}

   public SyncClientItemPlayRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public void writeTo(JceOutputStream stream) {
      if(this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
   }
}
