/*
 * Callback through which a loaded IntelliShowList, marked non-null, is delivered.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.intelli.IntelliShowList;

public interface IntelliShowListListener {
    void onShowListLoaded(@NonNull IntelliShowList showList);
}
