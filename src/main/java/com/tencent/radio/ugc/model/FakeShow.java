/*
 * Holds a user-created show and its upload progress as a Serializable row in a table keyed by
 * fakeID. The table is at schema version 3 and the class serves as its own schema callback.
 * onUpgrade adds, through ALTER TABLE on the account database, the columns that versions 2 and 3
 * introduced. Downgrades and schema changes report no change.
 */
package com.tencent.radio.ugc.model;

import EVBEBEX.GPS;
import EVBEBEX.ScriptLyricItem;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.db.annotation.Transient;

import zalrenix.DatabaseConfig;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.SchemaListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(version = 3, callback = FakeShow.class)
public class FakeShow implements SchemaListener,Serializable
{
    private static final long serialVersionUID = 0L;

    @Transient
    private static final String TAG = "FakeShow";

    /**
     * Values kept in status. A new instance starts at STATE_PAUSE.
     */
    public transient static final int STATE_PAUSE = 0;
    public transient static final int STATE_UNDER_PROCESS = 1;
    public transient static final int STATE_FAILED = 2;
    public transient static final int STATE_SUCCESS = 3;
    public transient static final int STATE_WAIT = 4;

    public String albumID;
    public String name;
    public String albumName;
    public String desc;
    public String coverID;

    public int uploadPercentAudio;
    public int uploadPercentPic;
    @Column(id = true)
    public String fakeID;

    public String audioUrl;
    public String coverUrl;
    public String scriptID;
    public int createTime;
    public int status;
    public int duration;
    public String showId;
    public int errorCode;
    public int authority;
    public GPS gps;
    public ArrayList<ScriptLyricItem> lyricItems;
    public String activityId;

    public boolean needChangeBgMusicForQzone;

    public long passedInQQUin;

    public FakeShow()
    {
        // Creation time in whole seconds since the epoch, narrowed to int.
        createTime = (int) (System.currentTimeMillis() / 1000);
        status = STATE_PAUSE;
    }

    @Override
    public boolean onUpgrade(DatabaseConfig config, Class<?> table, int oldVersion, int newVersion)
    {
        // Any version above 3 fails at once, so adding a column also requires adding its upgrade
        // step below.
        if (newVersion > 3)
        {
            throw new AssertionError("handle db version upgrade when add new column!");
        }

        boolean changed = false;
        // For example, com.tencent.radio.ugc.model.FakeShow becomes
        // zalrenix_ugc_model_FakeShow.
        String tableName = table.getName().replace('.', '_');
        List<Pair<String, String>> addNewColumns = new ArrayList<>();

        // The steps are cumulative. From version 1 all three columns are added; from version 2
        // only activityId is added; from version 3 nothing is added and the method returns false.
        if (oldVersion < 2)
        {
            addNewColumns.add(new Pair<>("needChangeBgMusicForQzone", "INTEGER"));
            addNewColumns.add(new Pair<>("passedInQQUin", "INTEGER"));
        }
        if (oldVersion < 3)
        {
            addNewColumns.add(new Pair<>("activityId", "TEXT"));
        }

        if (!addNewColumns.isEmpty())
        {
            for (Pair<String, String> column : addNewColumns)
            {
                RadioContext.getInstance().getAccountDb().execSQL(buildAddColumnSql(tableName, column.first, column.second));
            }
            changed = true;
            Logger3.info(TAG, String.format("altering table '%s' adding %s as new column", TAG, addNewColumns));
        }

        return changed;
    }

    /**
     * Example: table T, column activityId and type TEXT give "ALTER TABLE T ADD COLUMN activityId
     * TEXT".
     */
    private static String buildAddColumnSql(@NonNull String tableName, @NonNull String columnName,
            @NonNull String columnType)
    {
        return String.format(
                "ALTER TABLE %s ADD COLUMN %s %s",
                tableName, columnName, columnType
        );
    }

    /**
     * Returning false reports that no table change was made.
     */
    @Override
    public boolean onDowngrade(DatabaseConfig config, Class<?> table, int oldVersion, int newVersion)
    {
        return false;
    }

    @Override
    public boolean onSchemaChanged(DatabaseConfig config, Class<?> table, int newVersion)
    {
        return false;
    }
}
