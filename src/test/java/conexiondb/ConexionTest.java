/*
 * Checks that fachadaDB reaches the database after Main.main has run. It also checks that
 * consultaBD.calcularCodigoPersona returns 42 when the only stored code is 41, both on a new
 * object and after seleccionaPersona has been called on that same object.
 */
package conexiondb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.Prueba;

import java.sql.Connection;

import org.junit.Test;

public class ConexionTest {

    @Test
    public void conectarAlcanzaLaBaseDeDatos() throws Exception {
        Main.main(new String[0]);
        Connection co = new fachadaDB().conectar();
        assertTrue(co.isValid(2));
        co.close();
    }

    @Test
    public void unConsultaBDNuevoTraeSuSentencia() throws Exception {
        Prueba.sql("DELETE FROM persona");
        Prueba.sql("INSERT INTO persona(nombre, tipo, codigo) VALUES('ANA', 'Monitor', 41)");
        consultaBD consulta = new consultaBD();
        assertEquals(42, consulta.calcularCodigoPersona(0));
        // otra consulta antes deja la sentencia del objeto sobre una conexion cerrada
        consulta.seleccionaPersona(41);
        assertEquals(42, consulta.calcularCodigoPersona(0));
    }
}
