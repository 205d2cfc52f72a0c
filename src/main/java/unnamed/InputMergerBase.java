/*
 * Base type for merging a list of WorkManager Data inputs into one Data. fromClassName builds a
 * subclass reflectively from its name.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.List;

public abstract class InputMergerBase {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract Data merge(List<Data> list);

    public static InputMergerBase fromClassName(String className) {
        try {
            // Needs an accessible no-argument constructor. Any failure, including a class that is
            // not an InputMergerBase, is logged and returns null.
            return (InputMergerBase) Class.forName(className).newInstance();
        } catch (Exception e) {
            Logger.get().error(TAG, "Trouble instantiating + " + className, e);
            return null;
        }
    }
}
