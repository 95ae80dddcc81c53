package zalrenix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pool hands back released objects and refuses more than it holds. */
public class ObjectPool2Test {
    @Test
    public void poolReusesReleasedObjects() {
        ObjectPool2<Object> pool = ObjectPool2.create(1);
        assertNull(pool.acquire());
        Object a = new Object();
        assertTrue(pool.release(a));
        assertFalse(pool.release(new Object()));
        assertSame(a, pool.acquire());
    }
}
