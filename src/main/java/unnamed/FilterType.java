package unnamed;

/**
 * Kinds of filter groups; a listed group's "type" must be one of these names.
 */
public enum FilterType {
    INDICATOR,
    BASIC,
    ADVANCE,
    LOOKUP
}
