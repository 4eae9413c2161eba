/*
 * Selection spec built from one app component, with equality and hashing delegated to the base
 * class.
 */
package app.select;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import component.AppComponent;

public final class SelectionSpec extends AnalyticsApi<SelectionSpec> {


    @CheckResult @NonNull public static SelectionSpec of(@NonNull AppComponent component) {
        return new SelectionSpec().addComponent(component);
    }


    @Override public final boolean equals(Object o) {
        // The type check stops other subclasses of the base from comparing equal to a
        // SelectionSpec.
        return o instanceof SelectionSpec && super.equals(o);
    }


    @Override public final int hashCode() {
        return super.hashCode();
    }
}
