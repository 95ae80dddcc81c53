package zalrenix;

/**
 * A WtLogin state-pass (verification) step. Results are keyed by sub command only, so at most one
 * such task per sub command is pending; its listener gets a WtStatePassResult.
 */
public class WtStatePassTask extends WtTask {
    /** For example, sub command 3 gives "StatePass#3". */
    public static String buildStatePassKey(int subCmd) {
        return "StatePass#" + subCmd;
    }

    private int subCmd;

    public int getSubCmd() {
        return subCmd;
    }

    public void setSubCmd(int subCmd) {
        this.subCmd = subCmd;
    }

    @Override
    public String getTaskKey() {
        return buildStatePassKey(subCmd);
    }
}
