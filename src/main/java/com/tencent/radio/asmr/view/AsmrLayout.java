/*
 * Builds a screen-sized spatial-audio panel with three layers: a container of sound-source
 * circles, an ear view standing for the listener, and a follow-light overlay that darkens
 * everything except the area around the ear. setSoundList places one source view per sound, at
 * saved positions when all of them are valid and at random ones otherwise. It tells
 * GoogleVRAudioManager each source's normalised position, centres the ear, and stores the
 * positions through AsmrBackgroundRadioService. While the layout is attached, ear movements move
 * the ear, the light and every source halo together, and a drag on any source saves all positions
 * again.
 */
package com.tencent.radio.asmr.view;

import EVBEBEX.User;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.tencent.radio.R;
import com.tencent.radio.asmr.GoogleVRAudioManager;
import com.tencent.radio.asmr.download.AsmrSoundItem;
import com.tencent.radio.asmr.download.AsmrSourceLocation;
import com.tencent.radio.asmr.download.AsmrSourceLocationData;

import zalrenix.AsmrBackgroundRadioService;
import zalrenix.AsmrColorUtils;
import zalrenix.AsmrEarMoveEngine;
import zalrenix.AsmrPlayInfo;
import zalrenix.AsmrResIds;
import zalrenix.Logger;
import zalrenix.ProbabilityUtil;
import zalrenix.RadioContext;
import zalrenix.ResourceUtils;
import zalrenix.DisplayUtils;
import zalrenix.StatusBarUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collections;

import javax.annotation.Nonnull;

public class AsmrLayout extends FrameLayout implements AsmrEarMoveEngine.AsmrEarMoveListener
{
    private static final String TAG = "ASMRLayout";

    private FrameLayout sourceContainer;
    private AsmrEarLayout earLayout;
    /**
     * Holds one entry per sound in list order, with null where the sound item was null, so index i
     * always refers to the i-th sound.
     */
    private ArrayList<AsmrSourceLayout> sourceLayouts;
    private AsmrFollowLightView followLightView;

    private ScaleDragView.OnSaveLocationListener dragListener;
    /**
     * Positions for the sources, index-aligned with sourceLayouts; it may hold more entries than
     * there are sounds when the random pool was larger.
     */
    private ArrayList<AsmrSourceLocation> sourceLocations;
    private String soundListId;

    /**
     * Panel size in pixels: the display width, and the display height minus the status bar; every
     * position and normalisation below is relative to it.
     */
    private int panelWidth, panelHeight;
    /**
     * Insets read from XML attributes; they bound random placement but are not used when
     * validating saved positions.
     */
    private int topPadding = 0, bottomPadding = 0, leftPadding = 0, rightPadding = 0;

