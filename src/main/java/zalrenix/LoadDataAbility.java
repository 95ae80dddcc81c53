package zalrenix;

import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * Ability of a play list that loads its programs in pages: asks for the page holding a program or
 * a position. Returns true when a load was started (the list reports the change when it arrives).
 */
public interface LoadDataAbility {
    boolean tryLoadData(IProgram from, String purpose, Shadow<IProgram> shadow);

    boolean tryLoadData(int index, String purpose, Shadow<IProgram> shadow);
}
