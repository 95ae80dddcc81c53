/*
 * Base animation contract: start with an optional end listener, cancel, report the duration and
 * attach to a TextSurface.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import su.torrenix.android.textsurface.TextSurface;

public interface SurfaceAnimation {
    void start(@Nullable AnimationEndListener listener);

    void cancel();

    void onStart();

    long getDuration();

    void setTextSurface(@NonNull TextSurface textSurface);
}
