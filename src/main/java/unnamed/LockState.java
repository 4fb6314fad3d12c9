package unnamed;

/**
 * Lock state of a listed filter; value is the number the filter lists send under "lock".
 */
public enum LockState {
    NONE(0),
    LOCKED(1),
    UNLOCKED(2);

    public final int value;

    LockState(int value) {
        this.value = value;
    }
}
