/*
 * Immutable row data. icon and title are resource ids that MenuAdapter reads; packageName is only
 * carried along for whoever handles the tap.
 */
package unnamed;

/**
 * One row of the drawer menu. An icon of -1 marks a section header; packageName is set only for
 * entries that open another app.
 */
public class MenuEntry {
    private final int icon;
    private final int title;
    private final String packageName;

    public MenuEntry(int icon, int title, String packageName) {
        this.icon = icon;
        this.title = title;
        this.packageName = packageName;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }
}
