/*
 * Single-method interface, so a lambda can implement it.
 */
package listeners;

/** Told which page an indicator mark was tapped for. */
public interface PageChangeListener {
    void onPageSelected(int position);
}
