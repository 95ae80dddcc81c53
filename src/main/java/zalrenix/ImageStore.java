/*
 * A store that a task uses to look up a file for a request and to write a decoded bitmap back for
 * it.
 */
package zalrenix;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageStore
{
	File getFile(ImageRequest imageRequest);

	void put(ImageRequest imageRequest, Bitmap bitmap);
}
