package triptypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A package that may include flight legs, whose fares add to its price.
 */
public abstract class FlightOptionalPackage extends VacationPackage {
    /**
     * Legs keep the order added, and duplicates are allowed. Each copy counts in getFlightCosts.
     */
    private List<Flight> flightLegs = new ArrayList<>();

    /**
     * Creates a package with no flights yet.
     *
     * @param name the package's name
     * @param numDays the trip's length in days
     */
    public FlightOptionalPackage(String name, int numDays) {
        super(name, numDays);
    }

    /** @param leg a flight leg to add to the package */
    public void addFlightLeg(Flight leg) {
        flightLegs.add(leg);
    }

    /** @return the package's flight legs, in the order added */
    public List<Flight> getFlightLegs() {
        // This is the live list, so legs added through it change the price.
        return flightLegs;
    }

    /** @return whether the package includes any flight */
    public boolean hasFlights() {
        return !flightLegs.isEmpty();
    }

    /** @return the sum of the legs' fares, per traveler */
    public double getFlightCosts() {
        // No legs gives 0, so a package without flights is priced on its other costs alone.
        double total = 0;
        for (Flight leg : flightLegs) {
            total += leg.getPrice();
        }
        return total;
    }
}
