/*
 * Declares an empty model type with no state or behaviour.
 */
package escola.modelo;

public class Etapa {
}
