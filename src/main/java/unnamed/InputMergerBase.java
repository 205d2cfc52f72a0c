package unnamed;

import androidx.work.b;

import java.util.List;

public abstract class InputMergerBase {
    public static final String TAG = Logger.f("InputMerger");

    public abstract b merge(List<b> list);

    /**
     * The class needs a public no-arg constructor. Any failure, including a wrong type, is logged
     * and returns null.
     */
    public static InputMergerBase fromClassName(String str) {
        try {
            return (InputMergerBase) Class.forName(str).newInstance();
        } catch (Exception e) {
            Logger.c().b(TAG, "Trouble instantiating + " + str, e);
            return null;
        }
    }
}
