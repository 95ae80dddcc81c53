/*
 * Wraps the QueryBuilder statement in SELECT EXISTS(SELECT 1 ...), which yields 1 when any row
 * matches and 0 otherwise.
 */
package zalrenix;

public final class ExistsQuery extends QueryBuilder<ExistsQuery>
{
  public ExistsQuery(Class<?> modelClass)
  {
    super(modelClass);
  }

  @Override
  public String toSql()
  {
    return "SELECT EXISTS(SELECT 1 " + super.toSql() + ")";
  }
}
