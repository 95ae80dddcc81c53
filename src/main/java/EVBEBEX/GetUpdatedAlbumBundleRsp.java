/*
 * Response carrying common info at tag 0 and a list of updated album bundles at tag 1, converted
 * to and from JCE. readFrom uses static templates for both fields, and writeTo leaves out either
 * field when it is null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUpdatedAlbumBundleRsp extends JceStruct {
   /**
    * The one element added in the static block gives the stream the element type to build when it
    * decodes tag 1.
    */
   static ArrayList<UpdatedAlbumBundle> cache_bundles = new ArrayList<>();
   static CommonInfo cache_commonInfo = new CommonInfo();
   private static final long serialVersionUID = 0L;
   @Nullable
   public ArrayList<UpdatedAlbumBundle> bundles = null;
   @Nullable
   public CommonInfo commonInfo = null;

   public GetUpdatedAlbumBundleRsp() {
   }

   public GetUpdatedAlbumBundleRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetUpdatedAlbumBundleRsp(CommonInfo commonInfo, ArrayList<UpdatedAlbumBundle> bundles) {
      this.commonInfo = commonInfo;
      this.bundles = bundles;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The raw cast to ArrayList relies on the template having described the element type.
      this.bundles = (ArrayList)stream.read(cache_bundles, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      // A null list omits tag 1 entirely, whereas an empty non-null list is still written.
      if (this.bundles != null) {
         stream.write(this.bundles, 1);
      }

   }

   static {
      // Adds the single sample element that tells the reader which type each list entry has.
      cache_bundles.add(new UpdatedAlbumBundle());
   }
}
