/*
 * Carries one JCE message with a CommonInfo, a list of LiveShowRoomInfo and an int on tags 0 to 2.
 * writeTo skips null references but always writes the int. readFrom decodes each tag as optional,
 * using shared static templates created once at class load to learn the struct and element types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetOperLiveShowListRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   @Nullable
   public ArrayList<LiveShowRoomInfo> roomList = null;
   public int followStatus = 0;
   static CommonInfo cache_commonInfo;
   static ArrayList<LiveShowRoomInfo> cache_roomList;

   public GetOperLiveShowListRsp() {
   }

   public GetOperLiveShowListRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetOperLiveShowListRsp(CommonInfo commonInfo, ArrayList<LiveShowRoomInfo> roomList) {
      this.commonInfo = commonInfo;
      this.roomList = roomList;
   }

   public GetOperLiveShowListRsp(CommonInfo commonInfo, ArrayList<LiveShowRoomInfo> roomList, int followStatus) {
      this.commonInfo = commonInfo;
      this.roomList = roomList;
      this.followStatus = followStatus;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      if (this.roomList != null) {
         // An empty but non-null list is still written, so the reader can tell an empty list from
         // a missing one.
         stream.write(this.roomList, 1);
      }

      // Always present in the output, even when zero.
      stream.write(this.followStatus, 2);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The unchecked cast is sound because the list is built from the LiveShowRoomInfo template.
      this.roomList = (ArrayList<LiveShowRoomInfo>)stream.read(cache_roomList, 1, false);
      // A missing tag 2 leaves followStatus at its prior value.
      this.followStatus = stream.read(this.followStatus, 2, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
      cache_roomList = new ArrayList<>();
      // The one element exists only so the library can read the list's element type from the first
      // entry.
      cache_roomList.add(new LiveShowRoomInfo());
   }
}
