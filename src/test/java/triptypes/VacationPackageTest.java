/*
 * Checks the pricing rules of the three package kinds by building each package directly. Road
 * trips are checked on their room count and on their items adding up to the price. Cruises are
 * checked on their cabin steps, excursions and flights, and resorts on their nightly charge plus
 * flight fares.
 */
package triptypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

class VacationPackageTest {
    /**
     * Both times are the current moment, since only the fare counts toward a package's price.
     */
    private static Flight flight(double price) {
        return new Flight("DL", 100, "OMA", "ATL", Calendar.getInstance(), Calendar.getInstance(), price);
    }

    /**
     * Four days, three stars, 500 miles at 3.50 a gallon; only the number of travelers varies
     * between calls.
     */
    private static RoadTrip roadTrip(int travelers) {
        return new RoadTrip("Drive", 4, new String[] {"A", "B"}, 3.50, 500, travelers, 3);
    }

    @Test
    void roadTripHoldsTwoTravelersARoomAndItemsAddUpToThePrice() {
        RoadTrip three = roadTrip(3);
        // Rooms are rounded up by integer division, so three travelers take (3+1)/2 = 2 rooms, the
        // same as four: 2 × 4 days × 3 stars × 45 = 1080.
        assertEquals(roadTrip(4).getLodgingCost(), three.getLodgingCost(), 1e-9);
        // Two travelers fit one room, (2+1)/2 = 1, so three cost twice as much to lodge.
        assertEquals(2 * roadTrip(2).getLodgingCost(), three.getLodgingCost(), 1e-9);
        assertEquals(three.getLodgingCost() + three.getCarCost() + three.getEstimatedFuelCost(),
                three.getPrice(), 1e-9);
        assertEquals(three.getPrice() - three.getDepositAmount(), three.getAmountDue(), 1e-9);
        assertTrue(three.getDepositAmount() > 0);
    }

    @Test
    void cruiseCabinExcursionsAndFlightsRaiseThePrice() {
        Cruise cruise = new Cruise("Sail", 7, "Ship", "Miami", Calendar.getInstance(),
                Calendar.getInstance(), 1000);
        double previous = cruise.getPrice();
        // Each step up the cabin order must raise the price: with a base of 1000, lodging goes
        // 1250, 1500, then 2000.
        for (CabinType cabin : new CabinType[] {CabinType.OCEAN_VIEW, CabinType.BALCONY, CabinType.SUITE}) {
            cruise.setCabinType(cabin);
            assertTrue(cruise.getPrice() > previous, cabin.name());
            previous = cruise.getPrice();
        }
        // Five excursions overflow the initial capacity of four, so the excursion array must grow;
        // the assertion below checks that the fifth landed at index 4.
        for (int i = 0; i < 5; i++) {
            cruise.addExcursion("Tour " + i, 10);
        }
        cruise.addFlightLeg(flight(200));
        assertEquals(5, cruise.getNumExcursions());
        assertEquals("Tour 4", cruise.getExcursions()[4]);
        // previous holds the suite price; five excursions at 10 plus one 200 leg add 250.
        assertEquals(previous + 250, cruise.getPrice(), 1e-9);
        assertEquals(cruise.getLodgingCost() + cruise.getExcursionCosts() + cruise.getFlightCosts(),
                cruise.getPrice(), 1e-9);
    }

    @Test
    void resortChargesEachNightAndItsFlights() {
        AllInclusiveResort resort = new AllInclusiveResort("Beach", 5, "Playa", 2, 300,
                new String[] {"Spa"});
        // Five nights at 300 give 1500; the legs at 150 and 100 bring it to 1750.
        assertEquals(1500, resort.getPrice(), 1e-9);
        resort.addFlightLeg(flight(150));
        resort.addFlightLeg(flight(100));
        assertTrue(resort.hasFlights());
        assertEquals(1750, resort.getPrice(), 1e-9);
    }
}
