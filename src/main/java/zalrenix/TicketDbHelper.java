package zalrenix;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the ticket and account database at schema version 19. Every open runs CREATE TABLE IF NOT
 * EXISTS for all five tables.
 */
public class TicketDbHelper extends SQLiteOpenHelper {
    public static String DB_NAME = "WnsDBHelper";
    private SQLiteDatabase database;

    /**
     * Raising 19 needs a matching step in onUpgrade. The CREATE statements must also gain the same
     * columns.
     */
    public TicketDbHelper(Context contex) {
        // version 10: 添加A2Hash
        super(contex, DB_NAME, null, 19);
    }

    /**
     * Returns null when the database cannot be opened. The failure is logged, not thrown, so
     * callers must check for null.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null) {
            synchronized (this) {
                try {
                    if (database == null) database = getWritableDatabase();
                } catch (Throwable e) {
                    Logger8.log(16, "Ticket/Account", "Database getWritableDatabase exception", e);
                }
            }
        }

        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        createTables(database);
    }

    /**
     * Recreates any table that is missing, including those dropped by dropAllTables. This only
     * happens when the database is writable.
     */
    @Override
    public void onOpen(SQLiteDatabase database) {
        createTables(database);
    }

    private void createTables(SQLiteDatabase database) {
        if (database != null && !database.isReadOnly()) {
            // Keeps the framework's handle so getDatabase() returns it without opening again.
            this.database = database;
            createLoginInfoTable(this.database);
            createUserInfoTable(this.database);
            createA2TicketsTable(this.database);
            createIpInfoTable(this.database);
            createPushDataTable(this.database);
        }
    }

    protected void createLoginInfoTable(SQLiteDatabase database) {
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        try {
            // A fresh table gets every column here. onUpgrade adds the same columns to older
            // tables, so keep the two in step.
            database.execSQL("CREATE TABLE IF NOT EXISTS LoginInfo"
                    + "(_id INTEGER PRIMARY KEY autoincrement,"
                    + "account TEXT , "
                    + "UID BLOB , "
                    + "B2_KEY BLOB , "
                    + "GTKEY_B2 BLOB , "
                    + "VERSION INTEGER , "
                    + "A2Hash INTEGER , "
                    + "LOGIN_TYPE INTEGER "
                    + ");");
        } catch (SQLException e) {
            Logger8.log(16, "Ticket/Account", "Database createB2TicketListTable exception", e);
        }
    }

