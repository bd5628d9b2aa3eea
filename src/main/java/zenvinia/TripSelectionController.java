package zenvinia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.RadioButton;
import javafx.scene.text.Font;

import triptypes.AllInclusiveResort;
import triptypes.CabinType;
import triptypes.Cruise;
import triptypes.Flight;
import triptypes.FlightOptionalPackage;
import triptypes.RoadTrip;
import triptypes.VacationPackage;

/**
 * This is the controller class associated with the VacationPackaging
 * user interface view.  It displays a list of the available vacation
 * packages, and allows the user to view details, as well as sort and
 * filter the listing of packages by type or cost.
 */
public class TripSelectionController {
    @FXML private ListView tripList;
    @FXML private RadioButton btnSortPrice;
    
    private VacationPackageCollection allTrips;
    private VacationPackageCollection currentlyDisplayed;
    private Font textFont = new Font("Courier New", 12.0);
    
    /**
     * Called when the view content is loaded. Displays all available packages.
     */
    @FXML
    public void initialize() {
        allTrips = new VacationPackageCollection();
        loadFromFile("availableTrips.txt");
        currentlyDisplayed = allTrips;
        updateListView();
    }
    
    /**
     * Called when the Exit menu option is clicked.  Terminates the program.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void exit(ActionEvent e) {
        System.exit(0);
    }
    
    /**
     * Called when the View Details button is clicked.  Shows the details of
     * the currently selected package.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void showDetails(ActionEvent e) {
        int index = tripList.getSelectionModel().getSelectedIndex();
        // With no row selected the index is -1 and there are no details to show.
        if (index < 0) {
            return;
        }
        VacationPackage selected = currentlyDisplayed.getItemAt(index);	        
        String detailMessage = "Trip Length: " + selected.getNumDays() + " days\n\n";
        
        if (selected instanceof RoadTrip) {
            // apply road trip specific details
            RoadTrip rt = (RoadTrip) selected;
            detailMessage += "Number of Travelers: " + rt.getNumPersons() + "\n\n";
            detailMessage += "This road trip includes a map with stops at: " + rt.getStops() + "\n\n";
            detailMessage += "Overnights in " + rt.getHotelStars() + " star hotels (double occupancy rooms)\n\n";
        }
        else if (selected instanceof AllInclusiveResort) {
            // apply resort specific details
            AllInclusiveResort resort = (AllInclusiveResort) selected;
            detailMessage += "Number of Allowed Guests: " + resort.getGuestsPerRoom() + "\n\n";
            detailMessage += "Included free amenities are: " + resort.getAmenities() + "\n\n";
        }
        else if (selected instanceof Cruise) {
            // apply cruise specific details
            SimpleDateFormat time = new SimpleDateFormat("HH:mm MM-dd-yyyy");
            Cruise c = (Cruise) selected;
            detailMessage += c.getVesselName() + " departs from " + c.getHomePort() + "\n";
            detailMessage += "Casts away at " + time.format(c.getDepartureDate().getTime()) +
                    " and returns at " + time.format(c.getReturnDate().getTime()) + "\n\n";
            detailMessage += "Cabin Type Onboard: " + c.getCabinType() + "\n";
            if (c.getNumExcursions() > 0) {
                // Only the first getNumExcursions entries of the array are joined, so unused slots
                // past the count never print.
                detailMessage += "Added Excursions: " +
                        String.join(", ", Arrays.copyOfRange(c.getExcursions(),
                                0, c.getNumExcursions())) + "\n";
            }
            detailMessage += "\n";
        }
        // Amounts are right-aligned in eight characters with two decimals, e.g. 1234.5 prints as
        // "$ 1234.50", so columns line up under the monospaced font.
        detailMessage += String.format("$%8.2f", selected.getPrice()) +
                "  Total Package Price\n";
        detailMessage += String.format("$%8.2f", selected.getDepositAmount()) +
                "  Required Upfront Deposit\n";
        detailMessage += String.format("$%8.2f", selected.getAmountDue()) +
                "  Amount Due After Deposit\n";
        
        detailMessage += "\nItemized Costs\n";
        detailMessage += String.format("$%8.2f", selected.getLodgingCost()) +
                "  Lodging Charges\n";
        if (selected instanceof RoadTrip) {
            RoadTrip rt = (RoadTrip) selected;
            detailMessage += String.format("$%8.2f", rt.getCarCost()) +
                    "  Rental Car Charges\n";
            detailMessage += String.format("$%8.2f", rt.getEstimatedFuelCost())
                    + "  Estimated Fuel Costs\n";
        } else if (selected instanceof Cruise) {
            Cruise c = (Cruise) selected;
            detailMessage += String.format("$%8.2f", c.getExcursionCosts()) +
                    "  Excursions\n";
        }
                        
            
        
        if (selected instanceof FlightOptionalPackage) {
            FlightOptionalPackage fs = (FlightOptionalPackage) selected;
            if (fs.hasFlights()) {
                detailMessage += 
                        String.format("$%8.2f", fs.getFlightCosts()) +
                        "  Flight Charges (per traveler)\n";
                // The index is the row in the displayed list, so it refers to the same package as
                // selected only while currentlyDisplayed matches the ListView order.
                detailMessage += "\nFlights\n" + currentlyDisplayed.getFlightDetails(index);
            }
        }
        
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        DialogPane pane = alert.getDialogPane();
        // The stylesheet is resolved relative to this class, so detailsDialog.css must sit beside
        // it on the classpath.
        pane.getStylesheets().add(getClass().getResource("detailsDialog.css").toExternalForm());
        pane.getStyleClass().add("detailsDialog");
        pane.setMinWidth(600.0);
        alert.setTitle("View Package Details");
        alert.setHeaderText(selected.getName());
        alert.setContentText(detailMessage);
        alert.showAndWait();
    }
    
    /**
     * Called when the 'All' option in the Change Filter submenu is clicked.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void filterAll(ActionEvent e) {
        currentlyDisplayed = allTrips;
        updateListView();
    }
    
    /**
     * Called when the 'Road Trip' option in the Change Filter submenu is clicked.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void filterRoad(ActionEvent e) {
        // Filtering always starts from allTrips, so filters replace each other rather than
        // narrowing the current view.
        currentlyDisplayed = allTrips.filterVacationsFor(1);
        updateListView();
    }
    
    /**
     * Called when the 'Cruise' option in the Change Filter submenu is clicked.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void filterCruise(ActionEvent e) {
        currentlyDisplayed = allTrips.filterVacationsFor(2);
        updateListView();
    }
    
    /**
     * Called when the 'Resort' option in the Change Filter submenu is clicked.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void filterResort(ActionEvent e) {
        currentlyDisplayed = allTrips.filterVacationsFor(3);
        updateListView();
    }
    
    /**
     * Called when the 'Package Name' option in the Change Sort submenu is clicked.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void sortName(ActionEvent e) {
        // Both sort handlers just refresh; the sort order is read from btnSortPrice inside
        // updateListView.
        updateListView();
    }
    
    /**
     * Called when the 'Package Price' option in the Change Sort submenu is clicked.
     *
     * @param e details of the action associated with the event
     */
    @FXML
    public void sortPrice(ActionEvent e) {
        updateListView();
    }
    
