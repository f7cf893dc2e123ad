/*
 * Callback interface reporting an int position that changed or was removed.
 */
package callbacks;

public interface PositionListener {

    void onPositionChanged(int position);

    void onPositionRemoved(int position);

}
