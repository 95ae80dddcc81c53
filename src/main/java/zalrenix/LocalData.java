/*
 * Builds the list of downloaded records grouped by album for a requester and reports it through
 * postResult.
 */
package zalrenix;

import androidx.core.util.Pair;

import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.Collection;

public class LocalData extends SspDataBase {
    private ArrayList<Pair<String, ArrayList<ShowRecordMeta>>> recordGroups;

    public LocalData() {
        this.type = "TYPE_LOCAL";
    }

    @Override
    public void requestData(Object from) {
        setData(from);
        // Reads the download records of category 4 and groups them; the list is rebuilt on every
        // requestData call, not kept up to date in between.
        this.recordGroups = DownloadRecordUtils.groupRecordsByAlbum((Collection) DownloadManager2.getInstance().getCategoryRecords(4));
        postResult();
    }

    public ArrayList<Pair<String, ArrayList<ShowRecordMeta>>> getRecordGroups() {
        return this.recordGroups;
    }
}
