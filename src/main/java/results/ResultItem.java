package results;

import com.telvatro.phoneclean.data.enums.ActionType;

/** A recommended feature of the result page: icon, title, text, button and the action it opens. */
public final class ResultItem {
    public final int iconRes;
    public final int titleRes;
    public final CharSequence text;
    public final int buttonRes;
    public final ActionType actionType;
    /** The app of a risk row (after a virus scan); null for a feature. */
    public String packageName;

    public ResultItem(int iconRes, int titleRes, CharSequence text, int buttonRes, ActionType actionType) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.text = text;
        this.buttonRes = buttonRes;
        this.actionType = actionType;
    }

    /** The item of an action, for lookups in a list (items are equal when their actions and apps are). */
    public ResultItem(ActionType actionType) {
        this(0, 0, null, 0, actionType);
    }

    /** A risk row: the app found by the virus scan. */
    public static ResultItem ofApp(String packageName) {
        ResultItem item = new ResultItem((ActionType) null);
        item.packageName = packageName;
        return item;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResultItem)) return false;
        ResultItem o = (ResultItem) other;
        return o.actionType == actionType
                && (packageName == null ? o.packageName == null : packageName.equals(o.packageName));
    }

    @Override
    public int hashCode() {
        return actionType == null ? 0 : actionType.hashCode();
    }
}
