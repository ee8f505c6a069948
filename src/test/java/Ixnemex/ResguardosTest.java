/*
 * JUnit tests for saving and reloading results, the two filter dialogs, the repeated-protein
 * report and the frame's toolbar. Each test empties the save index, both saved tables and both
 * temporary tables, then opens a fresh frame. The helpers press a mouse button on a table row by
 * calling the listener directly, tick check boxes by label anywhere in a container tree, and
 * supply the save name through Prueba.entrada before pressing save. ConsultasExternasTest reuses
 * clicEnFila.
 */
package Ixnemex;

import static Ixnemex.BusquedasTest.buscarMotivos;
import static Ixnemex.BusquedasTest.buscarProteinas;
import static Ixnemex.BusquedasTest.columna;
import static Ixnemex.BusquedasTest.tabla;
import static Util.Prueba.boton;
import static Util.Prueba.campo;
import static Util.Prueba.esperar;
import static Util.Prueba.filas;
import static Util.Prueba.huboMensaje;
import static Util.Prueba.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Util.Prueba;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Resguardos, filtros, reporte y barra de herramientas de Formularios.
 */
public class ResguardosTest {

    formulariosFrame frame;

    @Before
    public void abrir() throws Exception {
        Prueba.iniciar();
        // The index and saved tables are cleared too, so their counts and contents depend only on
        // the current test.
        for (String t : new String[]{"index_resguardos", "saved_motivos_found", "saved_proteinas_found", "motivos_tmp", "proteinas_tmp"}) {
            sql("DELETE FROM " + t);
        }
        frame = new formulariosFrame();
        frame.setVisible(true);
    }

    @After
    public void cerrar() {
        frame.dispose();
    }