    // Refreshes the ListView contents to match the results from the current sorting/filtering
    private void updateListView() {
        if (currentlyDisplayed != null) {
            // sort by the option currently selected (name=false, price=true)
            currentlyDisplayed.sortCollection(btnSortPrice.isSelected());
            ObservableList<Label> values = FXCollections.observableArrayList();
            VacationPackage[] trips = currentlyDisplayed.getAllVacations();
            if (trips != null) {
                // Iterates up to getNumTrips rather than the array length, so unused array slots
                // past the count are never read.
                for(int i = 0; i < currentlyDisplayed.getNumTrips(); i++) {
                    Label l = new Label(trips[i].toString());
                    l.setFont(textFont);
                    values.add(l);
                }
            }
            tripList.setItems(values);
        }
    }
    
     
    // Reads in a vacation date to the calendar in the format HHMMMDDYYYY.
    // Calendar months are numbered 0-11 instead of 1-12, so this
    // adjusts accordingly.
    //
    // @param in the Scanner containing the data to read
    // @return the date read in from the data
    private static Calendar readDate(Scanner in) {
        Calendar date = Calendar.getInstance();
        int hour = in.nextInt();
        int minute = in.nextInt();
        // The file stores months 1-12; subtracting one gives the 0-11 value Calendar expects, e.g.
        // 3 becomes 2 for March.
        int month = in.nextInt() - 1;
        int day = in.nextInt();
        int year = in.nextInt();
        // Seconds and milliseconds are not set, so they keep the values from the time getInstance
        // was called.
        date.set(year, month, day, hour, minute);
        return date;
    }
    
