// Stand-in for a Google transport runtime record key (not in this source).
package app.data;

public final class Entry {
}
