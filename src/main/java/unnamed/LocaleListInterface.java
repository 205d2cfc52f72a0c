/*
 * Wrapper contract; getLocaleList hands back the underlying platform list object.
 */
package unnamed;

import java.util.Locale;

/**
 * A list of locales in preference order, backed by a platform object.
 */
public interface LocaleListInterface {
    Locale get(int index);

    boolean isEmpty();

    int size();

    String toLanguageTags();

    Object getLocaleList();
}
