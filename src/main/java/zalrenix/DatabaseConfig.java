/*
 * Describes one database by an application context, an optional directory, a file name and a
 * schema version. The directory and name are trimmed, and the version must be positive. Equality
 * depends only on the directory and name, so two configs for the same file with different versions
 * are equal and share a hash code, and they act as the same key in maps.
 */
package zalrenix;

import android.content.Context;

public final class DatabaseConfig
{
  private DatabaseCallback callback;
  private final Context context;
  private final String directory;
  private final String name;
  private SchemaListener schemaListener;
  private final int version;

  public DatabaseConfig(Context context, String name, int version)
  {
    this(context, null, name, version);
  }

  public DatabaseConfig(Context context, String directory, String name, int version)
  {
    Asserts.assertTrue(version > 0);
    // The application context is kept instead of the one passed in, so a config does not hold a
    // shorter-lived context alive.
    this.context = context.getApplicationContext();
    this.directory = directory != null ? directory.trim() : null;
    this.name = name != null ? name.trim() : null;
    this.version = version;
  }

  public final DatabaseCallback getCallback()
  {
    return this.callback;
  }

  public final Context getContext()
  {
    return this.context;
  }

  public final String getDirectory()
  {
    return this.directory;
  }

  public final String getName()
  {
    return this.name;
  }

  public final SchemaListener getSchemaListener()
  {
    return this.schemaListener;
  }

  public final int getVersion()
  {
    return this.version;
  }

  public String toString()
  {
    return this.name + " " + this.version + " " + this.directory;
  }

  @Override
  public boolean equals(Object other)
  {
    boolean equal = false;
    if (other != null && other instanceof DatabaseConfig)
    {
      DatabaseConfig config = (DatabaseConfig) other;
      if (equalsNullable(this.directory, config.directory) && equalsNullable(this.name, config.name))
        equal = true;
    }
    return equal;
  }

  @Override
  public int hashCode()
  {
    // Combines the two nullable hashes in the common 17 and 31 pattern (17 * 31 = 527). When both
    // fields are null the result is 527 * 31 = 16337.
    return (hashCodeOf(this.directory) + 527) * 31 + hashCodeOf(this.name);
  }

  private static <T> boolean equalsNullable(T first, T second)
  {
    return first != null ? first.equals(second) : second == null;
  }

  private static int hashCodeOf(Object value)
  {
    return value == null ? 0 : value.hashCode();
  }
}
