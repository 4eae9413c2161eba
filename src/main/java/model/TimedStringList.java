package model;

import java.util.ArrayList;
import java.util.List;

/** A list of package names with the time it was saved (the virus scan's cached risk data). */
public final class TimedStringList {
    public long timestamp;
    public List<String> list = new ArrayList<>();

    public TimedStringList() {
    }
}
