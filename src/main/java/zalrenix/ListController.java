/*
 * Contract for a list that binds player renderers with ExoPlayer track groups and selections,
 * tracks checked items by long id, and can refresh, clear and release.
 */
package zalrenix;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;

public interface ListController {

  Allocator getAdapter();

  void bindItems(PlayerRenderer[] renderers, TrackGroupArray groups, TrackSelectionArray initialSelections);

  boolean isItemChecked(long id);

  boolean setItemChecked(long id, boolean isChecked);

  void refresh();

  void clearAll();

  void release();

}
