package triptypes;

/**
 * The kinds of cabin on a cruise, from the cheapest to the dearest.
 */
public enum CabinType {
    /**
     * Cruise.getLodgingCost prices these at 1, 1.25, 1.5 and 2 times the base.
     */
    INTERIOR, OCEAN_VIEW, BALCONY, SUITE
}
