/*
 * Callback that receives the text of the suggestion the user picked.
 */
package zalrenix;

public interface OnAutoWordSelectListener
{
    void onWordSelected(String word);
}
