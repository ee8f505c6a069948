/*
 * Tests the administrator window, the login window and the person lookup by setting their private
 * Swing fields through Prueba.campo and clicking their buttons. Before each test, preparar leaves
 * the persona table with exactly two rows: ANA, an Administrador with code 7 and password clave1,
 * and LUIS, a Monitor with code 8 and password clave2. Each test then checks what came back,
 * either as a dialog message captured by Prueba's timer (huboMensaje) or as rows read back with
 * filas. Every test needs the database to be reachable and starts from those same two rows.
 */
package PriviZo;

import static Util.Prueba.campo;
import static Util.Prueba.filas;
import static Util.Prueba.huboMensaje;
import static Util.Prueba.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Util.Prueba;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class UsuariosTest {

    /**
     * Created anew in preparar for each test; its private text fields and buttons are reached by
     * name through campo.
     */
    private InterfazAdministrador admin;

    @Before
    public void preparar() throws Exception {
        // Clears the dialog messages captured so far and resets the confirmation answer to YES, so
        // messages from earlier tests are dropped.
        Prueba.iniciar();
        sql("DELETE FROM persona");
        // The last value is the code (7 here, 8 below) that the delete and modify tests use, and
        // the one before it is the password the login tests type.
        sql("INSERT INTO persona VALUES('ANA', 'RUIZ', '111', '', '', 'Administrador', 'clave1', 7)");
        sql("INSERT INTO persona VALUES('LUIS', 'DIAZ', '222', '', '', 'Monitor', 'clave2', 8)");
        admin = new InterfazAdministrador();
    }

    /**
     * Role and login go in through Autentica's own methods, while the password is typed into its
     * private field campo2 before ok is clicked; the result is whatever usuAceptado reports
     * afterwards.
     */
    private boolean entrar(String rol, String login, String pass) throws Exception {
        Autentica a = new Autentica();
        a.accionUsuario(rol);
        a.asignarLogin(login);
        ((JTextField) campo(a, "campo2")).setText(pass);
        ((JButton) campo(a, "ok")).doClick();
        return a.usuAceptado();
    }

    private void escribir(String nombre, String texto) throws Exception {
        ((JTextField) campo(admin, nombre)).setText(texto);
    }

    private void pulsar(String nombre) throws Exception {
        ((JButton) campo(admin, nombre)).doClick();
    }

    @Test
    public void administradorEntraConSuClave() throws Exception {
        // A wrong password must be refused with a Datos invalidos dialog, and only then is clave1,
        // the password of the Administrador row, accepted.
        assertFalse(entrar("admin", "Administrador", "otra"));
        assertTrue(huboMensaje("Datos invalidos"));
        assertTrue(entrar("admin", "Administrador", "clave1"));
    }

    @Test
    public void monitorEntraConSuClave() throws Exception {
        // The test expects the administrator's password to fail for the Monitor login; only
        // clave2, stored on the Monitor row, is accepted.
        assertFalse(entrar("monitor", "Monitor", "clave1"));
        assertTrue(huboMensaje("Datos invalidos"));
        assertTrue(entrar("monitor", "Monitor", "clave2"));
    }

    @Test
    public void ingresarUsuarioRevisaSusDatos() throws Exception {
        // The fields are not cleared between attempts, so each rejected attempt fixes one earlier
        // problem. The first lacks the surname, the second has a non-numeric cedula, and the third
        // has passwords a and b that differ.
        escribir("campo1", "Eva");
        escribir("campoCedulaU", "333");
        pulsar("ok");
        assertTrue(huboMensaje("Hacen Falta Datos"));
        escribir("campo2", "Mora");
        escribir("campoCedulaU", "33x");
        pulsar("ok");
        assertTrue(huboMensaje("La Cedula debe ser un valor numerico"));
        escribir("campoCedulaU", "333");
        escribir("campo3", "a");
        escribir("campo4", "b");
        pulsar("ok");
        assertTrue(huboMensaje("La contraseña es Invalida"));
        // None of the three rejected attempts may insert a row, so only the two rows from preparar
        // remain.
        assertEquals(2, filas("SELECT * FROM persona").size());

        escribir("campo1", "Eva");
        escribir("campo2", "Mora");
        escribir("campoCedulaU", "333");
        escribir("campo3", "c3");
        escribir("campo4", "c3");
        ((JRadioButton) campo(admin, "radio5")).setSelected(true);
        pulsar("ok");
        assertEquals("[[EVA, MORA, Administrador, c3]]",
                filas("SELECT nombre, apellido, tipo, password FROM persona WHERE documentoIdentidad='333'").toString());
    }

    @Test
    public void borrarUsuarioPorCodigo() throws Exception {
        // An empty codigo4tf must be reported as missing data, and x8 as an invalid code. Code 8
        // then deletes LUIS and leaves only 7.
        pulsar("ok4");
        assertTrue(huboMensaje("Hacen Falta Datos"));
        escribir("codigo4tf", "x8");
        pulsar("ok4");
        assertTrue(huboMensaje("Digite un Codigo Valido"));
        escribir("codigo4tf", "8");
        pulsar("ok4");
        assertEquals("[[7]]", filas("SELECT codigo FROM persona").toString());
        // borrar despues de consultar con la misma persona
        Persona persona = new Persona();
        // The table must end up empty, which shows that deleting right after a lookup on the same
        // object still removes row 7.
        persona.seleccionarPersona(7);
        persona.eliminaPersona(7);
        assertEquals(0, filas("SELECT codigo FROM persona").size());
    }

    @Test
    public void modificarUsuarioTraeSusDatosYLosCambia() throws Exception {
        // Code 8 plus datos5 must load LUIS's row into the form, including the Monitor type in
        // combo1 and the password in campo5_7.
        escribir("campo5_1", "8");
        pulsar("datos5");
        assertEquals("LUIS", ((JTextField) campo(admin, "campo5_2")).getText());
        assertEquals("Monitor", ((JComboBox) campo(admin, "combo1")).getSelectedItem());
        assertEquals("clave2", ((JTextField) campo(admin, "campo5_7")).getText());
        escribir("campo5_3", "Diaz Paz");
        ((JComboBox) campo(admin, "combo1")).setSelectedItem("Administrador");
        pulsar("modifica5");
        // After modifica5, the name and surname are expected in lower case (luis, diaz paz),
        // unlike the upper case stored for a new user; type and password are kept as given.
        assertEquals("[[luis, diaz paz, Administrador, clave2]]",
                filas("SELECT nombre, apellido, tipo, password FROM persona WHERE codigo=8").toString());
    }

    @Test
    public void consultarListaYBuscaPersonas() throws Exception {
        // The all button must list both rows; buscar returns the first JTable found under the
        // content pane.
        InterfazConsultaPersona cp = new InterfazConsultaPersona();
        ((JButton) campo(cp, "all")).doClick();
        JTable tabla = Prueba.buscar(cp.getContentPane(), JTable.class);
        assertEquals(2, tabla.getRowCount());

        ((JTextField) campo(cp, "campo1")).setText("222");
        ((JButton) campo(cp, "seek")).doClick();
        // The table is looked up again after the click, so the check reads whatever JTable the
        // pane holds after the search.
        tabla = Prueba.buscar(cp.getContentPane(), JTable.class);
        // Searching by cedula 222 must leave LUIS as the only row.
        assertEquals(1, tabla.getRowCount());
        assertEquals("LUIS", tabla.getValueAt(0, 0));

        ((JTextField) campo(cp, "campo1")).setText("");
        ((JTextField) campo(cp, "campo2")).setText("AN");
        ((JTextField) campo(cp, "campo4")).setText("Admin");
        ((JButton) campo(cp, "seek")).doClick();
        // With the cedula cleared, the fragments AN and Admin must select only ANA.
        tabla = Prueba.buscar(cp.getContentPane(), JTable.class);
        assertEquals(1, tabla.getRowCount());
        assertEquals("ANA", tabla.getValueAt(0, 0));
    }
}