    protected void createUserInfoTable(SQLiteDatabase database) {
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS UserInfo"
                    + "(_id INTEGER PRIMARY KEY autoincrement,"
                    + "account TEXT,"
                    + "uin TEXT,"
                    + "loginType INTEGER,"
                    + "age INTEGER,"
                    + "faceId INTEGER,"
                    + "gender INTEGER,"
                    + "sig BLOB,"
                    + "skey BLOB,"
                    + "longinTime INTEGER,"
                    + "nickName TEXT,"
                    + "uid  TEXT, "
                    + "local_loginType  INTEGER,"
                    + "REGISTER INTEGER,"
                    + "CITY TEXT,"
                    + "COUNTRY TEXT,"
                    + "CLOSED INTEGER,"
                    + "LOGO TEXT,"
                    + "PROVINCE TEXT,"
                    + "OPEN_ID TEXT "
                    + ");");
        } catch (SQLException e) {
            Logger8.log(16, "Ticket/Account", "Database createUserInfoTable exception", e);
        }
    }

    /**
     * dropAllTables never drops IpInfo, so its rows and columns survive every rebuild.
     */
    protected void createIpInfoTable(SQLiteDatabase database) {
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS IpInfo"
                    + "(_id INTEGER PRIMARY KEY autoincrement,"
                    + "ip BLOB,"
                    + "port INTEGER,"
                    + "type INTEGER,"
                    + "mccmnc INTEGER "
                    + ");");
        } catch (SQLException exception) {
            Logger8.log(16, "Ticket/Account", "Database createIpInfoTable exception", exception);
        }
    }

    protected void createPushDataTable(SQLiteDatabase database) {
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS push_data"
                    + "(_id INTEGER PRIMARY KEY autoincrement,"
                    + "time INTEGER,"
                    + "data BLOB, "
                    + "uin INTEGER, "
                    + "add_time INTEGER, "
                    + "src INTEGER "
                    + ");");
        } catch (SQLException exception) {
            Logger8.log(16, "Ticket/Account", "", exception);
        }
    }

    protected void createA2TicketsTable(SQLiteDatabase database) {
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS A2Tickets"
                    + "(_id INTEGER PRIMARY KEY autoincrement,"
                    + "account TEXT,"
                    + "a2 BLOB,"
                    + "skey BLOB,"
                    + "vkey BLOB,"
                    + "openid BLOB,"
                    + "version TEXT,"
                    + "openkey BLOB"
                    + ");");
        } catch (SQLException e) {
            Logger8.log(16, "Ticket/Account", "Database createA2InfoTable exception", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger8.log(16, "Ticket/Account", "Upgrading database from version " + oldVersion + " to " + newVersion, null);
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        // A stored version newer than 19 takes the drop-and-recreate path.
        if (oldVersion > newVersion) {
            onDowngrade(database, newVersion, oldVersion);
            return;
        }

        try {
            // Stores older than 6 are rebuilt from scratch, and all saved accounts and tickets are
            // lost.
            if (oldVersion < 6) {
                dropAllTables(database);
                onCreate(database);
                return;
            } else {
                // Steps add up: each runs when the stored version predates it. From 9, the <10,
                // <15, <17 and <=18 steps all run.
                if (oldVersion < 7) {
                    database.execSQL("ALTER TABLE LoginInfo ADD COLUMN " + "VERSION INTEGER(" + 6 + ")");
                }

                if (oldVersion < 10) {
                    database.execSQL("ALTER TABLE LoginInfo ADD COLUMN A2Hash INTEGER");
                }

                // These seven ALTERs have no hasColumn check. If a column already exists, SQLite
                // throws and the outer catch rebuilds every table.
                if (oldVersion < 15) {
                    database.execSQL("ALTER TABLE UserInfo ADD COLUMN REGISTER INTEGER ");
                    database.execSQL("ALTER TABLE UserInfo ADD COLUMN CITY TEXT ");
                    database.execSQL("ALTER TABLE UserInfo ADD COLUMN COUNTRY TEXT ");
                    database.execSQL("ALTER TABLE UserInfo ADD COLUMN CLOSED INTEGER ");
                    database.execSQL("ALTER TABLE UserInfo ADD COLUMN LOGO TEXT ");
                    database.execSQL("ALTER TABLE UserInfo ADD COLUMN PROVINCE TEXT ");
                    database.execSQL("ALTER TABLE UserInfo ADD COLUMN OPEN_ID TEXT ");
                    if (!hasColumn(database, "UserInfo", "uid")) {
                        database.execSQL("ALTER TABLE UserInfo ADD COLUMN uid  TEXT");
                    }
                    if (!hasColumn(database, "UserInfo", "local_loginType")) {
                        database.execSQL("ALTER TABLE UserInfo ADD COLUMN local_loginType  INTEGER");
                    }
                }

                if (oldVersion < 17) {
                    if (!hasColumn(database, "LoginInfo", "LOGIN_TYPE")) {
                        database.execSQL("ALTER TABLE LoginInfo ADD COLUMN LOGIN_TYPE   INTEGER");
                    }
                }

                try {
                    // Only a stored version of exactly 17 gets add_time. Failures here are logged
                    // and do not cause a rebuild.
                    if (oldVersion == 17) {
                        if (!hasColumn(database, "push_data", "add_time")) {
                            database.execSQL("ALTER TABLE push_data ADD COLUMN add_time   INTEGER");
                        }
                    }
                } catch (Throwable t) {
                    Logger8.log(4, "db", "", t);
                }

                try {
                    // Failures here are also logged only, so they never wipe the tables.
                    if (oldVersion <= 18) {
                        if (!hasColumn(database, "push_data", "src")) {
                            database.execSQL("ALTER TABLE push_data ADD COLUMN src   INTEGER");
                        }
                    }
                } catch (Throwable t) {
                    Logger8.log(4, "db", "", t);
                }
            }
        } catch (SQLException e) {
            Logger8.log(16, "Ticket/Account", "Database Exception : ", e);
            try {
                dropAllTables(database);
                onCreate(database);
            } catch (SQLException ex) {
                Logger8.log(16, "Ticket/Account", "WTF...", ex);
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger8.log(16, "Ticket/Account", "Downgrade database from version " + oldVersion + " to " + newVersion, null);
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        try {
            dropAllTables(database);
            onCreate(database);
            return;
        } catch (SQLException e) {
            Logger8.log(16, "Ticket/Account", "Database onDowngrade exception", e);
        }
    }

    /**
     * Drops four tables in one transaction. If a DROP throws, setTransactionSuccessful is skipped
     * and all four are rolled back.
     */
    private void dropAllTables(SQLiteDatabase database) {
        if (database == null) {
            Logger8.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }

        try {
            database.beginTransaction();
            database.execSQL("DROP TABLE IF EXISTS UserInfo");
            database.execSQL("DROP TABLE IF EXISTS LoginInfo");
            database.execSQL("DROP TABLE IF EXISTS A2Tickets");
            database.execSQL("DROP TABLE IF EXISTS push_data");
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger8.log(16, "Ticket/Account", "Database deleteAllTable exception", e);
        } finally {
            database.endTransaction();
        }
    }

    private boolean hasColumn(SQLiteDatabase database, String table, String column) {
        boolean result = false;
        try {
            // LIMIT 0 returns no rows, only the column names. Any error yields false, so the
            // caller then attempts the ALTER.
            Cursor cursor = database.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);

            if (cursor != null) {
                try {
                    if (cursor.getColumnIndex(column) != -1) {
                        result = true;
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Throwable t) {
            Logger8.log(4, "db", "", t);
        }

        return result;
    }
}
