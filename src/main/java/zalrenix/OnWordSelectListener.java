/*
 * Callback that receives the text of the search word the user tapped.
 */
package zalrenix;

public interface OnWordSelectListener
{
    void onWordSelected(String word);
}
