/*
 * Prefixes the statement built by QueryBuilder with DELETE so that it removes the matching rows.
 */
package zalrenix;

public final class DeleteQuery extends QueryBuilder<DeleteQuery>
{
  public DeleteQuery(Class<?> modelClass)
  {
    super(modelClass);
  }

  @Override
  public String toSql()
  {
    return "DELETE " + super.toSql();
  }
}
