/*
 * Abstract base binding for a header layout driven by a MessageItemViewModel. It exposes seven
 * views, two image views, three texts and two relative layouts, as public final fields and keeps
 * the model in a bindable field. Subclasses supply the views through the constructor and implement
 * setInfo. getInfo returns whatever the info field holds, which is null until it is set.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
  @Bindable
  protected MessageItemViewModel info;
  @NonNull
  public final com.tencent.component.widget.AsyncImageView avatarView;
  @NonNull
  public final android.widget.TextView nameView;
  @NonNull
  public final android.widget.RelativeLayout contentLayout;
  @NonNull
  public final com.tencent.component.widget.AsyncImageView coverView;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.RelativeLayout headerLayout;
  @NonNull
  public final android.widget.TextView subtitleView;

  /**
   * The seven views are stored as given, in the order listed. The local field count goes straight
   * to ViewDataBinding.
   */
  protected ProfileHeaderBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.tencent.component.widget.AsyncImageView avatarView, android.widget.TextView nameView, android.widget.RelativeLayout contentLayout,
      com.tencent.component.widget.AsyncImageView coverView, android.widget.TextView titleView,
      android.widget.RelativeLayout headerLayout, android.widget.TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.subtitleView = subtitleView;
  }
  public abstract void setInfo(@Nullable MessageItemViewModel viewModel);

  @Nullable
  public MessageItemViewModel getInfo() {
    return info;
  }
}
