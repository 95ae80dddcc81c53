/*
 * Encodes one module entry in JCE form: an int type (tag 0), title and text strings (tags 1 and
 * 2), and optional Picture, ShowInfo, ShowComment and UserInfo structs (tags 3 to 6). writeTo
 * always emits the int, emits each string or struct only when it is non-null, and follows tag
 * order. readFrom reassigns all seven fields, using the four static prototypes to decide which
 * struct type to build for tags 3 to 6. Nothing in this class checks or enforces which fields go
 * with which type value.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumModuleItem extends JceStruct {
   /**
    * Four shared prototypes, one for each struct tag. They are created once in the static block
    * and only read from as type templates, so changing them would affect decoding for every
    * instance.
    */
   static Picture cache_picture;
   static ShowInfo cache_show;
   static ShowComment cache_comment;
   static UserInfo cache_user;
   private static final long serialVersionUID = 0L;
   public int type;
   @Nullable
   public String title;
   @Nullable
   public String text;
   @Nullable
   public Picture picture;
   @Nullable
   public ShowInfo show;
   @Nullable
   public ShowComment comment;
   @Nullable
   public UserInfo user;

   /**
    * Strings default to "" and the four struct fields to null. A default entry therefore writes
    * tags 0 to 2 only.
    */
   public AlbumModuleItem() {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
   }

   /**
    * Each constructor resets all seven fields and then overwrites a leading run of them in tag
    * order. For example, AlbumModuleItem(2, "t") sets type to 2 and title to "t", keeps text as
    * "", and leaves the structs null.
    */
   public AlbumModuleItem(int type) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
      this.type = type;
   }

   public AlbumModuleItem(int type, String title) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
      this.type = type;
      this.title = title;
   }

   public AlbumModuleItem(int type, String title, String text) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
      this.type = type;
      this.title = title;
      this.text = text;
   }

   public AlbumModuleItem(int type, String title, String text, Picture picture) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
      this.type = type;
      this.title = title;
      this.text = text;
      this.picture = picture;
   }

   public AlbumModuleItem(int type, String title, String text, Picture picture, ShowInfo show) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
      this.type = type;
      this.title = title;
      this.text = text;
      this.picture = picture;
      this.show = show;
   }

   public AlbumModuleItem(int type, String title, String text, Picture picture, ShowInfo show, ShowComment comment) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
      this.type = type;
      this.title = title;
      this.text = text;
      this.picture = picture;
      this.show = show;
      this.comment = comment;
   }

   public AlbumModuleItem(int type, String title, String text, Picture picture, ShowInfo show, ShowComment comment, UserInfo user) {
      this.type = 0;
      this.title = "";
      this.text = "";
      this.picture = null;
      this.show = null;
      this.comment = null;
      this.user = null;
      this.type = type;
      this.title = title;
      this.text = text;
      this.picture = picture;
      this.show = show;
      this.comment = comment;
      this.user = user;
   }

   /**
    * Field order matches the tags 0 to 6. Each nested struct is written through its own writeTo,
    * and a null struct leaves its tag out of the stream.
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

      if (this.show != null) {
         _os.write((JceStruct)this.show, 4);
      }

      if (this.comment != null) {
         _os.write((JceStruct)this.comment, 5);
      }

      if (this.user != null) {
         _os.write((JceStruct)this.user, 6);
      }

   }

   /**
    * isRequire is false for every tag, so a sender that leaves any field out does not cause an
    * error. A missing tag 0 keeps the current type, because the current value is passed as the
    * fallback.
    */
   public void readFrom(JceInputStream _is) {
      this.type = _is.read(this.type, 0, false);
      this.title = _is.readString(1, false);
      this.text = _is.readString(2, false);
      this.picture = (Picture)_is.read(cache_picture, 3, false);
      this.show = (ShowInfo)_is.read(cache_show, 4, false);
      this.comment = (ShowComment)_is.read(cache_comment, 5, false);
      this.user = (UserInfo)_is.read(cache_user, 6, false);
   }

   static {
      // Runs once at class load, so the prototypes exist before any readFrom call can use them.
      cache_picture = new Picture();
      cache_show = new ShowInfo();
      cache_comment = new ShowComment();
      cache_user = new UserInfo();
   }
}
