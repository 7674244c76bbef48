/*
 * Stores one record that ties an Aluno to an Etapa, together with a turma string, an anoLetivo
 * string and an int id. Each value lives in a JavaFX property, but the getters and setters only
 * read and write the plain values. No method hands out the property objects, so callers cannot
 * bind to them or listen to them.
 */
package escola.modelo;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class Matricula {
   /**
    * Reads as 0 until setId is called.
    */
   private IntegerProperty id = new SimpleIntegerProperty();
   private ObjectProperty<Aluno> aluno = new SimpleObjectProperty<>();
   private ObjectProperty<Etapa> etapa = new SimpleObjectProperty<>();
   
   private StringProperty turma = new SimpleStringProperty();
   private StringProperty anoLetivo = new SimpleStringProperty();

   public void setId(int id){
       this.id.set(id);
    }

   public int getId(){
       return id.get();
    }

   public void setAluno(Aluno aluno){
       this.aluno.set(aluno);
    }

   public Aluno getAluno(){
       return aluno.get();
    }

   public void setEtapa(Etapa etapa){
       this.etapa.set(etapa);
    }

   public Etapa getEtapa(){
       return etapa.get();
    }

   public void setTurma(String turma){
       this.turma.set(turma);
    }

   public String getTurma(){
       return turma.get();
    }

   public void setAnoLetivo(String anoLetivo){
       this.anoLetivo.set(anoLetivo);
    }

   public String getAnoLetivo(){
       return anoLetivo.get();
    }

}
