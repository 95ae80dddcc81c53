package zalrenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.account.AppAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.List;

/**
 * Rules of classes written for the A/B range: header rows ahead of adapter data, the ADTS and
 * MP4 box headers, bit packing, UPnP action arguments and the account hooks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbClassesTest
{
    private static final class Holder extends RecyclerView.ViewHolder
    {
        Holder(View itemView)
        {
            super(itemView);
        }
    }

    /** A list of three rows bound under the old hook names. */
    private static final class RowsAdapter extends BaseRecyclerAdapter2<Holder>
    {
        final List<Integer> bound = new ArrayList<>();

        @Override
        public int getCount()
        {
            return 3;
        }

        @Override
        public int getViewType(int position)
        {
            return 7;
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType)
        {
            return new Holder(new View(parent.getContext()));
        }

        @Override
        public void onBindHolder(Holder holder, int position)
        {
            bound.add(position);
        }
    }

    @Test
    public void headerRowsComeBeforeDataAndShiftPositions()
    {
        RowsAdapter adapter = new RowsAdapter();
        adapter.addHeaderView((inflater, parent) -> new View(parent.getContext()), Integer.MIN_VALUE, null);
        adapter.setLoadMoreEnabled(true);
        assertEquals(1, adapter.getHeaderCount());
        assertEquals(5, adapter.getItemCount());
        assertEquals(Integer.MIN_VALUE, adapter.getItemViewType(0));
        assertEquals(7, adapter.getItemViewType(1));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, Integer.MIN_VALUE);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 7);
        adapter.onBindViewHolder(header, 0);
        adapter.onBindViewHolder(row, 3);
        assertEquals(1, adapter.bound.size());
        assertEquals(2, (int) adapter.bound.get(0));
    }

    @Test
    public void adtsHeaderCarriesProfileRateChannelsAndLength()
    {
        // AAC LC, 44.1 kHz (index 4), stereo, 100-byte frame plus the 7-byte header
        byte[] header = AdtsAacMuxer.header(2, AdtsAacMuxer.sampleRateIndex(44100), 2, 107);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xF1, (byte) 0x50, (byte) 0x80, (byte) 0x0D,
                (byte) 0x7F, (byte) 0xFC}, header);
    }

    @Test
    public void emptyBoxIsItsEightByteHeader() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MoovBox moov = new MoovBox();
        moov.write(Channels.newChannel(out));
        assertEquals(8, moov.getSize());
        assertArrayEquals(new byte[] {0, 0, 0, 8, 'm', 'o', 'o', 'v'}, out.toByteArray());
    }

    @Test
    public void bitWriterPacksMostSignificantBitFirst()
    {
        // AudioSpecificConfig of AAC LC (2), 44.1 kHz (4), stereo (2)
        byte[] config = new byte[2];
        BitWriter writer = new BitWriter(config);
        writer.write(5, 2);
        writer.write(4, 4);
        writer.write(4, 2);
        writer.write(3, 0);
        assertArrayEquals(new byte[] {0x12, 0x10}, config);
    }

    @Test
    public void actionArgumentsAreTextAndExecuteGoesToTheInvoker()
    {
        List<String> sent = new ArrayList<>();
        ActionRequest request = new ActionRequest("SetVolume", r -> sent.add(r.getActionName() + ":" + r.getArgumentValue("DesiredVolume")));
        request.setArgumentValue("DesiredVolume", 35);
        assertEquals(35, request.getIntArgument("DesiredVolume"));
        assertEquals(0, request.getArgumentIntegerValue("Channel"));
        assertNull(request.getStringArgument("Channel"));
        assertTrue(request.execute());
        assertEquals("SetVolume:35", sent.get(0));
        assertFalse(new ActionRequest("Play", null).execute());
    }

    private static final class LoginService implements AccountBizService
    {
        AppAccount account;
        boolean loggedOut;

        @Override
        public void onServiceStart(AppAccount account)
        {
            this.account = account;
        }

        @Override
        public void onLogout()
        {
            loggedOut = true;
        }
    }

    @Test
    public void accountReachesTheServiceUnderItsOwnHookNames()
    {
        LoginService service = new LoginService();
        AppAccount account = new AppAccount("10001", "qq");
        service.onResult(account);
        assertSame(account, service.account);
        service.onComplete();
        assertTrue(service.loggedOut);
    }
}
