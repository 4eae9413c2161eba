package listutil;

import java.util.List;

public final class ListUtils {

    // Drops the head of the list: the entry that was just used or failed
    public static void sortList(List list) {
        if (!list.isEmpty()) {
            list.remove(0);
        }
    }
}
