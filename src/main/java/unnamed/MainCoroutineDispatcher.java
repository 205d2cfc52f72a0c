/*
 * Base for dispatchers that Dispatchers.getMain can return, adding a helper that names the main
 * dispatcher or its immediate variant.
 */
package unnamed;

public abstract class MainCoroutineDispatcher extends CoroutineDispatcher {
    public abstract MainCoroutineDispatcher getImmediate();

    public final String toStringInternalImpl() {
        MainCoroutineDispatcher main = Dispatchers.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        } else {
            MainCoroutineDispatcher immediate = null;
            try {
                immediate = main.getImmediate();
            } catch (UnsupportedOperationException e) {
                // the main dispatcher has no immediate variant
            }
            // Null when this is neither one, including when getImmediate is unsupported.
            return this == immediate ? "Dispatchers.Main.immediate" : null;
        }
    }
}
