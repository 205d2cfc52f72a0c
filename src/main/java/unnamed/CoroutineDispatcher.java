/*
 * Base of the dispatchers: each subclass chooses the thread that runs a block.
 */
package unnamed;

/**
 * Runs blocks of work on some thread of its choosing.
 */
public abstract class CoroutineDispatcher {
    public abstract void dispatch(Runnable block);
}
