package zalrenix;

/**
 * A press-and-hold control that drives a recording (RecordButton) and reports each stage to its
 * OnRecordListener.
 */
public interface RecordTrigger {

    void setRecordListener(OnRecordListener listener);

    interface OnRecordListener {
        /** @return true to start recording on this press. */
        boolean onStartRecord();

        void onRecordUpdate();

        void onRecordOverTime();

        void onMove();

        void onMoveOut();

        void onMoveIn();

        void onRecordTooShort();

        void onRecordFinish();

        void onRecordCancel();
    }
}
