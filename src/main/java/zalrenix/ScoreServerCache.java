/*
 * Keeps, in memory, a map from a network key to a ScoreServerDataList, and mirrors it to a private
 * app file through Java object serialization. The constructor loads the file once. Each put stamps
 * the list with the current time, stores it and rewrites the whole file. Before every write, lists
 * older than the expiry window are pruned. If the file is missing or cannot be read, the cache
 * starts empty.
 */
package zalrenix;

import android.content.Context;

import com.tencent.wns.speedtest.ScoreServerData;
import com.tencent.wns.speedtest.ScoreServerDataList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ScoreServerCache {
    /**
     * Replaced as a whole by load, so no code should keep a reference to the initial empty map.
     */
    private HashMap<String, ScoreServerDataList> scoreMap = new HashMap();
    private String fileName = "scoremap";

    /**
     * If the app context is null, or the file is absent, the map stays empty and no error is
     * raised.
     */
    public ScoreServerCache() {
        load();
    }

    public ScoreServerDataList getScoreServerDataList(String network) {
        return this.scoreMap.get(network);
    }

    /**
     * Creates a new list when the network has none, then hands the entry to replace. Refreshing
     * the timestamp means any write to a network restarts its expiry clock.
     */
    public void putScoreData(String network, ScoreServerData data) {
        ScoreServerDataList dataList = getScoreServerDataList(network);
        if (dataList == null) {
            dataList = new ScoreServerDataList();
        }
        dataList.replace(data);
        dataList.setTimeStamp(System.currentTimeMillis());
        this.scoreMap.put(network, dataList);
        save();
    }

    /**
     * A null list is ignored and nothing is saved. The caller's own object is stored, so later
     * changes to it show up in the cache and are written on the next save.
     */
    public void putScoreDataList(String network, ScoreServerDataList dataList) {
        if (dataList != null) {
            dataList.setTimeStamp(System.currentTimeMillis());
            this.scoreMap.put(network, dataList);
            save();
        }
    }

    /**
     * Returns false only when there is no context. A failed write is logged and still returns
     * true.
     */
    private boolean save() {
        Logger3.info("ScoreServerDataBase", "saveHashMap");
        removeExpired();
        Context context = Global.getAppContext();
        if (context == null) {
            Logger3.error("ScoreServerDataBase", "saveHashMap() Global.getApplicationContext() == null");
            return false;
        }
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE truncates, so each save rewrites the whole map.
            out = new ObjectOutputStream(new BufferedOutputStream(context.openFileOutput(this.fileName, Context.MODE_PRIVATE)));
            out.writeObject(this.scoreMap);
            onSaveComplete();
        } catch (Exception e) {
            Logger3.info("ScoreServerDataBase", "writeObject Exception", e);
        }
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                Logger3.info("ScoreServerDataBase", "closeObject Exception", e);
            }
        }
        return true;
    }

    /**
     * Returns true only when a non-null map was deserialized. Every failure path leaves a usable,
     * possibly empty, map.
     */
    private boolean load() {
        Logger3.info("ScoreServerDataBase", "loadHashMap");
        Context context = Global.getAppContext();
        if (context == null) {
            Logger3.error("ScoreServerDataBase", "loadHashMap() Global.getApplicationContext() == null");
            return false;
        }
        ObjectInputStream in;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(context.openFileInput(this.fileName), 8192);
            in = null;
            try {
                in = new ObjectInputStream(bufferedInputStream);
                // If the file holds an object of another type, the cast throws, and the catch
                // below deletes the file.
                this.scoreMap = (HashMap) in.readObject();
                if (this.scoreMap == null) {
                    this.scoreMap = new HashMap();
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            Logger3.info("ScoreServerDataBase", "closeObject Exception", e);
                        }
                    }
                    return false;
                }
                onSaveComplete();
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        Logger3.info("ScoreServerDataBase", "closeObject Exception", e);
                    }
                }
                return true;
            } catch (Exception e) {
                // Unreadable cache file: drop it
                Logger3.info("ScoreServerDataBase", "loadHashMap() readObject Exception", e);
                context.deleteFile(this.fileName);
                try {
                    if (in != null) {
                        in.close();
                    } else {
                        // When the ObjectInputStream constructor itself failed, in is still null,
                        // so the raw buffered stream is closed to release the file.
                        bufferedInputStream.close();
                    }
                } catch (Exception closeError) {
                    Logger3.info("ScoreServerDataBase", "closeObject Exception", closeError);
                }
                return false;
            }
        } catch (FileNotFoundException e) {
            Logger3.info("ScoreServerDataBase", "loadHashMap() FileNotFoundException", e);
            return false;
        }
    }

    /**
     * Keys are collected first and removed afterwards, because removing from the map while
     * iterating its keySet would throw ConcurrentModificationException. Null lists never expire.
     */
    private void removeExpired() {
        ArrayList<String> removeKey = new ArrayList();
        for (String key : this.scoreMap.keySet()) {
            ScoreServerDataList dataList = this.scoreMap.get(key);
            // Entries older than 90 days expire
            if (dataList != null && System.currentTimeMillis() - dataList.getTimeStamp() > 7776000000L) {
                removeKey.add(key);
            }
        }
        for (String key2 : removeKey) {
            Logger3.info("ScoreServerDataBase", "removeExpireData key = " + key2 + ",value = " + this.scoreMap.remove(key2));
        }
        removeKey.clear();
    }

    private void onSaveComplete() {
    }
}
