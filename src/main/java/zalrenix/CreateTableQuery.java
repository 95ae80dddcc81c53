/*
 * Prefixes the table definition from CreateTableSql with CREATE TABLE IF NOT EXISTS, so running it
 * on an existing table does nothing.
 */
package zalrenix;

public final class CreateTableQuery extends CreateTableSql
{
  public CreateTableQuery(Class<?> modelClass)
  {
    super(modelClass);
  }

  @Override
  public String toSql()
  {
    return "CREATE TABLE IF NOT EXISTS " + super.toSql();
  }
}
