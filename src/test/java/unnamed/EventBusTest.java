/*
 * Registers two listeners for different event ids on the shared EventBus and checks that a post
 * reaches only the listener for its id. Recorder stores each event's id with its argument array.
 * After unregistering, a post no longer reaches the listener. Both listeners are unregistered at
 * the end because the bus outlives the test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    private static final class Recorder implements EventBus.EventListener {
        final List<Object[]> events = new ArrayList<>();

        @Override
        public void onEvent(int id, Object... args) {
            // args is kept as the array itself, which is why the assertion casts it back to
            // Object[].
            events.add(new Object[]{id, args});
        }
    }

    @Test
    public void deliversOnlyToListenersOfTheIdUntilUnregistered() {
        Recorder reload = new Recorder();
        Recorder other = new Recorder();
        EventBus.get().register(reload, 12);
        EventBus.get().register(other, 13);

        EventBus.get().post(12, true);
        assertEquals(1, reload.events.size());
        assertEquals(12, reload.events.get(0)[0]);
        assertArrayEquals(new Object[]{true}, (Object[]) reload.events.get(0)[1]);
        assertEquals(0, other.events.size());

        EventBus.get().unregister(reload, 12);
        EventBus.get().post(12);
        assertEquals(1, reload.events.size());
        EventBus.get().unregister(other, 13);
    }
}
