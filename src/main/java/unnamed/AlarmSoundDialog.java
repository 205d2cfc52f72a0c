/*
 * Marks a type as a ResultListener, adding no members of its own.
 */
package unnamed;

public interface AlarmSoundDialog extends ResultListener {
}
