package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Headers come before the wrapped rows and footers after them; positions map through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeaderFooterAdapterTest {

    @Test
    public void positionsMapAroundHeadersAndFooters() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ArrayAdapter<String> rows = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new String[]{"r0", "r1"});
        HeaderFooterAdapter<ArrayAdapter<String>> adapter = new HeaderFooterAdapter<>(rows);
        View header = new View(context);
        View footer = new View(context);
        adapter.addHeaderView(header, "head", false);
        adapter.addHeaderView(header, "again", true);
        adapter.addFooterView(footer, "foot", true);

        assertEquals(4, adapter.getCount());
        assertEquals("head", adapter.getItem(0));
        assertEquals("r0", adapter.getItem(1));
        assertEquals("r1", adapter.getItem(2));
        assertEquals("foot", adapter.getItem(3));
        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(3));
        assertEquals(AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER, adapter.getItemViewType(3));
        assertSame(header, adapter.getView(0, null, null));

        assertTrue(adapter.removeHeaderView(header));
        assertEquals("r0", adapter.getItem(0));
    }
}
