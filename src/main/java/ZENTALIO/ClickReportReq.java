package ZENTALIO;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Carries a list of ClickInfo records as JCE tag 0, which is skipped when the list is null.
 */
public final class ClickReportReq extends JceStruct {
   static ArrayList<ClickInfo> cache_data;
   public ArrayList<ClickInfo> data = null;

   public ClickReportReq() {
   }

   public ClickReportReq(ArrayList<ClickInfo> data) {
      this.data = data;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.data != null) {
         stream.write(this.data, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      ArrayList cache;
      // The prototype list is built on the first readFrom and reused after that; its one ClickInfo
      // gives the stream the element type to decode.
      if(cache_data == null) {
         cache_data = new ArrayList<>();
         ClickInfo info = new ClickInfo();
         cache_data.add(info);
      }

      cache = cache_data;
      // A missing tag 0 leaves data null.
      this.data = (ArrayList)stream.read(cache, 0, false);
   }
}
