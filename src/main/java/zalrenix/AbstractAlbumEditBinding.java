/*
 * Declares the typed view references and the bindable view-model slot for the album editing
 * layout. A concrete subclass such as AlbumEditBinding supplies the views from its mapped bindings
 * array and implements how a RadioAlbumEditViewModel is pushed into them. The constructor only
 * stores references and forwards the root and local observable count to ViewDataBinding, so it
 * does no binding of its own.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AbstractAlbumEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView albumCategoryLabel;

    @NonNull
    public final AsyncImageView cover;

    @NonNull
    public final FrameLayout coverLayout;

    /**
     * Bound two-way in AlbumEditBinding to the model's albumDesc field.
     */
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final TextView albumDescLabel;

    @NonNull
    public final LinearLayout albumDescLabelLayout;

    /**
     * Bound two-way in AlbumEditBinding to the model's albumName field.
     */
    @NonNull
    public final EditText descEdit;

    @NonNull
    public final TextView albumNameLabel;

    @NonNull
    public final LinearLayout albumNameLabelLayout;

    @NonNull
    public final TextView dashedHint;

    @NonNull
    public final RelativeLayout categoryLayout;

    /**
     * In AlbumEditBinding it is shown while the model's hasName is true, and its click empties
     * descEdit.
     */
    @NonNull
    public final TextView clearDescButton;

    /**
     * In AlbumEditBinding it is shown while hasDesc is true, and its click empties nameEdit.
     */
    @NonNull
    public final TextView clearNameButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final TextView categoryValue;

    /**
     * Written by the subclass's setViewModel and read on each binding pass; in AlbumEditBinding a
     * null value leaves both text fields empty, hides both clear buttons and removes the click
     * listeners.
     */
    @Bindable
    protected RadioAlbumEditViewModel viewModel;

    /**
     * Each argument is assigned unchanged to its final field, so callers must pass every view, and
     * localFieldCount must match the number of observable registrations the subclass makes (seven
     * in AlbumEditBinding).
     */
    protected AbstractAlbumEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView albumCategoryLabel, AsyncImageView cover, FrameLayout coverLayout, EditText nameEdit, TextView albumDescLabel, LinearLayout albumDescLabelLayout, EditText descEdit, TextView albumNameLabel, LinearLayout albumNameLabelLayout, TextView dashedHint, RelativeLayout categoryLayout, TextView clearDescButton, TextView clearNameButton, Button submitButton, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, TextView categoryValue) {
        super(bindingComponent, root, localFieldCount);
        this.albumCategoryLabel = albumCategoryLabel;
        this.cover = cover;
        this.coverLayout = coverLayout;
        this.nameEdit = nameEdit;
        this.albumDescLabel = albumDescLabel;
        this.albumDescLabelLayout = albumDescLabelLayout;
        this.descEdit = descEdit;
        this.albumNameLabel = albumNameLabel;
        this.albumNameLabelLayout = albumNameLabelLayout;
        this.dashedHint = dashedHint;
        this.categoryLayout = categoryLayout;
        this.clearDescButton = clearDescButton;
        this.clearNameButton = clearNameButton;
        this.submitButton = submitButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.categoryValue = categoryValue;
    }

    /**
     * Implementations store the model and set a dirty bit so the next binding pass re-reads every
     * model-dependent value; null is accepted.
     */
    public abstract void setViewModel(@Nullable RadioAlbumEditViewModel viewModel);
}
