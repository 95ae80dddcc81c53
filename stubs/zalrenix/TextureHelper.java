// Stand-in for the PTU / ttpic filter library's texture helpers (Tencent, not served; the callers name it in zalrenix):
// without the library no texture is made or read: id 0 and a blank image of the asked size.
package zalrenix;

import com.tencent.filter.QImage;

public final class TextureHelper {
    private TextureHelper() {
    }

    public static int genTexture() {
        return 0;
    }

    public static QImage readImage(int width, int height, int textureIndex) {
        return new QImage(width, height);
    }

    public static void deleteTexture(int textureId) {
    }
}
