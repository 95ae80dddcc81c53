/*
 * Declares three parameterless callbacks, named in order as first, second and third.
 */
package zalrenix;

public interface ActionCallback
{
    void onFirst();

    void onSecond();

    void onThird();
}
