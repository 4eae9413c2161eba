package app.textfilter;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Facebook on-device text check: without a model's prediction the text gets the default label, so it is not flagged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextClassifierTest {
    @Test
    public void textWithoutPredictionIsNotFlagged() {
        assertFalse(TextClassifier.INSTANCE.isFlagged("card number 4111"));
    }
}
