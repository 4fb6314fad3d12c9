/*
 * Layout options for ad views. resolve returns optimal when it is nonzero, otherwise alt when
 * preferAlt is set, otherwise target; for example, optimal 0 with preferAlt true gives alt.
 */
package unnamed;

public class AdOptions extends AdDisplayConfig {

    public boolean preferAlt;

    public int minHeight;

    public int maxHeight;

    public int padding;

    public int primaryLayout;

    public final int resolve(int optimal, final int target, final int alt) {
        if (optimal == 0 && preferAlt) {
            optimal = alt;
        }
        return optimal == 0 ? target : optimal;
    }
}
