/*
 * Adapts an android.os.LocaleList to LocaleListInterface by delegating each method to the wrapped
 * list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    /**
     * Throws ClassCastException unless the argument is a LocaleList.
     */
    public LocaleListWrapper(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the wrapped list with the other side's getLocaleList(); a
        // non-LocaleListInterface argument throws ClassCastException and null throws
        // NullPointerException.
        return this.localeList.equals(((LocaleListInterface) other).getLocaleList());
    }

    @Override
    public Locale get(int index) {
        return this.localeList.get(index);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public int size() {
        return this.localeList.size();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }

    @Override
    public String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public Object getLocaleList() {
        return this.localeList;
    }
}
