package com.tencent.component.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import zalrenix.DatabaseWrapper;
import zalrenix.BaseOpenHelper;
import zalrenix.DbListener;
import zalrenix.DbTableHandler;
import zalrenix.TypeConverter;
import zalrenix.ConverterRegistry;
import zalrenix.AddColumnStatement;
import zalrenix.CountQuery;
import zalrenix.CreateTableStatement;
import zalrenix.DeleteQuery;
import zalrenix.DropTableStatement;
import zalrenix.InsertStatement;
import zalrenix.SchemaBuilder;
import zalrenix.SelectQuery;
import zalrenix.QueryExecutor;
import zalrenix.UpdateStatement;
import zalrenix.ListFactory;
import zalrenix.DbLog;
import zalrenix.Interceptor;
import zalrenix.EntityMeta;
import zalrenix.IdColumn;
import zalrenix.TableStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class Db {
    private static final HashMap<DatabaseWrapper, Db> instances = new HashMap<DatabaseWrapper, Db>();
    private final ConcurrentHashMap<String, TableState> tableStates = new ConcurrentHashMap<String, TableState>();
    private final OpenHelper helper;
    private final ConcurrentHashMap<String, TableStatement> statements = new ConcurrentHashMap<String, TableStatement>();

    private Db(DatabaseWrapper database) {
        this.helper = new OpenHelper(database);
    }

    public boolean save(InsertStatement sql) {
        return this.ensureTable(sql.getEntityType(), false) && this.rawQueryCount(sql.getSql(), sql.getArgs()) > 0;
    }

    public int queryCount(CountQuery sql) {
        return this.ensureTable(sql.getEntityType(), false) ? (int)this.rawQueryCount(sql.getSql(), sql.getArgs()) : 0;
    }

    public <T> T queryOne(SelectQuery sql) {
        if (!this.ensureTable(sql.getEntityType(), false)) {
            return null;
        }
        // Mutates the caller's query, which keeps limit 1 afterwards.
        sql.limit(1);
        return this.rawQuery(sql.getEntityType(), sql.getSql(), sql.getArgs());
    }

    public <T> List<T> queryAll(SelectQuery sql) {
        return this.queryAsList(sql, ArrayList.class);
    }

    public <T, L extends List<T>> L queryAsList(SelectQuery sql, Class<L> listType) {
        // On a missing table, returns an empty list of the requested type instead of null.
        return !this.ensureTable(sql.getEntityType(), false) ? ListFactory.create(listType) : this.rawQueryList(sql.getEntityType(), sql.getSql(), sql.getArgs(), listType);
    }

    public long save(Object entity, int method) {
        this.ensureTable(entity.getClass(), true);
        return this.saveInternal(entity, method);
    }

    /**
     * The table is ensured only for the first element's class, so the list is expected to hold one
     * entity type. Failed rows (-1) are skipped and not counted. An exception leaves the
     * transaction unmarked, and everything is rolled back.
     */
    public int saveAllWithMode(List<?> entities, int method) {
        int count = 0;
        if (!entities.isEmpty()) {
            this.ensureTable(entities.get(0).getClass(), true);
            this.beginTransaction2();
            try {
                for (Object entity : entities) {
                    if (this.saveInternal(entity, method) == -1) continue;
                    ++count;
                }
                this.markTransactionSuccessful();
            }
            finally {
                this.endTransaction2();
            }
        }
        return count;
    }

    /**
     * Returns the row id, or -1 on failure. On success, the id is written back into an
     * auto-increment id field, so the caller's object carries the new key.
     */
    private long saveInternal(Object entity, int method) {
        long rowId = this.insertRow(entity, method);
        if (rowId != -1) {
            EntityMeta clsMeta = EntityMeta.get(entity.getClass());
            IdColumn id = clsMeta.getIdColumn();
            if (id != null && id.isAutoIncrement()) {
                id.setValue(entity, Long.valueOf(rowId));
            }
        }
        return rowId;
    }

    public int save(Object entity) {
        this.ensureTable(entity.getClass(), true);
        return this.saveEntity(entity);
    }

    /**
     * The whole list runs in one transaction that commits only if no call throws. An empty list
     * returns 0 without touching the database.
     */
    public int saveAll(List<?> entities) {
        int count = 0;
        if (!entities.isEmpty()) {
            this.ensureTable(entities.get(0).getClass(), true);
            this.beginTransaction2();
            try {
                for (Object entity : entities) {
                    count += this.saveEntity(entity);
                }
                this.markTransactionSuccessful();
            }
            finally {
                this.endTransaction2();
            }
        }
        return count;
    }

    // Updates the row when one with the same id exists, otherwise inserts it.
    private int saveEntity(Object entity) {
        Class<?> cls = entity.getClass();
        EntityMeta clsMeta = EntityMeta.get(cls);
        IdColumn id = clsMeta.getIdColumn();
        Object idValue = null;
        if (id != null) {
            idValue = id.getValue(this.helper, entity);
        }
        if (idValue != null) {
            String whereClause = id.getColumnName() + "=?";
            if (!this.save(new InsertStatement(cls).where(whereClause, idValue))) {
                return this.saveInternal(entity, 5) != -1 ? 1 : 0;
            }
            return this.executeUpdate(new UpdateStatement(entity).where(whereClause, idValue));
        }
        return this.saveInternal(entity, 5) == -1 ? 0 : 1;
    }

    public int update(UpdateStatement sql) {
        return !this.ensureTable(sql.getEntityType(), true) ? 0 : this.executeUpdate(sql);
    }

    public int updateColumns(Object entity, String ... columns) {
        return !this.ensureTable(entity.getClass(), true) ? 0 : this.updateEntity(entity, columns);
    }

    /**
     * Returns 0 without updating anything when the list is empty or the table is missing.
     */
    public int updateAllColumns(List<?> entities, String ... columns) {
        int count = 0;
        if (!entities.isEmpty() && this.ensureTable(entities.get(0).getClass(), true)) {
            this.beginTransaction2();
            try {
                for (Object entity : entities) {
                    count += this.updateEntity(entity, columns);
                }
                this.markTransactionSuccessful();
            }
            finally {
                this.endTransaction2();
            }
        }
        return count;
    }

    /**
     * Updates by id only. A class without an id column gets a RuntimeException, and a null id
     * value gets an SQLException.
     */
    private int updateEntity(Object entity, String ... columns) {
        Class<?> entityClz = entity.getClass();
        EntityMeta clzMeta = EntityMeta.get(entityClz);
        IdColumn id = clzMeta.getIdColumn();
        if (id == null) {
            throw new RuntimeException("Update without select cannot be performed for none-id table " + entityClz);
        }
        Object idValue = id.getValue(this.helper, entity);
        if (idValue == null) {
            throw new SQLException("This entity[" + entity + "]'s id value is null");
        }
        String whereClause = id.getColumnName() + "=?";
        UpdateStatement sql = new UpdateStatement(entity, columns).where(whereClause, idValue);
        int rowCounts = this.executeUpdate(sql);
        // With a unique id, more than one affected row means duplicate ids. It is logged, not
        // treated as an error.
        if (rowCounts > 1) {
            DbLog.w("DbUtils", "multi columns has been affected by this entity[" + entity + "]");
        }
        return rowCounts;
    }

    private int executeUpdate(UpdateStatement sql) {
        return this.rawExecute(sql.getSql(), sql.getArgs());
    }

    public boolean deleteRecord(AddColumnStatement sql) {
        if (this.ensureTable(sql.getEntityType(), false)) {
            this.rawExecute(sql.getSql(), null);
            return true;
        }
        return false;
    }

    public int deleteWhere(DeleteQuery sql) {
        return !this.ensureTable(sql.getEntityType(), false) ? 0 : this.rawExecute(sql.getSql(), sql.getArgs());
    }

    public void dropTable(DropTableStatement sql) {
        if (this.ensureTable(sql.getEntityType(), false)) {
            this.rawExecute(sql.getSql(), null);
        }
        // Runs even when the table was never found, so the cached state and the table_info row are
        // cleared either way.
        this.resetTable(sql.getEntityType());
    }

    /**
     * Cached table states are dropped so that use after close checks the tables again.
     */
    public void close() {
        this.helper.closeDatabase();
        this.clearTableStates(false);
    }

    public void execSql(String sql) {
        this.rawExecute(sql, null);
    }

    private boolean tableExists(Class<?> clz) {
        long count2 = this.rawQueryCount("SELECT COUNT(*) AS c FROM sqlite_master WHERE type='table' AND name='" + EntityMeta.get(clz).getTableName() + "'", null);
        return count2 > 0;
    }

    private SQLiteDatabase getWritableDb() {
        return this.helper.getDatabase();
    }

    private void beginTransaction2() {
        this.getWritableDb().beginTransaction();
    }

    private void markTransactionSuccessful() {
        this.getWritableDb().setTransactionSuccessful();
    }

    private void endTransaction2() {
        this.getWritableDb().endTransaction();
    }

    private <T, L extends List<T>> L rawQueryList(Class<?> cls, String sql, Object[] params, Class<L> listType) throws SQLException {
        return QueryExecutor.queryList(this.helper, cls, sql, params, listType);
    }

    private <T> T rawQuery(Class<?> cls, String sql, Object[] params) throws SQLException {
        return QueryExecutor.queryOne(this.helper, cls, sql, params);
    }

    private long rawQueryCount(String sql, Object[] params) throws SQLException {
        return QueryExecutor.queryLong(this.helper, sql, params);
    }

    private int rawExecute(String sql, Object[] params) throws SQLException {
        return QueryExecutor.execute(this.helper, sql, params);
    }

    private long insertRow(Object entity, int method) {
        // Only modes 1 to 5 are passed on; anything else becomes 0.
        int saveMethod = 0;
        switch (method) {
            case 1: {
                saveMethod = 1;
                break;
            }
            case 2: {
                saveMethod = 2;
                break;
            }
            case 3: {
                saveMethod = 3;
                break;
            }
            case 4: {
                saveMethod = 4;
                break;
            }
            case 5: {
                saveMethod = 5;
            }
        }
        return QueryExecutor.insert(this.helper, this.getStatement(entity.getClass()), entity, saveMethod);
    }

    // While an upgrade callback runs, statements are bound to that database and not cached.
    private TableStatement getStatement(Class<?> clz) {
        TableStatement result = null;
        SQLiteDatabase exDb = this.helper.getUpgradingDatabase();
        if (exDb != null) {
            result = new TableStatement(exDb, EntityMeta.get(clz).getTableName());
        } else {
            String className = clz.getName();
            result = this.statements.get(className);
            if (result == null) {
                TableStatement statement = new TableStatement(this.getWritableDb(), EntityMeta.get(clz).getTableName());
                // putIfAbsent settles a race. If two threads build a statement, both end up using
                // whichever was stored first.
                result = this.statements.putIfAbsent(className, statement);
                if (result == null) {
                    result = statement;
                }
            }
        }
        return result;
    }

    /**
     * Makes sure the entity's table exists with an up-to-date schema, and returns whether it can
     * be used. Reads pass isCreate=false, so a missing table makes them return null, 0 or an empty
     * list without creating it. Writes pass true and create it.
     */
    private boolean ensureTable(Class<?> cls, boolean isCreate) {
        TableState state = this.getTableState(cls);
        Boolean exists = state.exists;
        Boolean schemaValid = state.schemaValid;
        // Answer from the cached state without locking when possible.
        if (exists != null) {
            if (exists.booleanValue() && schemaValid != null && schemaValid.booleanValue()) {
                return true;
            }
            if (!exists.booleanValue() && !isCreate) {
                return false;
            }
        }
        state.acquire();
        try {
            // Checked again under the lock because another thread may have filled in the state
            // between the fast check and acquire().
            if (state.exists == null) {
                state.exists = this.tableExists(cls);
            }
            if (!state.exists.booleanValue() && isCreate) {
                state.exists = this.createTable(cls);
            }
            // The migrating flag stops recursion. syncTableSchema saves through save(), which
            // calls ensureTable again. For TableInfo itself that re-enters on the same thread, and
            // the ReentrantLock lets it through.
            if (state.exists.booleanValue() && (state.schemaValid == null || !state.schemaValid.booleanValue()) && !state.migrating) {
                state.migrating = true;
                state.schemaValid = this.syncTableSchema(cls);
                state.migrating = false;
            }
            if (state.exists.booleanValue()) {
                if (state.schemaValid != null && state.schemaValid.booleanValue()) {
                    return true;
                }
                // A re-entrant call made during migration reports the table usable, so the nested
                // table_info read or write can go ahead.
                if (state.migrating) {
                    return true;
                }
            }
            return false;
        }
        finally {
            state.release();
        }
    }

    /**
     * Forgetting the state and the table_info row makes the next ensureTable check existence again
     * and record the schema afresh.
     */
    private void resetTable(Class<?> cls) {
        TableState state = this.getTableState(cls);
        state.acquire();
        try {
            state.reset();
            this.deleteTableInfo(cls);
        }
        finally {
            state.release();
        }
    }

    private void clearTableStates(boolean dropDb) {
        this.tableStates.clear();
        if (dropDb) {
            this.dropTableInfo();
        }
    }

    /**
     * Compares the entity's declared version and generated schema SQL with the row stored in
     * table_info. The first time a table is seen, the current values are only recorded and it
     * counts as valid.
     */
    private boolean syncTableSchema(Class<?> entity) {
        boolean result = true;
        EntityMeta info = EntityMeta.get(entity);
        TableInfo tableInfo = this.queryTableInfo(entity);
        if (tableInfo == null) {
            this.saveTableInfo(new TableInfo(info.getTableName(), info.getVersion(), Db.buildSchemaSql(entity)));
        } else {
            String currentSql = Db.buildSchemaSql(entity);
            if (info.getVersion() == tableInfo.version && currentSql.equals(tableInfo.schema)) {
                return true;
            }
            this.beginTransaction2();
            try {
                boolean processed = false;
                // A handler declared on the entity takes precedence over the one from the database
                // config.
                DbTableHandler handler = info.getTableHandler();
                if (handler == null) {
                    handler = this.helper.getConfig().getTableHandler();
                }
                // Version changes take priority. A schema difference at an equal version goes to
                // onSchemaChanged.
                if (info.getVersion() > tableInfo.version) {
                    processed = handler != null && handler.onUpgrade(this.helper.getConfig(), entity, tableInfo.version, info.getVersion());
                } else if (info.getVersion() < tableInfo.version) {
                    processed = handler != null && handler.onDowngrade(this.helper.getConfig(), entity, tableInfo.version, info.getVersion());
                } else if (!currentSql.equals(tableInfo.schema)) {
                    processed = handler != null && handler.onSchemaChanged(this.helper.getConfig(), entity, info.getVersion());
                }
                // Without a handler that took care of it, the table is re-created.
                if (!processed) {
                    try {
                        // Drop-and-create loses the table's existing rows.
                        processed = this.deleteTable(entity) && this.createTable(entity);
                    }
                    catch (Throwable e) {
                        DbLog.w("DbUtils", "fail to re-create table for " + entity, e);
                    }
                }
                // The new version and schema are recorded only on success. On failure, schemaValid
                // stays false and the next ensureTable call tries the migration again.
                result = processed;
                if (result) {
                    this.saveTableInfo(new TableInfo(info.getTableName(), info.getVersion(), currentSql));
                }
                // Committed even when result is false, so table_info and the table stay as the
                // handler or re-create left them.
                this.markTransactionSuccessful();
            }
            finally {
                this.endTransaction2();
            }
        }
        return result;
    }

    private boolean createTable(Class<?> entity) {
        boolean result = false;
        try {
            this.rawExecute(new CreateTableStatement(entity).getSql(), null);
            result = true;
        }
        catch (Throwable throwable) {
            DbLog.w("DbUtils", "fail to create table for " + entity, throwable);
        }
        return result;
    }

    private boolean deleteTable(Class<?> entity) {
        boolean result = false;
        try {
            this.rawExecute(new DropTableStatement(entity).getSql(), null);
            result = true;
        }
        catch (Throwable throwable) {
            DbLog.w("DbUtils", "fail to delete table for " + entity, throwable);
        }
        return result;
    }

    /**
     * putIfAbsent gives every caller the same TableState, and with it the same lock, for a class.
     */
    private TableState getTableState(Class<?> entity) {
        String name = entity.getName();
        TableState status = this.tableStates.get(name);
        if (status == null) {
            TableState value = new TableState();
            status = this.tableStates.putIfAbsent(name, value);
            if (status == null) {
                status = value;
            }
        }
        return status;
    }

    private TableInfo queryTableInfo(Class<?> entity) {
        return (TableInfo)this.queryOne(new SelectQuery(TableInfo.class).where("name=?", EntityMeta.get(entity).getTableName()));
    }

    /**
     * A failed write of the bookkeeping row is raised as an SQLException. Inside syncTableSchema,
     * that rolls back the migration transaction.
     */
    private void saveTableInfo(TableInfo info) {
        long id = this.save(info, 5);
        if (id == -1) {
            throw new SQLException("Fail to save table info for [" + info + "]");
        }
    }

    private void deleteTableInfo(Class<?> entity) {
        this.deleteWhere(new DeleteQuery(TableInfo.class).where("name=?", EntityMeta.get(entity).getTableName()));
    }

    private void dropTableInfo() {
        this.dropTable(new DropTableStatement(TableInfo.class));
    }

    private static String buildSchemaSql(Class<?> entity) {
        return new SchemaBuilder(entity).build();
    }

    /**
     * There is one Db per DatabaseWrapper key. Asking again with a different version throws
     * instead of returning an instance configured for another version.
     */
    public static Db getInstance(DatabaseWrapper database) {
        HashMap<DatabaseWrapper, Db> hashMap = instances;
        synchronized (hashMap) {
            Db self = instances.get(database);
            if (self == null) {
                self = new Db(database);
                instances.put(database, self);
            } else if (self.helper.getConfig().getVersion() != database.getVersion()) {
                throw new RuntimeException("Same db exists with different version: current is " + self.helper.getConfig() + ", required is " + database);
            }
            return self;
        }
    }

    public static void registerConverter(Class<?> clz, TypeConverter convertor) {
        ConverterRegistry.register(clz, convertor);
    }

    public static void registerInterceptor(Interceptor interceptor) {
        ((Interceptor.Holder) null).register(interceptor);
    }

    /**
     * One row per table (name is unique), holding the version and schema SQL last applied to it.
     */
    @Table(name="table_info", version=1)
    public static final class TableInfo {
        @Column(name="name", unique=true)
        String name;
        @Column(name="version")
        int version;
        @Column(name="schema")
        String schema;

        public TableInfo() {
        }

        public TableInfo(String name, int version, String schema) {
            this.name = name;
            this.version = version;
            this.schema = schema;
        }

        @Override
        public String toString() {
            return this.name + " " + this.version + " " + this.schema;
        }
    }

    /**
     * Tri-state flags: null means not yet checked. The lock serialises checking, creating and
     * migrating one table.
     */
    static final class TableState {
        volatile Boolean exists = null;
        volatile Boolean schemaValid = null;
        volatile boolean migrating = false;
        final ReentrantLock lock = new ReentrantLock();

        private TableState() {
        }

        public void reset() {
            this.exists = null;
            this.schemaValid = null;
            this.migrating = false;
        }

        public void acquire() {
            this.lock.lock();
        }

        public void release() {
            this.lock.unlock();
        }
    }

    /**
     * While a create, upgrade or downgrade callback runs, getDatabase hands out the db passed to
     * that callback instead of going through the base helper. Listener code that uses this Db
     * therefore works on that same handle.
     */
    static final class OpenHelper
    extends BaseOpenHelper {
        // Set only while a create/upgrade/downgrade callback is running.
        private SQLiteDatabase database;

        OpenHelper(DatabaseWrapper database) {
            super(database);
        }

        public SQLiteDatabase getUpgradingDatabase() {
            return this.database;
        }

        @Override
        public SQLiteDatabase getDatabase() {
            OpenHelper openHelper = this;
            synchronized (openHelper) {
                return this.database != null ? this.database : super.getDatabase();
            }
        }

        @Override
        public boolean handleUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            this.database = db;
            try {
                DbListener listener = this.getConfig().getListener();
                // With no listener, this returns false.
                return listener != null && listener.onUpgrade(this.getConfig(), oldVersion, newVersion);
            }
            finally {
                this.database = null;
            }
        }

        @Override
        public boolean handleDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            this.database = db;
            try {
                DbListener listener = this.getConfig().getListener();
                return listener != null && listener.onDowngrade(this.getConfig(), oldVersion, newVersion);
            }
            finally {
                this.database = null;
            }
        }

        @Override
        public void handleCreate(SQLiteDatabase db) {
            this.database = db;
            try {
                DbListener listener = this.getConfig().getListener();
                if (listener != null) {
                    listener.onCreate(this.getConfig());
                }
            }
            finally {
                this.database = null;
            }
        }
    }

}
