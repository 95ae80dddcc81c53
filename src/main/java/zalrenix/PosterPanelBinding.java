/*
 * Binds a poster editing panel to a PosterViewModel2: eleven observable fields of the model drive
 * a cover image, a title and a description text, four lyric texts, a lyric edit box and the lyric
 * layout. Each field's change callback, setModel and invalidateAll only set one bit in dirtyFlags
 * and request a rebind. executeBindings takes and clears the bits, re-reads and re-registers only
 * the fields whose mask matches, then writes the values view by view. Every mask includes the
 * model bit 0x800 and the full-rebind bit 0x1000, so either bit refreshes every view.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.CustomEditText;
import com.tencent.radio.poster.ui.PosterAlphaSeekBar;

public class PosterPanelBinding extends PosterBinding
{

    @Nullable
    private static final IncludedLayouts sIncludedLayouts = null;
    /**
     * Views found by resource id rather than by binding tag, placed at binding-array indices 10 to
     * 12; they are handed to the base class and take no values in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_pic_mask, 10);
        sViewsWithIds.put(R.id.poster_lyric_drag_layout, 11);
        sViewsWithIds.put(R.id.poster_alpha_seekbar, 12);
    }

    /**
     * One bit per cause: 0x1 to 0x400 are the eleven model fields in registration-id order, from
     * posterSize to rightQuote; 0x800 means the model was replaced and 0x1000 means a full rebind.
     */
    private long dirtyFlags;

    public PosterPanelBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // Thirteen views: indices 0 to 9 are located by binding tags, and 10 to 12 by the ids in
        // sViewsWithIds.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 13, sIncludedLayouts, sViewsWithIds));
    }

    private PosterPanelBinding(DataBindingComponent databindingcomponent, View view, Object bindings[])
    {
        // Eleven observer slots, one for each registration id 0 to 10 used in executeBindings; the
        // casts must follow the base constructor's parameter order, or views land in the wrong
        // fields.
        super(databindingcomponent, view, 11, (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (PosterAlphaSeekBar)bindings[12], (CustomEditText)bindings[2], (FrameLayout)bindings[11], (LinearLayout)bindings[3], (AsyncImageView)bindings[1], (RelativeLayout)bindings[0], (ImageView)bindings[10]);
        // Every bit stays set until invalidateAll narrows the flags to 0x1000.
        dirtyFlags = -1L;
        // Clears the tags mapBindings used on the ten tagged views; the three views found by id
        // carry no such tag and are skipped.
        descriptionText.setTag(null);
        titleText.setTag(null);
        lyricText1.setTag(null);
        lyricText2.setTag(null);
        lyricText3.setTag(null);
        lyricText4.setTag(null);
        lyricEdit.setTag(null);
        lyricLayout.setTag(null);
        coverImage.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x1000 is in every mask executeBindings tests, so this one bit re-reads all
            // eleven fields and updates every bound view.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // Case numbers are the registration ids given to updateRegistration in executeBindings,
        // not view indices; a field's bit is 1 shifted left by its id, so id 4 (quoteVisibility)
        // sets 0x10.
        switch (i)
        {
        default:
            return false;
        case 0:
            return onChangeModelIndex((ObservableInt)obj, j);
        case 1:
            return onChangeModelVisible((ObservableBoolean)obj, j);
        case 2:
            return onChangeModelAlpha((ObservableFloat)obj, j);
        case 3:
            return onChangeModelTextSize((ObservableInt)obj, j);
        case 4:
            return onChangeModelVisibility((ObservableInt)obj, j);
        case 5:
            return onChangeModelTitle((ObservableField)obj, j);
        case 6:
            return onChangeModelGravity((ObservableInt)obj, j);
        case 7:
            return onChangeModelTextColor((ObservableInt)obj, j);
        case 8:
            return onChangeModelEnabled((ObservableBoolean)obj, j);
        case 9:
            return onChangeModelSubtitle((ObservableField)obj, j);
        case 10:
            return onChangeModelDescription((ObservableField)obj, j);
        }
    }

    /**
     * Slot 0, posterSize. Only property id 0, the whole-object change an observable wrapper sends
     * from set, marks the bit; returning true tells the library the change was taken.
     */
    private boolean onChangeModelIndex(ObservableInt observableint, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 1, isEditing; bit 0x2 makes the next pass recompute both the edit box and lyric layout
     * visibilities.
     */
    private boolean onChangeModelVisible(ObservableBoolean observableboolean, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 2, lyricSpacing; bit 0x4 refreshes the top margin and extra line spacing of the four
     * lyric texts and the edit box.
     */
    private boolean onChangeModelAlpha(ObservableFloat observablefloat, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 3, lyricSize; bit 0x8 refreshes the text size of the four lyric texts and the edit box.
     */
    private boolean onChangeModelTextSize(ObservableInt observableint, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 4, quoteVisibility; bit 0x10 refreshes the visibility shared by the title and
     * description texts.
     */
    private boolean onChangeModelVisibility(ObservableInt observableint, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 5, leftQuote; bit 0x20 refreshes the text of titleText.
     */
    private boolean onChangeModelTitle(ObservableField<String> observablefield, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 6, lyricStyle; bit 0x40 refreshes the gravity of the lyric texts, the edit box and
     * lyricLayout.
     */
    private boolean onChangeModelGravity(ObservableInt observableint, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 7, textColor; bit 0x80 refreshes the color of all seven text views.
     */
    private boolean onChangeModelTextColor(ObservableInt observableint, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 8, textShadow; bit 0x100 refreshes the shadow of all seven text views.
     */
    private boolean onChangeModelEnabled(ObservableBoolean observableboolean, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x100L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 9, pictureUrl; bit 0x200 reloads the URL passed to the cover image loader.
     */
    private boolean onChangeModelSubtitle(ObservableField<String> observablefield, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x200L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 10, rightQuote; bit 0x400 refreshes the text of descriptionText.
     */
    private boolean onChangeModelDescription(ObservableField<String> observablefield, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 0x400L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void executeBindings()
    {
        long dirty;
        synchronized (this)
        {
            dirty = dirtyFlags;
            // Copies and clears the flags under the lock, so a field change arriving during this
            // pass sets a bit for the next pass instead of being lost.
            dirtyFlags = 0L;
        }
        ObservableInt coverSizeField = null;
        int lyricLayoutVisibility = 0;
        int lyricEditVisibility = 0;
        int coverSize = 0;
        float textAlpha = 0.0F;
        // Reads the model once, so every field in this pass comes from the same model object.
        PosterViewModel2 posterviewmodel2 = model;
        int textSize;
        String title;
        int gravity;
        String coverUrl;
        String description;
        int infoVisibility;
        int textColor;
        boolean textShadow;
        // 0x1fff covers all thirteen bits; when none is set, every write block below is skipped as
        // well, since each of their masks lies inside it.
        if ((0x1fffL & dirty) != 0L)
        {
            // Example: after a posterSize change dirty is 0x1, so 0x1801 & 0x1 is non-zero while
            // every other mask gives zero, and only the cover size is re-read and applied.
            if ((0x1801L & dirty) != 0L)
            {
                if (posterviewmodel2 != null)
                {
                    coverSizeField = posterviewmodel2.posterSize;
                }
                // Re-registers slot 0 on the current model's field; a null model passes null,
                // which drops any listener left on the previous model's field.
                updateRegistration(0, coverSizeField);
                if (coverSizeField != null)
                {
                    coverSize = coverSizeField.get();
                }
            }
            if ((0x1802L & dirty) != 0L)
            {
                ObservableBoolean editModeField;
                if (posterviewmodel2 != null)
                {
                    editModeField = posterviewmodel2.isEditing;
                } else
                {
                    editModeField = null;
                }
                updateRegistration(1, editModeField);
                boolean editMode;
                if (editModeField != null)
                {
                    editMode = editModeField.get();
                } else
                {
                    // A null model or a null field counts as not editing.
                    editMode = false;
                }
                if ((0x1802L & dirty) != 0L)
                {
                    if (editMode)
                    {
                        // Records the chosen branch as bits above 0x1000 in the local copy only;
                        // dirtyFlags itself is not changed here.
                        dirty = 0x10000L | (0x4000L | dirty);
                    } else
                    {
                        dirty = 0x8000L | (0x2000L | dirty);
                    }
                }
                // Editing hides the lyric layout (8, View.GONE) and shows the edit box (0,
                // View.VISIBLE); not editing does the reverse.
                lyricLayoutVisibility = editMode ? 8 : 0;
                lyricEditVisibility = editMode ? 0 : 8;
            }
            if ((0x1804L & dirty) != 0L)
            {
                ObservableFloat textAlphaField;
                if (posterviewmodel2 != null)
                {
                    // The float read here is used below as the top margin and extra line spacing
                    // of the lyric views.
                    textAlphaField = posterviewmodel2.lyricSpacing;
                } else
                {
                    textAlphaField = null;
                }
                updateRegistration(2, textAlphaField);
                if (textAlphaField != null)
                {
                    textAlpha = textAlphaField.get();
                }
            }
            if ((0x1808L & dirty) != 0L)
            {
                ObservableInt textSizeField;
                if (posterviewmodel2 != null)
                {
                    textSizeField = posterviewmodel2.lyricSize;
                } else
                {
                    textSizeField = null;
                }
                updateRegistration(3, textSizeField);
                if (textSizeField != null)
                {
                    textSize = textSizeField.get();
                } else
                {
                    // A missing model or field falls back to 0 for numbers, false for flags and
                    // null for strings, and these defaults are still written to the views when the
                    // mask matches.
                    textSize = 0;
                }
            } else
            {
                textSize = 0;
            }
            if ((0x1810L & dirty) != 0L)
            {
                ObservableInt infoVisibilityField;
                if (posterviewmodel2 != null)
                {
                    infoVisibilityField = posterviewmodel2.quoteVisibility;
                } else
                {
                    infoVisibilityField = null;
                }
                updateRegistration(4, infoVisibilityField);
                if (infoVisibilityField != null)
                {
                    infoVisibility = infoVisibilityField.get();
                } else
                {
                    infoVisibility = 0;
                }
            } else
            {
                infoVisibility = 0;
            }
            if ((0x1820L & dirty) != 0L)
            {
                ObservableField<String> titleField;
                if (posterviewmodel2 != null)
                {
                    titleField = posterviewmodel2.leftQuote;
                } else
                {
                    titleField = null;
                }
                updateRegistration(5, titleField);
                if (titleField != null)
                {
                    title = titleField.get();
                } else
                {
                    title = null;
                }
            } else
            {
                title = null;
            }
            if ((0x1840L & dirty) != 0L)
            {
                ObservableInt gravityField;
                if (posterviewmodel2 != null)
                {
                    gravityField = posterviewmodel2.lyricStyle;
                } else
                {
                    gravityField = null;
                }
                updateRegistration(6, gravityField);
                if (gravityField != null)
                {
                    gravity = gravityField.get();
                } else
                {
                    gravity = 0;
                }
            } else
            {
                gravity = 0;
            }
            if ((0x1880L & dirty) != 0L)
            {
                ObservableInt textColorField;
                if (posterviewmodel2 != null)
                {
                    textColorField = posterviewmodel2.textColor;
                } else
                {
                    textColorField = null;
                }
                updateRegistration(7, textColorField);
                if (textColorField != null)
                {
                    textColor = textColorField.get();
                } else
                {
                    textColor = 0;
                }
            } else
            {
                textColor = 0;
            }
            if ((0x1900L & dirty) != 0L)
            {
                ObservableBoolean textShadowField;
                if (posterviewmodel2 != null)
                {
                    textShadowField = posterviewmodel2.textShadow;
                } else
                {
                    textShadowField = null;
                }
                updateRegistration(8, textShadowField);
                if (textShadowField != null)
                {
                    textShadow = textShadowField.get();
                } else
                {
                    textShadow = false;
                }
            } else
            {
                textShadow = false;
            }
            if ((0x1a00L & dirty) != 0L)
            {
                ObservableField<String> coverUrlField;
                if (posterviewmodel2 != null)
                {
                    coverUrlField = posterviewmodel2.pictureUrl;
                } else
                {
                    coverUrlField = null;
                }
                updateRegistration(9, coverUrlField);
                if (coverUrlField != null)
                {
                    coverUrl = coverUrlField.get();
                } else
                {
                    coverUrl = null;
                }
            } else
            {
                coverUrl = null;
            }
            if ((0x1c00L & dirty) != 0L)
            {
                ObservableField<String> descriptionField;
                if (posterviewmodel2 != null)
                {
                    descriptionField = posterviewmodel2.rightQuote;
                } else
                {
                    descriptionField = null;
                }
                updateRegistration(10, descriptionField);
                if (descriptionField != null)
                {
                    description = descriptionField.get();
                } else
                {
                    description = null;
                }
            } else
            {
                description = null;
            }
        } else
        {
            textSize = 0;
            coverUrl = null;
            textAlpha = 0.0F;
            title = null;
            coverSize = 0;
            gravity = 0;
            infoVisibility = 0;
            textColor = 0;
            textShadow = false;
            lyricEditVisibility = 0;
            description = null;
        }
        // In the write phase each block repeats its read mask, so a view is written only when its
        // source field, the model or a full rebind is dirty.
        if ((0x1810L & dirty) != 0L)
        {
            descriptionText.setVisibility(infoVisibility);
            titleText.setVisibility(infoVisibility);
        }
        if ((0x1900L & dirty) != 0L)
        {
            TextViewBindings.bindTextShadow(descriptionText, textShadow);
            TextViewBindings.bindTextShadow(titleText, textShadow);
            TextViewBindings.bindTextShadow(lyricText1, textShadow);
            TextViewBindings.bindTextShadow(lyricText2, textShadow);
            TextViewBindings.bindTextShadow(lyricText3, textShadow);
            TextViewBindings.bindTextShadow(lyricText4, textShadow);
            TextViewBindings.bindTextShadow(lyricEdit, textShadow);
        }
        if ((0x1880L & dirty) != 0L)
        {
            descriptionText.setTextColor(textColor);
            titleText.setTextColor(textColor);
            lyricText1.setTextColor(textColor);
            lyricText2.setTextColor(textColor);
            lyricText3.setTextColor(textColor);
            lyricText4.setTextColor(textColor);
            lyricEdit.setTextColor(textColor);
        }
        if ((0x1c00L & dirty) != 0L)
        {
            TextViewBindingAdapter.setText(descriptionText, description);
        }
        if ((0x1820L & dirty) != 0L)
        {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // lyricLayout is a LinearLayout, so the same gravity also places that layout's children.
        if ((0x1840L & dirty) != 0L)
        {
            lyricText1.setGravity(gravity);
            lyricText2.setGravity(gravity);
            lyricText3.setGravity(gravity);
            lyricText4.setGravity(gravity);
            lyricEdit.setGravity(gravity);
            lyricLayout.setGravity(gravity);
        }
        if ((0x1808L & dirty) != 0L)
        {
            // TextViewBindingAdapter.setTextSize applies the value in pixels, so lyricSize holds a
            // pixel size; the fallback 0 gives zero-sized text.
            TextViewBindingAdapter.setTextSize(lyricText1, textSize);
            TextViewBindingAdapter.setTextSize(lyricText2, textSize);
            TextViewBindingAdapter.setTextSize(lyricText3, textSize);
            TextViewBindingAdapter.setTextSize(lyricText4, textSize);
            TextViewBindingAdapter.setTextSize(lyricEdit, textSize);
        }
        if ((0x1804L & dirty) != 0L)
        {
            // The same spacing value sets both the top margin and the extra line spacing of each
            // view.
            ViewBindings.bindMarginTop(lyricText1, textAlpha);
            TextViewBindings.bindLineSpacingExtra(lyricText1, textAlpha);
            ViewBindings.bindMarginTop(lyricText2, textAlpha);
            TextViewBindings.bindLineSpacingExtra(lyricText2, textAlpha);
            ViewBindings.bindMarginTop(lyricText3, textAlpha);
            TextViewBindings.bindLineSpacingExtra(lyricText3, textAlpha);
            ViewBindings.bindMarginTop(lyricText4, textAlpha);
            TextViewBindings.bindLineSpacingExtra(lyricText4, textAlpha);
            ViewBindings.bindMarginTop(lyricEdit, textAlpha);
            TextViewBindings.bindLineSpacingExtra(lyricEdit, textAlpha);
        }
        if ((0x1802L & dirty) != 0L)
        {
            // Both visibilities come from the same isEditing read and are always opposite, so
            // exactly one of the edit box and lyric layout is shown.
            lyricEdit.setVisibility(lyricEditVisibility);
            lyricLayout.setVisibility(lyricLayoutVisibility);
        }
        if ((0x1801L & dirty) != 0L)
        {
            // Width and height both come from posterSize, so the cover gets square dimensions.
            ImageBindingAdapter.bindImageSize(coverImage, coverSize, coverSize);
        }
        if ((0x1a00L & dirty) != 0L)
        {
            // The loader gets a default drawable resource along with the URL, which is null when
            // there is no model or field.
            ImageBindingAdapter.bindLoadWithDefault(coverImage, coverUrl, R.drawable.radio_cover_default);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        // Id 24 is the model variable, the same id setModel passes to notifyPropertyChanged; any
        // other id returns false.
        if (24 == i)
        {
            setModel((PosterViewModel2)obj);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setModel(@Nullable PosterViewModel2 posterviewmodel2)
    {
        // Sets bit 0x800, which is in every mask, so the next pass re-reads and re-registers all
        // eleven fields of the new model.
        model = posterviewmodel2;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
