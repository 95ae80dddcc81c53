package zalrenix;

import android.content.Context;

import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.opengl.ui.GLView;

/**
 * 直播画面：放在 GLRootView 里，由 AV 引擎按 identifier 和视频源类型把画面画到这里
 */
public class PreviewView extends GLView {
    private final Context context;
    private final boolean anchor;
    private GraphicRendererMgr rendererMgr;
    private String identifier;
    private int videoSrcType;
    private boolean local;
    private boolean renderEnabled;
    private boolean mirror;
    private int rotation;

    public PreviewView(Context context, boolean anchor) {
        this.context = context;
        this.anchor = anchor;
        this.local = anchor;
    }

    public void setRenderManager(GraphicRendererMgr rendererMgr) {
        this.rendererMgr = rendererMgr;
    }

    public void setRenderer(GraphicRendererMgr rendererMgr) {
        setRenderManager(rendererMgr);
    }

    /**
     * 要显示的成员与视频源（1 摄像头）
     */
    public void setIdentifier(String identifier, int videoSrcType) {
        this.identifier = identifier;
        this.videoSrcType = videoSrcType;
    }

    public void setVideoSource(String identifier, int videoSrcType) {
        setIdentifier(identifier, videoSrcType);
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setRenderEnabled(boolean enabled) {
        this.renderEnabled = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * 不再显示：停止绘制并解除与成员、渲染器的关联
     */
    public void release() {
        renderEnabled = false;
        identifier = null;
        rendererMgr = null;
    }
}
