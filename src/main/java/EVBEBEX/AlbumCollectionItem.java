/*
 * Serializes a wrapper holding an optional AlbumInfo (tag 0), an optional AlbumCollection (tag 1)
 * and an int type (tag 2) in JCE tagged form. The nested structs are written and read through
 * their own writeTo and readFrom, with static prototypes telling the reader which types to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumCollectionItem extends JceStruct {
   static AlbumInfo cache_albumInfo;
   static AlbumCollection cache_albumCollection;
   private static final long serialVersionUID = 0L;
   @Nullable
   public AlbumInfo albumInfo;

   @Nullable
   public AlbumCollection albumCollection;
   /**
    * Defaults to 0 in every constructor. Unlike the two struct fields, it has no null state.
    */
   public int type;

   public AlbumCollectionItem() {
      this.albumInfo = null;
      this.albumCollection = null;
      this.type = 0;
   }

   public AlbumCollectionItem(AlbumInfo albumInfo) {
      this.albumInfo = null;
      this.albumCollection = null;
      this.type = 0;
      this.albumInfo = albumInfo;
   }

   public AlbumCollectionItem(AlbumInfo albumInfo, AlbumCollection albumCollection) {
      this.albumInfo = null;
      this.albumCollection = null;
      this.type = 0;
      this.albumInfo = albumInfo;
      this.albumCollection = albumCollection;
   }

   public AlbumCollectionItem(AlbumInfo albumInfo, AlbumCollection albumCollection, int type) {
      this.albumInfo = null;
      this.albumCollection = null;
      this.type = 0;
      this.albumInfo = albumInfo;
      this.albumCollection = albumCollection;
      this.type = type;
   }

   public void writeTo(JceOutputStream _os) {
      if (this.albumInfo != null) {
         _os.write((JceStruct)this.albumInfo, 0);
      }

      if (this.albumCollection != null) {
         _os.write((JceStruct)this.albumCollection, 1);
      }

      // The int is always written, even when it is 0, so tag 2 is present in every encoding.
      _os.write(this.type, 2);
   }

   public void readFrom(JceInputStream _is) {
      this.albumInfo = (AlbumInfo)_is.read(cache_albumInfo, 0, false);
      this.albumCollection = (AlbumCollection)_is.read(cache_albumCollection, 1, false);
      // The current value is passed in as the fallback, so if tag 2 is absent, type keeps whatever
      // it held before the call.
      this.type = _is.read(this.type, 2, false);
   }

   static {
      cache_albumInfo = new AlbumInfo();
      cache_albumCollection = new AlbumCollection();
   }
}
