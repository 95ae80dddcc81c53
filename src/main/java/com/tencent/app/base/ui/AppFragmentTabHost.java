/*
 * Hosts tab pages as fragments in a ViewPager and keeps an AppFragmentTabWidget's selection in
 * step with the pager. Page changes flow from the pager listener to the widget and, by tag, to the
 * tab-change listener, while setCurrentTab and setCurrentTabByTag drive the pager directly. The
 * nested adapter can show a placeholder fragment for a tab until that tab first becomes primary.
 * It then swaps in the real content by flagging the data as changed and answering POSITION_NONE
 * for that page. Per-position state records are parcelled together with the adapter's own saved
 * state.
 */
package com.tencent.app.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tab switch widget hosting fragments in a ViewPager
 */
public class AppFragmentTabHost extends FrameLayout {

    /**
     * The index in this list is the pager position; tabIndexByTag maps each tag back to that
     * position.
     */
    private List<TabInfo> tabInfos = new ArrayList<TabInfo>( 2 );
    private HashMap<String, Integer> tabIndexByTag = new HashMap<String, Integer>( 2 );

    private TabAdapter tabAdapter;
    private ViewPager viewPager;

    private AppFragmentTabWidget tabWidget;
    private TabHost.OnTabChangeListener tabChangeListener;
    private OnTabGestureListener tabGestureListener;

    /**
     * Resource id read from android:inflatedId in the layout; 0 when the attribute is absent.
     */
    private int containerId;

    /*******************************************
     * Constructor
     *******************************************/

    public AppFragmentTabHost( Context context ) {
        super( context );
        readAttributes( context, null );
    }

    public AppFragmentTabHost( Context context, AttributeSet attrs ) {
        super( context, attrs );
        readAttributes( context, attrs );
    }

    private void readAttributes( Context context, AttributeSet attrs ) {
        // With null attrs (one-argument constructor) the lookup just yields the default; the
        // TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes( attrs, new int[] { android.R.attr.inflatedId }, 0, 0 );
        containerId = a.getResourceId( 0, 0 );
        a.recycle();
    }

    /*******************************************
     * setup and access tabs
     *******************************************/

    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    public String getCurrentTabTag() {
        return getTabTagAt( viewPager.getCurrentItem() );
    }

    private String getTabTagAt( int index ) {
        // An index outside the list throws from get; null comes back only for a null entry.
        TabInfo tabInfo = tabInfos.get( index );
        return tabInfo != null ? tabInfo.tag : null;
    }

    public Fragment getCurrentFragment() {
        return tabAdapter != null ? tabAdapter.getPrimaryFragment() : null;
    }

    public void setCurrentTab( int index ) {
        setCurrentTabInternal( index, false );
    }

    private void setCurrentTabInternal( int index, boolean fromUser ) {
        // A user action re-applies the index even when the pager is already there, so the widget
        // is reselected; otherwise an unchanged index is skipped.
        if ( fromUser || viewPager.getCurrentItem() != index ) {
            // Jumps without smooth scrolling.
            viewPager.setCurrentItem( index, false );
            if ( tabWidget != null ) {
                tabWidget.selectTab( index );
            }
        }
    }

    public void setCurrentTabByTag( String tag ) {
        // Unknown tags are ignored.
        Integer index = tabIndexByTag.get( tag );
        if ( index != null ) {
            setCurrentTab( index );
        }
    }

    public void setOnTabGestureListener( OnTabGestureListener listener ) {
        tabGestureListener = listener;
    }

    public void setOnTabChangeListener( TabHost.OnTabChangeListener listener ) {
        tabChangeListener = listener;
    }

    public void setOffscreenTabLimit( int limit ) {
        viewPager.setOffscreenPageLimit( limit );
    }

    public AppFragmentTabWidget getTabWidget() {
        return tabWidget;
    }

    /**
     * On a page change it moves the widget selection and reports the new page's tag, not its
     * position, to the tab-change listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected( int position ) {
            if ( tabWidget != null ) {
                tabWidget.selectTab( position );
            }
            if ( tabChangeListener != null ) {
                tabChangeListener.onTabChanged( getTabTagAt( position ) );
            }
        }

        @Override
        public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

        }

        @Override
        public void onPageScrollStateChanged( int state ) {

        }
    };

    /**
     * TabWidget gesture listener
     */
    public interface OnTabGestureListener {

    }

