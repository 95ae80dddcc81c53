/*
 * Abstract binding for the related-album panel: it holds a nullable PlayerRelatedAlbumVM, a title
 * view and the binding of an included picture panel, and its static inflate methods build the
 * concrete binding through DataBindingUtil from player_related_album_panel_layout.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public abstract class RelatedAlbumPanelBinding extends ViewDataBinding {

    @Bindable
    protected PlayerRelatedAlbumVM data;
  @NonNull
  public final RadioStylePictureBaseBinding includedPanel;
  @NonNull
  public final TextView title;

    protected RelatedAlbumPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RadioStylePictureBaseBinding includedPanel, TextView title) {
        super(bindingComponent, root, localFieldCount);
      this.includedPanel = includedPanel;
      // Registering the included binding as contained makes its rebind requests go through this
      // binding.
      setContainedBinding(this.includedPanel);
      this.title = title;
  }
    public abstract void setData(@Nullable PlayerRelatedAlbumVM playerRelatedAlbumVM);

    @NonNull
    public static RelatedAlbumPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RelatedAlbumPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The concrete type returned depends on the binding generated for this layout, so the cast
        // relies on that layout.
        return (RelatedAlbumPanelBinding)DataBindingUtil.inflate(inflater, R.layout.player_related_album_panel_layout, root, attachToRoot, bindingComponent);
    }
}
