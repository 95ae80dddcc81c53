/*
 * Carries one JCE message with a CommonInfo on tag 0 and two lists of Resource on tags 1 and 2.
 * Each field is skipped on write when null and read as optional. The two lists share an element
 * type, but each has its own static template, built once when the class loads and shared by all
 * instances. The tags must match between writeTo, readFrom and any peer.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPublishPageRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   @Nullable
   public ArrayList<Resource> backgroundPicture = null;
   @Nullable
   public ArrayList<Resource> scriptPosterPicture = null;
   static CommonInfo cache_commonInfo;
   static ArrayList<Resource> cache_backgroundPicture;
   static ArrayList<Resource> cache_scriptPosterPicture;

   public GetPublishPageRsp() {
   }

   public GetPublishPageRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetPublishPageRsp(CommonInfo commonInfo, ArrayList<Resource> backgroundPicture) {
      this.commonInfo = commonInfo;
      this.backgroundPicture = backgroundPicture;
   }

   public GetPublishPageRsp(CommonInfo commonInfo, ArrayList<Resource> backgroundPicture, ArrayList<Resource> scriptPosterPicture) {
      this.commonInfo = commonInfo;
      this.backgroundPicture = backgroundPicture;
      this.scriptPosterPicture = scriptPosterPicture;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      if (this.backgroundPicture != null) {
         // A non-null empty list is still written, which lets a reader tell it apart from a
         // missing one.
         stream.write(this.backgroundPicture, 1);
      }

      if (this.scriptPosterPicture != null) {
         stream.write(this.scriptPosterPicture, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The unchecked cast holds because the library builds the list from the Resource template,
      // and a missing tag 1 gives null.
      this.backgroundPicture = (ArrayList<Resource>)stream.read(cache_backgroundPicture, 1, false);
      // Decoded independently of tag 1, so either list can be missing while the other is present.
      this.scriptPosterPicture = (ArrayList<Resource>)stream.read(cache_scriptPosterPicture, 2, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
      cache_backgroundPicture = new ArrayList<>();
      // The lone Resource only tells the library which element type to build for each entry.
      cache_backgroundPicture.add(new Resource());
      cache_scriptPosterPicture = new ArrayList<>();
      cache_scriptPosterPicture.add(new Resource());
   }
}
