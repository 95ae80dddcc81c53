/*
 * A filter stage that keeps a texture of its own. The three-argument a reads the current frame
 * into a QImage, runs the native detail enhancement at level 5, uploads the result into that
 * texture and disposes of the image, and b then draws from that texture. The texture is created in
 * the boolean a and deleted in the no-argument a, so textureId stays 0 until the first has run.
 */
package zalrenix;

import com.microrapid.opencv.OpencvAlgorithm;
import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;
import com.tencent.filter.QImage;

public class DetailEnhanceFilter extends BaseFilter
{
    float detailLevel = 5.0f;
    int textureId = 0;

    public DetailEnhanceFilter()
    {
        super(GLSLRender.a);
    }

    @Override
    public void a(boolean useExtTex, float wScale, float hScale)
    {
        this.textureId = TextureHelper.genTexture();
        super.a(useExtTex, wScale, hScale);
    }

    @Override
    public void a(int w, int h, int index)
    {
        QImage image = TextureHelper.readImage(w, h, index);
        OpencvAlgorithm.nativeDetailEnhanceFilter(image, detailLevel);
		GLSLRender.nativeTextImage(image, this.textureId);
        image.Dispose();
    }

    @Override
    public boolean b(int texId, int w, int h)
    {
        // Renders from the enhanced texture instead of the incoming one
        return super.b(this.textureId, w, h);
    }

    @Override
    public void a()
    {
        TextureHelper.deleteTexture(this.textureId);
        super.a();
    }
}
