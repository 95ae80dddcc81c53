package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Binds one text string, which fills textView and also decides whether constraintRoot is shown.
 */
public class GiftRankTipsHeaderBinding extends HintTextBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @NonNull
  private final ConstraintLayout constraintRoot;

  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  private long dirtyFlags;

  @NonNull
  private final LinearLayout linearRoot;

  static
  {
    INCLUDES = null;
    // Views with ids but no binding tags are found by id: index 3 is the icon and index 4 the
    // hint.
    VIEW_ID_MAP.put(R.id.tips_icon, 3);
    VIEW_ID_MAP.put(R.id.leader_board_hint_tips_tv, 4);
  }

  public GiftRankTipsHeaderBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, INCLUDES, VIEW_ID_MAP));
  }

  private GiftRankTipsHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // There are no observable slots because the text is a plain variable, so onFieldChange never
    // has work.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2]);
    this.dirtyFlags = -1L;
    this.linearRoot = ((LinearLayout)paramArrayOfObject[0]);
    this.linearRoot.setTag(null);
    this.constraintRoot = ((ConstraintLayout)paramArrayOfObject[1]);
    this.constraintRoot.setTag(null);
    this.textView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String str = this.text;
    int i = 0;
    // Bit 0x1 means new text and 0x2 a full rebind. Either one rewrites both the text and the
    // visibility, which comes from emptyToGone of the same string.
    if ((l & 0x3) != 0L)
      i = BindingUtils.emptyToGone(str);
    if ((l & 0x3) != 0L)
    {
      this.constraintRoot.setVisibility(i);
      TextViewBindingAdapter.setText(this.textView, str);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the full-rebind bit, replacing the -1 set in the constructor.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 3 is the text variable id; other ids are not handled.
    if (3 == paramInt)
      setText((String)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setText(@Nullable String paramString)
  {
    this.text = paramString;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
}
