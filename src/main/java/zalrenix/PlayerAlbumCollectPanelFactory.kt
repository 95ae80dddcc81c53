/*
 * Creates the album collect panel view. invoke casts its arguments to LayoutInflater and
 * ViewGroup, then createView inflates without attaching to the parent and binds the view model.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class PlayerAlbumCollectPanelFactory(private val viewModel: PlayerAlbumCollectViewModel) :
    Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return createView(p1 as LayoutInflater, p2 as ViewGroup)
  }

  fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
    val binding = AlbumCollectPanelBinding.inflate(layoutInflater, parent, false)
    binding.model = viewModel
    return binding.root
  }
}
