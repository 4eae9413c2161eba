package app.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReflectHelperTest {

    @Test
    public void findsAndInvokesMethodsAndLoadsClasses() throws Exception {
        assertEquals(String.class, ReflectHelper.loadClass("java.lang.String"));
        assertNull(ReflectHelper.loadClass("no.such.Type"));
        assertNotNull(ReflectHelper.findMethod(String.class, "length"));
        assertNull(ReflectHelper.findDeclaredMethod(String.class, "noSuchMethod"));
        assertEquals(3, ReflectHelper.invokeMethod(String.class, String.class.getMethod("length"), "abc"));
    }
}
