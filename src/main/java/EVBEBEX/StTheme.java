/*
 * Wraps a nullable list of StOperationTheme for JCE transfer under tag 0, writing the tag only
 * when the list is non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class StTheme extends JceStruct {

   static ArrayList<StOperationTheme> cache_theme = new ArrayList();
   @Nullable
   public ArrayList<StOperationTheme> theme = null;
   private static final long serialVersionUID = 0L;


   public StTheme() {}

   public StTheme(ArrayList<StOperationTheme> theme) {
      this.theme = theme;
   }

   public void writeTo(JceOutputStream stream) {
      if(this.theme != null) {
         stream.write(this.theme, 0);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.theme = (ArrayList)stream.read(cache_theme, 0, false);
   }

   static {
      // One default StOperationTheme in the static template lets the reader build elements of the
      // right type for tag 0.
      StOperationTheme operationTheme = new StOperationTheme();
      cache_theme.add(operationTheme);
   }
}
