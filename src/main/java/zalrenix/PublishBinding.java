/*
 * Declares typed view references and a bindable view model slot for the publish screen's data
 * binding, and leaves the wiring to a subclass. The subclass finds each view and passes it to the
 * constructor, which stores it in a final field. It must also implement setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.textview.CommonTextView;

/**
 * Fields are public and final, so callers read views straight from the binding rather than looking
 * them up by id. The non-null annotations mean the subclass must find every view.
 */
public abstract class PublishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCoverImage;
  @NonNull
  public final EditText nameInput;
  @NonNull
  public final RelativeLayout optionLayout;
  @NonNull
  public final RelativeLayout nameRowLayout;
  @NonNull
  public final AsyncImageView coverImage;
  @NonNull
  public final RelativeLayout descriptionLayout;
  @NonNull
  public final TextView privacyHintText;
  @NonNull
  public final CommonTextView privacyTypeText;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final RelativeLayout categoryLayout;
  @NonNull
  public final CommonTextView lyricItemText;
  @NonNull
  public final View spaceView;
  @NonNull
  public final TextView speechLyricItemText;
  @NonNull
  public final CommonTextView albumNameText;
  @NonNull
  public final TextView nameHintText;
  @NonNull
  public final ImageView recognitionIcon;
  @Bindable
  protected PublishShowViewModel viewModel;

  /**
   * localFieldCount goes to ViewDataBinding and sets how many observed-field slots it keeps. It
   * must cover every local field id a subclass registers.
   */
  protected PublishBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageView addCoverImage
      , EditText nameInput
      , RelativeLayout optionLayout
      , RelativeLayout nameRowLayout
      , AsyncImageView coverImage
      , RelativeLayout descriptionLayout
      , TextView privacyHintText
      , CommonTextView privacyTypeText
      , Button submitButton
      , RelativeLayout categoryLayout
      , CommonTextView lyricItemText
      , View spaceView
      , TextView speechLyricItemText
      , CommonTextView albumNameText
      , TextView nameHintText
      , ImageView recognitionIcon
      ) {
    super(bindingComponent, root, localFieldCount);
    this.addCoverImage = addCoverImage;
    this.nameInput = nameInput;
    this.optionLayout = optionLayout;
    this.nameRowLayout = nameRowLayout;
    this.coverImage = coverImage;
    this.descriptionLayout = descriptionLayout;
    this.privacyHintText = privacyHintText;
    this.privacyTypeText = privacyTypeText;
    this.submitButton = submitButton;
    this.categoryLayout = categoryLayout;
    this.lyricItemText = lyricItemText;
    this.spaceView = spaceView;
    this.speechLyricItemText = speechLyricItemText;
    this.albumNameText = albumNameText;
    this.nameHintText = nameHintText;
    this.recognitionIcon = recognitionIcon;
  }
  public abstract void setViewModel(@Nullable PublishShowViewModel viewModel);
}
