/*
 * Encodes a module made of an int type (tag 0), title and text strings (tags 1 and 2), an optional
 * Picture (tag 3) and an optional list of AlbumModuleItem (tag 4). writeTo always emits type, and
 * emits the other fields only when they are non-null. readFrom reassigns all five, and static
 * prototypes created at class load tell the reader which struct and element types to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AlbumModule extends JceStruct {
   static Picture cache_picture;
   /**
    * List prototype. Its one AlbumModuleItem element gives the reader the element type for tag 4.
    */
   static ArrayList<AlbumModuleItem> cache_items;
   private static final long serialVersionUID = 0L;
   public int type;
   @Nullable
   public String title;
   @Nullable
   public String text;
   @Nullable
   public Picture picture;
   @Nullable
   public ArrayList<AlbumModuleItem> items;

   /**
    * Strings start as "" and picture and items as null. A default module therefore writes tags 0,
    * 1 and 2 and leaves out 3 and 4.
    */
   public AlbumModule() {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.items = null;
   }

   public AlbumModule(int type) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.items = null;
      this.type = type;
   }

   public AlbumModule(int type, String title) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.items = null;
      this.type = type;
      this.title = title;
   }

   public AlbumModule(int type, String title, String text) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.items = null;
      this.type = type;
      this.title = title;
      this.text = text;
   }

   public AlbumModule(int type, String title, String text, Picture picture) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.items = null;
      this.type = type;
      this.title = title;
      this.text = text;
      this.picture = picture;
   }

   public AlbumModule(int type, String title, String text, Picture picture, ArrayList<AlbumModuleItem> items) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.items = null;
      this.type = type;
      this.title = title;
      this.text = text;
      this.picture = picture;
      this.items = items;
   }

   /**
    * Fields go out in tag order 0 to 4. Any null object field is skipped, so its tag is simply
    * absent.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.type, 0);
      if (this.title != null) {
         _os.write(this.title, 1);
      }

      if (this.text != null) {
         _os.write(this.text, 2);
      }

      if (this.picture != null) {
         _os.write((JceStruct)this.picture, 3);
      }

      if (this.items != null) {
         _os.write(this.items, 4);
      }

   }

   public void readFrom(JceInputStream _is) {
      this.type = _is.read(this.type, 0, false);
      this.title = _is.readString(1, false);
      this.text = _is.readString(2, false);
      this.picture = (Picture)_is.read(cache_picture, 3, false);
      // Each element is decoded as a nested AlbumModuleItem through that class's readFrom, and the
      // result is stored as a raw ArrayList.
      this.items = (ArrayList)_is.read((Object)cache_items, 4, false);
   }

   static {
      cache_picture = new Picture();
      cache_items = new ArrayList();
      // Gives the prototype list one element so the reader can learn the element type. Without it,
      // tag 4 could not be decoded.
      AlbumModuleItem item = new AlbumModuleItem();
      cache_items.add(item);
   }
}
