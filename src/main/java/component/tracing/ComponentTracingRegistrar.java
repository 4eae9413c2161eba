/*
 * Rebuilds a registrar's component list so that each named component creates its instance inside a
 * trace section. Components with a null name pass through unchanged. Each named one is copied with
 * every field kept except the factory, which becomes a TracingComponent wrapping the original. The
 * list keeps its original order.
 */
package component.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.CacheHolder;
import app.strings.QueueSupplier;

public final class ComponentTracingRegistrar implements QueueSupplier {

  @Override
  public final List<CacheHolder<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
    ArrayList<CacheHolder<?>> result = new ArrayList<>();

    for (final CacheHolder<?> component : componentRegistrar.getComponents()) {
      CacheHolder<?> toAdd = component;
      String annotation = component.name;
      if (annotation != null) {
        TracingComponent tracingProvider = new TracingComponent(annotation, component);
        toAdd = new CacheHolder<>(annotation, component.providedInterfaces,
            component.dependencies, component.instantiation, component.type, tracingProvider,
            component.publishedEvents);
      }

      result.add(toAdd);
    }

    return result;
  }

}
