/*
 * Stores and searches student rows in an embedded H2 database file, opening a fresh connection for
 * every call and closing it when the call ends. The constructor creates the aluno table if it is
 * absent, so every instance finds it in place. cadastrar inserts one row, and pesquisar returns
 * matching rows as an observable list for JavaFX views. Any SQLException is rethrown as an
 * unchecked RuntimeException.
 */
package escola.modelo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class AlunoDAO {
   /**
    * This relative file URL resolves against the working directory, where H2 keeps the
    * escola.mv.db file.
    */
   private static final String URL = "jdbc:h2:./escola";

   public AlunoDAO(){
       try (Connection con = DriverManager.getConnection(URL)) {
           con.createStatement().execute("CREATE TABLE IF NOT EXISTS aluno ("
               + "id INT AUTO_INCREMENT PRIMARY KEY, nome VARCHAR(255), nascimento VARCHAR(10))");
       } catch (SQLException e) {
           throw new RuntimeException(e);
       }
    }

   /**
    * The id is left to AUTO_INCREMENT, so any id already set on the Aluno is ignored.
    */
   public void cadastrar(Aluno aluno){
       try (Connection con = DriverManager.getConnection(URL);
            PreparedStatement ps = con.prepareStatement("INSERT INTO aluno (nome, nascimento) VALUES (?, ?)")) {
           ps.setString(1, aluno.getNome());
           ps.setString(2, aluno.getNascimento());
           ps.executeUpdate();
       } catch (SQLException e) {
           throw new RuntimeException(e);
       }
    }

   public ObservableList<Aluno> pesquisar(String nome){
       ObservableList<Aluno> alunos = FXCollections.observableArrayList();
       try (Connection con = DriverManager.getConnection(URL);
            PreparedStatement ps = con.prepareStatement("SELECT id, nome, nascimento FROM aluno WHERE nome ILIKE ? ORDER BY id")) {
           // The text is wrapped in % wildcards so ILIKE matches it anywhere in the name, ignoring
           // case: "souz" finds "Maria Souza", and an empty string matches every row.
           ps.setString(1, "%" + nome + "%");
           ResultSet rs = ps.executeQuery();
           while (rs.next()) {
               Aluno aluno = new Aluno();
               aluno.setId(rs.getInt("id"));
               aluno.setNome(rs.getString("nome"));
               aluno.setNascimento(rs.getString("nascimento"));
               alunos.add(aluno);
           }
       } catch (SQLException e) {
           throw new RuntimeException(e);
       }
       // The list is empty when nothing matches, and rows come in id order.
       return alunos;
    }

}
