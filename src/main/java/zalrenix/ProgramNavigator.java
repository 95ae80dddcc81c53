/*
 * Contract for picking the previous, next or after-completion item in a ShadowList, any of which
 * may be null. It also carries a numeric play mode, a distinct constant for each navigator in this
 * package.
 */
package zalrenix;

import androidx.annotation.Nullable;

import com.tencent.radio.common.model.shadowlist.ShadowList;

public interface ProgramNavigator<T> {
    int getPlayMode();

    @Nullable
    T previous(ShadowList<T> shadowList, T t);

    @Nullable
    T next(ShadowList<T> shadowList, T t);

    @Nullable
    T afterCompletion(ShadowList<T> shadowList, T t);

    /** 同 {@link #getPlayMode()} */
    default int getType() {
        return getPlayMode();
    }

    /** 当前节目放完后接着放的节目，同 {@link #afterCompletion} */
    @Nullable
    default T pickProgram(ShadowList<T> shadowList, T t) {
        return afterCompletion(shadowList, t);
    }
}
