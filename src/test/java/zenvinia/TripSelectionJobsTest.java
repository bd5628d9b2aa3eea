/*
 * Drives the view loaded from packageSelection.fxml against the shipped availableTrips.txt and
 * checks what the list shows against names read independently from that file. Each test reloads
 * the FXML on the FX thread, then picks menu items and sort radio buttons by their visible text
 * and reads the list's label texts back. Expected name lists are kept in natural string order, the
 * order the tests expect at start and after sorting by name. All work on controls is routed
 * through onFx so it runs on the FX thread while the test thread waits.
 */
package zenvinia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CustomMenuItem;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs as the program joins them: packageSelection.fxml with its controller and the shipped data. */
class TripSelectionJobsTest {
    /**
     * Maps each type keyword of the file to its package names; static and filled once for all
     * tests.
     */
    private static Map<String, List<String>> namesByType = new TreeMap<>();
    private static List<String> allNames = new ArrayList<>();
    private VBox root;

    @BeforeAll
    static void startToolkitAndReadData() throws Exception {
        // The toolkit can be started only once per class run; turning off implicit exit keeps it
        // alive after dialogs close so later tests can still post tasks.
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
        // The path is relative to the working directory. Lines split into at most three fields,
        // with the name as the rest of the line. Lines not starting with a type keyword, such as
        // blank ones, are skipped.
        for (String line : Files.readAllLines(Path.of("availableTrips.txt"))) {
            String[] fields = line.split(" ", 3);
            if (fields[0].matches("ROADTRIP|CRUISE|RESORT")) {
                namesByType.computeIfAbsent(fields[0], type -> new ArrayList<>()).add(fields[2].trim());
                allNames.add(fields[2].trim());
            }
        }
        // Passing null sorts by natural string order, matching the order the view is expected to
        // show.
        namesByType.values().forEach(names -> names.sort(null));
        allNames.sort(null);
    }

    @BeforeEach
    void load() throws Exception {
        // Children of the root are reached by position below: index 0 is the menu bar and index 2
        // the details button.
        root = onFx(() -> FXMLLoader.<VBox>load(TripSelectionView.class.getResource("packageSelection.fxml")));
    }

    @Test
    void startListsEveryPackageByName() throws Exception {
        assertEquals(allNames, names(rows()));
    }

    @Test
    void startReadsAFileEndingInABlankLine() throws Exception {
        Path data = Path.of("availableTrips.txt");
        String shipped = Files.readString(data);
        try {
            // A trailing blank line is appended and the view reloaded. The finally block restores
            // the shipped file even if loading fails, so the other tests read it unchanged.
            Files.writeString(data, shipped + "\n");
            load();
        } finally {
            Files.writeString(data, shipped);
        }
        assertEquals(allNames, names(rows()));
    }