    // Reads in a Flight from a series of lines of text from an attached
    // file of available packages.
    //
    // @param in a Scanner containing the data to read
    // @return the Flight read from the data
    private static Flight readFlight(Scanner in) {
        // Flight fields are whitespace-separated tokens, so airline and airport codes cannot
        // contain spaces.
        String airline = in.next();
        int num = in.nextInt();
        String origin = in.next();
        Calendar departs = readDate(in);
        String dest = in.next();
        Calendar arrives = readDate(in);
        double price = in.nextDouble();
        return new Flight(airline, num, origin, dest, departs, arrives, price);
    }
    
    // Loads a series of vacation packages read from a specified input file.
    //
    // @param filename file to load the list of packages from
    private void loadFromFile(String filename) {
        try (Scanner in = new Scanner(new File(filename))) {
            while (in.hasNext()) {
                // Each record opens with a type keyword and day count on one line; the rest of
                // that line, trimmed, becomes the package name.
                String type = in.next();
                int days = in.nextInt();
                String name = in.nextLine().trim();
                if (type.equals("ROADTRIP")) {
                    // The stop list is one line split on comma plus space, so stops written with a
                    // bare comma stay joined as a single stop.
                    String[] stops = in.nextLine().split(", ");
                    double gasPrice = in.nextDouble();
                    int miles = in.nextInt();
                    int passengers = in.nextInt();
                    int stars = in.nextInt();
                    // Consumes the end of the numeric line so the separator skip below lands on
                    // the blank line, not on the remainder of this one.
                    in.nextLine();
                    allTrips.addVacation(new RoadTrip(name, days, stops, gasPrice, miles, passengers, stars));
                } else if (type.equals("CRUISE")) {
                    String shipName = in.nextLine();
                    String port = in.nextLine();
                    Calendar leaves = readDate(in);
                    // readDate reads tokens only, so each date line's terminator must be consumed
                    // before the next line-based read.
                    in.nextLine();
                    Calendar returns = readDate(in);
                    in.nextLine();
                    double price = in.nextDouble();
                    in.nextLine();
                    CabinType cabin;
                    // The cabin line is matched case-insensitively; any unrecognised text,
                    // including a blank line, falls back to INTERIOR.
                    switch (in.nextLine().toUpperCase()) {
                        case "SUITE": cabin = CabinType.SUITE; break;
                        case "BALCONY": cabin = CabinType.BALCONY; break;
                        case "OCEAN VIEW": cabin = CabinType.OCEAN_VIEW; break;
                        default: cabin = CabinType.INTERIOR;
                    }
                    Cruise c = new Cruise(name, days, shipName, port, leaves, returns, price);
                    c.setCabinType(cabin);
                    // One token of lookahead decides what follows: EXCURSION lines come first,
                    // then FLIGHT lines, and the first other token ends the record. That token is
                    // consumed here, so the trailing nextLine discards only the rest of its line.
                    String ahead = in.next();
                    while (ahead.equals("EXCURSION")) {
                        double exprice = in.nextDouble();
                        // The excursion price comes before its name; the name is the remainder of
                        // the line, trimmed.
                        c.addExcursion(in.nextLine().trim(), exprice);
                        ahead = in.next();
                    }
                    while (ahead.equals("FLIGHT")) {
                        c.addFlightLeg(readFlight(in));
                        // Drops the remainder of the flight line so the next token read is the
                        // keyword of the following line.
                        in.nextLine();
                        ahead = in.next();
                    }
                    allTrips.addVacation(c);                    
                } else if (type.equals("RESORT")) {
                    String resort = in.nextLine();
                    int guestsPerRoom = in.nextInt();
                    double price = in.nextDouble();
                    in.nextLine();
                    // The amenity list is the line after the price line, split on comma plus
                    // space.
                    AllInclusiveResort v = new AllInclusiveResort(name, days, resort, guestsPerRoom, 
                            price, in.nextLine().split(", "));
                    // Resorts take no excursions, so only FLIGHT lines are looked for after the
                    // amenities.
                    String ahead = in.next();
                    while (ahead.equals("FLIGHT")) {
                        v.addFlightLeg(readFlight(in));
                        in.nextLine();
                        ahead = in.next();
                    }
                    allTrips.addVacation(v);
                }
                // Every record must be followed by one separator line; a record type other than
                // the three handled reads only this line, so its body lines get read as new
                // records.
                in.nextLine();   // skip separator line
            }
        } catch (IOException e) { 
            String message = "Something bad happened when reading the input file.  Did you change it?  Is it still in the required format?";
            System.out.println(message);
            new Alert(Alert.AlertType.ERROR, message).showAndWait();
        }
    }
}