    /**
     * Adapter that creates fragments to fill the tabs.
     */
    static final class TabAdapter extends FragmentStatePagerAdapter {

        private Context context;
        /**
         * Keyed by pager position; getItem creates entries lazily, and instantiateItem and
         * destroyItem rely on them existing.
         */
        private SparseArray<ItemRecord> itemRecords;
        private List<TabInfo> tabInfos;
        /**
         * Last object passed to setPrimaryItem, i.e. the visible page.
         */
        private Fragment primaryFragment;

        /**
         * Set when a placeholder first becomes primary, then cleared and turned into
         * notifyDataSetChanged in finishUpdate, so the notification happens after the current
         * update pass rather than inside it.
         */
        private boolean notifyPending;
        private ArrayList<Fragment.SavedState> savedStates;

        private static final Field fragmentsField;
        static {
            // Looked up once when the class loads; stays null if FragmentStatePagerAdapter
            // declares no field by that name.
            Field fld = null;
            try {
                fld = FragmentStatePagerAdapter.class.getDeclaredField( "d" );
                fld.setAccessible( true );
            } catch ( NoSuchFieldException e ) {}
            fragmentsField = fld;
        }

        protected TabAdapter() {
            super( null );
        }

        public Fragment getPrimaryFragment() {
            return primaryFragment;
        }

        @Override
        public Object instantiateItem( ViewGroup container, int position ) {
            Object obj = super.instantiateItem( container, position );
            // Remembers which object sits at this position so getItemPosition can map it back
            // through findPositionOf.
            itemRecords.get( position ).instance = obj;
            return obj;
        }

        @Override
        public void destroyItem( ViewGroup container, int position, Object object ) {
            // For placeholder pages (state 1 or 2), the saved-state entry at this position is read
            // before super.destroyItem and written back after it, so the slot keeps the value it
            // had before the placeholder was destroyed.
            Fragment.SavedState oldState = ( itemRecords.get( position ).isActive() && savedStates != null && savedStates.size() > position ? savedStates.get( position ) : null );

            super.destroyItem( container, position, object );

            if ( oldState != null && savedStates != null ) {
                savedStates.set( position, oldState );
            }
            // Clears the identity link so findPositionOf no longer matches the destroyed fragment.
            itemRecords.get( position ).instance = null;
        }

        @Override
        public Fragment getItem( int position ) {
            TabInfo tabInfo = tabInfos.get( position );

            ItemRecord record = itemRecords.get( position );
            if ( record == null ) {
                record = new ItemRecord();
                itemRecords.put( position, record );
            }

            Fragment fragment = null;
            // 未激活的Fragment都用占位Fragment替代
            if ( tabInfo.fragmentClazz == null || record.state != 0 ) {
                // Real content is built when the tab has no placeholder class or its record has
                // moved past 0; a placeholder that was shown (state 2) and then answered
                // POSITION_NONE comes back here and gets the real class with tabInfo.args.
                record.state = 3;
                fragment = Fragment.instantiate( context, tabInfo.clazz.getName(), tabInfo.args );
            } else {
                record.state = 1; // 首次切换到该页面时我们会替换占位为真实的内容
                // The placeholder is built without arguments and is swapped out once
                // setPrimaryItem sees state 1.
                fragment = Fragment.instantiate( context, tabInfo.fragmentClazz.getName(), null );
            }
            return fragment;
        }

