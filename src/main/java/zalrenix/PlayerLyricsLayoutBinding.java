/*
 * Base for the lyrics layout binding. It holds two @Bindable variables, the press animator and the
 * page model, which the concrete binding's setters write and its executeBindings reads. It also
 * holds the cover image, the included gift panel binding and three ViewStubProxy holders, all
 * fixed at construction.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.component.widget.AsyncImageView;

public abstract class PlayerLyricsLayoutBinding extends ViewDataBinding {

    @Bindable
    protected ItemPressAnimator danmuViewModel;
    @Bindable
    protected PlayerPageViewModel lyricViewModel;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final PlayerGiftBaseBinding giftAndBtnPanel;
    @NonNull
    public final ViewStubProxy smallAdStub;
    @NonNull
    public final ViewStubProxy lyricPanelStub;
    @NonNull
    public final ViewStubProxy danMuStub;

    protected PlayerLyricsLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AsyncImageView coverImage
            , PlayerGiftBaseBinding giftAndBtnPanel
            , ViewStubProxy smallAdStub
            , ViewStubProxy lyricPanelStub
            , ViewStubProxy danMuStub
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.giftAndBtnPanel = giftAndBtnPanel;
        // Registers the included panel as contained in this binding, so it is handled as part of
        // this one rather than as a separate root.
        setContainedBinding(this.giftAndBtnPanel);
        this.smallAdStub = smallAdStub;
        this.lyricPanelStub = lyricPanelStub;
        this.danMuStub = danMuStub;
    }

}
