package zenvinia;

import java.net.URL;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * This class is the executable launcher for the Travel package GUI.
 */
public class TripSelectionView extends Application {
    @Override
    public void start(Stage stage) {
        try {
	    // Load the contents from the FXML contents of packageSelection.fxml
            URL url = getClass().getResource("packageSelection.fxml");
            // The FXML root must be a VBox or the cast in load fails; that exception is caught
            // below.
            VBox root = FXMLLoader.load(url);
            Scene scene = new Scene(root);
            stage.setScene(scene);
            stage.setTitle("CSCI1620 Travel Agency");
            stage.show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Executes the GUI application.
     * 
     * @param args command line parameters
     */
    public static void main(String[] args) {
        launch(args);
    }
}
