/*
 * Keeps friendly-obstruction entries for views, at most one per view, and checks the view and id
 * before each add. Views are matched by identity against each entry's stored view reference.
 * getObstructions returns the live list itself, not a copy, so callers see later adds, removals
 * and clears, and can change the list directly.
 */
package com.iab.omid.library.vungle.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.vungle.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import strings.StringDecoder;

public class ObstructionRegistry {
    private static final Pattern ID_PATTERN = Pattern.compile(StringDecoder.decodeString(""));
    private final List<ObstructionEntry> obstructions = new ArrayList<>();

    private void checkView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
    }

    /**
     * A null id is allowed and skips both checks. A non-null id must be at most 50 characters and
     * must fully match ID_PATTERN, otherwise IllegalArgumentException is thrown.
     */
    private void checkId(String str) {
        if (str != null) {
            if (str.length() > 50) {
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            }
            if (!ID_PATTERN.matcher(str).matches()) {
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            }
        }
    }

    private ObstructionEntry findObstruction(View view) {
        for (ObstructionEntry obstructionEntry : this.obstructions) {
            // Identity comparison (==), not equals, so only the same View instance matches.
            if (obstructionEntry.getViewReference().get() == view) {
                return obstructionEntry;
            }
        }
        return null;
    }

    public List<ObstructionEntry> getObstructions() {
        return this.obstructions;
    }

    public void addObstruction(View view, FriendlyObstructionPurpose friendlyObstructionPurpose, @Nullable String str) {
        checkView(view);
        checkId(str);
        // Adding a view that is already present is silently ignored, and the first entry's purpose
        // and id are kept.
        if (findObstruction(view) == null) {
            this.obstructions.add(new ObstructionEntry(view, friendlyObstructionPurpose, str));
        }
    }

    public void clearObstructions() {
        this.obstructions.clear();
    }

    /**
     * A null view throws; a view that is not registered is a no-op.
     */
    public void removeObstruction(View view) {
        checkView(view);
        ObstructionEntry findObstruction = findObstruction(view);
        if (findObstruction != null) {
            this.obstructions.remove(findObstruction);
        }
    }
}
