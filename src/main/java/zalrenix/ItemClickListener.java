/*
 * Callback for a tap on a gallery item, given the item's view and its adapter position at tap
 * time.
 */
package zalrenix;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View itemView, int position);
}
