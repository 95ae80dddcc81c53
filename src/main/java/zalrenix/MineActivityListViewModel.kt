/*
 * Exposes the user's activity list as a refreshable request source obtained once at construction,
 * and refresh asks that same source to fetch again.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import com.tencent.radio.common.ui.RadioBaseFragment

class MineActivityListViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val loading = ObservableBoolean(false)

    val listSource = (RadioContext.get().getService(MineActivityService::class.java) as MineActivityService)
        .requestMineActivityList()

    fun refresh() {
        listSource.refresh()
    }
}
