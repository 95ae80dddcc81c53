/*
 * Maps annotated model classes onto SQLite tables and runs the queries, inserts, updates, deletes
 * and drops on them, with one Db per DatabaseConfig from getInstance. Each public operation first
 * calls ensureTable, which uses a per-class TableState cache. It then checks sqlite_master,
 * creates the table when allowed, and compares the stored version and CREATE text in the
 * table_info table. On a mismatch it asks a SchemaListener or drops and re-creates the table. Row
 * work goes to SqlExecutor through the shared OpenHelper, and inserts use a LongAccessor cached
 * per model class. OpenHelper exposes the handle passed to its callbacks only while they run, so
 * work done inside them uses that handle.
 */
package com.tencent.component.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import zalrenix.AddColumnQuery;
import zalrenix.CollectionFactory;
import zalrenix.CountQuery;
import zalrenix.CreateTableQuery;
import zalrenix.CreateTableSql;
import zalrenix.DataType;
import zalrenix.DataTypes;
import zalrenix.DatabaseCallback;
import zalrenix.DatabaseConfig;
import zalrenix.DatabaseHelper;
import zalrenix.DbCallback;
import zalrenix.DeleteQuery;
import zalrenix.DropTableQuery;
import zalrenix.ExistsQuery;
import zalrenix.LongAccessor;
import zalrenix.Logger2;
import zalrenix.PrimaryKeyColumn;
import zalrenix.SchemaListener;
import zalrenix.SelectBuilder;
import zalrenix.SqlExecutor;
import zalrenix.TableDescriptor;
import zalrenix.UpdateBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class Db {
    private static final String TAG = "DbUtils";

    /**
     * Bookkeeping row for each managed table, keyed by table name. upgradeTable compares its
     * version and schema against the current class. Because name is unique, saveTableInfo's mode-5
     * insert (REPLACE in SQLiteDatabase's CONFLICT_* numbering) overwrites the previous row for
     * that table instead of adding a second one.
     */
    @Table(name = "table_info", version = 1)
    public static final class TableInfo {
        @Column(column="name", unique=true)
        String name;

        @Column(column="version")
        int version;

        @Column(column="schema")
        String schema;

        public TableInfo() {}
        public TableInfo(String n, int v, String s) {
            this.name = n;
            this.version = v;
            this.schema = s;
        }

        @Override
        public String toString() {
            return name + " " + version + " " + schema;
        }
    }

    /**
     * Per-model-class cache for ensureTable. A null Boolean means not yet checked. tableExists and
     * schemaValid are volatile so the unlocked fast path can read them. The reentrant lock lets
     * ensureTable call back into itself for the same class on the same thread.
     */
    static final class TableState {
        volatile Boolean tableExists = null;
        volatile Boolean schemaValid = null;
        volatile boolean updating = false;
        final ReentrantLock lock = new ReentrantLock();

        private TableState() {
        }

        /**
         * Returns the state to unknown so the next ensureTable re-queries sqlite_master and
         * re-checks table_info.
         */
        public void reset() {
            this.tableExists = null;
            this.schemaValid = null;
            this.updating = false;
        }

        public void lock() {
            this.lock.lock();
        }

        public void unlock() {
            this.lock.unlock();
        }
    }

    /**
     * Holds the SQLiteDatabase given to an upgrade, downgrade or open callback only while that
     * callback runs. During that time getWritableDatabase and getStatement use this handle instead
     * of asking the superclass for one.
     */
    static final class OpenHelper extends DatabaseHelper {
        private SQLiteDatabase database;

        OpenHelper(DatabaseConfig config) {
            super(config);
        }

        /**
         * Non-null only inside one of the callbacks below, which lets getStatement tell that it is
         * running inside a callback.
         */
        public SQLiteDatabase openDatabase() {
            return database;
        }

        @Override
        public SQLiteDatabase getWritableDatabase() {
            synchronized (this) {
                return database != null ? database : super.getWritableDatabase();
            }
        }

        @Override
        public boolean onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            database = db;
            try {
                DatabaseCallback callback = getConfig().getCallback();
                if (callback != null && callback.onUpgrade(getConfig(), oldVersion, newVersion)) {
                    return true;
                }
                return false;
            } finally {
                database = null;
            }
        }

        @Override
        public boolean onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            database = db;
            try {
                DatabaseCallback callback = getConfig().getCallback();
                if (callback != null && callback.onDowngrade(getConfig(), oldVersion, newVersion)) {
                    return true;
                }
                return false;
            } finally {
                database = null;
            }
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            database = db;
            try {
                DatabaseCallback callback = getConfig().getCallback();
                if (callback != null) {
                    callback.onCreate(getConfig());
                }
            } finally {
                database = null;
            }
        }
    }

    /**
     * Guarded by synchronizing on the map itself in getInstance. Lookup relies on DatabaseConfig's
     * equals and hashCode.
     */
    private static final HashMap<DatabaseConfig, Db> instances = new HashMap<DatabaseConfig, Db>();

    private final OpenHelper helper;
    /**
     * Insert accessors cached by model class name, built lazily in getStatement and cleared by
     * close.
     */
    private final ConcurrentHashMap<String, LongAccessor> statements = new ConcurrentHashMap<String, LongAccessor>();

    /**
     * TableState per model class name, created on demand by getTableState.
     */
    private final ConcurrentHashMap<String, TableState> tableStates = new ConcurrentHashMap<String, TableState>();

    private Db(DatabaseConfig config) {
        helper = new OpenHelper(config);
    }

    /**
     * A missing table counts as no match. The table is never created here, because autoCreate is
     * false.
     */
    public boolean exists(ExistsQuery query) {
        if (!ensureTable(query.getModelClass(), false)) {
            return false;
        }
        long ret = queryLong(query.toSql(), query.getArgs());
        return ret > 0;
    }

    public int count(CountQuery query) {
        if (!ensureTable(query.getModelClass(), false)) {
            return 0;
        }
        // The long result is narrowed to int.
        return (int) queryLong(query.toSql(), query.getArgs());
    }

    public <T> T findFirst(SelectBuilder builder) {
        if (!ensureTable(builder.getModelClass(), false)) {
            return null;
        }
        // Sets the limit on the caller's builder, so the builder stays limited to one row after
        // the call.
        builder.limit(1);
        return queryObject(builder.getModelClass(), builder.toSql(), builder.getArgs());
    }

    public <T> T query(SelectBuilder builder) {
        return findFirst(builder);
    }

    public <T> T queryFirst(SelectBuilder builder) {
        return findFirst(builder);
    }

    public <T> List<T> findAll(SelectBuilder builder) {
        // The double cast turns the raw ArrayList class into the generic list type findAllInto
        // expects.
        return findAllInto(builder, (Class<ArrayList<T>>)(Class<?>)ArrayList.class);
    }

    public <T, L extends List<T>> L findAllInto(SelectBuilder builder, Class<L> listClass) {
        // A missing table gives an empty list of the requested class instead of null.
        if (!ensureTable(builder.getModelClass(), false)) {
            return CollectionFactory.create(listClass);
        }
        return queryList(builder.getModelClass(), builder.toSql(), builder.getArgs(), listClass);
    }

    public long insertOne(Object entity, int flags) {
        // The result of ensureTable is ignored, so the insert is attempted even if creating the
        // table failed.
        ensureTable(entity.getClass(), true);
        return doInsert(entity, flags);
    }

    /**
     * Only the first element's class is checked, so every element is expected to map to that
     * table. Rows are inserted in one transaction, and the result counts inserts that did not
     * return -1. An empty list returns 0 without touching the database.
     */
    public int insertAllWithMode(List<?> entities, int flags) {
        int ret = 0;
        if (!entities.isEmpty()) {
            ensureTable(entities.get(0).getClass(), true);
            beginTransaction();
            try {
                for (Object o : entities) {
                    if (doInsert(o, flags) != -1) {
                        ret++;
                    }
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
        return ret;
    }

    /**
     * After a successful insert, the row id is written back into an auto-increment primary key.
     * For example, an insert returning 42 sets the entity's id to 42.
     */
    private long doInsert(Object entity, int flags) {
        long ret = insertRow(entity, flags);
        if (ret != -1) {
            TableDescriptor ti = TableDescriptor.forClass(entity.getClass());
            PrimaryKeyColumn id = ti.getPrimaryKey();
            if (id != null && id.isAutoIncrement()) {
                id.setValue(entity, Long.valueOf(ret));
            }
        }
        return ret;
    }

    public int save(Object entity) {
        ensureTable(entity.getClass(), true);
        return doSave(entity);
    }

    /**
     * Inserts with the given SQLiteDatabase.CONFLICT_* algorithm and returns the row id, -1 on
     * failure; a List is inserted row by row as in saveAll and gives the count of rows written.
     */
    public long save(Object entity, int conflictAlgorithm) {
        return entity instanceof List ? saveAll((List<?>) entity, conflictAlgorithm) : insertOne(entity, conflictAlgorithm);
    }

    public int saveAll(List<?> entities, int conflictAlgorithm) {
        return insertAllWithMode(entities, conflictAlgorithm);
    }

    /**
     * All rows are saved in one transaction, and the sum is the number of rows doSave inserted or
     * updated. As in insertAllWithMode, the first element's class decides which table is ensured.
     */
    public int saveAll(List<?> entities) {
        int ret = 0;
        if (!entities.isEmpty()) {
            ensureTable(entities.get(0).getClass(), true);
            beginTransaction();
            try {
                for (Object o : entities) {
                    ret += doSave(o);
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
        return ret;
    }

    /**
     * Upsert by primary key. With no key column, or a null key value, the entity is inserted with
     * mode 5. Otherwise an exists query on key=? decides between an insert and an update of every
     * column. Insert paths return 1 or 0, and the update path returns the affected row count.
     */
    private int doSave(Object entity) {
        Class<?> modelClass = entity.getClass();
        TableDescriptor ti = TableDescriptor.forClass(modelClass);
        PrimaryKeyColumn pk = ti.getPrimaryKey();
        Object value = pk != null ? pk.getValue(helper, entity) : null;
        if (value == null) {
            if (doInsert(entity, 5) == -1) {
                return 0;
            }
            return 1;
        } else {
            String selection = pk.getColumnName() + "=?";
            boolean exists = exists(new ExistsQuery(modelClass).where(selection, value));
            if (!exists) {
                if (doInsert(entity, 5) == -1) {
                    return 0;
                }
                return 1;
            }
            return doUpdate(new UpdateBuilder(entity).where(selection, value));
        }
    }

    public int update(UpdateBuilder builder) {
        if (!ensureTable(builder.getModelClass(), true)) {
            return 0;
        }
        return doUpdate(builder);
    }

    /**
     * Updates only the named columns of the row matching the entity's primary key. It returns 0
     * without writing when the table cannot be ensured.
     */
    public int updateColumns(Object entity, String... columns) {
        if (!ensureTable(entity.getClass(), true)) {
            return 0;
        }
        return doUpdateColumns(entity, columns);
    }

    /**
     * Runs doUpdateColumns for each entity inside one transaction and returns the summed counts.
     * Nothing is written when the first element's table cannot be ensured.
     */
    public int updateAllColumns(List<?> entities, String... columns) {
        int ret = 0;
        if (!entities.isEmpty()) {
            if (ensureTable(entities.get(0).getClass(), true)) {
                beginTransaction();
                try {
                    for (Object o : entities) {
                        ret += doUpdateColumns(o, columns);
                    }
                    setTransactionSuccessful();
                } finally {
                    endTransaction();
                }
            }
        }
        return ret;
    }

    private int doUpdateColumns(Object entity, String... columns) {
        Class<?> modelClass = entity.getClass();
        TableDescriptor ti = TableDescriptor.forClass(modelClass);
        PrimaryKeyColumn pk = ti.getPrimaryKey();
        // A table without a primary key has no row selector, so this throws instead of updating
        // every row.
        if (pk == null) {
            throw new RuntimeException("Update without select cannot be performed for none-id table " + modelClass);
        }
        Object value = pk.getValue(helper, entity);
        if (value == null) {
            throw new SQLException("This entity[" + entity + "]'s id value is null");
        }
        String selection = pk.getColumnName() + "=?";
        int count = doUpdate(new UpdateBuilder(entity, columns).where(selection, value));
        // More than one row matching key=? is logged but still returned as the count.
        if (count > 1) {
            Logger2.warn(TAG, "multi columns has been affected by this entity[" + entity + "]");
        }
        return count;
    }

    private int doUpdate(UpdateBuilder builder) {
        return executeUpdate(builder.toSql(), builder.getArgs());
    }

    /**
     * Returns true whenever the table exists, whether or not any row matched.
     */
    public boolean delete(DeleteQuery query) {
        if (!ensureTable(query.getModelClass(), false)) {
            return false;
        }
        executeUpdate(query.toSql(), query.getArgs());
        return true;
    }

    public int deleteWhere(DeleteQuery query) {
        if (!ensureTable(query.getModelClass(), false)) {
            return 0;
        }
        return executeUpdate(query.toSql(), query.getArgs());
    }

    /**
     * resetTable runs even when the table was absent, so the cache and the table_info row are
     * cleared in both cases.
     */
    public void drop(DropTableQuery query) {
        if (ensureTable(query.getModelClass(), false)) {
            executeUpdate(query.toSql(), null);
        }
        resetTable(query.getModelClass());
    }

    /**
     * Deletes the database through the helper instead of only closing it.
     */
    public void close() {
        helper.deleteDatabase();
        // The accessors and cached table states belong to the deleted file, so both are dropped.
        statements.clear();
        clearTableCache(false);
    }

    public void execute(String sql) {
        executeUpdate(sql, null);
    }

    public void execSQL(String sql) {
        execute(sql);
    }

    public void execute(AddColumnQuery query) {
        execute(query.toSql());
    }

    public int execute(DeleteQuery query) {
        return deleteWhere(query);
    }

    public void execute(DropTableQuery query) {
        drop(query);
    }

    public void dropTable(DropTableQuery query) {
        drop(query);
    }

    /**
     * The table name is spliced into the SQL text. The count is above zero only when sqlite_master
     * lists a table of that name.
     */
    private boolean tableExists(Class<?> modelClass) {
        long count = queryLong("SELECT COUNT(*) AS c FROM sqlite_master WHERE type='table' AND name='"
                + TableDescriptor.forClass(modelClass).getName() + "'", null);
        return count > 0;
    }

///////////////////////////////////////////////////////////////////////////
// CALL THROUGH METHODS
///////////////////////////////////////////////////////////////////////////
    private SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    private void beginTransaction() {
        getDatabase().beginTransaction();
    }

    private void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    private void endTransaction() {
        getDatabase().endTransaction();
    }

    private <T, L extends List<T>> L queryList(Class<?> c, String sql, Object[] args, Class<L> listClass) throws SQLException {
        return SqlExecutor.queryList(helper, c, sql, args, listClass);
    }

    private <T> T queryObject(Class<?> c, String sql, Object[] args) throws SQLException {
        return SqlExecutor.queryOne(helper, c, sql, args);
    }

    private long queryLong(String sql, Object[] args) throws SQLException {
        return SqlExecutor.queryLong(helper, sql, args);
    }

    private int executeUpdate(String sql, Object[] args) throws SQLException {
        return SqlExecutor.execUpdate(helper, sql, args);
    }

    /**
     * Flags map to SQLiteDatabase's CONFLICT_* values. For example, 5 selects REPLACE, which
     * doSave and saveTableInfo rely on.
     */
    private long insertRow(Object entity, int flags) {
        // only the modes 1..5 are passed on, anything else becomes 0
        int conflictAlgorithm;
        switch (flags) {
            case 1:
                conflictAlgorithm = 1;
                break;
            case 2:
                conflictAlgorithm = 2;
                break;
            case 3:
                conflictAlgorithm = 3;
                break;
            case 4:
                conflictAlgorithm = 4;
                break;
            case 5:
                conflictAlgorithm = 5;
                break;
            default:
                conflictAlgorithm = 0;
                break;
        }
        return SqlExecutor.readLong(helper, getStatement(entity.getClass()), entity, conflictAlgorithm);
    }

    /**
     * Inside an OpenHelper callback, a fresh accessor is built on the callback's handle and never
     * cached. Otherwise one accessor per class name is cached. If two threads race, putIfAbsent
     * keeps the first one, and the loser's accessor is discarded.
     */
    private LongAccessor getStatement(Class<?> clz) {
        SQLiteDatabase db = helper.openDatabase();
        if (db != null) {
            return new LongAccessor(db, TableDescriptor.forClass(clz).getName());
        } else {
            String key = clz.getName();
            LongAccessor stmt = statements.get(key);
            if (stmt == null) {
                LongAccessor tmp = new LongAccessor(getDatabase(), TableDescriptor.forClass(clz).getName());
                stmt = statements.putIfAbsent(key, tmp);
                if (stmt == null) {
                    stmt = tmp;
                }
            }
            return stmt;
        }
    }

///////////////////////////////////////////////////////////////////////////
// TABLE OPERATIONS
///////////////////////////////////////////////////////////////////////////
    private boolean ensureTable(Class<?> modelClass, boolean autoCreate) {
        TableState state = getTableState(modelClass);
        Boolean tableExists = state.tableExists;
        Boolean schemaValid = state.schemaValid;
        // Lock-free fast path that uses values read once above. A known, valid table returns true.
        // A known-missing table with autoCreate off returns false.
        if (tableExists != null) {
            if (tableExists && schemaValid != null && schemaValid) {
                return true;
            }
            if (!tableExists && !autoCreate) {
                return false;
            }
        }
        state.lock();
        try {
            // The fields are re-read under the lock because another thread may have filled them in
            // between.
            if (state.tableExists == null) {
                state.tableExists = tableExists(modelClass);
            }
            if (!state.tableExists && autoCreate) {
                state.tableExists = createTable(modelClass);
            }
            // The updating flag stops recursion. upgradeTable reaches findFirst and insertOne,
            // which call ensureTable again. For TableInfo itself, that call lands on this same
            // class on the same thread while updating is true.
            if (state.tableExists && !(state.schemaValid != null && state.schemaValid) && !state.updating) {
                state.updating = true;
                try {
                    state.schemaValid = upgradeTable(modelClass);
                } finally {
                    // Cleared whether upgradeTable returns normally or throws.
                    state.updating = false;
                }
            }
            // Also true while updating, so those nested calls treat the table as usable. For
            // example, the first upgradeTable(TableInfo) reads and writes its own table_info row
            // this way.
            return state.tableExists && (state.schemaValid != null && state.schemaValid || state.updating);
        } finally {
            state.unlock();
        }
    }

    /**
     * Done under the class lock so a concurrent ensureTable cannot re-fill the state between the
     * reset and the row deletion.
     */
    private void resetTable(Class<?> modelClass) {
        TableState state = getTableState(modelClass);
        state.lock();
        try {
            state.reset();
            deleteTableInfo(modelClass);
        } finally {
            state.unlock();
        }
    }

    /**
     * Forgets every class's state, and with deleteTable also drops the table_info table.
     */
    private void clearTableCache(boolean deleteTable) {
        tableStates.clear();
        if (deleteTable) {
            dropTableInfos();
        }
    }

    /**
     * Returns whether the table matches the current class. There are three outcomes. With no
     * table_info row, the current version and schema are recorded and the table is accepted. If
     * both already match, it is accepted without a transaction. Otherwise a listener, from the
     * class descriptor first and then the config, may handle the change. If no listener exists, or
     * it returns false, the table is dropped and re-created. The new info is saved only if that
     * succeeds.
     */
    private boolean upgradeTable(Class<?> modelClass) {
        TableDescriptor ti = TableDescriptor.forClass(modelClass);
        TableInfo oldInfo = findTableInfo(modelClass);
        if (oldInfo == null) {
            // first time called, set it up
            saveTableInfo(new TableInfo(ti.getName(), ti.getVersion(), getSchema(modelClass)));
            return true;
        }
        String schema = getSchema(modelClass);
        if (ti.getVersion() == oldInfo.version && schema.equals(oldInfo.schema)) {
            return true;
        }
        boolean ret = false;
        beginTransaction();
        try {
            boolean justDoIt = false;
            SchemaListener listener = ti.getSchemaListener();
            if (listener == null) {
                listener = helper.getConfig().getSchemaListener();
            }
            // For example, a stored version of 1 and a class version of 2 goes to onUpgrade. With
            // equal versions, only a changed schema text goes to onSchemaChanged.
            if (ti.getVersion() > oldInfo.version) {
                justDoIt = listener != null && listener.onUpgrade(helper.getConfig(), modelClass, oldInfo.version, ti.getVersion());
            } else if (ti.getVersion() < oldInfo.version) {
                justDoIt = listener != null && listener.onDowngrade(helper.getConfig(), modelClass, oldInfo.version, ti.getVersion());
            } else if (!schema.equals(oldInfo.schema)) {
                justDoIt = listener != null && listener.onSchemaChanged(helper.getConfig(), modelClass, ti.getVersion());
            }
            if (!justDoIt) {
                try {
                    ret = dropTable(modelClass) && createTable(modelClass);
                } catch (Throwable t) {
                    Logger2.warn(TAG, "fail to re-create table for " + modelClass, t);
                }
            } else {
                ret = true;
            }
            if (ret) {
                saveTableInfo(new TableInfo(ti.getName(), ti.getVersion(), schema));
            }
            // The transaction is marked successful whether or not ret is true.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
        return ret;
    }

    /**
     * Failures are logged and turned into false, so callers see a missing table instead of an
     * exception.
     */
    private boolean createTable(Class<?> modelClass) {
        try {
            executeUpdate(new CreateTableQuery(modelClass).toSql(), null);
            return true;
        } catch (Throwable t) {
            Logger2.warn(TAG, "fail to create table for " + modelClass, t);
            // ignore and return false
        }
        return false;
    }

    private boolean dropTable(Class<?> modelClass) {
        try {
            executeUpdate(new DropTableQuery(modelClass).toSql(), null);
            return true;
        } catch (Throwable t) {
            Logger2.warn(TAG, "fail to delete table for " + modelClass, t);
            // ignore and return false
        }
        return false;
    }

    /**
     * Same putIfAbsent pattern as getStatement, so every thread shares one TableState per class.
     */
    private TableState getTableState(Class<?> modelClass) {
        String key = modelClass.getName();
        TableState stmt = tableStates.get(key);
        if (stmt == null) {
            TableState tmp = new TableState();
            stmt = tableStates.putIfAbsent(key, tmp);
            if (stmt == null) {
                stmt = tmp;
            }
        }
        return stmt;
    }

///////////////////////////////////////////////////////////////////////////
// TABLE_INFO OPERATIONS
///////////////////////////////////////////////////////////////////////////
    private TableInfo findTableInfo(Class<?> modelClass) {
        // Calls findFirst, which runs ensureTable(TableInfo, false). If table_info does not exist
        // yet, this returns null without creating it.
        return findFirst(new SelectBuilder(TableInfo.class).where("name=?", TableDescriptor.forClass(modelClass).getName()));
    }

    private void saveTableInfo(TableInfo ti) {
        // A failed insert throws here, which makes upgradeTable fail instead of leaving the table
        // unrecorded.
        if (insertOne(ti, 5) == -1) {
            throw new SQLException("Fail to save table info for [" + ti + "]");
        }
    }

    private void deleteTableInfo(Class<?> modelClass) {
        deleteWhere(new DeleteQuery(TableInfo.class).where("name=?", TableDescriptor.forClass(modelClass).getName()));
    }

    private void dropTableInfos() {
        drop(new DropTableQuery(TableInfo.class));
    }

    /**
     * The generated CREATE TABLE text serves as the schema fingerprint, so any change in the SQL
     * produced for the class counts as a schema change.
     */
    private static String getSchema(Class<?> table) {
        return new CreateTableSql(table).toSql();
    }

///////////////////////////////////////////////////////////////////////////
// OUTSIDERS
///////////////////////////////////////////////////////////////////////////
    public static Db getInstance(DatabaseConfig config) {
        // Reuses the Db registered for an equal config. An equal config with a different version
        // throws instead of sharing the instance.
        synchronized (instances) {
            Db db = instances.get(config);
            if (db == null) {
                db = new Db(config);
                instances.put(config, db);
            } else {
                if (db.helper.getConfig().getVersion() != config.getVersion()) {
                    throw new RuntimeException("Same db exists with different version: current is " + db.helper.getConfig() + ", required is " + config);
                }
            }
            return db;
        }
    }

    /**
     * Registers the converter in DataTypes' registry, which is static and shared by every Db
     * instance.
     */
    public static void registerConverter(Class<?> type, DataType converter) {
        DataTypes.registerDataType(type, converter);
    }

    public static void registerCallback(DbCallback callback) {
        DbCallback.Registry r = null;
        r.register(callback);
    }
}
