package zalrenix;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

/** Texture helpers run on the GL thread. */
public final class GlTextureUtils {
    private GlTextureUtils() {
    }

    /**
     * Reads a width x height RGBA texture into out (at least width * height * 4 bytes) through the
     * framebuffer fboId, which is left bound to the texture; the default framebuffer is bound again after.
     */
    public static void readPixels(int textureId, int width, int height, byte[] out, int fboId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        ByteBuffer buffer = ByteBuffer.wrap(out);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
