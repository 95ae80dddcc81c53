/*
 * Describes a tab by an int id, a title and an int selection flag, and serializes them to a JCE
 * tagged stream under tags 0, 1 and 2.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TabItem extends JceStruct {

   public int tabId = 0;
   @Nullable
   public String title = "";
   public int isSelected = 0;
   private static final long serialVersionUID = 0L;


   public TabItem() {}

   public TabItem(int tabId) {
      this.tabId = tabId;
   }

   public TabItem(int tabId, String title) {
      this.tabId = tabId;
      this.title = title;
   }

   public TabItem(int tabId, String title, int isSelected) {
      this.tabId = tabId;
      this.title = title;
      this.isSelected = isSelected;
   }

   /**
    * Both ints are written unconditionally, so only the title tag can be absent; for example, new
    * TabItem(3, null, 1) writes tags 0 and 2.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.tabId, 0);
      if(this.title != null) {
         stream.write(this.title, 1);
      }

      stream.write(this.isSelected, 2);
   }

   public void readFrom(JceInputStream stream) {
      this.tabId = stream.read(this.tabId, 0, false);
      this.title = stream.readString(1, false);
      this.isSelected = stream.read(this.isSelected, 2, false);
   }
}
