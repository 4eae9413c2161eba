package sort;

import com.telvatro.phoneclean.R;

/** Sort orders of the photo list; {@link #sortBy} is the value kept in the settings store. */
public enum SortOption {
    DATE(1, R.string.sort_by_date),
    SIZE(2, R.string.sort_by_size),
    NAME(3, R.string.sort_by_name);

    public final int sortBy;
    public final int titleRes;

    SortOption(int sortBy, int titleRes) {
        this.sortBy = sortBy;
        this.titleRes = titleRes;
    }
}
