package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The report models: builders make values that compare by their fields (optional ones may stay unset); lists are read-only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportModelBuildersTest {
    private static RangeRecord.Builder range(Long start, String note) {
        RangeRecord.Builder builder = new RangeRecord.Builder();
        builder.start = start;
        builder.end = 4096L;
        builder.label = "libapp.so";
        builder.note = note;
        return builder;
    }

    @Test
    public void builtValuesCompareByTheirFields() {
        Report.Session.Event.Details.Execution.Range withNote = range(0L, "uuid").build();
        assertEquals(withNote, range(0L, "uuid").build());
        assertEquals(withNote.hashCode(), range(0L, "uuid").build().hashCode());
        assertNotEquals(withNote, range(0L, null).build());
        assertNull(range(0L, null).build().note());

        TokenRecord.Builder token = new TokenRecord.Builder();
        token.key = "k";
        token.value = "v";
        assertEquals(new TokenRecord("k", "v", null, null, null, null), token.build());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void readOnlyListRefusesChanges() {
        new ReadOnlyList<>(new ArrayList<>(Arrays.asList("a"))).add("b");
    }
}
