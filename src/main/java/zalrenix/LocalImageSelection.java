/*
 * Holds a list of local images with an index into it. The constructor stores both without checking
 * the index's range.
 */
package zalrenix;

import com.tencent.component.utils.image.LocalImageInfo;

import java.util.ArrayList;

public class LocalImageSelection
{
    public ArrayList<LocalImageInfo> images;
    public int index;


    public LocalImageSelection(ArrayList<LocalImageInfo> images, int index)
    {
        this.images = images;
        this.index = index;
    }
}
