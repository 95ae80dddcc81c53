/*
 * Binds a CommentViewModel to one comment row. Each of fourteen observable view-model fields gets
 * a registration slot n and the dirty bit 1<<n. b() copies just the changed values into the row's
 * text views, rating bars, images and visibilities. Replacing the view model sets 0x4000 and
 * invalidateAll sets 0x8000; every refresh mask in b() contains both, so either one rebinds the
 * whole row. Field changes flow from onFieldChange to a mark method that sets a bit, and the next
 * b() pass applies it. Four reusable nested listeners forward clicks to the current view model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class CommentItemBinding extends CommentItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * Views found by id rather than by binding tag: comment_divider lands at index 14 and
   * header_title_my_comment at index 15 of the array filled by mapBindings.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  
  /**
   * Each of the four listener fields is created lazily in b() the first time a non-null view model
   * is bound. After that the same instance is reused and re-pointed on later binds.
   */
  private AvatarClickListener avatarListener;
  
  private CommentClickListener commentListener;
  
  /**
   * Bits 0x1 to 0x2000 mark observed fields, slot n using bit 1<<n. Bit 0x4000 marks a replaced
   * view model and 0x8000 marks full invalidation. The field starts with all bits set until the
   * constructor's invalidateAll narrows it to 0x8000, and it is read and written only under
   * synchronized(this).
   */
  private long dirtyFlags = -1L;
  
  private LikeClickListener likeListener;
  
  private ShareClickListener shareListener;
  
  /**
   * Index 0 of the mapped array; the constructor only clears its tag.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.comment_divider, 14);
    viewsWithIds.put(R.id.header_title_my_comment, 15);
  }
  
  public CommentItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // 16 is the size of the array mapBindings fills. Index 0 is the root, indices 1 to 13 are the
    // views whose tags the constructor clears, and 14 and 15 come from viewsWithIds.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 16, includedLayouts, viewsWithIds));
  }
  
  private CommentItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 14 is the number of observable registration slots, ids 0 to 13 in b(). Array entries are
    // passed in the base constructor's parameter order, which differs from index order, so each
    // cast must stay aligned with its parameter.
    super(paramDataBindingComponent, paramView, 14, (TextView)paramArrayOfObject[4], (AsyncImageView)paramArrayOfObject[6], (View)paramArrayOfObject[14], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (RatingBar)paramArrayOfObject[1], (TextView)paramArrayOfObject[15], (TextView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[11], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[7], (ConstraintLayout)paramArrayOfObject[5], (RatingBar)paramArrayOfObject[12], (TextView)paramArrayOfObject[9], (AsyncImageView)paramArrayOfObject[8]);
    this.shareButton.setTag(null);
    this.avatarView.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    this.ratingBar.setTag(null);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.linkView.setTag(null);
    this.likeIconView.setTag(null);
    this.likeCountView.setTag(null);
    this.timeView.setTag(null);
    this.vipLayout.setTag(null);
    this.scoreBar.setTag(null);
    this.countView.setTag(null);
    this.tagImageView.setTag(null);
    setRootTag(paramView);
    // Replaces the initial all-bits value with 0x8000, which every refresh mask in b() contains.
    invalidateAll();
  }
  
  /**
   * Slot 6, viewModel.avatarUrl, uses bit 0x40 to reload the avatar image. Like every mark method
   * here, it sets its bit only for a change reported with id 0 and otherwise returns false.
   */
  private boolean markAvatarDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 8, viewModel.countText, uses bit 0x100 to rewrite countView.
   */
  private boolean markCountDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x100L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 10, viewModel.description, uses bit 0x400 to rewrite descriptionView.
   */
  private boolean markDescDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x400L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 5, viewModel.liked, uses bit 0x20 to refresh the like icon's selected state and drawable
   * and the like-count text colour.
   */
  private boolean markLikedDirty(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 12, viewModel.link, uses bit 0x1000 to rewrite linkView's text and visibility.
   */
  private boolean markLinkDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1000L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Reached for slot 4, which b() registers to viewModel.likeCount. Bit 0x10 rewrites
   * likeCountView's text.
   */
  private boolean markNameDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 3, viewModel.rating, uses bit 0x8 to update ratingBar.
   */
  private boolean markRatingDirty(ObservableFloat paramObservableFloat, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 13, viewModel.score, uses bit 0x2000 to update scoreBar's rating and visibility together.
   */
  private boolean markScoreDirty(ObservableFloat paramObservableFloat, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2000L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Reached for slot 2, viewModel.shareVisible. Bit 0x4 updates shareButton's visibility.
   */
  private boolean markSelectedDirty(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Reached for slot 1, viewModel.contentDescription. Bit 0x2 resets the content description of
   * linkView and scoreBar.
   */
  private boolean markSubtitleDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 11, viewModel.tagUrl, uses bit 0x800 to reload tagImageView and set its visibility.
   */
  private boolean markTagDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x800L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 9, viewModel.time, uses bit 0x200 to rewrite timeView.
   */
  private boolean markTimeDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x200L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 0, viewModel.title, uses bit 0x1 to set titleView's text and visibility.
   */
  private boolean markTitleDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 7, viewModel.vipVisible, uses bit 0x80 to set vipLayout's visibility.
   */
  private boolean markVipDirty(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Maps a registration slot to its mark method, so case numbers must equal the ids passed to
   * updateRegistration in b(). Example: slot 4 is registered to likeCount, so its change goes to
   * markNameDirty, which sets 0x10. Unknown slots return false.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 13:
        return markScoreDirty((ObservableFloat)paramObject, paramInt2);
      case 12:
        return markLinkDirty((ObservableField<String>)paramObject, paramInt2);
      case 11:
        return markTagDirty((ObservableField<String>)paramObject, paramInt2);
      case 10:
        return markDescDirty((ObservableField<String>)paramObject, paramInt2);
      case 9:
        return markTimeDirty((ObservableField<String>)paramObject, paramInt2);
      case 8:
        return markCountDirty((ObservableField<String>)paramObject, paramInt2);
      case 7:
        return markVipDirty((ObservableBoolean)paramObject, paramInt2);
      case 6:
        return markAvatarDirty((ObservableField<String>)paramObject, paramInt2);
      case 5:
        return markLikedDirty((ObservableBoolean)paramObject, paramInt2);
      case 4:
        return markNameDirty((ObservableField<String>)paramObject, paramInt2);
      case 3:
        return markRatingDirty((ObservableFloat)paramObject, paramInt2);
      case 2:
        return markSelectedDirty((ObservableBoolean)paramObject, paramInt2);
      case 1:
        return markSubtitleDirty((ObservableField<String>)paramObject, paramInt2);
      case 0:
        break;
    } 
    return markTitleDirty((ObservableField<String>)paramObject, paramInt2);
  }
  
  /**
   * Snapshots and clears the flags under the lock, then works only from the local copy, so changes
   * arriving mid-pass are kept for the next pass. Each block reads its field only when its own
   * bit, 0x4000 or 0x8000 is set. Example: a likeCount change gives 0x10, which matches 0xc010 and
   * no other per-field mask, so only likeCountView's text is rewritten.
   */
  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    float score = 0.0F;
    int tagVisibility = 0;
    ObservableField<String> titleField = null;
    LikeClickListener likeClickListener = null;
    int titleVisibility = 0;
    String time = null;
    int scoreVisibility = 0;
    int linkVisibility = 0;
    Drawable likeDrawable = null;
    DrawableTransformation avatarDecorator = null;
    int shareVisibility = 0;
    ShareClickListener shareClickListener = null;
    CommentClickListener commentClickListener = null;
    String link = null;
    CommentViewModel viewModel = this.viewModel;
    int likeCountColor;
    String avatarUrl;
    int vipVisibility;
    String countText;
    String contentDescription;
    AvatarClickListener avatarClickListener;
    float rating;
    String title;
    String likeCount;
    boolean liked;
    String description;
    String tagUrl;
    // 0xffff covers every field bit plus 0x4000 and 0x8000. If none is set, values fall back to
    // null, false or zero, and no write below runs, because every write mask lies inside 0xffff.
    if ((0xffffL & dirtyFlags) != 0L) {
      if ((0xc001L & dirtyFlags) != 0L) {
        if (viewModel != null) {
          titleField = viewModel.title;
        }
        // Re-registering on each refresh moves observation to the current view model's field. A
        // null view model gives the slot null.
        updateRegistration(0, titleField);
        if (titleField != null) {
          title = titleField.get();
        } else {
          title = null;
        }
        // Visibility comes from the title string, so a missing view model or field passes null to
        // emptyToGone.
        titleVisibility = BindingUtils.emptyToGone(title);
      } else {
        title = null;
      }
      if ((0xc002L & dirtyFlags) != 0L) {
        ObservableField<String> contentDescriptionField;
        if (viewModel != null) {
          contentDescriptionField = viewModel.contentDescription;
        } else {
          contentDescriptionField = null;
        }
        updateRegistration(1, contentDescriptionField);
        if (contentDescriptionField != null) {
          contentDescription = contentDescriptionField.get();
        } else {
          contentDescription = null;
        }
      } else {
        contentDescription = null;
      }
      if ((0xc004L & dirtyFlags) != 0L) {
        ObservableBoolean shareVisibleField;
        if (viewModel != null) {
          shareVisibleField = viewModel.shareVisible;
        } else {
          shareVisibleField = null;
        }
        updateRegistration(2, shareVisibleField);
        // A null view model or field is read as false before the visibility conversion.
        shareVisibility = BindingUtils.booleanToVisibility(shareVisibleField != null ? shareVisibleField.get() : false);
      }
      // Listeners are built only for a non-null view model. Otherwise they and avatarDecorator
      // stay null, and the 0xc000 writes below pass null to the click setters and the decorator
      // binders.
      if ((0xc000L & dirtyFlags) != 0L && viewModel != null) {
        LikeClickListener likeHolder;
        if (this.likeListener == null) {
          likeHolder = new LikeClickListener();
          this.likeListener = likeHolder;
        } else {
          likeHolder = this.likeListener;
        }
        // setViewModel returns the holder itself for a non-null model, so one instance is
        // re-pointed across rebinds rather than replaced.
        likeClickListener = likeHolder.setViewModel(viewModel);
        avatarDecorator = viewModel.avatarDecorator;
        ShareClickListener shareHolder;
        if (this.shareListener == null) {
          shareHolder = new ShareClickListener();
          this.shareListener = shareHolder;
        } else {
          shareHolder = this.shareListener;
        }
        shareClickListener = shareHolder.setViewModel(viewModel);
        CommentClickListener commentHolder;
        if (this.commentListener == null) {
          commentHolder = new CommentClickListener();
          this.commentListener = commentHolder;
        } else {
          commentHolder = this.commentListener;
        }
        commentClickListener = commentHolder.setViewModel(viewModel);
        AvatarClickListener avatarHolder;
        if (this.avatarListener == null) {
          avatarHolder = new AvatarClickListener();
          this.avatarListener = avatarHolder;
        } else {
          avatarHolder = this.avatarListener;
        }
        avatarClickListener = avatarHolder.setViewModel(viewModel);
      } else {
        avatarClickListener = null;
      }
      if ((0xc008L & dirtyFlags) != 0L) {
        ObservableFloat ratingField;
        if (viewModel != null) {
          ratingField = viewModel.rating;
        } else {
          ratingField = null;
        }
        updateRegistration(3, ratingField);
        if (ratingField != null) {
          rating = ratingField.get();
        } else {
          // A missing view model or field gives a rating of 0.
          rating = 0.0F;
        }
      } else {
        rating = 0.0F;
      }
      if ((0xc010L & dirtyFlags) != 0L) {
        ObservableField<String> likeCountField;
        if (viewModel != null) {
          likeCountField = viewModel.likeCount;
        } else {
          likeCountField = null;
        }
        updateRegistration(4, likeCountField);
        if (likeCountField != null) {
          likeCount = likeCountField.get();
        } else {
          likeCount = null;
        }
      } else {
        likeCount = null;
      }
      if ((0xc020L & dirtyFlags) != 0L) {
        ObservableBoolean likedField;
        if (viewModel != null) {
          likedField = viewModel.liked;
        } else {
          likedField = null;
        }
        updateRegistration(5, likedField);
        if (likedField != null) {
          liked = likedField.get();
        } else {
          liked = false;
        }
        // Extra bits record which branch of the liked-state expressions was taken.
        if ((0xc020L & dirtyFlags) != 0L) {
          if (liked) {
            dirtyFlags = 0x20000L | dirtyFlags | 0x80000L;
          } else {
            dirtyFlags = 0x10000L | dirtyFlags | 0x40000L;
          }
        }
        // When liked, both the like drawable and the like-count colour use skinBt1; otherwise both
        // use skinBt2. Both are resolved against the root view's context.
        int likeAttr = liked ? R.attr.skinBt1 : R.attr.skinBt2;
        likeCountColor = liked ? ThemeUtils.getColor(getRoot().getContext(), R.attr.skinBt1)
            : ThemeUtils.getColor(getRoot().getContext(), R.attr.skinBt2);
        likeDrawable = ThemeUtils.getDrawable(getRoot().getContext(), R.drawable.radio_selector_comment_like, likeAttr);
      } else {
        likeCountColor = 0;
        liked = false;
      }
      if ((0xc040L & dirtyFlags) != 0L) {
        ObservableField<String> avatarUrlField;
        if (viewModel != null) {
          avatarUrlField = viewModel.avatarUrl;
        } else {
          avatarUrlField = null;
        }
        updateRegistration(6, avatarUrlField);
        if (avatarUrlField != null) {
          avatarUrl = avatarUrlField.get();
        } else {
          avatarUrl = null;
        }
      } else {
        avatarUrl = null;
      }
      if ((0xc080L & dirtyFlags) != 0L) {
        ObservableBoolean vipVisibleField;
        if (viewModel != null) {
          vipVisibleField = viewModel.vipVisible;
        } else {
          vipVisibleField = null;
        }
        updateRegistration(7, vipVisibleField);
        // A null view model or field counts as false.
        vipVisibility = BindingUtils.booleanToVisibility(vipVisibleField != null ? vipVisibleField.get() : false);
      } else {
        vipVisibility = 0;
      }
      if ((0xc100L & dirtyFlags) != 0L) {
        ObservableField<String> countTextField;
        if (viewModel != null) {
          countTextField = viewModel.countText;
        } else {
          countTextField = null;
        }
        updateRegistration(8, countTextField);
        if (countTextField != null) {
          countText = countTextField.get();
        } else {
          countText = null;
        }
      } else {
        countText = null;
      }
      if ((0xc200L & dirtyFlags) != 0L) {
        ObservableField<String> timeField;
        if (viewModel != null) {
          timeField = viewModel.time;
        } else {
          timeField = null;
        }
        updateRegistration(9, timeField);
        if (timeField != null) {
          time = timeField.get();
        } else {
          time = null;
        }
      } else {
        time = null;
      }
      if ((0xc400L & dirtyFlags) != 0L) {
        ObservableField<String> descriptionField;
        if (viewModel != null) {
          descriptionField = viewModel.description;
        } else {
          descriptionField = null;
        }
        updateRegistration(10, descriptionField);
        if (descriptionField != null) {
          description = descriptionField.get();
        } else {
          description = null;
        }
      } else {
        description = null;
      }
      if ((0xc800L & dirtyFlags) != 0L) {
        ObservableField<String> tagUrlField;
        if (viewModel != null) {
          tagUrlField = viewModel.tagUrl;
        } else {
          tagUrlField = null;
        }
        updateRegistration(11, tagUrlField);
        if (tagUrlField != null) {
          tagUrl = tagUrlField.get();
        } else {
          tagUrl = null;
        }
        // Visibility comes from the tag URL string, read in the same pass that binds the image.
        tagVisibility = BindingUtils.emptyToGone(tagUrl);
      } else {
        tagUrl = null;
        tagVisibility = 0;
      }
      if ((0xd000L & dirtyFlags) != 0L) {
        ObservableField<String> linkField;
        if (viewModel != null) {
          linkField = viewModel.link;
        } else {
          linkField = null;
        }
        updateRegistration(12, linkField);
        if (linkField != null) {
          link = linkField.get();
        } else {
          link = null;
        }
        // Visibility comes from the link string.
        linkVisibility = BindingUtils.emptyToGone(link);
      } else {
        linkVisibility = 0;
      }
      if ((0xe000L & dirtyFlags) != 0L) {
        ObservableFloat scoreField;
        if (viewModel != null) {
          scoreField = viewModel.score;
        } else {
          scoreField = null;
        }
        updateRegistration(13, scoreField);
        if (scoreField != null) {
          score = scoreField.get();
        } else {
          score = 0.0F;
        }
        // The visibility condition is score > 0, so a zero, negative or missing score (read as 0)
        // takes the false case.
        scoreVisibility = BindingUtils.booleanToVisibility(score > 0.0F);
      }
    } else {
      contentDescription = null;
      avatarUrl = null;
      vipVisibility = 0;
      likeCountColor = 0;
      avatarClickListener = null;
      rating = 0.0F;
      commentClickListener = null;
      title = null;
      countText = null;
      shareClickListener = null;
      shareVisibility = 0;
      avatarDecorator = null;
      likeCount = null;
      liked = false;
      likeDrawable = null;
      description = null;
      tagUrl = null;
    }
    // Runs only on a view model change or full invalidation. shareButton goes to onShareClick and
    // avatarView to onAvatarClick. linkView and scoreBar both go to onLikeClick, and likeIconView
    // goes to onCommentClick.
    if ((0xc000L & dirtyFlags) != 0L) {
      this.shareButton.setOnClickListener(shareClickListener);
      this.avatarView.setOnClickListener(avatarClickListener);
      // The same decorator value, possibly null, goes to both decorator binders.
      ImageBindingAdapter.bindDecorator(this.avatarView, avatarDecorator);
      ImageBindingAdapter.bindDefaultDecorator(this.avatarView, avatarDecorator);
      this.linkView.setOnClickListener(likeClickListener);
      this.likeIconView.setOnClickListener(commentClickListener);
      this.scoreBar.setOnClickListener(likeClickListener);
    }
    if ((0xc004L & dirtyFlags) != 0L) {
      this.shareButton.setVisibility(shareVisibility);
    }
    if ((0xc040L & dirtyFlags) != 0L) {
      ImageBindingAdapter.bindImageWithPlaceholder(this.avatarView, avatarUrl, R.drawable.radio_default_avatar_big);
    }
    if ((0xc001L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, title);
      this.titleView.setVisibility(titleVisibility);
    }
    if ((0xc400L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((0xc008L & dirtyFlags) != 0L) {
      RatingBarBindingAdapter.setRating(this.ratingBar, rating);
    }
    // linkView and scoreBar share one content description. The write is skipped when the build SDK
    // int is below 4.
    if ((0xc002L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
      this.linkView.setContentDescription(contentDescription);
      this.scoreBar.setContentDescription(contentDescription);
    }
    // Link text and visibility come from one read and change together on bit 0x1000, 0x4000 or
    // 0x8000.
    if ((0xd000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.linkView, link);
      this.linkView.setVisibility(linkVisibility);
    }
    // Selected state, drawable and text colour all derive from the same liked value, so after a
    // pass they agree.
    if ((0xc020L & dirtyFlags) != 0L) {
      this.likeIconView.setSelected(liked);
      ImageViewBindingAdapter.setImageDrawable(this.likeIconView, likeDrawable);
      this.likeCountView.setTextColor(likeCountColor);
    }
    if ((0xc010L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.likeCountView, likeCount);
    }
    if ((0xc200L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.timeView, time);
    }
    if ((0xc080L & dirtyFlags) != 0L) {
      this.vipLayout.setVisibility(vipVisibility);
    }
    // Rating and visibility come from the same score read and are written together.
    if ((0xe000L & dirtyFlags) != 0L) {
      RatingBarBindingAdapter.setRating(this.scoreBar, score);
      this.scoreBar.setVisibility(scoreVisibility);
    }
    if ((0xc100L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.countView, countText);
    }
    if ((0xc800L & dirtyFlags) != 0L) {
      this.tagImageView.setVisibility(tagVisibility);
      ImageBindingAdapter.bindImage(this.tagImageView, tagUrl);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 32768 is 0x8000, the full-invalidation bit contained in every refresh mask of b().
      this.dirtyFlags = 32768L;
    } 
    c();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Only variable id 24 is accepted, the same id setViewModel notifies with. Other ids return
    // false.
    if (24 == paramInt) {
      setViewModel((CommentViewModel)paramObject);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable CommentViewModel paramCommentViewModel) {
    this.viewModel = paramCommentViewModel;
    synchronized (this) {
      // Bit 0x4000 is in every refresh mask, so the next pass re-reads and re-registers all
      // fourteen field slots and re-points the click listeners.
      this.dirtyFlags |= 0x4000L;
    } 
    notifyPropertyChanged(24);
    super.c();
  }
  
  /**
   * All four nested listeners share this shape. setViewModel stores the model and returns the
   * listener itself, or null for a null model, so the result can go straight to
   * setOnClickListener.
   */
  public static class AvatarClickListener implements View.OnClickListener {
    private CommentViewModel viewModel;
    
    @Override
    public void onClick(View param1View) {
      // Forwards the clicked view to the model stored by the last setViewModel call.
      this.viewModel.onAvatarClick(param1View);
    }
    
    public AvatarClickListener setViewModel(CommentViewModel param1CommentViewModel) {
      this.viewModel = param1CommentViewModel;
      return (param1CommentViewModel == null) ? null : this;
    }
  }
  
  /**
   * Attached in b() to likeIconView.
   */
  public static class CommentClickListener implements View.OnClickListener {
    private CommentViewModel viewModel;
    
    @Override
    public void onClick(View param1View) {
      this.viewModel.onCommentClick(param1View);
    }
    
    public CommentClickListener setViewModel(CommentViewModel param1CommentViewModel) {
      this.viewModel = param1CommentViewModel;
      return (param1CommentViewModel == null) ? null : this;
    }
  }
  
  /**
   * Attached in b() to both linkView and scoreBar.
   */
  public static class LikeClickListener implements View.OnClickListener {
    private CommentViewModel viewModel;
    
    @Override
    public void onClick(View param1View) {
      this.viewModel.onLikeClick(param1View);
    }
    
    public LikeClickListener setViewModel(CommentViewModel param1CommentViewModel) {
      this.viewModel = param1CommentViewModel;
      return (param1CommentViewModel == null) ? null : this;
    }
  }
  
  /**
   * Attached in b() to shareButton.
   */
  public static class ShareClickListener implements View.OnClickListener {
    private CommentViewModel viewModel;
    
    @Override
    public void onClick(View param1View) {
      this.viewModel.onShareClick(param1View);
    }
    
    public ShareClickListener setViewModel(CommentViewModel param1CommentViewModel) {
      this.viewModel = param1CommentViewModel;
      return (param1CommentViewModel == null) ? null : this;
    }
  }
}
