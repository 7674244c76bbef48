/*
 * Starts the application with a main window that holds only an Arquivo menu. Its Aluno item
 * creates a new JAluno and calls start on a fresh Stage, so each click opens another independent
 * window.
 */
package escola.visao;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class JEscola extends Application {
    public void start(Stage stage){
        stage.setTitle("Descola");

        MenuBar menubar = new MenuBar();
        Menu arquivo = new Menu("Arquivo");
        MenuItem aluno = new MenuItem("Aluno");
        aluno.setOnAction(e -> new JAluno().start(new Stage()));
        arquivo.getItems().addAll(aluno);
        menubar.getMenus().add(arquivo);
        VBox vbox = new VBox(menubar);
        
        Scene scene = new Scene(vbox, 800, 600); // Cria uma Scene com tamanho de 800x600
        stage.setScene(scene);
        stage.show();
    }
    public static void main(String[] args){
        // launch creates this Application and calls start on the JavaFX application thread.
        launch(args);
    }
}
