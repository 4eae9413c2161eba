/*
 * Wraps a component's own factory so that each creation runs inside an Android trace section named
 * after the component, making its creation time visible in system traces.
 */
package component.tracing;

import android.os.Trace;

import components.CacheHolder;
import components.ComponentContainer;
import app.strings.ComponentProvider;

public final class TracingComponent implements ComponentProvider {

  /**
   * Section name for a component delegate for tracing.
   */
  public final String sectionName;

  public final CacheHolder delegate;

  public TracingComponent(String sectionName, CacheHolder delegate) {
    this.sectionName = sectionName;
    this.delegate = delegate;
  }

  @Override
  public final Object create(ComponentContainer container) {
    String name = sectionName;
    CacheHolder<?> componentTotrace = delegate;

    try {
      Trace.beginSection(name);
      return componentTotrace.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }

}
