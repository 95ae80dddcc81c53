/*
 * Encodes an int type (tag 0) with an optional AlbumInfo (tag 1) and an optional NativeIssue (tag
 * 2) in JCE form. The int is always written, while the structs are omitted when null and are
 * rebuilt on read from the static prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumIssueMix extends JceStruct {
   static AlbumInfo cache_albumInfo;
   static NativeIssue cache_nativeIssue;
   private static final long serialVersionUID = 0L;
   public int type;
   @Nullable
   public AlbumInfo albumInfo;
   @Nullable
   public NativeIssue nativeIssue;

   public AlbumIssueMix() {
      this.type = 0;
      this.albumInfo = null;
      this.nativeIssue = null;
   }

   public AlbumIssueMix(int type) {
      this.type = 0;
      this.albumInfo = null;
      this.nativeIssue = null;
      this.type = type;
   }

   public AlbumIssueMix(int type, AlbumInfo albumInfo) {
      this.type = 0;
      this.albumInfo = null;
      this.nativeIssue = null;
      this.type = type;
      this.albumInfo = albumInfo;
   }

   public AlbumIssueMix(int type, AlbumInfo albumInfo, NativeIssue nativeIssue) {
      this.type = 0;
      this.albumInfo = null;
      this.nativeIssue = null;
      this.type = type;
      this.albumInfo = albumInfo;
      this.nativeIssue = nativeIssue;
   }

   public void writeTo(JceOutputStream _os) {
      // Tag 0 is always present, even for the default value 0, so a reader can rely on it when a
      // peer wrote it with this class.
      _os.write(this.type, 0);
      if (this.albumInfo != null) {
         _os.write((JceStruct)this.albumInfo, 1);
      }

      if (this.nativeIssue != null) {
         _os.write((JceStruct)this.nativeIssue, 2);
      }

   }

   public void readFrom(JceInputStream _is) {
      // If tag 0 is missing, the current type value is kept, because it is passed as the fallback.
      // Tags 1 and 2 are reassigned with whatever the stream returns.
      this.type = _is.read(this.type, 0, false);
      this.albumInfo = (AlbumInfo)_is.read(cache_albumInfo, 1, false);
      this.nativeIssue = (NativeIssue)_is.read(cache_nativeIssue, 2, false);
   }

   static {
      cache_albumInfo = new AlbumInfo();
      cache_nativeIssue = new NativeIssue();
   }
}
