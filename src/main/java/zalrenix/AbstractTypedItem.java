package zalrenix;

/**
 * 带类型标示的 item
 */
public abstract class AbstractTypedItem extends Box implements TypedItem
{
    /**
     * Items are type 1 until setType changes the value.
     */
    protected int type = 1;

    protected AbstractTypedItem(String boxName)
    {
        super(boxName);
    }

    /**
     * 设置当前 Item 的类型
     *
     * @param type 该 Item 的类型
     */
    public void setType(int type)
    {
        this.type = type;
    }
}
