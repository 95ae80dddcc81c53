package zalrenix;

/**
 * An item that carries a type tag (see AbstractTypedItem).
 */
public interface TypedItem
{
    void setType(int type);
}
