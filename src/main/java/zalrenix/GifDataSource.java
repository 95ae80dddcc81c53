package zalrenix;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a GIF decoder reads the GIF bytes from; each call opens the data anew.
 */
public interface GifDataSource {
    InputStream getData() throws IOException;
}
