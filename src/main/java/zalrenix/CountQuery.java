/*
 * Prefixes the statement built by QueryBuilder with SELECT COUNT(*) so that it counts the matching
 * rows.
 */
package zalrenix;

public final class CountQuery extends QueryBuilder<CountQuery>
{
  public CountQuery(Class<?> modelClass)
  {
    super(modelClass);
  }

  @Override
  public String toSql()
  {
    return "SELECT COUNT(*) " + super.toSql();
  }
}
