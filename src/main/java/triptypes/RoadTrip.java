package triptypes;

/**
 * A driving trip with a rental car, stopping each night at hotels.
 */
public class RoadTrip extends VacationPackage {
    /** Nightly rate of a double room for each star of the hotel. */
    private static final double ROOM_RATE_PER_STAR = 45.0;
    private static final double CAR_RATE_PER_DAY = 40.0;
    private static final double MILES_PER_GALLON = 25.0;

    private String[] stops;
    private double gasPrice;
    private int miles;
    private int numPersons;
    private int hotelStars;

    /**
     * Creates a road trip.
     *
     * @param name the package's name
     * @param numDays the trip's length in days
     * @param stops the places the map stops at
     * @param gasPrice the price of a gallon of fuel
     * @param miles the distance driven
     * @param numPersons the number of travelers
     * @param hotelStars the hotels' star rating
     */
    public RoadTrip(String name, int numDays, String[] stops, double gasPrice, int miles,
            int numPersons, int hotelStars) {
        super(name, numDays);
        this.stops = stops;
        this.gasPrice = gasPrice;
        this.miles = miles;
        this.numPersons = numPersons;
        this.hotelStars = hotelStars;
    }

    /** @return the number of travelers */
    public int getNumPersons() {
        return numPersons;
    }

    /** @return the stops, joined with commas */
    public String getStops() {
        return String.join(", ", stops);
    }

    /** @return the hotels' star rating */
    public int getHotelStars() {
        return hotelStars;
    }

    /** @return one double room per two travelers each day, priced by the hotels' stars */
    @Override
    public double getLodgingCost() {
        // Rounds up to whole rooms: 1 traveler is 1 room, 3 are (3+1)/2 = 2 rooms, and 0 is none.
        int rooms = (numPersons + 1) / 2;
        // 3 travelers, 4 days, 3 stars: 2 * 4 * 3 * 45 = 1080.
        return rooms * getNumDays() * hotelStars * ROOM_RATE_PER_STAR;
    }

    /** @return the rental car's charges for the trip */
    public double getCarCost() {
        // A flat daily charge, whatever the number of travelers: 4 days is 160.
        return getNumDays() * CAR_RATE_PER_DAY;
    }

    /** @return the fuel for the miles driven */
    public double getEstimatedFuelCost() {
        // MILES_PER_GALLON is a double, so the division doesn't truncate: 500 / 25 = 20 gallons at
        // 3.50 is 70.
        return miles / MILES_PER_GALLON * gasPrice;
    }

    /** @return lodging, car and fuel together */
    @Override
    public double getPrice() {
        return getLodgingCost() + getCarCost() + getEstimatedFuelCost();
    }
}
