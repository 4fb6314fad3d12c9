package unnamed;

/**
 * Lock state of a LockShapeView; value is the lockType attribute's integer.
 */
public enum LockType {
    NONE(0),
    LOCKED(1),
    UNLOCKED(2);

    public final int value;

    LockType(int value) {
        this.value = value;
    }
}
