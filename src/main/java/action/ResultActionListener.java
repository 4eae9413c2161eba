package action;

import com.telvatro.phoneclean.data.enums.ActionType;

/** What the rows of the result page ask for: uninstall a risky app, or open a feature. */
public interface ResultActionListener {
    void onPathChosen(String packageName);

    void onActionSelected(ActionType actionType);
}
