/*
 * Carries one JCE message with four fields on tags 0 to 3: a CommonInfo, an int, a list of
 * ShowInfo and an ItemUserInfo. writeTo and readFrom must give each field the same tag, because
 * the tag pairs a written value with the field that reads it back. The static cache objects are
 * built once when the class loads. Every instance shares them as type templates for readFrom.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMyShowListRsp extends JceStruct {
   @Nullable
   public CommonInfo commonInfo = null;
   /**
    * Written on every writeTo call, even when zero, unlike the reference fields.
    */
   public int total = 0;
   @Nullable
   public ArrayList<ShowInfo> showList = null;
   @Nullable
   public ItemUserInfo itemUserInfo = null;
   static CommonInfo cache_commonInfo;
   static ArrayList<ShowInfo> cache_showList;
   static ItemUserInfo cache_itemUserInfo;
   private static final long serialVersionUID = 0L;

   public GetMyShowListRsp() {
   }

   public GetMyShowListRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetMyShowListRsp(CommonInfo commonInfo, int total) {
      this.commonInfo = commonInfo;
      this.total = total;
   }

   public GetMyShowListRsp(CommonInfo commonInfo, int total, ArrayList<ShowInfo> showList) {
      this.commonInfo = commonInfo;
      this.total = total;
      this.showList = showList;
   }

   public GetMyShowListRsp(CommonInfo commonInfo, int total, ArrayList<ShowInfo> showList, ItemUserInfo itemUserInfo) {
      this.commonInfo = commonInfo;
      this.total = total;
      this.showList = showList;
      this.itemUserInfo = itemUserInfo;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // A null reference field is skipped, so its tag never appears in the output. For example,
      // with only total set to 5 and itemUserInfo set, the stream holds tags 1 and 3.
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      stream.write(this.total, 1);
      if (this.showList != null) {
         stream.write(this.showList, 2);
      }

      if (this.itemUserInfo != null) {
         stream.write(this.itemUserInfo, 3);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The current value is passed as the default, so a missing tag 1 leaves total unchanged,
      // which is 0 on a fresh object.
      this.total = stream.read(this.total, 1, false);
      // The unchecked cast holds because the library builds the list from the ShowInfo template.
      this.showList = (ArrayList<ShowInfo>)stream.read(cache_showList, 2, false);
      this.itemUserInfo = (ItemUserInfo)stream.read(cache_itemUserInfo, 3, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
      cache_showList = new ArrayList<>();
      // The single ShowInfo is only a prototype: the library takes the list's element type from
      // the template's first entry.
      cache_showList.add(new ShowInfo());
      cache_itemUserInfo = new ItemUserInfo();
   }
}
