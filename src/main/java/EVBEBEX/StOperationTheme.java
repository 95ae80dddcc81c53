/*
 * Pairs an optional Theme with a search hint string and an int animation flag, and serializes them
 * to a JCE tagged stream under tags 0, 1 and 2 in that order. StTheme holds a list of these and
 * uses a default instance as its read template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StOperationTheme extends JceStruct {

   static Theme cache_operationTheme = new Theme();
   @Nullable
   public Theme operationTheme = null;
   @Nullable
   public String searchHintText = "";
   /**
    * A plain int with default 0; because it is a primitive it is always written, so tag 2 appears
    * in every output.
    */
   public int needSeekAnim = 0;
   private static final long serialVersionUID = 0L;


   public StOperationTheme() {}

   public StOperationTheme(Theme operationTheme) {
      this.operationTheme = operationTheme;
   }

   public StOperationTheme(Theme operationTheme, String searchHintText) {
      this.operationTheme = operationTheme;
      this.searchHintText = searchHintText;
   }

   public StOperationTheme(Theme operationTheme, String searchHintText, int needSeekAnim) {
      this.operationTheme = operationTheme;
      this.searchHintText = searchHintText;
      this.needSeekAnim = needSeekAnim;
   }

   public void writeTo(JceOutputStream stream) {
      if(this.operationTheme != null) {
         stream.write(this.operationTheme, 0);
      }

      if(this.searchHintText != null) {
         stream.write(this.searchHintText, 1);
      }

      stream.write(this.needSeekAnim, 2);
   }

   public void readFrom(JceInputStream stream) {
      this.operationTheme = (Theme)stream.read(cache_operationTheme, 0, false);
      this.searchHintText = stream.readString(1, false);
      // The current needSeekAnim is the fallback, so it keeps its value when tag 2 is missing from
      // the stream.
      this.needSeekAnim = stream.read(this.needSeekAnim, 2, false);
   }
}
