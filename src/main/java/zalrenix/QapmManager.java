package zalrenix;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.QAPM;

import java.util.HashMap;
import java.util.Map;

/**
 * 性能监控入口：启动各阶段的场景计时，交给 QAPM。
 */
public final class QapmManager {

    private static final String TAG = "QapmManager";

    private static final QapmManager INSTANCE = new QapmManager();

    private final Map<String, Long> sceneStarts = new HashMap<>();

    private volatile boolean debugEnabled;

    private volatile boolean started;

    private String userId;

    public static QapmManager getInstance() {
        return INSTANCE;
    }

    private QapmManager() {
    }

    /**
     * Monitoring starts off the main thread once the app is created.
     */
    public void initAsync() {
        if (started) {
            return;
        }
        started = true;
        new Thread(this::setUserId, "qapm-init").start();
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * The current account's uid tags later reports.
     */
    public void setUserId() {
        userId = RadioContext.getInstance().getUid();
        if (debugEnabled) {
            Logger3.info(TAG, "setUserId " + userId);
        }
    }

    public void beginLaunchScene(@NonNull String scene) {
        synchronized (sceneStarts) {
            sceneStarts.put(scene, SystemClock.elapsedRealtime());
        }
        QAPM.beginScene(scene, QAPM.ModeDropFrame);
    }

    /**
     * Ends a scene begun by beginLaunchScene and logs its duration; an unknown scene is ignored.
     */
    public void endLaunchScene(@NonNull String scene) {
        Long start;
        synchronized (sceneStarts) {
            start = sceneStarts.remove(scene);
        }
        if (start == null) {
            return;
        }
        QAPM.endScene(scene, QAPM.ModeDropFrame);
        Logger3.info(TAG, scene + " cost " + (SystemClock.elapsedRealtime() - start) + "ms");
    }

    /**
     * The scene ends when the view is first drawn.
     */
    public void reportOnFirstDraw(@NonNull final View view, @NonNull final String scene) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                endLaunchScene(scene);
                return true;
            }
        });
    }

    /**
     * Leak checks run only in debug mode; they log the destroyed activity.
     */
    public void checkLeaks(@NonNull Activity activity) {
        if (debugEnabled) {
            Logger3.debug(TAG, "checkLeaks " + activity.getClass().getName());
        }
    }
}
