// Stand-in for Firebase's optional deferred provider (renamed copy): the component (analytics) never arrives here,
// so a registered handler is not called.
package components;

import deferred.Provider;

public class TaskSlot<T> implements Provider<T> {
    public void register(Object handler) {
    }
}
