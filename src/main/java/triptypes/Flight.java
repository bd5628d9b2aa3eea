package triptypes;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One flight leg of a package.
 */
public class Flight {
    private String airline;
    private int number;
    private String origin;
    private String destination;
    private Calendar departure;
    private Calendar arrival;
    private double price;

    /**
     * Creates a flight leg.
     *
     * @param airline the airline's code
     * @param number the flight number
     * @param origin the airport it leaves from
     * @param destination the airport it lands at
     * @param departure when it leaves
     * @param arrival when it lands
     * @param price the fare per traveler
     */
    public Flight(String airline, int number, String origin, String destination,
            Calendar departure, Calendar arrival, double price) {
        this.airline = airline;
        this.number = number;
        this.origin = origin;
        this.destination = destination;
        this.departure = departure;
        this.arrival = arrival;
        this.price = price;
    }

    /** @return the fare per traveler */
    public double getPrice() {
        // Packages add this once per leg, not per traveler.
        return price;
    }

    /** @return the leg on one line: flight, then where and when it leaves and lands */
    @Override
    public String toString() {
        // 24-hour time with the month before the day, in the default time zone; 6:15 pm shows as
        // "18:15". TripSelectionJobsTest matches whole lines in this form, so changing the pattern
        // breaks it.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm MM-dd-yyyy");
        return airline + " " + number + ": " + origin + " " + time.format(departure.getTime())
                + " -> " + destination + " " + time.format(arrival.getTime());
    }
}
