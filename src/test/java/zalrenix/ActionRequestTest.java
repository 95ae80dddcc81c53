package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Arguments of a UPnP action (casting) are text, and execute hands the action to its invoker. */
public class ActionRequestTest
{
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
}
