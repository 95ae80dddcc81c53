/*
 * Binds an AlbumDetailActionBarViewModel to the album cover header. setAlbumModel, or a change in
 * any of the model's observable fields, sets a bit in mDirtyFlags. The overridden b() pass takes
 * and clears those bits, reads only the fields whose bits are set, and pushes visibility, cover
 * URL, the collect icon and its description, and click listeners onto the views. The five nested
 * listener classes are built once, cached in fields and pointed at the current model whenever the
 * model changes. The included pay action bar shares the lifecycle owner and the pending-binding
 * check, and receives the model's pay view model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.ShareImageView;

public class AlbumCoverBindingImpl
  extends AlbumCoverBinding
{
  /**
   * Sized for the 8 view slots that the public constructor also passes on.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Listener caches: each is built on the first binding pass that has a non-null model and reused
   * afterwards, with only its target model replaced.
   */
  private BuyClickListener mAlbumModelBuyAndroidViewViewOnClickListener;
  private CollectClickListener mAlbumModelCollectAndroidViewViewOnClickListener;
  private DownloadClickListener mAlbumModelDownloadAndroidViewViewOnClickListener;
  private PlayClickListener mAlbumModelPlayAndroidViewViewOnClickListener;
  private ShareClickListener mAlbumModelShareAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x400, the
   * full-rebind bit that every mask in b() includes.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  
  static
  {
    // The pay action-bar layout is included under the root (index 0), and its binding lands in
    // slot 7 of the view array, which the private constructor casts to RadioStyleBaseBinding. No
    // extra views are looked up by id.
    sIncludes.setIncludes(0, new String[] { "radio_album_detail_actionbar_pay" }, new int[] { 7 }, new int[] { R.layout.radio_album_detail_actionbar_pay });
    sViewsWithIds = null;
  }
  
  public AlbumCoverBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, a(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  private AlbumCoverBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot mapping: 0 root layout, 1 cover image, 2 play icon, 3 shopping cart icon, 4 share
    // image, 5 download icon, 6 more icon, 7 included pay bar. The 9 passed up matches the nine
    // observed-field ids, 0 to 8, dispatched in a(int, Object, int).
    super(paramDataBindingComponent, paramView, 9, (AsyncImageView)paramArrayOfObject[1], (RadioStyleBaseBinding)paramArrayOfObject[7], (ImageView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[6], (ImageView)paramArrayOfObject[2], (ShareImageView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[3]);
    // Tags are reset to null on each bound view once it is held in a field.
    this.coverImage.setTag(null);
    this.mboundView0 = ((ConstraintLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.downloadIcon.setTag(null);
    this.moreIcon.setTag(null);
    this.playIcon.setTag(null);
    this.shareImage.setTag(null);
    this.shoppingCartIcon.setTag(null);
    a(paramView);
    // Runs last, so the first binding pass sees every field assigned and rebinds everything.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs: 0x400 alone is enough, because every update mask in b() contains
      // it.
      this.mDirtyFlags = 1024L;
    }
    // The included pay bar is invalidated too, so both layouts are rebound together.
    this.actionBarPay.invalidateAll();
    c();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Own flags are checked under the lock. Only when they are clear does the answer come from
      // the included pay bar, so pending work in either layout counts.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return this.actionBarPay.hasPendingBindings();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Only variable id 24 is accepted. Any other id returns false and changes nothing, telling the
    // caller that this layout does not hold that variable.
    if (24 == paramInt)
    {
      setAlbumModel((AlbumDetailActionBarViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  // Dirty flags: 0x1-0x100 mark the included binding and the observed model fields, 0x200 marks the model itself.
  @Override
  public void setAlbumModel(@Nullable AlbumDetailActionBarViewModel paramAlbumDetailActionBarViewModel)
  {
    // The field is assigned before the 0x200 bit is set, so the next pass reads the new model.
    // Null is accepted; the pass then leaves listeners null and falls back to defaults for every
    // field.
    this.albumModel = paramAlbumDetailActionBarViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(24);
    super.c();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Forwarded so the included pay bar uses the same lifecycle owner as this binding.
    this.actionBarPay.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean a(int paramInt1, Object paramObject, int paramInt2)
  {
    // Dispatches a change by observed-field id. Id 0 is the included pay bar, and ids 1 to 8 are
    // the model fields, numbered as in b(). Unknown ids return false.
    switch (paramInt1)
    {
    case 0: 
      return onChangeActionBarPay((RadioStyleBaseBinding)paramObject, paramInt2);
    case 1: 
      return onChangeAlbumModelExtraVisibility((ObservableInt)paramObject, paramInt2);
    case 2: 
      return onChangeAlbumModelCoverUrl((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeAlbumModelCollectVisibility((ObservableInt)paramObject, paramInt2);
    case 4: 
      return onChangeAlbumModelActionVisibility((ObservableInt)paramObject, paramInt2);
    case 5: 
      return onChangeAlbumModelPlayVisibility((ObservableInt)paramObject, paramInt2);
    case 6: 
      return onChangeAlbumModelShareVisibility((ObservableInt)paramObject, paramInt2);
    case 7: 
      return onChangeAlbumModelBarVisibility((ObservableInt)paramObject, paramInt2);
    case 8: 
      return onChangeAlbumModelCollected((ObservableBoolean)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeActionBarPay(RadioStyleBaseBinding paramRadioStyleBaseBinding, int paramInt)
  {
    // Only property id 0 counts as a change; any other id sets no bit and returns false. The same
    // rule holds for each onChange method below. Bit 0x1 marks the included pay bar.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x2 drives the cover image's visibility.
   */
  private boolean onChangeAlbumModelExtraVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x4 drives the URL applied to the cover image.
   */
  private boolean onChangeAlbumModelCoverUrl(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x8 drives the download icon's visibility.
   */
  private boolean onChangeAlbumModelCollectVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x10 drives the shopping cart icon's visibility.
   */
  private boolean onChangeAlbumModelActionVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x20 drives the play icon's visibility.
   */
  private boolean onChangeAlbumModelPlayVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x40 drives the share image's visibility.
   */
  private boolean onChangeAlbumModelShareVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x80 drives the more icon's visibility.
   */
  private boolean onChangeAlbumModelBarVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x100 drives the download icon's drawable and content description.
   */
  private boolean onChangeAlbumModelCollected(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void b()
  {
    long dirtyFlags;
    // The flags are copied and cleared under the lock. A change that arrives while views are being
    // updated therefore sets a fresh bit for the next pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Every value starts at its fallback (null listener, visibility 0, null URL). The views
    // receive these values when the model or one of its fields is null.
    CollectClickListener collectListener = null;
    int actionVisibility = 0;
    int collectVisibility = 0;
    int playVisibility = 0;
    PlayClickListener playListener = null;
    ShareClickListener shareListener = null;
    int extraVisibility = 0;
    BuyClickListener buyListener = null;
    DownloadClickListener downloadListener = null;
    String coverUrl = null;
    AlbumPayViewModel actionBarPayModel = null;
    AlbumDetailActionBarViewModel albumModel = this.albumModel;
    int shareVisibility;
    int barVisibility;
    Drawable collectDrawable;
    String collectDescription;
    // 0x7FE covers bits 0x2 through 0x400. Worked example: after a cover URL change alone the
    // flags are 0x4, so this test passes, but only the 0x604 blocks run and only the cover image's
    // URL is reapplied.
    if ((0x7FEL & dirtyFlags) != 0L)
    {
      // Listeners and the pay view model are refreshed only on a model change (0x200) or a full
      // rebind (0x400), and only when a model is present. With a null model they stay null, so the
      // buttons get null listeners and the pay bar a null view model.
      if ((0x600L & dirtyFlags) != 0L && albumModel != null)
      {
        CollectClickListener collectClickListener;
        // Created on the first pass that has a model; later passes reuse it, so each button keeps
        // the same listener object.
        if (this.mAlbumModelCollectAndroidViewViewOnClickListener == null)
        {
          collectClickListener = new CollectClickListener();
          this.mAlbumModelCollectAndroidViewViewOnClickListener = collectClickListener;
        }
        else
        {
          collectClickListener = this.mAlbumModelCollectAndroidViewViewOnClickListener;
        }
        collectListener = collectClickListener.setValue(albumModel);
        PlayClickListener playClickListener;
        if (this.mAlbumModelPlayAndroidViewViewOnClickListener == null)
        {
          playClickListener = new PlayClickListener();
          this.mAlbumModelPlayAndroidViewViewOnClickListener = playClickListener;
        }
        else
        {
          playClickListener = this.mAlbumModelPlayAndroidViewViewOnClickListener;
        }
        playListener = playClickListener.setValue(albumModel);
        ShareClickListener shareClickListener;
        if (this.mAlbumModelShareAndroidViewViewOnClickListener == null)
        {
          shareClickListener = new ShareClickListener();
          this.mAlbumModelShareAndroidViewViewOnClickListener = shareClickListener;
        }
        else
        {
          shareClickListener = this.mAlbumModelShareAndroidViewViewOnClickListener;
        }
        shareListener = shareClickListener.setValue(albumModel);
        BuyClickListener buyClickListener;
        if (this.mAlbumModelBuyAndroidViewViewOnClickListener == null)
        {
          buyClickListener = new BuyClickListener();
          this.mAlbumModelBuyAndroidViewViewOnClickListener = buyClickListener;
        }
        else
        {
          buyClickListener = this.mAlbumModelBuyAndroidViewViewOnClickListener;
        }
        buyListener = buyClickListener.setValue(albumModel);
        DownloadClickListener downloadClickListener;
        if (this.mAlbumModelDownloadAndroidViewViewOnClickListener == null)
        {
          downloadClickListener = new DownloadClickListener();
          this.mAlbumModelDownloadAndroidViewViewOnClickListener = downloadClickListener;
        }
        else
        {
          downloadClickListener = this.mAlbumModelDownloadAndroidViewViewOnClickListener;
        }
        downloadListener = downloadClickListener.setValue(albumModel);
        actionBarPayModel = albumModel.payViewModel;
      }
      // Each block below follows one pattern: take the model's observable (null without a model),
      // pass it with its id, then read its value if present. Each mask is the field's own bit plus
      // 0x600, so a new model or a full rebind rereads every field.
      if ((0x602L & dirtyFlags) != 0L)
      {
        ObservableInt extraVisibilityField;
        if (albumModel != null) {
          extraVisibilityField = albumModel.extraVisibility;
        } else {
          extraVisibilityField = null;
        }
        a(1, extraVisibilityField);
        if (extraVisibilityField != null) {
          extraVisibility = extraVisibilityField.get();
        }
      }
      if ((0x604L & dirtyFlags) != 0L)
      {
        ObservableField<String> coverUrlField;
        if (albumModel != null) {
          coverUrlField = albumModel.coverUrl;
        } else {
          coverUrlField = null;
        }
        a(2, coverUrlField);
        if (coverUrlField != null) {
          coverUrl = coverUrlField.get();
        }
      }
      if ((0x608L & dirtyFlags) != 0L)
      {
        ObservableInt collectVisibilityField;
        if (albumModel != null) {
          collectVisibilityField = albumModel.collectVisibility;
        } else {
          collectVisibilityField = null;
        }
        a(3, collectVisibilityField);
        if (collectVisibilityField != null) {
          collectVisibility = collectVisibilityField.get();
        }
      }
      if ((0x610L & dirtyFlags) != 0L)
      {
        ObservableInt actionVisibilityField;
        if (albumModel != null) {
          actionVisibilityField = albumModel.actionVisibility;
        } else {
          actionVisibilityField = null;
        }
        a(4, actionVisibilityField);
        if (actionVisibilityField != null) {
          actionVisibility = actionVisibilityField.get();
        }
      }
      if ((0x620L & dirtyFlags) != 0L)
      {
        ObservableInt playVisibilityField;
        if (albumModel != null) {
          playVisibilityField = albumModel.playVisibility;
        } else {
          playVisibilityField = null;
        }
        a(5, playVisibilityField);
        if (playVisibilityField != null) {
          playVisibility = playVisibilityField.get();
        }
      }
      if ((0x640L & dirtyFlags) != 0L)
      {
        ObservableInt shareVisibilityField;
        if (albumModel != null) {
          shareVisibilityField = albumModel.shareVisibility;
        } else {
          shareVisibilityField = null;
        }
        a(6, shareVisibilityField);
        if (shareVisibilityField != null) {
          shareVisibility = shareVisibilityField.get();
        } else {
          shareVisibility = 0;
        }
      }
      else
      {
        shareVisibility = 0;
      }
      if ((0x680L & dirtyFlags) != 0L)
      {
        ObservableInt barVisibilityField;
        if (albumModel != null) {
          barVisibilityField = albumModel.barVisibility;
        } else {
          barVisibilityField = null;
        }
        a(7, barVisibilityField);
        if (barVisibilityField != null) {
          barVisibility = barVisibilityField.get();
        } else {
          barVisibility = 0;
        }
      }
      else
      {
        barVisibility = 0;
      }
      if ((0x700L & dirtyFlags) != 0L)
      {
        ObservableBoolean collectedField;
        if (albumModel != null) {
          collectedField = albumModel.collected;
        } else {
          collectedField = null;
        }
        a(8, collectedField);
        boolean collected;
        if (collectedField != null) {
          collected = collectedField.get();
        } else {
          collected = false;
        }
        if ((0x700L & dirtyFlags) != 0L)
        {
          if (collected) {
            dirtyFlags = 0x1000L | dirtyFlags | 0x4000L;
          } else {
            dirtyFlags = 0x800L | dirtyFlags | 0x2000L;
          }
        }
        // When collected is true, the download icon gets collection_selected_icon and the
        // collected description. When it is false, including a missing model or field, the icon
        // gets the normal drawable and the uncollected description. Resources are read through
        // downloadIcon.
        collectDrawable = collected ? b(this.downloadIcon, R.drawable.collection_selected_icon) : b(this.downloadIcon, R.drawable.collection_normal_icon);
        collectDescription = collected ? this.downloadIcon.getResources().getString(R.string.album_detail_header_collected_btn_desc) : this.downloadIcon.getResources().getString(R.string.album_detail_header_uncollected_btn_desc);
      }
      else
      {
        collectDescription = null;
        collectDrawable = null;
      }
    }
    else
    {
      // Nothing that depends on the model is dirty, so every value keeps its fallback. Every view
      // update below is skipped as well, because each of their masks lies within 0x7FE.
      collectDescription = null;
      actionBarPayModel = null;
      shareVisibility = 0;
      coverUrl = null;
      collectDrawable = null;
      downloadListener = null;
      buyListener = null;
      barVisibility = 0;
      extraVisibility = 0;
    }
    // Views are written only when their bit is set, using the same masks as the reads above, so an
    // unchanged field never overwrites its view.
    if ((0x602L & dirtyFlags) != 0L) {
      this.coverImage.setVisibility(extraVisibility);
    }
    if ((0x604L & dirtyFlags) != 0L) {
      ImageBindingAdapter.setImageUrl(this.coverImage, coverUrl);
    }
    // Each button takes the listener of what it shows (see the visibilities below): collect on
    // downloadIcon, download on moreIcon, play on playIcon, share on shareImage, and the action
    // (buy) listener on shoppingCartIcon.
    if ((0x600L & dirtyFlags) != 0L)
    {
      // The included pay bar gets the model's payViewModel, or null when there is no model.
      this.actionBarPay.setViewModel(actionBarPayModel);
      this.downloadIcon.setOnClickListener(collectListener);
      this.moreIcon.setOnClickListener(downloadListener);
      this.playIcon.setOnClickListener(playListener);
      this.shareImage.setOnClickListener(shareListener);
      this.shoppingCartIcon.setOnClickListener(buyListener);
    }
    if ((0x700L & dirtyFlags) != 0L)
    {
      ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, collectDrawable);
      // The content description is set only when the build SDK value is 4 or higher.
      if (getBuildSdkInt() >= 4) {
        this.downloadIcon.setContentDescription(collectDescription);
      }
    }
    if ((0x608L & dirtyFlags) != 0L) {
      // Visibility ints go straight from the model to setVisibility, so the model must hold View
      // visibility constants.
      this.downloadIcon.setVisibility(collectVisibility);
    }
    if ((0x680L & dirtyFlags) != 0L) {
      this.moreIcon.setVisibility(barVisibility);
    }
    if ((0x620L & dirtyFlags) != 0L) {
      this.playIcon.setVisibility(playVisibility);
    }
    if ((0x640L & dirtyFlags) != 0L) {
      this.shareImage.setVisibility(shareVisibility);
    }
    if ((0x610L & dirtyFlags) != 0L) {
      this.shoppingCartIcon.setVisibility(actionVisibility);
    }
    a(this.actionBarPay);
  }
  
  /**
   * Forwards a click to the model's onActionClick.
   */
  public static class BuyClickListener
    implements View.OnClickListener
  {
    private AlbumDetailActionBarViewModel value;
    
    /**
     * Returns null for a null model, so the view is given no listener. Otherwise it returns
     * itself, which lets b() store and reuse one instance.
     */
    public BuyClickListener setValue(AlbumDetailActionBarViewModel paramAlbumDetailActionBarViewModel)
    {
      this.value = paramAlbumDetailActionBarViewModel;
      if (paramAlbumDetailActionBarViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // In b(), setValue is only called with a non-null model, so value is set before this
      // listener reaches a view.
      this.value.onActionClick(paramView);
    }
  }
  
  /**
   * Same pattern as BuyClickListener, forwarding to onCollectClick.
   */
  public static class CollectClickListener
    implements View.OnClickListener
  {
    private AlbumDetailActionBarViewModel value;
    
    public CollectClickListener setValue(AlbumDetailActionBarViewModel paramAlbumDetailActionBarViewModel)
    {
      this.value = paramAlbumDetailActionBarViewModel;
      if (paramAlbumDetailActionBarViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.onCollectClick(paramView);
    }
  }
  
  /**
   * Same pattern, forwarding to onDownloadClick.
   */
  public static class DownloadClickListener
    implements View.OnClickListener
  {
    private AlbumDetailActionBarViewModel value;
    
    public DownloadClickListener setValue(AlbumDetailActionBarViewModel paramAlbumDetailActionBarViewModel)
    {
      this.value = paramAlbumDetailActionBarViewModel;
      if (paramAlbumDetailActionBarViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.onDownloadClick(paramView);
    }
  }
  
  /**
   * Same pattern, forwarding to onPlayClick.
   */
  public static class PlayClickListener
    implements View.OnClickListener
  {
    private AlbumDetailActionBarViewModel value;
    
    public PlayClickListener setValue(AlbumDetailActionBarViewModel paramAlbumDetailActionBarViewModel)
    {
      this.value = paramAlbumDetailActionBarViewModel;
      if (paramAlbumDetailActionBarViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.onPlayClick(paramView);
    }
  }
  
  /**
   * Same pattern, forwarding to onShareClick.
   */
  public static class ShareClickListener
    implements View.OnClickListener
  {
    private AlbumDetailActionBarViewModel value;
    
    public ShareClickListener setValue(AlbumDetailActionBarViewModel paramAlbumDetailActionBarViewModel)
    {
      this.value = paramAlbumDetailActionBarViewModel;
      if (paramAlbumDetailActionBarViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.value.onShareClick(paramView);
    }
  }
}
