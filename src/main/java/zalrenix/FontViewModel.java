/*
 * Drives the four text-style toggles in the font header: color, size, alignment and shadow. Each
 * public toggle reads its mode field, picks the next state and calls one private update method.
 * That method swaps the bound icon, stores the new mode, pushes the value to the PosterController
 * fetched lazily from the fragment, and sets the bound label. The constructor sets only the first
 * icons and labels: the mode fields stay 0 and the controller is not touched. Until applyDefaults
 * or an update has run, the size and alignment cycles only log a warning.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

public class FontViewModel extends FragmentViewModel {
    
    private int colorMode;
    // size mode: 4097 big, 4112 middle, 4352 small
    private int fontSize;
    private int shadowMode;
    // alignment mode: 8193 left, 8208 center, 8448 right
    private int alignMode;
    
    public final ObservableField<String> sizeLabel = new ObservableField<>();
    public final ObservableField<String> colorLabel = new ObservableField<>();
    public final ObservableField<String> siteLabel = new ObservableField<>();
    public final ObservableField<String> shadowLabel = new ObservableField<>();

    public final ObservableField<Drawable> colorIcon;
    public final ObservableField<Drawable> sizeIcon;
    public final ObservableField<Drawable> alignIcon;
    public final ObservableField<Drawable> shadowIcon;

    /**
     * Cached on first use; every use reads it through getFontModel.
     */
    private PosterController fontModel;

    private PosterFragment posterFragment;

    public FontViewModel(@NonNull PosterFragment fragment) {
        super(fragment);
        posterFragment = fragment;
        colorIcon = new ObservableField<>(ThemeUtils.getAttrDrawable(fragment.getContext(), R.attr.skin_ic_colourwhite_small));
        // Each label is built by joining a prefix string and a value string.
        colorLabel.set(RadioUtil.getString3(R.string.poster_font_color) + RadioUtil.getString3(R.string.poster_font_color_white));
       
        sizeIcon = new ObservableField<>(ThemeUtils.getAttrDrawable(fragment.getContext(), R.attr.skin_ic_size_big));
        sizeLabel.set(RadioUtil.getString3(R.string.poster_font_size) + RadioUtil.getString3(R.string.poster_font_size_big));
      
        alignIcon = new ObservableField<>(ThemeUtils.getAttrDrawable(fragment.getContext(), R.attr.skin_ic_mediacy_small));
        siteLabel.set(RadioUtil.getString3(R.string.poster_font_site_center));
        
        shadowIcon = new ObservableField<>(ThemeUtils.getAttrDrawable(fragment.getContext(), R.attr.skin_ic_shadow_small));
        shadowLabel.set(RadioUtil.getString3(R.string.poster_font_no_shadow));

    }

    public void applyDefaults() {
        updateColor(R.attr.skin_ic_colourwhite_small, PosterStyle.WHITE_COLOR);
        // Resets to white, to big (size 21, mode 4097), to center (17, mode 8208) and to shadow
        // mode 0, each pushed to the controller.
        updateSize(R.attr.skin_ic_size_big, 21, PosterStyle.RADIUS_LARGE, 4097);
        updateAlignment(R.attr.skin_ic_mediacy_small, 17, 8208);
        updateShadow(R.attr.skin_ic_shadow_small, 0);
    }

    public void toggleColor(View view) {
        // A colorMode other than the two constants is only logged and left as it is.
        if (colorMode == PosterStyle.WHITE_COLOR) {           
            updateColor(R.attr.skin_ic_colourblack_small, PosterStyle.BLACK_COLOR);
        } else if (colorMode == PosterStyle.BLACK_COLOR){
            updateColor(R.attr.skin_ic_colourwhite_small, PosterStyle.WHITE_COLOR);
        } else {
            Logger3.warn("FontViewModel", "setTextColor error");
        }
    }

    public void cycleSize(View view) {
        // Cycles big to middle to small and back, sending sizes 21, 18 and 15. Only the step back
        // to big is guarded.
        switch (fontSize) {
            case 4097: {
                updateSize(R.attr.skin_ic_size_middle, 18, PosterStyle.RADIUS_MEDIUM, 4112);
                break;
            }
            case 4112: {
                updateSize(R.attr.skin_ic_size_small, 15, PosterStyle.RADIUS_SMALL, 4352);                
                break;
            }
            case 4352: {             
                // If the controller rejects size 21, the mode stays 4352 and a tip is shown, so
                // the cycle stays at small.
                if (canChangeSize(21)) {
                    updateSize(R.attr.skin_ic_size_big, 21, PosterStyle.RADIUS_LARGE, 4097);
                } else {
                    BannerTips.showInfoTip(getContext2(), RadioUtil.getString3(R.string.poster_not_can_change_font_size));
                }             
                break;
            }
            default: {
                Logger3.warn("FontViewModel", "not handle: " + fontSize);
                break;
            }
        }
    }

    public void cycleAlignment(View view) {
        // Cycles center (8208, 17) to left (8193, 3) to right (8448, 5) and back to center, as the
        // labels set for 3, 17 and 5 in updateAlignment show.
        switch (alignMode) {
            case 8193: {
                updateAlignment(R.attr.skin_ic_flushright_small, 5, 8448);
                break;
            }
            case 8208: {
                updateAlignment(R.attr.skin_ic_flushleft_small, 3, 8193);
                break;
            }
            case 8448: {
                updateAlignment(R.attr.skin_ic_mediacy_small, 17, 8208);
                break;
            }
            default: {
                Logger3.warn("FontViewModel", "not handle: " + alignMode);
                break;
            }
        }
    }

    public void toggleShadow(View view) {
        switch (shadowMode) {
            // Flips between modes 0 and 1 and swaps the icon each time.
            case 0: {      
                updateShadow(R.attr.skin_ic_noshadow_small, 1);
                break;
            }
            case 1: {
                updateShadow(R.attr.skin_ic_shadow_small, 0);
                break;
            }
            default: {
                Logger3.warn("FontViewModel", "not handle: " + shadowMode);
                break;
            }
        }
    }

    private PosterController getFontModel() {
        // Fetched from the fragment when first needed, not in the constructor.
        if (fontModel == null) {
            fontModel = posterFragment.getPosterHelper();
        }
        return fontModel;
    }

    private void updateColor(@AttrRes int drawableId, int color) {
        colorIcon.set(ThemeUtils.getAttrDrawable(getContext2(), drawableId));
        colorMode = color;
        getFontModel().setTextColor(color);
        // Any other color still updates the icon, mode and controller but leaves the label as it
        // was.
        if (color == PosterStyle.BLACK_COLOR) {
            colorLabel.set(RadioUtil.getString3(R.string.poster_font_color) + RadioUtil.getString3(R.string.poster_font_color_black));
        } else if (color == PosterStyle.WHITE_COLOR) {
            colorLabel.set(RadioUtil.getString3(R.string.poster_font_color) + RadioUtil.getString3(R.string.poster_font_color_white));
        }
    }

    private void updateSize(@AttrRes int drawableId, int size, float radius, int sizeMode) {
        sizeIcon.set(ThemeUtils.getAttrDrawable(getContext2(), drawableId));
        // sizeMode is the key that cycleSize switches on, while size is sent to the controller and
        // picks the label. A size other than 21, 18 or 15 leaves the label unchanged.
        fontSize = sizeMode;
        getFontModel().setTextSize(size);
        getFontModel().setLetterSpacing(radius);
        if (size == 21) {
            sizeLabel.set(RadioUtil.getString3(R.string.poster_font_size) + RadioUtil.getString3(R.string.poster_font_size_big));
        } else if (size == 18) {
            sizeLabel.set(RadioUtil.getString3(R.string.poster_font_size) + RadioUtil.getString3(R.string.poster_font_size_mid));
        } else if (size == 15) {
            sizeLabel.set(RadioUtil.getString3(R.string.poster_font_size) + RadioUtil.getString3(R.string.poster_font_size_small));
        }
    }

    private void updateAlignment(@AttrRes int drawableId, int align, int alignMode) {
        alignIcon.set(ThemeUtils.getAttrDrawable(getContext2(), drawableId));
        this.alignMode = alignMode;
        // align goes to setLineSpacing and picks the label. Values other than 3, 17 and 5 leave
        // the label unchanged.
        getFontModel().setLineSpacing(align);
        if (align == 3) {
            siteLabel.set(RadioUtil.getString3(R.string.poster_font_site_left));
        } else if (align == 17) {
            siteLabel.set(RadioUtil.getString3(R.string.poster_font_site_center));
        } else if (align == 5) {
            siteLabel.set(RadioUtil.getString3(R.string.poster_font_site_right));
        }
    }

    private void updateShadow(@AttrRes int drawableId, int shadow) {
        shadowIcon.set(ThemeUtils.getAttrDrawable(getContext2(), drawableId));
        shadowMode = shadow;
        // shadow is passed to setAlignment. Mode 0 sets the multiple-shadow label and any other
        // value sets the no-shadow label.
        getFontModel().setAlignment(shadow);
        if (shadow == 0) {
            shadowLabel.set(RadioUtil.getString3(R.string.poster_font_multiple_shadow));
        } else {
            shadowLabel.set(RadioUtil.getString3(R.string.poster_font_no_shadow));
        }
    }

    private boolean canChangeSize(int size) {
        PosterController controller = getFontModel();
        // With no controller the change is allowed; otherwise hasStyle decides for the requested
        // size.
        if (controller != null) {
           return controller.hasStyle(size);
        }
        return true;
    }
}
