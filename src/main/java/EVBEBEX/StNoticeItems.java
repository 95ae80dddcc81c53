/*
 * Wraps one nullable list of StNoticeInfo and moves it to and from a JCE tagged stream under tag
 * 0. A null list writes nothing, and readFrom fills the list from that tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class StNoticeItems extends JceStruct {

   static ArrayList<StNoticeInfo> cache_notice_vec = new ArrayList();
   @Nullable
   public ArrayList<StNoticeInfo> notice_vec = null;
   private static final long serialVersionUID = 0L;


   public StNoticeItems() {}

   public StNoticeItems(ArrayList<StNoticeInfo> noticeVec) {
      this.notice_vec = noticeVec;
   }

   public void writeTo(JceOutputStream stream) {
      if(this.notice_vec != null) {
         stream.write(this.notice_vec, 0);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.notice_vec = (ArrayList)stream.read(cache_notice_vec, 0, false);
   }

   static {
      // A default StNoticeInfo in the template list shows the reader the element type for tag 0.
      StNoticeInfo info = new StNoticeInfo();
      cache_notice_vec.add(info);
   }
}
