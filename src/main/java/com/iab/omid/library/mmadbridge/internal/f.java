/*
 * Keeps an ordered list of obstruction entries, at most one per view. Adding checks that the view
 * is non-null and that the optional reason is at most 50 characters and matches pattern b. It then
 * skips the add if an entry for that view already exists. Removal looks up the view the same way.
 * a() returns the live list, so callers see later changes.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.strings.ReflectHelper;

public class f {
    private static final Pattern b = Pattern.compile(ReflectHelper.decodeString(""));
    private final List<e> a = new ArrayList<>();

    private void a(View view) {
        if (view == null) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
    }

    private void a(String str) {
        if (str != null) {
            if (str.length() > 50) {
                throw new IllegalArgumentException(ReflectHelper.decodeString(""));
            } else if (!b.matcher(str).matches()) {
                throw new IllegalArgumentException(ReflectHelper.decodeString(""));
            }
        }
    }

    private e b(View view) {
        for (e obstructionEntry : a) {
            // Matches by identity rather than equals, so only the same View instance counts as a
            // duplicate.
            if (obstructionEntry.c().get() == view) {
                return obstructionEntry;
            }
        }
        return null;
    }

    public List<e> a() {
        return a;
    }

    public void a(View view, FriendlyObstructionPurpose friendlyObstructionPurpose, @Nullable String reason) {
        a(view);
        a(reason);
        if (b(view) == null) {
            a.add(new e(view, friendlyObstructionPurpose, reason));
        }
    }

    public void b() {
        a.clear();
    }

    public void c(View view) {
        a(view);
        e entry = b(view);
        if (entry != null) {
            a.remove(entry);
        }
    }
}
