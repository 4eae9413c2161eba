package sorting;

import com.telvatro.phoneclean.Config;
import com.telvatro.phoneclean.data.ConfigGetter;

import java.util.Comparator;

import largefile.model.LargeFileItem;
import results.ResultItem;

/** Orders large files from the largest down, and the result page's features from the one used longest ago. */
public final class ResultItemComparator implements Comparator<Object> {
    public static final ResultItemComparator INSTANCE = new ResultItemComparator();

    @Override
    public int compare(Object a, Object b) {
        if (a instanceof LargeFileItem && b instanceof LargeFileItem) {
            return Long.compare(((LargeFileItem) b).size, ((LargeFileItem) a).size);
        }
        if (a instanceof ResultItem && b instanceof ResultItem) {
            return Long.compare(lastUseTime((ResultItem) a), lastUseTime((ResultItem) b));
        }
        return 0;
    }

    /** When the feature was last used, as the settings store keeps it; 0 for one it keeps no time for. */
    private static long lastUseTime(ResultItem item) {
        if (item.actionType == null) return 0L;
        Config config = ConfigGetter.get();
        switch (item.actionType) {
            case JUNK_CLEAN: return config.getJunkLastUseTime();
            case OPTIMIZE: return config.getBoostLastUseTime();
            case BATTERY: return config.getBatteryLastUseTime();
            case COMPRESS: return config.getCompressLastUseTime();
            case SPEAKER: return config.getSpeakerLastUseTime();
            default: return 0L;
        }
    }
}
