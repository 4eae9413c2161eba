// Stand-in for a Google transport runtime context key (not in this source).
package app.record;

public final class RecordKey {
}
