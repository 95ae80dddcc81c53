package zalrenix;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread holding an offscreen OpenGL ES 2 context; everything posted to it runs
 * with that context current, in posting order.
 */
public final class GlThread {
    private static volatile GlThread instance;

    private final Handler handler;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public static GlThread getInstance() {
        if (instance == null) {
            synchronized (GlThread.class) {
                if (instance == null) {
                    instance = new GlThread();
                }
            }
        }
        return instance;
    }

    private GlThread() {
        HandlerThread thread = new HandlerThread("gl_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(this::makeContextCurrent);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** A failure is logged; GL calls of later runnables then fail on their own. */
    private void makeContextCurrent() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            Logger.e("GlThread", "no EGL display");
            return;
        }
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            Logger.e("GlThread", "no EGL config");
            return;
        }
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            Logger.e("GlThread", "eglMakeCurrent failed: " + EGL14.eglGetError());
        }
    }
}
