/*
 * Builds a DROP TABLE IF EXISTS statement for the table name that TableInfo gives the model class,
 * so it does nothing when the table is absent.
 */
package zalrenix;

public final class DropTableQuery
{
  private Class<?> modelClass;

  public DropTableQuery(Class<?> modelClass)
  {
    this.modelClass = modelClass;
  }

  public Class<?> getModelClass()
  {
    return this.modelClass;
  }

  public String toSql()
  {
    return "DROP TABLE IF EXISTS " + TableInfo.from(this.modelClass).getTableName();
  }
}
