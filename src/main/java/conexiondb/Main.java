/*
 * Entry point that only calls fachadaDB.conectar() once and discards the result.
 */
package conexiondb;

public class Main {
    public static void main(String[] args) {
       fachadaDB fachada = new fachadaDB();
       fachada.conectar();
    }
}
