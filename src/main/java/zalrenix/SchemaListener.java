/*
 * Declares per-table schema hooks: a table class's version going down or up, and its schema
 * changing at a given version. Each hook receives the DatabaseConfig.
 */
package zalrenix;

public abstract interface SchemaListener
{
  public abstract boolean onDowngrade(DatabaseConfig config, Class<?> tableClass, int oldVersion, int newVersion);

  public abstract boolean onSchemaChanged(DatabaseConfig config, Class<?> tableClass, int version);

  public abstract boolean onUpgrade(DatabaseConfig config, Class<?> tableClass, int oldVersion, int newVersion);
}
