// Stand-in for Firebase's component registrar processor interface (renamed copy): by default hands back the registrar's components.
package app.strings;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import components.CacheHolder;

public interface QueueSupplier {
    default List<CacheHolder<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
