/*
 * Fragment-backed view model base that keeps a Boolean display callback for subclasses.
 */
package zalrenix

import com.tencent.radio.common.ui.RadioBaseFragment

abstract class BasePanelViewModel(private val fragment: RadioBaseFragment,
                                           protected val displayCallback: ((Boolean) -> Unit)) : FragmentViewModel(fragment)
