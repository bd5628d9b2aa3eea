package triptypes;

import java.util.Arrays;
import java.util.Calendar;

/**
 * A cruise from a home port, with a cabin type, excursions and optional flights.
 */
public class Cruise extends FlightOptionalPackage {
    private String vesselName;
    private String homePort;
    private Calendar departureDate;
    private Calendar returnDate;
    private double basePrice;
    /**
     * Until setCabinType is called, lodging is just the base price.
     */
    private CabinType cabinType = CabinType.INTERIOR;
    /**
     * Names fill the first numExcursions slots and the rest stay null. Growth doubles the length,
     * which works because it starts at 4 and is never 0.
     */
    private String[] excursions = new String[4];
    private int numExcursions;
    private double excursionCosts;

    /**
     * Creates a cruise in an interior cabin with no excursions.
     *
     * @param name the package's name
     * @param numDays the trip's length in days
     * @param vesselName the ship's name
     * @param homePort the port it departs from
     * @param departureDate when it departs
     * @param returnDate when it returns
     * @param basePrice the price of an interior cabin
     */
    public Cruise(String name, int numDays, String vesselName, String homePort,
            Calendar departureDate, Calendar returnDate, double basePrice) {
        super(name, numDays);
        this.vesselName = vesselName;
        this.homePort = homePort;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.basePrice = basePrice;
    }

    /** @return the ship's name */
    public String getVesselName() {
        return vesselName;
    }

    /** @return the port it departs from */
    public String getHomePort() {
        return homePort;
    }

    /** @return when it departs */
    public Calendar getDepartureDate() {
        return departureDate;
    }

    /** @return when it returns */
    public Calendar getReturnDate() {
        return returnDate;
    }

    /** @return the cabin type booked */
    public CabinType getCabinType() {
        return cabinType;
    }

    /** @param cabinType the cabin type to book */
    public void setCabinType(CabinType cabinType) {
        this.cabinType = cabinType;
    }

    /**
     * Adds an excursion to the cruise.
     *
     * @param name the excursion's name
     * @param price the excursion's price
     */
    public void addExcursion(String name, double price) {
        if (numExcursions == excursions.length) {
            // The fifth excursion grows 4 slots to 8.
            excursions = Arrays.copyOf(excursions, numExcursions * 2);
        }
        excursions[numExcursions++] = name;
        // Only the running sum is kept, so a single excursion's price can't be recovered or
        // removed.
        excursionCosts += price;
    }

    /** @return the excursions' names in the first getNumExcursions() slots */
    public String[] getExcursions() {
        // This is the backing array itself, with nulls past getNumExcursions(). Writes through it
        // change this cruise.
        return excursions;
    }

    /** @return the number of excursions added */
    public int getNumExcursions() {
        return numExcursions;
    }

    /** @return the excursions' prices together */
    public double getExcursionCosts() {
        return excursionCosts;
    }

    /** @return the base price raised for better cabins */
    @Override
    public double getLodgingCost() {
        // Multipliers apply to the whole cruise, not per day: base 1000 gives 1250, 1500 and 2000.
        // A null cabin type makes this switch throw NullPointerException.
        switch (cabinType) {
            case OCEAN_VIEW: return basePrice * 1.25;
            case BALCONY: return basePrice * 1.5;
            case SUITE: return basePrice * 2.0;
            default: return basePrice;
        }
    }

    /** @return lodging, excursions and flights together */
    @Override
    public double getPrice() {
        return getLodgingCost() + getExcursionCosts() + getFlightCosts();
    }
}