    @Test
    void eachFilterShowsItsTypeFromAllPackages() throws Exception {
        // Filters are applied one after another without a reset, so each expected list also checks
        // that a filter works from all packages rather than from the rows shown.
        Map<String, String> filters = Map.of("Road Trip", "ROADTRIP", "Cruise", "CRUISE", "Resort", "RESORT");
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            choose(filter.getKey());
            assertEquals(namesByType.get(filter.getValue()), names(rows()), filter.getKey());
        }
        choose("All");
        assertEquals(allNames, names(rows()));
    }

    @Test
    void sortOrdersTheListByPriceOrName() throws Exception {
        choose("Package Price");
        // The text after the '$' is parsed; the assertion below requires it to be in ascending
        // order.
        List<Double> prices = rows().stream().map(row -> Double.valueOf(price(row).substring(1)))
                .collect(Collectors.toList());
        assertEquals(prices.stream().sorted().collect(Collectors.toList()), prices);
        assertEquals(allNames.size(), prices.size());
        choose("Package Name");
        assertEquals(allNames, names(rows()));
    }

    @Test
    void viewDetailsShowsTheSelectedPackageWithItsFlights() throws Exception {
        choose("Cruise");
        choose("Package Price");
        List<String> rows = rows();
        // The index is taken from the price-sorted cruise rows, so it matches the row the view
        // will select.
        int index = names(rows).indexOf("Caribbean Island Hopper");
        // This is posted without waiting, so the test thread stays free to find and close the
        // dialog even if firing does not return until the dialog is closed.
        Platform.runLater(() -> {
            ((ListView<?>) root.lookup("#tripList")).getSelectionModel().select(index);
            ((Button) root.getChildren().get(2)).fire();
        });
        DialogPane pane = null;
        // Polls up to 100 times at 100 ms, about ten seconds, for a stage titled as the details
        // dialog.
        for (int tries = 0; pane == null && tries < 100; tries++) {
            Thread.sleep(100);
            pane = onFx(() -> Window.getWindows().stream()
                    .filter(w -> "View Package Details".equals(((Stage) w).getTitle()))
                    .map(w -> (DialogPane) w.getScene().getRoot()).findFirst().orElse(null));
        }
        assertNotNull(pane);
        DialogPane dialog = pane;
        // The content is read before OK closes the dialog; the header is read afterwards from the
        // same pane object.
        String text = onFx(dialog::getContentText);
        onFx(() -> { ((Button) dialog.lookupButton(ButtonType.OK)).fire(); return null; });
        assertEquals("Caribbean Island Hopper", onFx(dialog::getHeaderText));
        assertTrue(text.contains(price(rows.get(index)) + "  Total Package Price"), text);
        assertTrue(text.contains("Added Excursions: Snorkeling at Cozumel, Zip Line Adventure"), text);
        assertTrue(text.contains("Flights\nDL 1422: OMA 06:15 03-14-2027 -> ATL 09:40 03-14-2027\n"
                + "DL 877: ATL 10:30 03-14-2027 -> MIA 12:35 03-14-2027"), text);
    }

    @Test
    void viewDetailsWithNoRowSelectedShowsNothing() throws Exception {
        // Here the firing is awaited, and no window must exist afterwards, since loading the FXML
        // alone opens no stage.
        onFx(() -> { ((Button) root.getChildren().get(2)).fire(); return null; });
        assertTrue(onFx(() -> Window.getWindows().isEmpty()));
    }

    private List<String> rows() throws Exception {
        return onFx(() -> ((ListView<Label>) root.lookup("#tripList")).getItems().stream()
                .map(Label::getText).collect(Collectors.toList()));
    }

    private static List<String> names(List<String> rows) {
        // A row is the name, padding, then a '$' price, so the name is everything before the last
        // '$', trimmed.
        return rows.stream().map(row -> row.substring(0, row.lastIndexOf('$')).trim())
                .collect(Collectors.toList());
    }

    private static String price(String row) {
        return row.substring(row.lastIndexOf('$'));
    }

    // Fires the menu item, or the sort option's radio button, that shows this text.
    private void choose(String text) throws Exception {
        // The search starts at the top-level menus of the menu bar, which is child 0 of the root.
        onFx(() -> { find(((MenuBar) root.getChildren().get(0)).getMenus(), text).run(); return null; });
    }

    /**
     * Searches submenus depth first and returns the first match, or null when no item shows the
     * text.
     */
    private static Runnable find(List<? extends MenuItem> items, String text) {
        for (MenuItem item : items) {
            if (item instanceof Menu) {
                Runnable found = find(((Menu) item).getItems(), text);
                if (found != null) {
                    return found;
                }
            } else if (item instanceof CustomMenuItem) {
                // Sort options are radio buttons inside custom items, so the button is matched by
                // its text and fired instead of the item.
                RadioButton option = (RadioButton) ((CustomMenuItem) item).getContent();
                if (text.equals(option.getText())) {
                    return option::fire;
                }
            } else if (text.equals(item.getText())) {
                return item::fire;
            }
        }
        return null;
    }

    private static <T> T onFx(Callable<T> task) throws Exception {
        // The task is posted to the FX thread, and the caller waits up to ten seconds. A failure
        // inside the task surfaces as an ExecutionException, and a stall surfaces as a
        // TimeoutException.
        FutureTask<T> future = new FutureTask<>(task);
        Platform.runLater(future);
        return future.get(10, TimeUnit.SECONDS);
    }
}
