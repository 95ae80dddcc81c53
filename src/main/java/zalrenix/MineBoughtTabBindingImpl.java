/*
 * Records pending work in a bit set and, when executeBindings runs, asks the fragment for a pager
 * adapter. It then wires the view pager with that adapter, with the fragment as page-change
 * listener, and with an offscreen limit equal to the adapter's page count. Setting the fragment or
 * invalidating sets a bit and requests a rebind. executeBindings consumes those bits in one pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.mine.ui.MineBoughtTabFragment;

public class MineBoughtTabBindingImpl extends MineBoughtTabBinding {

    // Inclue layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // Views
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Only the tab strip is found by view id, into slot 2; slots 0 and 1, the root and the
        // pager, are found by layout tags, which the constructor then clears.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put( R.id.mine_bought_tab_layout, 2 );
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bitset of dirty fields awaiting rebinding.
     */
    private long mDirtyFlags = -1L;

    public MineBoughtTabBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        this( bindingComponent, root, mapBindings( bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP ) );
    }

    private MineBoughtTabBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        super( bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (SafeViewPager) bindings[1] );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null );
        this.viewPager.setTag( null );
        setRootTag( root );
        // Marks everything dirty so the first pass sets the pager even if setFragment is never
        // called; with no fragment it gets a null adapter and a limit of 0.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized ( this ) {
            // Bit 0x2 means a full refresh and bit 0x1 a new fragment; executeBindings tests both
            // together with the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        boolean variableSet = true;
        if ( 47 == variableId ) {
            setFragment( (MineBoughtTabFragment) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment( @Nullable MineBoughtTabFragment fragment ) {
        this.fragment = fragment;
        synchronized ( this ) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged( 47 );
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized ( this ) {
            // Snapshot and clear under the lock; a bit that a setter ORs in after this point stays
            // set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentGetAdapterOffscreenPageLimit = 0;
        PagerAdapter fragmentGetAdapter = null;
        MineBoughtTabFragment fragment = this.fragment;
        boolean fragmentGetAdapterJavaLangObjectNull = false;

        if ( ( dirtyFlags & 0x3L ) != 0 ) {
            if (fragment != null) {
                // The adapter comes from fragment.onCountdownFinished(); with no fragment it stays
                // null.
                fragmentGetAdapter = fragment.onCountdownFinished();
            }
            fragmentGetAdapterJavaLangObjectNull = (fragmentGetAdapter) == (null);
            if ( ( dirtyFlags & 0x3L ) != 0 ) {
                if ( fragmentGetAdapterJavaLangObjectNull ) {
                    dirtyFlags |= 0x8L;
                } else {
                    // A non-null adapter sets helper bit 0x4, which guards the getCount call
                    // below.
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // every page of the adapter is kept off screen
        if ( ( dirtyFlags & 0x4L ) != 0 && fragmentGetAdapter != null ) {
            // For example, an adapter reporting 3 pages gives an offscreen limit of 3.
            fragmentGetAdapterOffscreenPageLimit = fragmentGetAdapter.getCount();
        }
        // A null adapter, or a pass where neither bit 0x1 nor 0x2 is set, leaves the limit at 0.
        if ( ( dirtyFlags & 0x3L ) != 0 ) {
            if ( fragmentGetAdapterJavaLangObjectNull ) {
                fragmentGetAdapterOffscreenPageLimit = 0;
            }
        } else {
            fragmentGetAdapterOffscreenPageLimit = 0;
        }
        if ( ( dirtyFlags & 0x3L ) != 0 ) {

            // The three pager calls always run together; a null fragment clears both the adapter
            // and the page-change listener.
            this.viewPager.setAdapter( fragmentGetAdapter );
            this.viewPager.setOnPageChangeListener( fragment );
            this.viewPager.setOffscreenPageLimit( fragmentGetAdapterOffscreenPageLimit );
        }
    }
}
