package zalrenix;

public interface ResultCallback2
{

    public abstract void onResult(WtTask wttask, ValueHolder valueholder);
}
