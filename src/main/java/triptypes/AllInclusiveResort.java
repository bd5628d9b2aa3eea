package triptypes;

/**
 * A stay at an all-inclusive resort, with flights where the package has them.
 */
public class AllInclusiveResort extends FlightOptionalPackage {
    private String resort;
    private int guestsPerRoom;
    private double pricePerNight;
    private String[] amenities;

    /**
     * Creates a resort stay.
     *
     * @param name the package's name
     * @param numDays the trip's length in days
     * @param resort the resort and its place
     * @param guestsPerRoom the guests allowed in a room
     * @param pricePerNight the room's price for a night
     * @param amenities the amenities included free
     */
    public AllInclusiveResort(String name, int numDays, String resort, int guestsPerRoom,
            double pricePerNight, String[] amenities) {
        super(name, numDays);
        this.resort = resort;
        this.guestsPerRoom = guestsPerRoom;
        this.pricePerNight = pricePerNight;
        this.amenities = amenities;
    }

    /** @return the guests allowed in a room */
    public int getGuestsPerRoom() {
        return guestsPerRoom;
    }

    /** @return the free amenities, joined with commas */
    public String getAmenities() {
        return String.join(", ", amenities);
    }

    /** @return the nightly price for every day of the stay */
    @Override
    public double getLodgingCost() {
        // Nightly price times days, independent of guestsPerRoom: 300 a night for 5 days gives
        // 1500.
        return pricePerNight * getNumDays();
    }

    /** @return lodging and flights together */
    @Override
    public double getPrice() {
        // Fares are per traveler and are added once, whatever guestsPerRoom is. With no flights
        // this equals the lodging cost.
        return getLodgingCost() + getFlightCosts();
    }
}
