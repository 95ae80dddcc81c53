/*
 * Wraps a nullable list of WordPng for JCE transfer under tag 0. writeTo omits the tag when the
 * list is null, and readFrom replaces the field with whatever the stream holds there.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class StWordPng extends JceStruct {

   static ArrayList<WordPng> cache_vecWordPng = new ArrayList();
   @Nullable
   public ArrayList<WordPng> vecWordPng = null;
   private static final long serialVersionUID = 0L;


   public StWordPng() {}

   public StWordPng(ArrayList<WordPng> vecWordPng) {
      this.vecWordPng = vecWordPng;
   }

   public void writeTo(JceOutputStream stream) {
      if(this.vecWordPng != null) {
         stream.write(this.vecWordPng, 0);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.vecWordPng = (ArrayList)stream.read(cache_vecWordPng, 0, false);
   }

   static {
      // The single default element only marks the list's element type for the reader.
      WordPng png = new WordPng();
      cache_vecWordPng.add(png);
   }
}
