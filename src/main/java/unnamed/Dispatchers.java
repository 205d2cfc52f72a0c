/*
 * Keeps two singleton main-thread dispatchers. getImmediate on either of them returns the same
 * immediate instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the main-thread dispatcher: it posts to the main looper, and its immediate variant runs a
 * block at once when already on the main thread.
 */
public final class Dispatchers {

    private static final MainLooperDispatcher MAIN = new MainLooperDispatcher(false);
    private static final MainLooperDispatcher IMMEDIATE = new MainLooperDispatcher(true);

    public static MainCoroutineDispatcher getMain() {
        return MAIN;
    }

    private static final class MainLooperDispatcher extends MainCoroutineDispatcher {
        /**
         * Each instance owns a Handler on the main looper, so blocks posted from any thread run
         * there in posting order.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final boolean immediate;

        MainLooperDispatcher(boolean immediate) {
            this.immediate = immediate;
        }

        @Override
        public MainCoroutineDispatcher getImmediate() {
            return IMMEDIATE;
        }

        @Override
        public void dispatch(Runnable block) {
            // Only the immediate instance, when called on the main thread, runs the block inline.
            // Otherwise, and always for the plain instance, the block is queued and runs after the
            // current message.
            if (immediate && Looper.myLooper() == Looper.getMainLooper()) {
                block.run();
            } else {
                handler.post(block);
            }
        }
    }
}
