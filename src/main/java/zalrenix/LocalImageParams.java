/*
 * Holds a list of local image entries with an int position, both public fields set by the
 * constructor.
 */
package zalrenix;

import com.tencent.component.utils.image.LocalImageInfo;

import java.util.ArrayList;

public class LocalImageParams
{
    public ArrayList<LocalImageInfo> images;
    public int position;

    public LocalImageParams(ArrayList<LocalImageInfo> images, int position)
    {
        this.images = images;
        this.position = position;
    }
}
