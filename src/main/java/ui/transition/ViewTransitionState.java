package ui.transition;

import android.view.View;

import androidx.annotation.NonNull;

import log.Keys;
import app.strings.ReflectHelper;
import text.KeyBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 Holds a View together with the values captured for it.
 */
public final class ViewTransitionState
{
    /**
     View that this state describes.
     */
    public View view;

    /**
     The set of values tracked for the transition.
     */
    public final HashMap values = new HashMap();

    /**
     Transitions associated with this state.
     */
    public final ArrayList<TransitionHost> transitions = new ArrayList<>();

    @Deprecated
    public ViewTransitionState() {
    }

    /**
     Creates a state for the given view.
     */
    public ViewTransitionState(@NonNull View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ViewTransitionState)) {
            return false;
        }
        return view == ((ViewTransitionState) o).view
                && values.equals(((ViewTransitionState) o).values);
    }

    @Override
    public final int hashCode() {
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = Keys.join("", KeyBuilder.newBuilder(KeyBuilder.newBuilder(
                ReflectHelper.decodeString("") + Integer.toHexString
                        (hashCode()) + ReflectHelper.decodeString(""))
                .append(ReflectHelper.decodeString(""))
                .append(view).append("\n").toString()));
        for (String key : (Set<String>) values.keySet()) {
            returnValue += "    " + key + ReflectHelper.decodeString
                    ("") + values.get(key) + "\n";
        }
        return returnValue;
    }
}
