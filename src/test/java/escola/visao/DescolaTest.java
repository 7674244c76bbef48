/*
 * Drives the JavaFX windows end to end on the FX application thread. One test checks that the
 * first menu item opens a window titled Aluno. The other checks that adding and searching students
 * goes through the shared H2 file. The helper fx blocks until each block finishes and rethrows its
 * failures, and the asserted ids rely on the database starting empty.
 */
package escola.visao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import escola.modelo.Aluno;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.MenuBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DescolaTest {
    @BeforeAll
    static void iniciar() throws Exception {
        // Deleting the database file before any test runs makes auto-increment ids start at 1, as
        // the asserted rows expect.
        Files.deleteIfExists(Path.of("escola.mv.db"));
        // Starts the FX toolkit once; stages and controls can be built only after this.
        Platform.startup(() -> {});
    }

    static void fx(Runnable r) throws Exception {
        CompletableFuture<Void> f = new CompletableFuture<>();
        Platform.runLater(() -> {
            try { r.run(); f.complete(null); } catch (Throwable t) { f.completeExceptionally(t); }
        });
        // Waits up to 30 seconds, so an assertion error thrown on the FX thread reaches JUnit
        // wrapped in an ExecutionException.
        f.get(30, TimeUnit.SECONDS);
    }

    @Test
    void menuAlunoAbreJanelaAluno() throws Exception {
        fx(() -> {
            Stage stage = new Stage();
            new JEscola().start(stage);
            MenuBar menubar = (MenuBar) stage.getScene().getRoot().getChildrenUnmodifiable().get(0);
            long antes = janelasAluno();
            // Firing the first item of the first menu must add exactly one showing Aluno window.
            menubar.getMenus().get(0).getItems().get(0).fire();
            assertEquals(antes + 1, janelasAluno());
        });
    }

    @Test
    void incluiPesquisaEGuardaAlunos() throws Exception {
        fx(() -> {
            JAluno j = new JAluno();
            j.start(new Stage());
            incluir(j, "Maria Souza", LocalDate.of(2010, 3, 5));
            assertEquals(List.of("1 Maria Souza 05/03/2010"), linhas(j));
            // After an inclusion, the name field and date picker are cleared.
            assertEquals("", j.tfNome.getText());
            assertNull(j.dpNascimento.getValue());
            incluir(j, "João Lima", LocalDate.of(2011, 12, 1));
            j.tfQuery.setText("souz");
            // The search is triggered through a key-release event on the query field, and "souz"
            // leaves only Maria Souza.
            j.tfQuery.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.Z, false, false, false, false));
            assertEquals(List.of("1 Maria Souza 05/03/2010"), linhas(j));
            JAluno outro = new JAluno();
            outro.start(new Stage());
            // A second window reads the same database, so it lists both students saved through the
            // first one.
            assertEquals(List.of("1 Maria Souza 05/03/2010", "2 João Lima 01/12/2011"), linhas(outro));
            // With no date, the birth date is stored as null and rendered as the text "null".
            incluir(outro, "Ana Reis", null);
            assertEquals("3 Ana Reis null", linhas(outro).get(2));
        });
    }

    static long janelasAluno() {
        // The cast assumes every window is a Stage.
        return Window.getWindows().stream().filter(w -> w.isShowing() && "Aluno".equals(((Stage) w).getTitle())).count();
    }

    static void incluir(JAluno j, String nome, LocalDate nascimento) {
        j.tfNome.setText(nome);
        // The button fired next is the fifth child of the name field's parent.
        j.dpNascimento.setValue(nascimento);
        ((Button) j.tfNome.getParent().getChildrenUnmodifiable().get(4)).fire();
    }

    @SuppressWarnings("unchecked")
    static List<String> linhas(JAluno j) {
        // Each row becomes "id name birthdate", for example "1 Maria Souza 05/03/2010".
        return ((List<Aluno>) j.tv.getItems()).stream()
            .map(a -> a.getId() + " " + a.getNome() + " " + a.getNascimento()).toList();
    }
}