    static void clicEnFila(MouseListener oyente, JTable t, int fila, int boton) {
        // Takes the bounds of column 0 in the given row; the press lands 2 pixels inside its
        // top-left corner, so the point falls within that row.
        Rectangle r = t.getCellRect(fila, 0, true);
        // The event goes straight to the listener, skipping the event queue, so the handler runs
        // synchronously on the test thread; the button argument picks a left or right press.
        oyente.mousePressed(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 2, r.y + 2, 1, false, boton));
    }

    static void marcar(Container c, String texto) {
        // Ticks any check box whose label equals texto exactly.
        if (c instanceof JCheckBox && ((JCheckBox) c).getText().equals(texto)) {
            ((JCheckBox) c).setSelected(true);
        }
        // Recurses through every child, so check boxes in nested panels are reached at any depth.
        for (java.awt.Component h : c.getComponents()) {
            if (h instanceof Container) {
                marcar((Container) h, texto);
            }
        }
    }

    private void guardar(String nombre) throws Exception {
        // The answer given to the name prompt that the save button shows.
        Prueba.entrada = nombre;
        ((JButton) campo(frame, "boton_save")).doClick();
    }

    @Test
    public void guardarMotivos() throws Exception {
        // Saving with nothing shown is refused with a message.
        guardar("m1");
        assertTrue(huboMensaje("No hay datos para guardar"));
        buscarMotivos(frame, BusquedasTest.SECUENCIA, "");
        assertTrue(esperar(() -> tabla((JPanel) campo(frame, "tabBuscarMotivos")) != null));
        guardar("m1");
        assertTrue(huboMensaje("INFORMACION GUARDADA CORRECTAMENTE"));
        // A second save under the same name must add neither an index entry nor duplicate rows, as
        // the counts below show.
        guardar("m1");
        // The description, with its doubled DE, is what marks this save as a motif save.
        assertEquals("[[RESGUARDO DE DE BUSQUEDA DE MOTIVOS, m1]]", filas("SELECT descripcion, nombre_resguardo FROM index_resguardos").toString());
        // All seven motif rows are saved under m1.
        assertEquals(7, filas("SELECT * FROM saved_motivos_found WHERE nombre_resguardo='m1'").size());
        assertEquals("[[USERSEQ1, 21-24, PS00001, ASN_GLYCOSYLATION N-glycosylation site., NGTL\n]]",
                filas("SELECT secuencia, sector, id_prosite, familia, motivo FROM saved_motivos_found WHERE sector='21-24'").toString());
    }

    @Test
    public void guardarProteinas() throws Exception {
        // A protein search by a single PROSITE id.
        buscarProteinas(frame, "PS00001");
        assertTrue(esperar(() -> tabla((JPanel) campo(frame, "tabBuscarProteinas")) != null));
        guardar("p1");
        assertEquals("[[RESGUARDO DE DE BUSQUEDA DE PROTEINAS DADO UN MOTIVO, p1]]", filas("SELECT descripcion, nombre_resguardo FROM index_resguardos").toString());
        // Saved rows carry the save name last; ordering with the C collation keeps the order the
        // same under any locale.
        assertEquals("[[Q9H9B1, EHMT1_HUMAN, 16-19, NFTA, p1], [Q96KQ7, EHMT2_HUMAN, 21-24, NGTL, p1], [Q9Z148, EHMT2_MOUSE, 21-24, NGSL, p1]]",
                filas("SELECT * FROM saved_proteinas_found ORDER BY proteina COLLATE \"C\"").toString());
    }

    @Test
    public void resguardosCarganSegunSuTipo() throws Exception {
        // Seeds one save of each type directly, each with one row in the matching saved table.
        sql("INSERT INTO index_resguardos(descripcion, nombre_resguardo) VALUES('RESGUARDO DE DE BUSQUEDA DE MOTIVOS', 'm2')");
        sql("INSERT INTO index_resguardos(descripcion, nombre_resguardo) VALUES('RESGUARDO DE DE BUSQUEDA DE PROTEINAS DADO UN MOTIVO', 'p2')");
        sql("INSERT INTO saved_motivos_found VALUES('S', '1-4', 'PS00001', 'ASN_GLYCOSYLATION', 'NGTL', 'm2')");
        sql("INSERT INTO saved_proteinas_found VALUES('P04637', 'P53_HUMAN', '3-6', 'SSK', 'p2')");
        InterfazBuscarResguardo r = new InterfazBuscarResguardo(frame);
        // The dialog lists every save when it opens.
        assertEquals(2, tabla(r.getContentPane()).getRowCount());
        JComboBox tipo = campo(r, "resguardos");
        // An empty type is refused with a message.
        tipo.setSelectedItem("");
        boton(r.getContentPane(), "Buscar").doClick();
        assertTrue(huboMensaje("Hacen Falta Datos"));
        tipo.setSelectedItem("PROTEINAS");
        boton(r.getContentPane(), "Buscar").doClick();
        // Filtering by PROTEINAS leaves only the protein save; column 2 holds the save name.
        assertEquals("[p2]", columna(tabla(r.getContentPane()), 2).toString());
        boton(r.getContentPane(), "Todos").doClick();
        JTable t = tabla(r.getContentPane());
        // Rows are located by save name rather than position, so the order of the listing does not
        // matter.
        clicEnFila(r, t, columna(t, 2).indexOf("m2"), MouseEvent.BUTTON1);
        boton(r.getContentPane(), "Cargar").doClick();
        // Loading a motif save fills motivos_tmp with its rows, minus the save name, and fills the
        // motif tab.
        assertEquals("[[S, 1-4, PS00001, ASN_GLYCOSYLATION, NGTL]]", filas("SELECT * FROM motivos_tmp").toString());
        assertEquals("[NGTL]", columna(tabla((JPanel) campo(frame, "tabBuscarMotivos")), 0).toString());

        r = new InterfazBuscarResguardo(frame);
        t = tabla(r.getContentPane());
        clicEnFila(r, t, columna(t, 2).indexOf("p2"), MouseEvent.BUTTON1);
        boton(r.getContentPane(), "Cargar").doClick();
        // Loading a protein save does the same for proteinas_tmp and the protein tab.
        assertEquals("[[P04637, P53_HUMAN, 3-6, SSK]]", filas("SELECT * FROM proteinas_tmp").toString());
        assertEquals("[P53_HUMAN]", columna(tabla((JPanel) campo(frame, "tabBuscarProteinas")), 0).toString());

        // Cargar sin elegir una fila no carga nada
        r = new InterfazBuscarResguardo(frame);
        // Checked against the state left by the previous loads, so any change would show.
        boton(r.getContentPane(), "Cargar").doClick();
        assertEquals("[[P04637, P53_HUMAN, 3-6, SSK]]", filas("SELECT * FROM proteinas_tmp").toString());
        assertEquals("[NGTL]", columna(tabla((JPanel) campo(frame, "tabBuscarMotivos")), 0).toString());
    }

    @Test
    public void filtrarMotivos() throws Exception {
        // Four rows; the third motif holds a quote, doubled inside the SQL literal.
        sql("INSERT INTO motivos_tmp VALUES('S', '1-4', 'PS1', 'FAM A', 'M1'), ('S', '5-8', 'PS2', 'FAM B', 'M2'),"
                + " ('S', '9-12', 'PS1', 'FAM A', 'O''X'), ('S', '13-16', 'PS2', 'FAM B', 'M1')");
        interfazFiltrarMotivos f = new interfazFiltrarMotivos(frame);
        // The dialog opens showing every temporary row.
        assertEquals(4, tabla(f.getContentPane()).getRowCount());
        marcar(f.getContentPane(), "M1");
        marcar(f.getContentPane(), "O'X");
        marcar(f.getContentPane(), "FAM A");
        boton(f.getContentPane(), "Buscar").doClick();
        // Rows 1-4 and 9-12 are the FAM A rows whose motif is M1 or O'X; row 13-16 has motif M1
        // but family FAM B, so it is left out.
        assertEquals("[1-4, 9-12]", columna(tabla(f.getContentPane()), 1).toString());
        boton(f.getContentPane(), "Todos").doClick();
        assertEquals(4, tabla(f.getContentPane()).getRowCount());
        boton(f.getContentPane(), "Cargar").doClick();
        assertEquals("[M1, M2, O'X, M1]", columna(tabla((JPanel) campo(frame, "tabBuscarMotivos")), 0).toString());
    }

    @Test
    public void filtrarProteinas() throws Exception {
        // Three rows: two for EZH2_HUMAN with different motifs, one for EHMT2_HUMAN.
        sql("INSERT INTO proteinas_tmp VALUES('Q96KQ7', 'EHMT2_HUMAN', '1-4', 'NGTL'), ('Q15910', 'EZH2_HUMAN', '5-8', 'NGTL'),"
                + " ('Q15910', 'EZH2_HUMAN', '9-12', 'SSK')");
        interfazFiltrarProteinas f = new interfazFiltrarProteinas(frame);
        marcar(f.getContentPane(), "EZH2_HUMAN");
        marcar(f.getContentPane(), "SSK");
        boton(f.getContentPane(), "Buscar").doClick();
        // Ticking EZH2_HUMAN and SSK leaves the one row that has both, sector 9-12.
        assertEquals("[9-12]", columna(tabla(f.getContentPane()), 2).toString());
        boton(f.getContentPane(), "Relación PDB").doClick();
        // Relación PDB leaves only EHMT2_HUMAN for this data.
        assertEquals("[EHMT2_HUMAN]", columna(tabla(f.getContentPane()), 1).toString());
        boton(f.getContentPane(), "Cargar").doClick();
        // Cargar takes the rows shown, so the protein tab holds just EHMT2_HUMAN.
        assertEquals("[EHMT2_HUMAN]", columna(tabla((JPanel) campo(frame, "tabBuscarProteinas")), 0).toString());

        // Todos y luego Cargar lleva todas las filas
        f = new interfazFiltrarProteinas(frame);
        marcar(f.getContentPane(), "SSK");
        boton(f.getContentPane(), "Buscar").doClick();
        boton(f.getContentPane(), "Todos").doClick();
        boton(f.getContentPane(), "Cargar").doClick();
        assertEquals("[EHMT2_HUMAN, EZH2_HUMAN, EZH2_HUMAN]", columna(tabla((JPanel) campo(frame, "tabBuscarProteinas")), 0).toString());
    }

    @Test
    public void reporteDeProteinasRepetidas() throws Exception {
        // EHMT2_HUMAN appears twice and EZH2_HUMAN once.
        sql("INSERT INTO proteinas_tmp VALUES('Q96KQ7', 'EHMT2_HUMAN', '1-4', 'NGTL'), ('Q96KQ7', 'EHMT2_HUMAN', '9-12', 'SSK'),"
                + " ('Q15910', 'EZH2_HUMAN', '5-8', 'NGTL')");
        Vector filas = new Vector();
        filas.add(new String[]{"Q96KQ7", "EHMT2_HUMAN", "1-4", "NGTL"});
        // Puts a protein result in the frame before asking for the report.
        frame.reconstruirPanelSecuenciaProteinas(filas);
        JButton reporte = boton(frame.getContentPane(), "Reporte Proteinas");
        // Clicked on another thread while this thread waits for the report window through
        // Prueba.ventana.
        new Thread(reporte::doClick).start();
        interfazFiltrarProteinasReport r = Prueba.ventana(interfazFiltrarProteinasReport.class);
        JTable t = campo(r, "table1");
        // Only the repeated protein is listed, EHMT2_HUMAN with a count of 2.
        assertEquals("[[EHMT2_HUMAN, 2]]", "[" + columna(t, 0).toString().replace("]", "") + ", " + t.getValueAt(0, 1) + "]]");
        clicEnFila(r, t, 0, MouseEvent.BUTTON1);
        // Selecting the protein lists its motifs in the second table.
        assertEquals("[NGTL, SSK]", columna((JTable) campo(r, "table2"), 0).toString());
        r.dispose();

        // Deleting the second EHMT2 row leaves no repeated protein, so the report is declined with
        // a message.
        sql("DELETE FROM proteinas_tmp WHERE sector='9-12'");
        reporte.doClick();
        assertTrue(huboMensaje("EL REPORTE NO SE MOSTRARA"));
    }

    @Test
    public void barraDeHerramientas() throws Exception {
        buscarMotivos(frame, BusquedasTest.SECUENCIA, "");
        assertTrue(esperar(() -> tabla((JPanel) campo(frame, "tabBuscarMotivos")) != null));
        ((JButton) campo(frame, "boton_nuevo")).doClick();
        // Nuevo removes the results table and empties the frame's motif list.
        assertNull(tabla((JPanel) campo(frame, "tabBuscarMotivos")));
        assertEquals(0, frame.getMotivos().size());

        File archivo = File.createTempFile("secuencia", ".txt");
        // The file ends in a line break, which must not reach the text area, as the check below
        // shows.
        Files.write(archivo.toPath(), "NGTLSSK\n".getBytes());
        // The file chooser holds the click, so the button is pressed on another thread and the
        // chooser is found by polling the windows.
        new Thread(((JButton) campo(frame, "boton_abrir"))::doClick).start();
        assertTrue(esperar(() -> abierto() != null));
        JFileChooser fc = abierto();
        // The selection and approval run on the event thread, as Swing components require.
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            fc.setSelectedFile(archivo);
            fc.approveSelection();
        });
        JTextArea area = campo(campo(frame, "tabBuscarMotivos"), "areaSequencia");
        assertTrue(esperar(() -> area.getText().equals("NGTLSSK")));

        ((JButton) campo(frame, "boton_info")).doClick();
        ((JButton) campo(frame, "boton_help")).doClick();
        assertTrue(huboMensaje("EN CONSTRUCC"));
        // The test expects exactly two recorded messages in all.
        assertEquals(2, Prueba.mensajes.size());
    }

    static JFileChooser abierto() {
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            // Only showing windows are searched, so a disposed earlier chooser is never returned.
            JFileChooser fc = w.isShowing() ? Prueba.buscar(w, JFileChooser.class) : null;
            if (fc != null) {
                return fc;
            }
        }
        // Returns null until a chooser window is showing, and the polling above relies on this.
        return null;
    }
}
