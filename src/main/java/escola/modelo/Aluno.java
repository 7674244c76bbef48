/*
 * Holds one student's id, name and birth date in JavaFX properties. The properties stay private
 * and are reached only through plain int and String getters and setters, which the data-access
 * class fills from query rows.
 */
package escola.modelo;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class Aluno {
   private IntegerProperty id = new SimpleIntegerProperty();
   private StringProperty nome = new SimpleStringProperty();
   /**
    * The birth date is kept as text, to match the ten-character nascimento column.
    */
   private StringProperty nascimento = new SimpleStringProperty();

   public void setId(int id){
       this.id.set(id);
    }

   public int getId(){
       return id.get();
    }

   public void setNome(String nome){
       this.nome.set(nome);
    }

   public String getNome(){
       return nome.get();
    }

   public void setNascimento(String nascimento){
       this.nascimento.set(nascimento);
    }

   public String getNascimento(){
       return nascimento.get();
    }

}
