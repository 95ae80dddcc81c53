/*
 * Marks a DataType that DataTypes may also match against subtypes of its registered class.
 */
package zalrenix;

public abstract interface AssignableDataType<T> extends DataType<T>
{
}
