/*
 * Joins ActionListener and ResultListener into one type, declaring nothing of its own.
 */
package unnamed;

public interface DualListener extends ActionListener, ResultListener {

}
