/*
 * Opens a JDBC connection to a local PostgreSQL database with fixed credentials. Each call opens a
 * new connection that the caller must close. On any failure it prints the error and returns null
 * instead of throwing.
 */
package conexiondb;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Abre conexiones a la base de datos PostgreSQL local; quien llama cierra la conexion.
 */
public class fachadaDB {

    private static final String URL = "jdbc:postgresql://localhost:5432/proyectotax";
    private static final String USUARIO = "proyectotax";
    private static final String PASSWORD = "proyectotax";

    public Connection conectar() {
        try {
            // Loading the driver class registers it with DriverManager, which older drivers
            // without automatic service loading need.
            Class.forName("org.postgresql.Driver");
            Connection conexion = DriverManager.getConnection(URL, USUARIO, PASSWORD);
            System.out.println("Conexion establecida");
            return conexion;
        } catch (Exception e) {
            System.out.println("No se pudo conectar a la base de datos: " + e);
            return null;
        }
    }
}
