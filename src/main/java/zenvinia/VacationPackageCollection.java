package zenvinia;

import java.util.Arrays;
import java.util.Comparator;

import triptypes.AllInclusiveResort;
import triptypes.Cruise;
import triptypes.Flight;
import triptypes.FlightOptionalPackage;
import triptypes.RoadTrip;
import triptypes.VacationPackage;

/**
 * A growing collection of vacation packages that can be sorted and filtered by type.
 */
public class VacationPackageCollection {
    /** The package types by filter code: 1 road trips, 2 cruises, 3 resorts. */
    private static final Class<?>[] TYPES = {RoadTrip.class, Cruise.class, AllInclusiveResort.class};

    /**
     * Packages fill the first numTrips slots, and the length doubles from 10 when full.
     */
    private VacationPackage[] trips = new VacationPackage[10];
    private int numTrips;

    /** @param trip a package to add to the collection */
    public void addVacation(VacationPackage trip) {
        if (numTrips == trips.length) {
            // The 11th package grows 10 slots to 20.
            trips = Arrays.copyOf(trips, numTrips * 2);
        }
        trips[numTrips++] = trip;
    }

    /** @return the number of packages held */
    public int getNumTrips() {
        return numTrips;
    }

    /** @return the packages, in the first getNumTrips() slots */
    public VacationPackage[] getAllVacations() {
        // This is the backing array, with nulls past getNumTrips(). Callers must stop there.
        return trips;
    }

    /**
     * @param index the package's position in the collection
     * @return the package at that position
     */
    public VacationPackage getItemAt(int index) {
        // index must be below getNumTrips() to get a package.
        return trips[index];
    }

    /** @param byPrice sorts the packages by price when true, else by name */
    public void sortCollection(boolean byPrice) {
        Comparator<VacationPackage> order = byPrice
                ? Comparator.comparingDouble(VacationPackage::getPrice)
                : Comparator.comparing(VacationPackage::getName);
        // Only the filled range is sorted, so the nulls never reach the comparator. Object sorting
        // is stable, so packages with equal prices keep their earlier order.
        Arrays.sort(trips, 0, numTrips, order);
    }

    /**
     * @param type 1 for road trips, 2 for cruises, 3 for resorts
     * @return a new collection of the packages of that type
     */
    public VacationPackageCollection filterVacationsFor(int type) {
        VacationPackageCollection found = new VacationPackageCollection();
        for (int i = 0; i < numTrips; i++) {
            // A type outside 1 to 3 throws ArrayIndexOutOfBoundsException. isInstance also matches
            // subclasses. The result holds the same package objects, not copies.
            if (TYPES[type - 1].isInstance(trips[i])) {
                found.addVacation(trips[i]);
            }
        }
        return found;
    }

    /**
     * @param index the package's position in the collection
     * @return the package's flight legs, one a line
     */
    public String getFlightDetails(int index) {
        String details = "";
        // Packages without flights, such as road trips, give an empty string. Every leg's line
        // ends with a newline, the last one too.
        if (trips[index] instanceof FlightOptionalPackage) {
            for (Flight leg : ((FlightOptionalPackage) trips[index]).getFlightLegs()) {
                details += leg + "\n";
            }
        }
        return details;
    }
}
