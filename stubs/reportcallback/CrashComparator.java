// Stand-in for the Facebook SDK's report-upload callback (not in this source): the reports it would clear once sent.
package reportcallback;

import java.util.List;

public final class CrashComparator {
    public final List<?> reports;
    public final int kind;

    public CrashComparator(List<?> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }
}
