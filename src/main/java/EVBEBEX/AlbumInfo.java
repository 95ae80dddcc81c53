/*
 * Encodes an optional Album (tag 0), an optional list of Show (tag 1) and an optional
 * ItemExtraInfo (tag 2) as JCE fields. Null fields are left out on write, and readFrom reassigns
 * all three, using the static prototypes as type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AlbumInfo extends JceStruct {
   static Album cache_album;
   /**
    * Shared list prototype. Its single Show element tells the reader what to decode each entry of
    * tag 1 as.
    */
   static ArrayList<Show> cache_allShowList;
   static ItemExtraInfo cache_itemExtraInfo;
   private static final long serialVersionUID = 0L;
   @Nullable
   public Album album;
   @Nullable
   public ArrayList<Show> allShowList;
   @Nullable
   public ItemExtraInfo itemExtraInfo;

   public AlbumInfo() {
      this.album = null;
      this.allShowList = null;
      this.itemExtraInfo = null;
   }

   public AlbumInfo(Album album) {
      this.album = null;
      this.allShowList = null;
      this.itemExtraInfo = null;
      this.album = album;
   }

   public AlbumInfo(Album album, ArrayList<Show> allShowList) {
      this.album = null;
      this.allShowList = null;
      this.itemExtraInfo = null;
      this.album = album;
      this.allShowList = allShowList;
   }

   public AlbumInfo(Album album, ArrayList<Show> allShowList, ItemExtraInfo itemExtraInfo) {
      this.album = null;
      this.allShowList = null;
      this.itemExtraInfo = null;
      this.album = album;
      this.allShowList = allShowList;
      this.itemExtraInfo = itemExtraInfo;
   }

   public void writeTo(JceOutputStream _os) {
      if (this.album != null) {
         _os.write((JceStruct)this.album, 0);
      }

      // Written as a JCE list, with each Show encoded as a nested struct. An empty list is still
      // emitted, because only null is skipped.
      if (this.allShowList != null) {
         _os.write(this.allShowList, 1);
      }

      if (this.itemExtraInfo != null) {
         _os.write((JceStruct)this.itemExtraInfo, 2);
      }

   }

   public void readFrom(JceInputStream _is) {
      this.album = (Album)_is.read(cache_album, 0, false);
      this.allShowList = (ArrayList)_is.read((Object)cache_allShowList, 1, false);
      this.itemExtraInfo = (ItemExtraInfo)_is.read(cache_itemExtraInfo, 2, false);
   }

   static {
      cache_album = new Album();
      cache_allShowList = new ArrayList();
      // The prototype list must hold at least one Show, because the reader takes the element type
      // from it. An empty list would leave the type unknown.
      Show show = new Show();
      cache_allShowList.add(show);
      cache_itemExtraInfo = new ItemExtraInfo();
   }
}
