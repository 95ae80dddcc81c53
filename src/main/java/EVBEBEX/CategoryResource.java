/*
 * Groups a category name with a list of Picture resources and serializes them under JCE tags 0 and
 * 1, omitting either when null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CategoryResource extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String categoryName = "";
    @Nullable
    public ArrayList<Picture> reslists = null;

    public CategoryResource(){
    }

    public CategoryResource(String categoryName){
        this.categoryName = categoryName;
    }

    public CategoryResource(String categoryName, ArrayList<Picture> reslists){
        this.categoryName = categoryName;
        this.reslists = reslists;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        if (null != this.categoryName) {
            jce.write(this.categoryName, 0);
        }
        if (null != this.reslists) {
            jce.write(this.reslists, 1);
        }

    }

    /**
     * A missing tag 0 yields a null name and a missing tag 1 a null list.
     */
    public void readFrom(JceInputStream jis) {
        this.categoryName = jis.readString(0, false);
        this.reslists = (ArrayList) jis.read(cache_reslists, 1, false);

    }

    /**
     * Shared static template used only to describe the list's element type.
     */
    static ArrayList<Picture> cache_reslists = new ArrayList<>();

    static {
        // One Picture in the template list tells the reader how to decode each element.
        Picture localPicture = new Picture();
        cache_reslists.add(localPicture);
    }
}
