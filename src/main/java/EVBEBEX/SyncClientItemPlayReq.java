/*
 * Builds a request holding a CommonInfo block and three optional lists of ItemWithPlayTime, and
 * converts it to and from a JCE tagged stream under tags 0 to 3. Each reference field is written
 * only when non-null, and readFrom reads each tag back using a static template for its type.
 * WNS_COMMAND is a public string constant that nothing in this class reads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SyncClientItemPlayReq extends JceStruct {

   public static final String WNS_COMMAND = "SyncClientItemPlay";
   /**
    * Static templates shared by all instances. CommonInfo gives the struct type of tag 0, and the
    * three lists, each seeded with one element in the static block, give the element type of tags
    * 1 to 3.
    */
   static CommonInfo cache_commonInfo = new CommonInfo();
   static ArrayList<ItemWithPlayTime> cache_albumList = new ArrayList();
   static ArrayList<ItemWithPlayTime> cache_showList = new ArrayList();
   static ArrayList<ItemWithPlayTime> cache_broadcastList = new ArrayList();
   @Nullable
   public CommonInfo commonInfo = null;
   @Nullable
   public ArrayList<ItemWithPlayTime> albumList = null;
   @Nullable
   public ArrayList<ItemWithPlayTime> showList = null;
   @Nullable
   public ArrayList<ItemWithPlayTime> broadcastList = null;
   private static final long serialVersionUID = 0L;


   public SyncClientItemPlayReq() {}

   /**
    * Constructors fill commonInfo first, then the lists in the order album, show, broadcast.
    * Omitted lists stay null, so new SyncClientItemPlayReq(info, albums) writes tags 0 and 1 only.
    */
   public SyncClientItemPlayReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public SyncClientItemPlayReq(CommonInfo commonInfo, ArrayList<ItemWithPlayTime> albumList) {
      this.commonInfo = commonInfo;
      this.albumList = albumList;
   }

   public SyncClientItemPlayReq(CommonInfo commonInfo, ArrayList<ItemWithPlayTime> albumList, ArrayList<ItemWithPlayTime> showList) {
      this.commonInfo = commonInfo;
      this.albumList = albumList;
      this.showList = showList;
   }

   public SyncClientItemPlayReq(CommonInfo commonInfo, ArrayList<ItemWithPlayTime> albumList, ArrayList<ItemWithPlayTime> showList, ArrayList<ItemWithPlayTime> broadcastList) {
      this.commonInfo = commonInfo;
      this.albumList = albumList;
      this.showList = showList;
      this.broadcastList = broadcastList;
   }

   public void writeTo(JceOutputStream stream) {
      if(this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      if(this.albumList != null) {
         stream.write(this.albumList, 1);
      }

      if(this.showList != null) {
         stream.write(this.showList, 2);
      }

      if(this.broadcastList != null) {
         stream.write(this.broadcastList, 3);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      this.albumList = (ArrayList)stream.read(cache_albumList, 1, false);
      this.showList = (ArrayList)stream.read(cache_showList, 2, false);
      // Each list is read independently, so a stream missing tag 3 affects only broadcastList and
      // leaves the other fields as read.
      this.broadcastList = (ArrayList)stream.read(cache_broadcastList, 3, false);
   }

   static {
      ItemWithPlayTime albumItem = new ItemWithPlayTime();
      cache_albumList.add(albumItem);
      ItemWithPlayTime showItem = new ItemWithPlayTime();
      cache_showList.add(showItem);
      ItemWithPlayTime broadcastItem = new ItemWithPlayTime();
      cache_broadcastList.add(broadcastItem);
   }
}