        @Override
        public int getItemPosition( Object object ) {
            // Worked case: a shown placeholder at position 2 has state 2, so it answers
            // POSITION_NONE; the pager destroys it and calls getItem(2), which returns the real
            // fragment and sets state 3. Every other page, including objects not found (-1), stays
            // put.
            int position = findPositionOf( object );
            ItemRecord record = ( position != -1 ? itemRecords.get( position ) : null );
            if ( record != null && record.state == 2 ) {
                return POSITION_NONE;
            } else {
                return POSITION_UNCHANGED;
            }
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public void setPrimaryItem( ViewGroup container, int position, Object object ) {
            super.setPrimaryItem( container, position, object );
            // The cast holds because getItem only ever returns fragments.
            primaryFragment = (Fragment) object;

            ItemRecord record = itemRecords.get( position );
            // Acts only the first time a placeholder becomes primary; the refresh itself is
            // deferred to finishUpdate.
            if ( record != null && record.state == 1 ) {
                record.state = 2;
                markDataDirty();
            }
        }

        @Override
        public void finishUpdate( ViewGroup container ) {
            super.finishUpdate( container );
            // Notifying after super.finishUpdate starts the getItemPosition pass that swaps
            // placeholders for real content.
            flushPendingNotify();
        }

        @Override
        public Parcelable saveState() {
            // Returns null when neither the superclass nor the records have anything to save;
            // otherwise a Bundle holding "super" and/or "status". Only each record's state int is
            // parcelled, not its instance.
            Bundle state = null;
            Parcelable super_state = super.saveState();
            if ( super_state != null ) {
                state = new Bundle();
                state.putParcelable( "super", super_state );
            }
            if ( itemRecords.size() > 0 ) {
                if ( state == null ) {
                    state = new Bundle();
                }
                state.putSparseParcelableArray( "status", itemRecords );
            }
            return state;
        }

        @SuppressWarnings( "unchecked" )
        @Override
        public void restoreState( Parcelable state, ClassLoader loader ) {
            if ( state != null ) {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader( loader );
                super.restoreState( bundle.getParcelable( "super" ), loader );
                // Records are replaced, not merged; restored records have no instance until
                // instantiateItem runs again.
                itemRecords.clear();
                SparseArray<ItemRecord> recordState = bundle.getSparseParcelableArray( "status" );
                if ( recordState != null ) {
                    int num = recordState.size();
                    for ( int i = 0; i < num; i++ ) {
                        itemRecords.put( recordState.keyAt( i ), recordState.valueAt( i ) );
                    }
                }
            }
        }

        private void markDataDirty() {
            notifyPending = true;
        }

        private void flushPendingNotify() {
            if ( notifyPending ) {
                notifyPending = false;
                notifyDataSetChanged();
            }
        }

        private int findPositionOf( Object object ) {
            for ( int i = 0, count = itemRecords.size(); i < count; i++ ) {
                // Identity comparison, linear in the number of records; returns the record's key,
                // which is the page position.
                if ( itemRecords.valueAt( i ).instance == object ) {
                    return itemRecords.keyAt( i );
                }
            }
            return -1;
        }

        public static class ItemRecord implements Parcelable {

            int state = 0; // 0-nothing, 1-placeholder created, 2-placeholder shown, 3-real content
            /**
             * Page object last instantiated at this position; it is not parcelled, so it is null
             * after restoreState.
             */
            Object instance;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel( Parcel dest, int flags ) {
                // Only state is written, so readFromParcel must read exactly this one int.
                dest.writeInt( state );
            }

            @SuppressWarnings( "unused" )
            public static final Parcelable.Creator<ItemRecord> CREATOR = new Parcelable.Creator<ItemRecord>() {

                @Override
                public ItemRecord createFromParcel( Parcel in ) {
                    ItemRecord record = new ItemRecord();
                    record.readFromParcel( in );
                    return record;
                }

                @Override
                public ItemRecord[] newArray( int size ) {
                    return new ItemRecord[size];
                }
            };

            /**
             * True while a placeholder is in place (states 1 and 2); states 0 and 3 count as
             * inactive.
             */
            public boolean isActive() {
                return state == 1 || state == 2;
            }

            private void readFromParcel( Parcel in ) {
                state = in.readInt();
            }
        }
    }

    static final class TabInfo {
        /**
         * Key for tabIndexByTag and the value passed to the tab-change listener.
         */
        private String tag;
        private Class<?> clazz; // real content
        /**
         * Arguments for the real content only; the placeholder gets none.
         */
        private Bundle args;
        private Class<?> fragmentClazz; // placeholder until the tab is first shown
    }
}
