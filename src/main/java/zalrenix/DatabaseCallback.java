/*
 * Declares the callbacks for creating, downgrading and upgrading a database. Each one receives the
 * DatabaseConfig, and the version callbacks also receive the old and new version numbers.
 */
package zalrenix;

public abstract interface DatabaseCallback
{
  public abstract void onCreate(DatabaseConfig config);

  public abstract boolean onDowngrade(DatabaseConfig config, int oldVersion, int newVersion);

  public abstract boolean onUpgrade(DatabaseConfig config, int oldVersion, int newVersion);
}
