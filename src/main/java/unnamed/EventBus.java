/*
 * Listeners are kept per id in insertion order, and each listener is held once per id however
 * often it registers. register and unregister lock the bus. post locks only to copy the set, so
 * listeners run outside the lock and may post or register themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide bus keyed by int event id. post delivers synchronously, on the caller's thread, to
 * every listener registered for that id at the time of the call.
 */
public final class EventBus {

    public interface EventListener {
        void onEvent(int id, Object... args);
    }

    /**
     * Eager singleton; the bus holds strong references, so a listener stays reachable until it
     * unregisters.
     */
    private static final EventBus INSTANCE = new EventBus();

    private final Map<Integer, Set<EventListener>> listeners = new HashMap<>();

    public static EventBus get() {
        return INSTANCE;
    }

    public synchronized void register(EventListener listener, int id) {
        Set<EventListener> set = listeners.get(id);
        if (set == null) {
            set = new LinkedHashSet<>();
            listeners.put(id, set);
        }
        set.add(listener);
    }

    public synchronized void unregister(EventListener listener, int id) {
        // Unknown ids and listeners that are not registered are ignored; emptied sets stay in the
        // map.
        Set<EventListener> set = listeners.get(id);
        if (set != null) {
            set.remove(listener);
        }
    }

    public void post(int id, Object... args) {
        ArrayList<EventListener> targets;
        // A copy, so listeners may register or unregister while the event is delivered.
        synchronized (this) {
            Set<EventListener> set = listeners.get(id);
            if (set == null) {
                // No listener has ever registered for this id, so the event is dropped.
                return;
            }
            targets = new ArrayList<>(set);
        }
        for (EventListener listener : targets) {
            // A listener that throws stops delivery to the ones after it, and the exception
            // reaches the poster.
            listener.onEvent(id, args);
        }
    }
}
