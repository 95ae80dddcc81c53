/*
 * Keeps a list of recent restart times in a private serialized file and enters safe mode when too
 * many restarts fall within a time window. recordRestart reads the window length and the count
 * limit from SafeModeManager3, loads the list, trims old entries, appends the new time and writes
 * the list back. clearHistory and the load and save helpers handle the file.
 */
package zalrenix;

import android.content.Context;

import com.tencent.safemode.SafeModeConst;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.LinkedList;

public class RestartHistory {
    public static void recordRestart(long restartTime) {
        long restartDurationThreshold = SafeModeManager3.getInstance().getRestartDurationThreshold();
        long restartMaxTimes = SafeModeManager3.getInstance().getRestartMaxTimes();
        // A threshold of 0 turns recording off, so nothing is loaded or saved.
        if (restartDurationThreshold != 0) {
            LinkedList<Long> history = loadHistory();
            if (history == null) {
                history = new LinkedList();
            }
            if (history.size() == 0) {
                history.add(Long.valueOf(restartTime));
                saveHistory(history);
            } else if (restartTime < history.get(history.size() - 1).longValue()) {
                clearHistory();
            } else {
                long startTime = restartTime - restartDurationThreshold;
                Logger3.warn("WnsProtect",
                        "restartTime = " + restartTime + ", restartDurationThreshold" + restartDurationThreshold);
                // Entries older than restartTime minus the window are dropped from the head. For
                // [100, 200, 300], a window of 150 and restartTime 400, startTime is 250.
                // binarySearch returns -3, whose insertion point is 2, so 100 and 200 go and the
                // list becomes [300, 400].
                if (startTime > history.get(0).longValue()) {
                    if (startTime >= history.get(history.size() - 1).longValue()) {
                        history.clear();
                    } else {
                        // The list stays sorted, as binarySearch needs, because only times not
                        // earlier than the last one are appended. An entry equal to startTime is
                        // kept.
                        int index = Collections.binarySearch(history, Long.valueOf(startTime));
                        if (index >= 0) {
                            for (int i = 0; i < index; i++) {
                                history.remove();
                            }
                        } else {
                            for (int i2 = 0; i2 < (-index) - 1; i2++) {
                                history.remove();
                            }
                        }
                    }
                }
                history.add(Long.valueOf(restartTime));
                // Reaching the limit clears both the file and the list before safe mode is
                // entered, so the save below writes an empty list.
                if (((long) history.size()) >= restartMaxTimes) {
                    clearHistory();
                    history.clear();
                    SafeModeManager3.getInstance().enterSafeMode(7, SafeModeConst.SafeModeScene.START_CRASH_NATIVE);
                }
                saveHistory(history);
            }
        }
    }

    public static void clearHistory() {
        saveHistory(new LinkedList());
    }

    /**
     * Does nothing without a context, and write and close failures are only logged.
     */
    private static void saveHistory(LinkedList<Long> restartHistory) {
        Context context = Global.getAppContext();
        if (context == null) {
            Logger3.error("WnsProtect", "saveHistory() Global.getApplicationContext() == null");
            return;
        }
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(
                    new BufferedOutputStream(context.openFileOutput("restartHistory", Context.MODE_PRIVATE)));
            oos.writeObject(restartHistory);
        } catch (Exception e) {
            Logger3.error("WnsProtect", "writeObject Exception", e);
        }
        if (oos != null) {
            try {
                oos.close();
            } catch (Exception e2) {
                Logger3.error("WnsProtect", "closeObject Exception", e2);
            }
        }
    }

    /**
     * Returns an empty list when there is no context or no file. A file that cannot be read as an
     * object is deleted, so the next load starts empty.
     */
    private static LinkedList<Long> loadHistory() {
        LinkedList<Long> restartHistory = new LinkedList();
        Context context = Global.getAppContext();
        if (context == null) {
            Logger3.error("WnsProtect", "loadHistory() Global.getApplicationContext() == null");
            return restartHistory;
        }
        try {
            FileInputStream fileInputStream = context.openFileInput("restartHistory");
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(fileInputStream);
                LinkedList<Long> tmp = (LinkedList) ois.readObject();
                if (tmp == null) {
                    tmp = new LinkedList();
                }
                restartHistory = tmp;
            } catch (Exception e) {
                Logger3.error("WnsProtect", "loadHistory() readObject Exception", e);
                context.deleteFile("restartHistory");
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (Exception e3) {
                        Logger3.error("WnsProtect", "closeObject Exception", e3);
                    }
                } else {
                    try {
                        fileInputStream.close();
                    } catch (Exception e3) {
                        Logger3.error("WnsProtect", "closeObject Exception", e3);
                    }
                }
            }
        } catch (FileNotFoundException e4) {
            Logger3.error("WnsProtect", "loadHistory() FileNotFoundException");
        }
        return restartHistory;
    }
}
