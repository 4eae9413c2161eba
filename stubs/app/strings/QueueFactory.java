// Stand-in for Firebase's deque factory interface (renamed copy).
package app.strings;

public interface QueueFactory {
    Object newQueue();
}
