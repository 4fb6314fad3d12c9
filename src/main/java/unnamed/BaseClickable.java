/*
 * Base class whose click handler does nothing until a subclass overrides it.
 */
package unnamed;

public class BaseClickable {

    public void onClick() {
    }
}
