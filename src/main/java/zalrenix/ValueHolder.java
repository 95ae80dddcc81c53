package zalrenix;

public class ValueHolder
{


    private int value;

    public ValueHolder()
    {
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int i)
    {
        value = i;
    }
}
