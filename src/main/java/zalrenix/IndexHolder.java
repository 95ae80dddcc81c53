/*
 * Stores and reads an int index, kept separately for each type key.
 */
package zalrenix;

public interface IndexHolder
{
    int getIndex(int type);

    void setIndex(int type, int index);
}
