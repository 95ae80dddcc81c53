/*
 * Captures the program id from PlayerManager2 when constructed, falling back to an empty string
 * when no program is playing; loadProgramId can be called again to refresh it, and setProgramId
 * overrides it.
 */
package zalrenix;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * Holds the id of the currently playing program.
 */
public class CurrentProgramHolder extends PlaySource {
    private String programId;

    public CurrentProgramHolder() {
        loadProgramId();
    }

    public void loadProgramId() {
        IProgram playProgram = PlayerManager2.getInstance().getPlayProgram();
        if (playProgram != null) {
            programId = playProgram.getID();
        } else {
            programId = "";
        }
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
