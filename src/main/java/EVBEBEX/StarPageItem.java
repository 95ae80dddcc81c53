/*
 * Describes one item by an int type, a name, an int value and a URL, and converts it to and from a
 * JCE tagged stream under tags 0 to 3. The two ints are always written and the strings only when
 * non-null, and readFrom reads the same tags back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StarPageItem extends JceStruct {

   public int itemType = 0;
   @Nullable
   public String itemName = "";
   public int itemValue = 0;
   @Nullable
   public String itemUrl = "";
   private static final long serialVersionUID = 0L;


   public StarPageItem() {}

   public StarPageItem(int itemType) {
      this.itemType = itemType;
   }

   public StarPageItem(int itemType, String itemName) {
      this.itemType = itemType;
      this.itemName = itemName;
   }

   public StarPageItem(int itemType, String itemName, int itemValue) {
      this.itemType = itemType;
      this.itemName = itemName;
      this.itemValue = itemValue;
   }

   public StarPageItem(int itemType, String itemName, int itemValue, String itemUrl) {
      this.itemType = itemType;
      this.itemName = itemName;
      this.itemValue = itemValue;
      this.itemUrl = itemUrl;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.itemType, 0);
      if(this.itemName != null) {
         stream.write(this.itemName, 1);
      }

      stream.write(this.itemValue, 2);
      if(this.itemUrl != null) {
         stream.write(this.itemUrl, 3);
      }

   }

   public void readFrom(JceInputStream stream) {
      // The current field value is the fallback, so with tag 0 missing, itemType keeps what it
      // held, such as the 2 set by new StarPageItem(2).
      this.itemType = stream.read(this.itemType, 0, false);
      this.itemName = stream.readString(1, false);
      this.itemValue = stream.read(this.itemValue, 2, false);
      this.itemUrl = stream.readString(3, false);
   }
}