    private final int earSize = ResourceUtils.getDimensionPixelSize2(R.dimen.asmr_ear_layout_width);
    private final int maxCircleWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.asmr_source_circle_max_width);
    private final int normalCircleWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.asmr_source_circle_normal_width);
    private final int sourceLayoutWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.asmr_source_layout_width);

    /**
     * Each constructor sets up the same lists and a screen-based panel size, then
     * initFromAttributes replaces that size with display metrics and builds the children.
     */
    public AsmrLayout(@NonNull Context context)
    {
        super(context);
        sourceLayouts = new ArrayList<>();
        sourceLocations = new ArrayList<>();
        panelWidth = DisplayUtils.getScreenWidth();
        panelHeight = DisplayUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight();
        initFromAttributes(context, null);
    }

    public AsmrLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        sourceLayouts = new ArrayList<>();
        sourceLocations = new ArrayList<>();
        panelWidth = DisplayUtils.getScreenWidth();
        panelHeight = DisplayUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight();
        initFromAttributes(context, attrs);

    }

    public AsmrLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        sourceLayouts = new ArrayList<>();
        sourceLocations = new ArrayList<>();
        panelWidth = DisplayUtils.getScreenWidth();
        panelHeight = DisplayUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight();
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs)
    {
        panelWidth = context.getResources().getDisplayMetrics().widthPixels;
        panelHeight = context.getResources().getDisplayMetrics().heightPixels - StatusBarUtils.getStatusBarHeight();
        Logger.info(TAG, "ASMRPannelWidth:" + panelWidth + "\t ASMRpannleHeight:" + panelHeight);
        if (getChildCount() > 0)
        {
            throw new IllegalStateException("ASMRLayout can not add view in xml");
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null)
        {
            params.height = panelHeight;
            params.width = panelWidth;
            setLayoutParams(params);
        } else
        {
            Logger.error(TAG, "layoutParems is null");
        }
        if (attrs != null)
        {
            // Indices are positions in the styleable array: 3 is top, 0 bottom, 2 right and 1
            // left; reordering that array would swap the paddings.
            TypedArray typeArray = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.AsmrLayout);
            topPadding = typeArray.getDimensionPixelOffset(3, 0);
            bottomPadding = typeArray.getDimensionPixelOffset(0, 0);
            rightPadding = typeArray.getDimensionPixelOffset(2, 0);
            leftPadding = typeArray.getDimensionPixelOffset(1, 0);
            typeArray.recycle();
        }

        // One listener is shared by every source view, so a drag on any of them re-saves the
        // positions of all.
        dragListener = new ScaleDragView.OnSaveLocationListener()
        {
            @Override
            public void onSaveLocation()
            {
                saveLocations();
            }
        };

        addContainer(context);
    }

    private void addContainer(Context context)
    {
        sourceContainer = new FrameLayout(context);
        LayoutParams p = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sourceContainer.setLayoutParams(p);
        // Added first because FrameLayout draws children in order, so the ear and the light
        // overlay are drawn above the sources.
        addView(sourceContainer);
        initChildViews(context);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Unregisters from the audio manager so ear-move callbacks stop once the view is detached;
        // this pairs with the registration in onAttachedToWindow.
        GoogleVRAudioManager.getInstance().removeEffectListener(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        GoogleVRAudioManager.getInstance().addEffectListener(this);
    }

    /**
     * Rebuilds all sources for a new sound list; an empty list is rejected before any state
     * changes, so the previous views stay. Index 0 is the centre source: it gets the large circle,
     * sets the background colour and keeps its volume.
     */
    public void setSoundList(@NonNull ArrayList<Pair<Integer, AsmrSoundItem>> soundIdPairList, @Nullable ArrayList<AsmrSourceLocation> locations, String soundListId)
    {
        if (ResourceUtils.isCollectionEmpty(soundIdPairList))
        {
            Logger.error(TAG, "soundIdPairList is null");
            return;
        }
        this.soundListId = soundListId;
        sourceContainer.removeAllViews();
        sourceLayouts.clear();
        int count = soundIdPairList.size();
        // Saved positions are reused only if every one fits inside the panel; a single bad entry
        // discards them all in favour of a fresh random column.
        if (!ResourceUtils.isCollectionEmpty(locations) && isValidLocations(locations))
        {
            sourceLocations.clear();
            sourceLocations.addAll(locations);
        } else
        {
            sourceLocations = getRandomCenterXY();
        }

        for (int i = 0; i < count; i++)
        {
            Pair<Integer, AsmrSoundItem> pair = soundIdPairList.get(i);
            AsmrSoundItem soundItem = pair.second;
            if (i == 0 && soundItem != null)
            {
                // The background is the black resource colour composited over the first sound's
                // dominant colour, as parsed by AsmrColorUtils.
                setBackgroundColor(ColorUtils.compositeColors(ResourceUtils.getColor2(R.color.radio_color_black_a80p), AsmrColorUtils.parseColorOrRandom(soundIdPairList.get(i).second.dominantColor)));
            }

            AsmrSourceLocation location = null;
            // Sounds beyond the stored positions get a new random one, which is appended so that
            // sourceLocations stays index-aligned and is saved with the rest.
            if (i < sourceLocations.size())
            {
                location = sourceLocations.get(i);
            }
            if (location == null)
            {
                location = new AsmrSourceLocation();
                location.xPosFromParent = computeCenterX(i == 0);
                location.yPosFromParent = computeCenterY(i == 0);
                // For example, with maxCircleWidth 300 and normalCircleWidth 200, the radius is
                // 150 for the centre source and 100 for the rest.
                location.radius = i == 0 ? maxCircleWidth / 2 : normalCircleWidth / 2;
                sourceLocations.add(location);
            }
            addSourceView(getContext(), i == 0, soundItem, pair.first, location);
        }
        // The ear and audio listener are set up only after the sources exist; then the ear and
        // light are shown and the full position list is stored.
        layoutEarAndServices();
        showEar();
        uploadLocations(sourceLocations);
    }

    /**
     * Stops at the first null or out-of-panel entry; an empty list counts as valid, which is why
     * the caller checks for emptiness first.
     */
    private boolean isValidLocations(@Nullable ArrayList<AsmrSourceLocation> locations)
    {
        boolean valid = true;

        for (AsmrSourceLocation location : locations)
        {
            if (location == null)
            {
                valid = false;
            } else
            {
                valid = isLocationValid(location.xPosFromParent, location.yPosFromParent, location.radius);
            }
            if (!valid) break;
        }

        return valid;
    }

    /**
     * A location is valid when the whole circle lies inside the panel, ignoring paddings. With
     * panelWidth 1080 and radius 100, x must lie in 100..980, so x 50 fails.
     */
    private boolean isLocationValid(int x, int y, int radius)
    {
        boolean valid = true;
        if (x < radius || x > panelWidth - radius)
        {
            valid = false;
        }

        if (y < radius || y > panelHeight - radius)
        {
            valid = false;
        }

        Logger.info(TAG, "x:" + x + "\t y:" + y + "\t radiu:" + radius + "\t valid:" + valid);

        return valid;
    }

    /**
     * Centres a square view of sourceLayoutWidth on the location and tells the audio manager where
     * the sound sits. With sourceLayoutWidth 240 and x 500, leftMargin is 500 - 120 = 380.
     */
    private void addSourceView(Context context, boolean isCenter, AsmrSoundItem soundItem, Integer soundId, @Nonnull AsmrSourceLocation location)
    {
        // A null item creates no view; a null slot keeps sourceLayouts aligned with the sound list.
        if (soundItem == null)
        {
            Logger.error(TAG, "item is null,can not create view");
            sourceLayouts.add(null);
            return;
        }
        AsmrSourceLayout sourceLayout = new AsmrSourceLayout(context);
        LayoutParams params = new LayoutParams(sourceLayoutWidth, sourceLayoutWidth);
        int xPos = location.xPosFromParent;
        int yPos = location.yPosFromParent;
        sourceLayout.setCircleBackgroudnWidth(location.radius * 2);
        params.leftMargin = xPos - sourceLayoutWidth / 2;
        params.topMargin = yPos - sourceLayoutWidth / 2;
        sourceLayout.setLayoutParams(params);
        sourceLayout.setMusicIconImage(soundItem.coverUrl);
        sourceLayout.setCircleTintColor(soundItem.dominantColor);
        sourceLayout.setHaloTintColor(soundItem.dominantColor);
        sourceLayout.setSourceName(soundItem.name);
        sourceLayout.setSourceInfo(soundId, soundItem.encryptionShowId);

        if (!isCenter)
        {
            // Non-centre sources get a volume equal to the diameter ratio, e.g. 200/300 ≈ 0.67;
            // the centre source's volume is left unchanged.
            GoogleVRAudioManager.getInstance().setSoundVolume(soundId, (float) normalCircleWidth / (float) maxCircleWidth);
        }
        GoogleVRAudioManager.getInstance().setSoundObjectPosition2(soundId, normalizeX(xPos), normalizeY(yPos));
        sourceLayout.setSaveLocationListener(dragListener);
        sourceContainer.addView(sourceLayout);
        sourceLayouts.add(sourceLayout);
    }

    /**
     * Builds one candidate per row of height maxCircleWidth, stacked from the top padding, each at
     * a random x. With a usable height of 1800 and maxCircleWidth 300 there are 6 rows, at y = top
     * + 150 + 300i. After the shuffle, the first entry becomes the centre source, with a re-drawn
     * x and the larger radius. A usable height below one circle gives an empty list.
     */
    @Nonnull
    private ArrayList<AsmrSourceLocation> getRandomCenterXY()
    {
        int useableHeight = panelHeight - topPadding - bottomPadding;
        int count = useableHeight / maxCircleWidth;
        Logger.info(TAG, "getRandomCenterXY:" + count);
        ArrayList<AsmrSourceLocation> locations = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
            AsmrSourceLocation location = new AsmrSourceLocation();
            location.xPosFromParent = computeCenterX(false);
            location.yPosFromParent = topPadding + maxCircleWidth / 2 + maxCircleWidth * i;
            location.radius = normalCircleWidth / 2;
            locations.add(location);
        }
        // Shuffling decides which row each sound receives, since the caller assigns locations by
        // index.
        Collections.shuffle(locations);
        if (locations.size() > 0)
        {
            AsmrSourceLocation location = locations.get(0);
            location.xPosFromParent = computeCenterX(true);
            location.radius = maxCircleWidth / 2;
        }

        return locations;
    }

    /**
     * Picks a random x between the left and right limits at which a circle of the given size still
     * clears the paddings. Taking min and max keeps the range ordered when the panel is narrower
     * than the circle plus paddings. The offset comes from ProbabilityUtil.nextRandomInt(maxValue
     * - minValue).
     */
    private int computeCenterX(boolean isCenter)
    {
        int start, end;
        if (isCenter)
        {
            start = maxCircleWidth / 2 + leftPadding;
            end = panelWidth - maxCircleWidth / 2 - rightPadding;
        } else
        {
            start = normalCircleWidth / 2 + leftPadding;
            end = panelWidth - normalCircleWidth / 2 - rightPadding;
        }
        int minValue = Math.min(start, end);
        int maxValue = Math.max(start, end);
        return minValue + ProbabilityUtil.nextRandomInt(maxValue - minValue);
    }

    /**
     * Works like computeCenterX along the vertical axis, using the top and bottom paddings and
     * panelHeight.
     */
    private int computeCenterY(boolean isCenter)
    {
        int start, end;
        if (isCenter)
        {
            start = maxCircleWidth / 2 + topPadding;
            end = panelHeight - maxCircleWidth / 2 - bottomPadding;
        } else
        {
            start = normalCircleWidth / 2 + topPadding;
            end = panelHeight - normalCircleWidth / 2 - bottomPadding;
        }
        int minValue = Math.min(start, end);
        int maxValue = Math.max(start, end);
        return minValue + ProbabilityUtil.nextRandomInt(maxValue - minValue);
    }

    /**
     * Centres the ear on the panel, moves the light there, and gives GoogleVRAudioManager the
     * panel size, centre, ear size and listener position. The listener sits at the normalised
     * centre: with width 1080, normalizeX(540) = 0.
     */
    @SuppressFBWarnings
    private void layoutEarAndServices()
    {
        LayoutParams params = (LayoutParams) earLayout.getLayoutParams();
        params.topMargin = panelHeight / 2 - earSize / 2;
        params.leftMargin = panelWidth / 2 - earSize / 2;
        earLayout.setLayoutParams(params);
        followLightView.setOffset(panelWidth / 2, panelHeight / 2);
        GoogleVRAudioManager.getInstance().setSourceParam(panelWidth, panelHeight);
        GoogleVRAudioManager.getInstance().setSourceFlag(panelWidth / 2, panelHeight / 2);
        GoogleVRAudioManager.getInstance().setSourceGain(earSize, earSize);
        GoogleVRAudioManager.getInstance().setEffectOrientation(100f, 100f);
        GoogleVRAudioManager.getInstance().setListenerPosition(normalizeX(panelWidth / 2), normalizeY(panelHeight / 2));
    }

    // Maps a pixel coordinate to the range [-1, 1] across the panel width
    @FloatRange(from = -1f, to = 1.0f)
    private float normalizeX(float x)
    {
        // For example, x 270 with width 1080 gives (540 - 1080) / 1080 = -0.5, and x 1080 gives 1.
        return (2.0f * x - panelWidth) / panelWidth;
    }

    // Maps a pixel coordinate to the range [-1, 1] across the panel height
    @FloatRange(from = -1f, to = 1.0f)
    private float normalizeY(float y)
    {
        // For example, y 1500 with height 2000 gives (3000 - 2000) / 2000 = 0.5.
        return (2.0f * y - panelHeight) / panelHeight;
    }

    /**
     * Creates the ear and the light overlay, both hidden until showEar. The ear starts at a fixed
     * 350-pixel margin with the light centred on it, and layoutEarAndServices later moves both to
     * the panel centre.
     */
    private void initChildViews(Context context)
    {
        earLayout = new AsmrEarLayout(context);
        LayoutParams params = new LayoutParams(earSize, earSize);
        params.topMargin = 350;
        params.leftMargin = 350;
        earLayout.setLayoutParams(params);
        addView(earLayout);


        followLightView = new AsmrFollowLightView(context);
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        followLightView.setLayoutParams(params2);
        addView(followLightView);
        followLightView.setOffset(350 + earSize / 2, 350 + earSize / 2);

        User user = RadioContext.getInstance().getAccountContext().getCurrentUser();

        earLayout.setUserAvatar(user != null ? user.logo : null);

        // This drag callback updates only the light and the halos; it does not change the ear's
        // own layout params.
        earLayout.setMoveEarListener((xPoint, yPoint) ->
        {
            followLightView.setOffset(xPoint, yPoint);
            int[] xyPoint = new int[]{xPoint, yPoint};
            for (AsmrSourceLayout sourceLayout : sourceLayouts)
            {
                if (sourceLayout != null)
                {
                    sourceLayout.updateHaloPosition(xyPoint);
                }
            }
        });
        hideEar();
    }

    /**
     * Engine callback carrying the ear centre in panel pixels. The margins are offset by half the
     * ear size so the ear is centred on (x, y), e.g. x 540 with earSize 160 gives leftMargin 460.
     */
    @Override
    public void onEarMoved(int x, int y, float directionX, float directionY)
    {
        LayoutParams params = (LayoutParams) earLayout.getLayoutParams();
        params.leftMargin = x - earSize / 2;
        params.topMargin = y - earSize / 2;
        earLayout.setLayoutParams(params);
        followLightView.setOffset(x, y);
        int[] xyPoint = new int[]{x, y};
        for (AsmrSourceLayout sourceLayout : sourceLayouts)
        {
            if (sourceLayout != null)
            {
                sourceLayout.updateHaloPosition(xyPoint);
            }
        }
    }

    public void hideEar()
    {
        earLayout.setVisibility(View.INVISIBLE);
        followLightView.setVisibility(View.INVISIBLE);
    }

    public void showEar()
    {
        earLayout.setVisibility(View.VISIBLE);
        followLightView.setVisibility(View.VISIBLE);
    }

    /**
     * Null slots are skipped, so the result can be shorter than the sound list.
     */
    @Nonnull
    public ArrayList<AsmrPlayInfo> getAsmrShareBizList()
    {
        ArrayList<AsmrPlayInfo> list = new ArrayList<>();
        for (AsmrSourceLayout sourceLayout : sourceLayouts)
        {
            if (sourceLayout != null)
            {
                list.add(sourceLayout.getShareBiz());
            }
        }
        return list;
    }

    /**
     * Reads each live source's current position and falls back to the stored position for null
     * slots, so the saved entries keep the sound-list order.
     */
    @Nonnull
    private ArrayList<AsmrSourceLocation> getAsmrSourceLocations()
    {
        ArrayList<AsmrSourceLocation> locations = new ArrayList<>();

        for (int i = 0; i < sourceLayouts.size(); i++)
        {
            AsmrSourceLayout sourceLayout = sourceLayouts.get(i);
            if (sourceLayout != null)
            {
                locations.add(sourceLayout.getLocationFromParent());
            } else if (i < sourceLocations.size())
            {
                locations.add(sourceLocations.get(i));
            }
        }

        return locations;
    }

    /**
     * Called after a source drag; nothing is saved if the service is missing or there are no
     * positions.
     */
    private void saveLocations()
    {
        AsmrBackgroundRadioService service = getAsmrService();
        if (service != null)
        {
            ArrayList<AsmrSourceLocation> locations = getAsmrSourceLocations();
            if (!ResourceUtils.isCollectionEmpty(locations))
            {
                service.saveLocationData(new AsmrSourceLocationData(soundListId, locations));
            }
        } else
        {
            Logger.error(TAG, "service is null");
        }
    }

    /**
     * Stores the given positions under soundListId, with the same service and empty-list checks as
     * saveLocations.
     */
    private void uploadLocations(@Nonnull ArrayList<AsmrSourceLocation> locations)
    {
        AsmrBackgroundRadioService service = getAsmrService();
        if (service != null)
        {
            if (!ResourceUtils.isCollectionEmpty(locations))
            {
                service.saveLocationData(new AsmrSourceLocationData(soundListId, locations));
            }
        } else
        {
            Logger.error(TAG, "service is null");
        }
    }

    /**
     * Returns null when RadioContext has no such service; both save paths check for that.
     */
    @Nullable
    private AsmrBackgroundRadioService getAsmrService()
    {
        return RadioContext.getInstance().getService(AsmrBackgroundRadioService.class);
    }
}
