/*
 * Maps one album-collection record to and from the JCE tagged binary format, using tags 0 to 12 in
 * field order. writeTo emits each non-null field under its tag, and readFrom pulls each tag back
 * into the matching field, so both methods must keep the same tag-to-field pairing. The static
 * cache_ objects are built once when the class loads and are shared by every instance. readFrom
 * hands them to the stream as type templates, so the stream knows which struct or list element
 * type to build for a tag. The constructors only preset defaults and copy arguments.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AlbumCollection extends JceStruct {
   /**
    * Prototype for tag 1, used only as a type template when reading. The stream returns its own
    * object, which is stored in cover, so this shared instance is not the one kept.
    */
   static Picture cache_cover;
   static ShowInfo cache_showInfo;
   /**
    * List prototype for tag 7. Its single element tells the reader that the list holds Strings.
    */
   static ArrayList<String> cache_albumIDList;
   static PlayInfo cache_playInfo;
   static AlbumChargeStatusIcon cache_chargeIcon;
   private static final long serialVersionUID = 0L;
   /**
    * Text fields, like this one, default to "" in every constructor, so a new instance writes them
    * as empty strings unless they are set to null.
    */
   @Nullable
   public String iconText;
   @Nullable
   public Picture cover;
   @Nullable
   public String albumNumText;
   @Nullable
   public String statusText;
   @Nullable
   public String title;
   @Nullable
   public String topicID;
   @Nullable
   public ShowInfo showInfo;
   @Nullable
   public ArrayList<String> albumIDList;
   @Nullable
   public String anchorsText;
   @Nullable
   public PlayInfo playInfo;
   @Nullable
   public String sourceInfo;
   @Nullable
   public String strDesc;
   @Nullable
   public AlbumChargeStatusIcon chargeIcon;

   /**
    * Text fields start at "" and the struct and list fields start at null. A default instance
    * therefore writes eight empty strings (tags 0, 2, 3, 4, 5, 8, 10, 11) and leaves out tags 1,
    * 6, 7, 9 and 12 entirely.
    */
   public AlbumCollection() {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
   }

   /**
    * Each longer constructor first resets all thirteen fields to the defaults, then overwrites a
    * leading run of them in tag order. For example, new AlbumCollection("x", pic) sets iconText
    * and cover and leaves the other eleven at their defaults. Passing null stores null, and
    * writeTo then omits that tag.
    */
   public AlbumCollection(String iconText) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
   }

   public AlbumCollection(String iconText, Picture cover) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID, ShowInfo showInfo) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
      this.showInfo = showInfo;
   }

   /**
    * The list reference is stored as given. Later changes the caller makes to that list show up in
    * this object and in the next writeTo.
    */
   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID, ShowInfo showInfo, ArrayList<String> albumIDList) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
      this.showInfo = showInfo;
      this.albumIDList = albumIDList;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID, ShowInfo showInfo, ArrayList<String> albumIDList, String anchorsText) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
      this.showInfo = showInfo;
      this.albumIDList = albumIDList;
      this.anchorsText = anchorsText;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID, ShowInfo showInfo, ArrayList<String> albumIDList, String anchorsText, PlayInfo playInfo) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
      this.showInfo = showInfo;
      this.albumIDList = albumIDList;
      this.anchorsText = anchorsText;
      this.playInfo = playInfo;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID, ShowInfo showInfo, ArrayList<String> albumIDList, String anchorsText, PlayInfo playInfo, String sourceInfo) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
      this.showInfo = showInfo;
      this.albumIDList = albumIDList;
      this.anchorsText = anchorsText;
      this.playInfo = playInfo;
      this.sourceInfo = sourceInfo;
   }

   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID, ShowInfo showInfo, ArrayList<String> albumIDList, String anchorsText, PlayInfo playInfo, String sourceInfo, String strDesc) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
      this.showInfo = showInfo;
      this.albumIDList = albumIDList;
      this.anchorsText = anchorsText;
      this.playInfo = playInfo;
      this.sourceInfo = sourceInfo;
      this.strDesc = strDesc;
   }

   /**
    * Sets every field, so this is the only constructor with which chargeIcon (tag 12) can be given
    * up front.
    */
   public AlbumCollection(String iconText, Picture cover, String albumNumText, String statusText, String title, String topicID, ShowInfo showInfo, ArrayList<String> albumIDList, String anchorsText, PlayInfo playInfo, String sourceInfo, String strDesc, AlbumChargeStatusIcon chargeIcon) {
      this.iconText = "";
      this.cover = null;
      this.albumNumText = "";
      this.statusText = "";
      this.title = "";
      this.topicID = "";
      this.showInfo = null;
      this.albumIDList = null;
      this.anchorsText = "";
      this.playInfo = null;
      this.sourceInfo = "";
      this.strDesc = "";
      this.chargeIcon = null;
      this.iconText = iconText;
      this.cover = cover;
      this.albumNumText = albumNumText;
      this.statusText = statusText;
      this.title = title;
      this.topicID = topicID;
      this.showInfo = showInfo;
      this.albumIDList = albumIDList;
      this.anchorsText = anchorsText;
      this.playInfo = playInfo;
      this.sourceInfo = sourceInfo;
      this.strDesc = strDesc;
      this.chargeIcon = chargeIcon;
   }

   /**
    * Fields are written in ascending tag order, 0 to 12. A field that is null is skipped, so its
    * tag is absent from the output rather than encoded as empty. Struct fields are written as
    * nested structs through their own writeTo.
    */
   public void writeTo(JceOutputStream _os) {
      if (this.iconText != null) {
         _os.write(this.iconText, 0);
      }

      if (this.cover != null) {
         _os.write((JceStruct)this.cover, 1);
      }

      if (this.albumNumText != null) {
         _os.write(this.albumNumText, 2);
      }

      if (this.statusText != null) {
         _os.write(this.statusText, 3);
      }

      if (this.title != null) {
         _os.write(this.title, 4);
      }

      if (this.topicID != null) {
         _os.write(this.topicID, 5);
      }

      if (this.showInfo != null) {
         _os.write((JceStruct)this.showInfo, 6);
      }

      // Written as a JCE list of Strings under tag 7. An empty list is still written, because only
      // null is skipped.
      if (this.albumIDList != null) {
         _os.write(this.albumIDList, 7);
      }

      if (this.anchorsText != null) {
         _os.write(this.anchorsText, 8);
      }

      if (this.playInfo != null) {
         _os.write((JceStruct)this.playInfo, 9);
      }

      if (this.sourceInfo != null) {
         _os.write(this.sourceInfo, 10);
      }

      if (this.strDesc != null) {
         _os.write(this.strDesc, 11);
      }

      if (this.chargeIcon != null) {
         _os.write((JceStruct)this.chargeIcon, 12);
      }

   }

   /**
    * Every tag is read with isRequire false, so a missing tag does not raise an error. Every field
    * is reassigned with what the stream returns, which means readFrom replaces the object's state
    * instead of merging into it. The tag numbers here must match writeTo, or fields land in the
    * wrong place.
    */
   public void readFrom(JceInputStream _is) {
      this.iconText = _is.readString(0, false);
      // The stream uses cache_cover only to learn which struct type to build for tag 1. The cast
      // then narrows the returned JceStruct back to Picture.
      this.cover = (Picture)_is.read(cache_cover, 1, false);
      this.albumNumText = _is.readString(2, false);
      this.statusText = _is.readString(3, false);
      this.title = _is.readString(4, false);
      this.topicID = _is.readString(5, false);
      this.showInfo = (ShowInfo)_is.read(cache_showInfo, 6, false);
      // The result comes back as a raw ArrayList, and its element type is taken from
      // cache_albumIDList's first element.
      this.albumIDList = (ArrayList)_is.read((Object)cache_albumIDList, 7, false);
      this.anchorsText = _is.readString(8, false);
      this.playInfo = (PlayInfo)_is.read(cache_playInfo, 9, false);
      this.sourceInfo = _is.readString(10, false);
      this.strDesc = _is.readString(11, false);
      this.chargeIcon = (AlbumChargeStatusIcon)_is.read(cache_chargeIcon, 12, false);
   }

   static {
      // Runs once at class load, before any readFrom on this class can run, so every prototype is
      // ready by the time it is read.
      cache_cover = new Picture();
      cache_showInfo = new ShowInfo();
      cache_albumIDList = new ArrayList();
      // Adds one "" element so the list prototype is not empty. An empty prototype would give the
      // reader no element type to decode the list with.
      cache_albumIDList.add("");
      cache_playInfo = new PlayInfo();
      cache_chargeIcon = new AlbumChargeStatusIcon();
   }
}
