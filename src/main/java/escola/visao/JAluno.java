/*
 * Builds a window with a form on the left and a search field above a table on the right. The
 * Incluir button turns the name and the picked date into an Aluno, saves it through AlunoDAO,
 * reloads the table and clears the form. Each key released in the search field replaces the table
 * items with the result of pesquisar for the typed text. The fields are assigned only in start, so
 * atualizarTabela and limparFormulario must run after it.
 */
package escola.visao;

import escola.modelo.Aluno;
import escola.modelo.AlunoDAO;

import java.time.format.DateTimeFormatter;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class JAluno extends Application {
    AlunoDAO alunoDAO = new AlunoDAO();
    TableView tv = null;
    TextField tfNome = null, tfQuery = null;
    DatePicker dpNascimento = null;
    public void start(Stage stage){
        stage.setTitle("Aluno");
        
        // Formulário 
        VBox vboxFormulario = new VBox();
        Label lNome = new Label("Nome");
        Label lNascimento = new Label("Nascimento");
        tfNome = new TextField();
        tfQuery = new TextField();
        tfQuery.setOnKeyReleased(e -> tv.setItems(alunoDAO.pesquisar(tfQuery.getText())));
        dpNascimento = new DatePicker();
        Button btnIncluir = new Button("Incluir");
        btnIncluir.setOnAction(e -> {
            // Temos que transformar os campos do formulario em um objeto(aluno)
            Aluno aluno = new Aluno();
            aluno.setNome(tfNome.getText());
            // Transformo LocalDate em uma String
            aluno.setNascimento(dpNascimento.getValue() == null ? null : dpNascimento.getValue().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));

            alunoDAO.cadastrar(aluno);

            atualizarTabela();
            limparFormulario(); 
        });
        vboxFormulario.getChildren().addAll(lNome, tfNome, lNascimento, dpNascimento, btnIncluir);
        vboxFormulario.setSpacing(10);

        // Tabela
        HBox hbox = new HBox();
        hbox.setPadding(new Insets(10));
        hbox.setSpacing(10);
        
        tv = new TableView();
        tv.setMinWidth(500);
        TableColumn tcId = new TableColumn("Id");
        tcId.setPrefWidth(30);
        TableColumn tcNome = new TableColumn("Nome");
        tcNome.setPrefWidth(350);
        TableColumn tcNascimento = new TableColumn("Nascimento");
        tcNascimento.setPrefWidth(100);
        // Has no cell value factory, so its cells stay empty.
        TableColumn tcComando = new TableColumn("");

        // PropertyValueFactory finds each value on the row object by this property name, so these
        // strings must match the Aluno accessors.
        tcId.setCellValueFactory(new PropertyValueFactory("id"));
        tcNome.setCellValueFactory(new PropertyValueFactory("nome"));
        tcNascimento.setCellValueFactory(new PropertyValueFactory("nascimento"));
        
        tv.getColumns().addAll(tcId, tcNome, tcNascimento, tcComando);
        VBox vboxTabela = new VBox();
        vboxTabela.setSpacing(10);
        vboxTabela.getChildren().addAll(tfQuery, tv);

        hbox.getChildren().addAll(vboxFormulario, vboxTabela);
        Scene scene = new Scene(hbox);
        stage.setScene(scene);
        stage.show();

        atualizarTabela();
    }
    public void atualizarTabela(){
        // Passes an empty query to pesquisar to reload the table, both at the end of start and
        // after each inclusion.
        tv.setItems(alunoDAO.pesquisar(""));
    }
    public void limparFormulario(){
        tfNome.setText("");
        dpNascimento.setValue(null);
    }
}
