/*
 * Marker interface that adds no members to ActionListener.
 */
package unnamed;

public interface SourceMarker extends ActionListener {
}
