package com.tencent.component.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.radio.demo.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import zalrenix.CountQuery;
import zalrenix.DatabaseConfig;
import zalrenix.DeleteQuery;
import zalrenix.SelectBuilder;

/** A model row saved through Db is queried back; saving the same unique key replaces the row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DbTest {

    private static Model model(String id, String name) {
        Model m = new Model();
        m.mId = id;
        m.mName = name;
        return m;
    }

    @Test
    public void savedRowIsQueriedBackAndUniqueKeyReplaces() {
        Db db = Db.getInstance(new DatabaseConfig(RuntimeEnvironment.getApplication(), "db_test", 1));

        assertEquals(1, db.save(model("a1", "first")));
        assertEquals(1, db.save(model("b2", "other")));

        Model found = db.findFirst(new SelectBuilder(Model.class).where("mId=?", "a1"));
        assertEquals("a1", found.mId);
        assertEquals("first", found.mName);

        // @Column(i = true) makes mId unique, so saving the same id replaces the row
        db.save(model("a1", "second"));
        List<Model> rows = db.findAll(new SelectBuilder(Model.class).where("mId=?", "a1"));
        assertEquals(1, rows.size());
        assertEquals("second", rows.get(0).mName);
        assertEquals(2, db.count(new CountQuery(Model.class)));

        assertNull(db.findFirst(new SelectBuilder(Model.class).where("mId=?", "none")));
    }

    @Test
    public void conflictPolicyDecidesAndBuilderQueriesTakeParameters() {
        Db db = Db.getInstance(new DatabaseConfig(RuntimeEnvironment.getApplication(), "db_test_conflict", 1));

        assertTrue(db.save(model("c1", "first"), SQLiteDatabase.CONFLICT_REPLACE) != -1);
        // IGNORE keeps the stored row of the same unique id, REPLACE overwrites it
        assertEquals(-1, db.save(model("c1", "ignored"), SQLiteDatabase.CONFLICT_IGNORE));
        Model found = db.query(new SelectBuilder(Model.class).where("mId=?", "c1"));
        assertEquals("first", found.mName);

        assertEquals(2, db.saveAll(Arrays.asList(model("c1", "second"), model("d2", "other")), SQLiteDatabase.CONFLICT_REPLACE));
        assertEquals("second", db.<Model>queryFirst(new SelectBuilder(Model.class).where("mId=?", "c1")).mName);

        assertTrue(db.delete(new DeleteQuery(Model.class).where("mId=?", "c1")));
        assertNull(db.query(new SelectBuilder(Model.class).where("mId=?", "c1")));
        assertEquals(1, db.count(new CountQuery(Model.class)));
    }

    @Test
    public void closeClearsRowsAndLaterSavesStillWork() {
        Db db = Db.getInstance(new DatabaseConfig(RuntimeEnvironment.getApplication(), "db_test_close", 1));

        assertEquals(1, db.save(model("e1", "before")));
        db.close();
        // close deletes the file (clearing the cache empties the database); saving afterwards works
        assertEquals(0, db.count(new CountQuery(Model.class)));
        assertEquals(1, db.save(model("f2", "after")));
        assertEquals("after", db.<Model>query(new SelectBuilder(Model.class).where("mId=?", "f2")).mName);
    }
}
