/*
 * Opens and caches one SQLiteDatabase described by a DatabaseConfig, running overridable
 * configure, create, upgrade, downgrade and open hooks. getWritableDatabase and deleteDatabase
 * synchronize on the helper, and openDatabase uses the initializing flag to reject re-entry. When
 * the stored version differs from the configured one, the version change runs in a transaction. If
 * the upgrade or downgrade hook returns false and the files can be deleted, the database is
 * rebuilt from scratch through onCreate.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;

public class DatabaseHelper
{
  private final DatabaseConfig config;
  private final Context context;
  private SQLiteDatabase database;
  private boolean initializing;

  protected DatabaseHelper(DatabaseConfig config)
  {
    this.config = config;
    this.context = config.getContext();
  }

  /**
   * Picks the storage from the config. An empty name gives an in-memory database. A directory
   * gives a file inside that directory, creating the directory when it is missing. Otherwise
   * Context opens the file in the app's default database location. The method returns null only
   * when the directory cannot be created.
   */
  private static SQLiteDatabase createDatabase(DatabaseConfig config)
  {
    SQLiteDatabase database = null;
    String directory = config.getDirectory();
    String name = config.getName();
    if (TextUtils.isEmpty(name))
      database = SQLiteDatabase.create(null);
    else if (!TextUtils.isEmpty(directory))
    {
      File dir = new File(directory);
      if (dir.exists() || dir.mkdirs())
        database = SQLiteDatabase.openOrCreateDatabase(new File(directory, name), null);
    }
    else
      database = config.getContext().openOrCreateDatabase(name, 0, null);
    return database;
  }

  @SuppressLint({"NewApi"})
  private static boolean deleteDatabaseFiles(DatabaseConfig config)
  {
    String directory = config.getDirectory();
    String name = config.getName();
    boolean deleted;
    // An in-memory database has no files, so nothing is deleted and the result is false.
    if (TextUtils.isEmpty(name))
      deleted = false;
    else if (!TextUtils.isEmpty(directory))
    {
      File file = new File(directory, name);
      // SQLiteDatabase.deleteDatabase exists only from API 16, so earlier releases delete the
      // files by hand.
      deleted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? SQLiteDatabase.deleteDatabase(file) : deleteDatabaseFile(file);
    }
    else
      deleted = config.getContext().deleteDatabase(name);
    return deleted;
  }

  private static boolean deleteDatabaseFile(File file)
  {
    if (file == null)
      throw new IllegalArgumentException("file must not be null");
    // The non-short-circuit | runs every delete even after one fails. The result is true if the
    // main, journal, shm or wal file was removed.
    boolean deleted = file.delete() | false | new File(file.getPath() + "-journal").delete()
        | new File(file.getPath() + "-shm").delete() | new File(file.getPath() + "-wal").delete();
    File parent = file.getParentFile();
    if (parent != null)
    {
      // Also removes the files whose names start with the database name followed by -mj.
      final String prefix = file.getName() + "-mj";
      File[] files = parent.listFiles(new FileFilter()
      {
        @Override
        public boolean accept(File candidate)
        {
          return candidate.getName().startsWith(prefix);
        }
      });
      int count = files.length;
      for (int i = 0; i < count; i++)
        deleted |= files[i].delete();
    }
    return deleted;
  }

  public void onConfigure(SQLiteDatabase database)
  {
  }

  public void onCreate(SQLiteDatabase database)
  {
  }

  /**
   * Returns the cached database while it is still open; a closed one is dropped and opened again.
   */
  private SQLiteDatabase openDatabase()
  {
    boolean recreate = true;
    if (this.database != null)
    {
      if (this.database.isOpen())
        return this.database;
      this.database = null;
    }
    // A hook that calls getWritableDatabase again on the same thread gets past the reentrant lock,
    // so it is stopped here while initializing is still true.
    if (this.initializing)
      throw new IllegalStateException("getDatabase called recursively");
    SQLiteDatabase db = this.database;
    try
    {
      this.initializing = true;
      if (db == null)
        db = createDatabase(this.config);
      // createDatabase returns null only when the directory cannot be created, which is why the
      // message names the directory.
      if (db == null)
        throw new SQLiteException("Could not create directory " + this.config.getDirectory());
      onConfigure(db);
      int newVersion = this.config.getVersion();
      int oldVersion = db.getVersion();
      if (oldVersion != newVersion)
      {
        db.beginTransaction();
        try
        {
          // A version of 0 means the file is fresh, so onCreate runs instead of an upgrade hook.
          if (oldVersion == 0)
          {
            onCreate(db);
            recreate = false;
          }
          else if (oldVersion > newVersion)
          {
            if (onDowngrade(db, oldVersion, newVersion))
              recreate = false;
          }
          else if (onUpgrade(db, oldVersion, newVersion))
            recreate = false;
          // The new version is written even when a hook returned false; the recreate path below
          // then rebuilds the database.
          db.setVersion(newVersion);
          db.setTransactionSuccessful();
        }
        finally
        {
          db.endTransaction();
        }
      }
      else
        recreate = false;
      // A failed upgrade or downgrade deletes the database and creates it from scratch.
      if (recreate && deleteDatabaseFiles(this.config))
      {
        // This block is reached only when deleting the files succeeded. If deletion fails, the
        // migrated database is kept with its new version. A failure to close the old handle is
        // ignored.
        try
        {
          db.close();
        }
        catch (Throwable e)
        {
        }
        db = createDatabase(this.config);
        onConfigure(db);
        db.beginTransaction();
        try
        {
          onCreate(db);
          db.setVersion(newVersion);
          db.setTransactionSuccessful();
        }
        finally
        {
          db.endTransaction();
        }
      }
      // onOpen runs on every fresh open, after any creation or migration.
      onOpen(db);
      this.database = db;
    }
    finally
    {
      // Any handle that did not become the cached database, such as one left behind by an
      // exception, is closed here.
      this.initializing = false;
      if ((db != null) && (db != this.database))
        db.close();
    }
    return db;
  }

  public final DatabaseConfig getConfig()
  {
    return this.config;
  }

  public SQLiteDatabase getWritableDatabase()
  {
    synchronized (this)
    {
      return openDatabase();
    }
  }

  /**
   * Closes the cached handle first, so the files are not deleted while the database is still open.
   */
  public boolean deleteDatabase()
  {
    synchronized (this)
    {
      closeDatabase();
      return deleteDatabaseFiles(this.config);
    }
  }

  private void closeDatabase()
  {
    // Rejects a close requested from inside a hook while openDatabase is running.
    if (this.initializing)
      throw new IllegalStateException("Closed during initialization");
    if (this.database != null && this.database.isOpen())
      this.database.close();
    this.database = null;
  }

  /**
   * The default implementation throws, which rolls back the transaction and aborts opening instead
   * of recreating the database. An override can return true to keep the data or false to rebuild
   * it.
   */
  public boolean onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
  }

  public void onOpen(SQLiteDatabase database)
  {
  }

  /**
   * The default implementation returns false, so any version increase deletes and recreates the
   * database whenever its files can be deleted.
   */
  public boolean onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    return false;
  }
}
