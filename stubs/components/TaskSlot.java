// Stand-in for Firebase's optional provider of a deferred component: handlers wait here; the component never arrives.
package components;

import java.util.ArrayList;
import java.util.List;

import inject.Provider;

public class TaskSlot<T> implements Provider<T> {
    public final List<Object> handlers = new ArrayList<>();

    @Override
    public T get() {
        return null;
    }

    public void register(Object handler) {
        handlers.add(handler);
    }
}
