/*
 * Response holding one int status at tag 0, which is read as optional and always written.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTeenModeStatusRsp extends JceStruct {
   static int cache_status = 0;
   private static final long serialVersionUID = 0L;
   public int status = 0;

   public GetTeenModeStatusRsp() {
   }

   public GetTeenModeStatusRsp(int status) {
      this.status = status;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The current status is passed as the fallback, so a missing tag leaves 0 on a new object.
      this.status = stream.read(this.status, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.status, 0);
   }
}
