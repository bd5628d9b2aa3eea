/*
 * Fills a collection past its initial capacity of ten, then checks type filtering, name and price
 * sorting, and the flight details of a package found by its sorted position.
 */
package zenvinia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

import triptypes.AllInclusiveResort;
import triptypes.Cruise;
import triptypes.Flight;
import triptypes.RoadTrip;

class VacationPackageCollectionTest {
    @Test
    void filtersSortsAndListsFlightsOfAnyNumberOfPackages() {
        VacationPackageCollection trips = new VacationPackageCollection();
        for (int i = 0; i < 12; i++) {
            // Names run from 'L' down to 'A' as the stars rise from 1 to 12. For example, Road L
            // costs 45 lodging + 40 car + 12 fuel = 97.
            trips.addVacation(new RoadTrip("Road " + (char) ('L' - i), 1, new String[] {"A"}, 3, 100, 1, i + 1));
        }
        Calendar now = Calendar.getInstance();
        trips.addVacation(new Cruise("Cruise", 3, "Ship", "Miami", now, now, 5000));
        AllInclusiveResort resort = new AllInclusiveResort("Resort", 2, "Playa", 2, 10, new String[] {"Spa"});
        resort.addFlightLeg(new Flight("AA", 1, "OMA", "DFW", now, now, 100));
        resort.addFlightLeg(new Flight("AA", 2, "DFW", "CUN", now, now, 100));
        trips.addVacation(resort);

        assertEquals(12, trips.filterVacationsFor(1).getNumTrips());
        assertEquals("Cruise", trips.filterVacationsFor(2).getItemAt(0).getName());
        assertEquals(1, trips.filterVacationsFor(3).getNumTrips());

        trips.sortCollection(false);
        // Name order puts "Cruise", then "Resort" ('e' before 'o'), then the road trips from A to
        // L.
        assertEquals("Cruise", trips.getItemAt(0).getName());
        assertEquals("Road A", trips.getItemAt(2).getName());
        assertEquals("Resort", trips.getItemAt(1).getName());
        // After the name sort, position 1 is the resort, whose two legs each come back followed by
        // a newline.
        assertEquals(resort.getFlightLegs().get(0) + "\n" + resort.getFlightLegs().get(1) + "\n",
                trips.getFlightDetails(1));
        trips.sortCollection(true);
        // Road L, at 97, is the cheapest, and the 5000 cruise is last at index 13 of fourteen.
        assertEquals("Road L", trips.getItemAt(0).getName());
        assertEquals("Cruise", trips.getItemAt(13).getName());
    }
}
