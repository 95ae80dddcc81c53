/*
 * Supplies the two pages of a ViewPager2: recent items at position 0 and updated albums at every
 * other position.
 */
package zalrenix

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.radio.mine.recent.MineRecentFragment
import com.tencent.radio.mine.updated.UpdatedAlbumFragment

class MinePagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Builds a new fragment on each call, and FragmentStateAdapter restores any saved state into
     * it.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                MineRecentFragment().apply {
                    arguments = Bundle().apply {
                        // Sets the status-bar padding flag to false for this embedded recent page.
                        putBoolean("key_fix_status_bar_padding", false)
                    }
                }
            }
            else -> UpdatedAlbumFragment()
        }
    }
}
