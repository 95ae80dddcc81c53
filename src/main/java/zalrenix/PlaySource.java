package zalrenix;

/**
 * 列表里记下正在播放的节目 id，用来高亮对应的行
 */
public class PlaySource {
    private String programId;

    public PlaySource() {
    }

    public PlaySource(String programId) {
        this.programId = programId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
