/*
 * JUnit tests that drive the search forms through their Swing components, wait for background
 * tasks with Prueba.esperar, and check both the tables shown and the rows written to the database.
 * Each test starts with empty temporary tables and a fresh visible formulariosFrame, which is
 * disposed afterwards. The static helpers find a tab's table, read one model column, and fill a
 * search tab's fields before clicking Enviar. The other test classes reuse these helpers. The
 * final tests call BuscarInterProteinaEnDB and MyTableModel directly.
 */
package Ixnemex;

import static Util.Prueba.boton;
import static Util.Prueba.campo;
import static Util.Prueba.esperar;
import static Util.Prueba.filas;
import static Util.Prueba.huboMensaje;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.MyTableModel;
import Util.Prueba;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import task.BuscarInterProteinaEnDB;
import task.WorkFlowProteinas;

/**
 * Las busquedas de Formularios, por sus pestañas, con el servicio stand-in y la base de .ci/run.
 */
public class BusquedasTest {

    /**
     * Two lines joined by \n, so the search has to cope with a line break inside the sequence.
     */
    static final String SECUENCIA = "MAALGGLCSAEPRKRSLEDV\nNGTLSSK";
    formulariosFrame frame;

    @Before
    public void abrir() throws Exception {
        Prueba.iniciar();
        // Cleared before each test so the row counts in the temporary tables come only from that
        // test.
        Prueba.sql("DELETE FROM motivos_tmp");
        Prueba.sql("DELETE FROM proteinas_tmp");
        frame = new formulariosFrame();
        frame.setVisible(true);
    }

    @After
    public void cerrar() {
        frame.dispose();
    }

    static JTable tabla(Component c) {
        // Returns the first JTable under c; the tests read null as meaning no results panel has
        // been built yet.
        return Prueba.buscar(c, JTable.class);
    }

    static Vector columna(JTable t, int col) {
        Vector v = new Vector();
        // Reads through the model, not the view, so the JTable's sorting or column moves do not
        // change the values or their order.
        for (int i = 0; i < t.getModel().getRowCount(); i++) {
            v.add(t.getModel().getValueAt(i, col));
        }
        return v;
    }

    static void buscarMotivos(formulariosFrame frame, String secuencia, String minHits) throws Exception {
        JPanel tab = campo(frame, "tabBuscarMotivos");
        ((JTextArea) campo(tab, "areaSequencia")).setText(secuencia);
        ((JTextField) campo(tab, "minHits")).setText(minHits);
        // The results arrive later from a worker thread, so callers poll with esperar.
        boton(tab, "Enviar").doClick();
    }

    static void buscarProteinas(formulariosFrame frame, String motivos) throws Exception {
        JPanel tab = campo(frame, "tabBuscarProteinas");
        Prueba.buscar(tab, JTextArea.class).setText(motivos);
        boton(tab, "Enviar").doClick();
    }

    @Test
    public void motivosDeUnaSecuencia() throws Exception {
        buscarMotivos(frame, SECUENCIA, "");
        JPanel tab = campo(frame, "tabBuscarMotivos");
        // Waits until the worker has rebuilt the tab with a table.
        assertTrue(esperar(() -> tabla(tab) != null));
        // Scanning SECUENCIA yields seven motif rows, and the same seven must reach motivos_tmp
        // below.
        assertEquals(7, tabla(tab).getRowCount());
        // The motif text keeps the trailing line break from the service reply.
        assertTrue(columna(tabla(tab), 0).contains("GGLCSA\n"));
        // The inserts run after the panel is rebuilt, so the stored row count is polled rather
        // than read once.
        assertTrue(esperar(() -> {
            try {
                return filas("SELECT * FROM motivos_tmp").size() == 7;
            } catch (Exception e) {
                return false;
            }
        }));
        // Checks one stored row field by field: sequence name, sector, PROSITE id, family and
        // motif.
        assertEquals("[[USERSEQ1, 5-10, PS00008, MYRISTYL N-myristoylation site., GGLCSA\n]]",
                filas("SELECT * FROM motivos_tmp WHERE sector='5-10'").toString());

        // una secuencia con espacios tambien llega al servicio
        formulariosFrame otro = new formulariosFrame();
        // A space inside the sequence must be encoded and still give a result; three motifs come
        // back.
        buscarMotivos(otro, "NGTL SSK", "");
        assertTrue(esperar(() -> tabla((JPanel) campo(otro, "tabBuscarMotivos")) != null));
        assertEquals(3, tabla((JPanel) campo(otro, "tabBuscarMotivos")).getRowCount());
        otro.dispose();
    }

    @Test
    public void sinMotivosLaEsperaTerminaIgual() throws Exception {
        buscarMotivos(frame, "AAAA", "");
        // The no-results message shows that the wait ends even when nothing is found.
        assertTrue(esperar(() -> huboMensaje("No fueron hallados motivos")));
        // Clears the recorded messages so the next wait can only match a new message.
        Prueba.mensajes.clear();
        // A minimum hit count of 8 filters out every motif of SECUENCIA.
        buscarMotivos(frame, SECUENCIA, "8");
        assertTrue(esperar(() -> huboMensaje("No fueron hallados motivos")));
        // No table is built when nothing is found.
        assertEquals(null, tabla((JPanel) campo(frame, "tabBuscarMotivos")));
    }

    @Test
    public void proteinasDeLosMotivosMarcados() throws Exception {
        buscarMotivos(frame, SECUENCIA, "");
        JPanel tab = campo(frame, "tabBuscarMotivos");
        assertTrue(esperar(() -> tabla(tab) != null));
        MyTableModel modelo = (MyTableModel) tabla(tab).getModel();
        boton(tab, "Seleccionar Todos").doClick();
        // Select-all checks all seven rows, and unselect-all clears them.
        assertEquals(7, modelo.getCualesChequeados(0).size());
        boton(tab, "Desmarcar Todas").doClick();
        assertEquals(0, modelo.getCualesChequeados(0).size());
        // Ticks column 4, the selection column of this table, in the row holding GGLCSA.
        modelo.setValueAt(Boolean.TRUE, columna(tabla(tab), 0).indexOf("GGLCSA\n"), 4);
        // Sets the lineage filter before asking for the proteins of the ticked motif.
        Prueba.buscar(tab, JTextField.class).setText("Eukaryota;");
        boton(tab, "Buscar proteínas").doClick();
        JPanel tabProteinas = campo(frame, "tabBuscarProteinas");
        assertTrue(esperar(() -> tabla(tabProteinas) != null));
        // Only the two proteins matching the single ticked motif appear.
        assertEquals("[EHMT2_HUMAN, EHMT2_MOUSE]", columna(tabla(tabProteinas), 0).toString());
    }

    @Test
    public void proteinasDadoMotivos() throws Exception {
        // Mixed input: a PROSITE id and a motif in mixed case, on separate lines.
        buscarProteinas(frame, "PS00001\nGGlcSA");
        JPanel tab = campo(frame, "tabBuscarProteinas");
        assertTrue(esperar(() -> tabla(tab) != null));
        // Rows for both entries are listed, so the same protein can appear more than once.
        assertEquals("[EHMT2_HUMAN, EHMT1_HUMAN, EHMT2_MOUSE, EHMT2_HUMAN, EHMT2_MOUSE]", columna(tabla(tab), 0).toString());
        // proteinas_tmp stores the accession, name, sector and matched motif for each row shown.
        assertEquals("[Q96KQ7, EHMT2_HUMAN, 21-24, NGTL]", filas("SELECT * FROM proteinas_tmp").get(0).toString());
        assertEquals(5, filas("SELECT * FROM proteinas_tmp").size());

        formulariosFrame otro = new formulariosFrame();
        // A motif with no matches ends in the no-proteins message.
        buscarProteinas(otro, "WWWWWW");
        assertTrue(esperar(() -> huboMensaje("No fueron halladas prot")));
        otro.dispose();

        // un patron PROSITE con llaves y corchetes
        formulariosFrame patron = new formulariosFrame();
        // The search is started from another thread while the test thread polls the tab for the
        // result.
        new Thread(() -> {
            try {
                // Braces and brackets from PROSITE pattern syntax must reach the service intact.
                buscarProteinas(patron, "N-{P}-[ST]-{P}");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        JPanel tabPatron = campo(patron, "tabBuscarProteinas");
        assertTrue(esperar(() -> tabla(tabPatron) != null));
        assertEquals("[EHMT2_HUMAN, EHMT1_HUMAN, EHMT2_MOUSE]", columna(tabla(tabPatron), 0).toString());
        patron.dispose();
    }

    @Test
    public void proteinasCanceladasNoSeMuestranNiGuardan() throws Exception {
        // Seeds an earlier row that must survive a cancelled search.
        Prueba.sql("INSERT INTO proteinas_tmp VALUES('P1', 'PREVIA', '1-4', 'NGTL')");
        Vector motivos = new Vector();
        motivos.add("PS00001");
        motivos.add("GGlcSA");
        WorkFlowProteinas tarea = new WorkFlowProteinas(frame, motivos, "");
        tarea.go();
        // stop is called right after go, before any results arrive.
        tarea.stop();
        assertTrue(esperar(tarea::done));
        // An extra pause gives a late panel rebuild or insert time to show up.
        Thread.sleep(500);
        assertEquals(null, tabla((JPanel) campo(frame, "tabBuscarProteinas")));
        // The old row is untouched and no new rows were written.
        assertEquals("[[PREVIA]]", filas("SELECT proteina FROM proteinas_tmp").toString());
    }

    @Test
    public void interaccionDeLasProteinasMarcadas() throws Exception {
        buscarProteinas(frame, "GGlcSA");
        JPanel tab = campo(frame, "tabBuscarProteinas");
        assertTrue(esperar(() -> tabla(tab) != null));
        // Ticks the first protein; column 4 is the selection column here.
        tabla(tab).getModel().setValueAt(Boolean.TRUE, 0, 4);
        boton(tab, "Buscar Interacción con otras proteinas").doClick();
        JPanel tabInter = campo(frame, "tabBuscarInteraccion");
        assertTrue(esperar(() -> tabla(tabInter) != null));
        // Column 1 of the interaction table holds the partner names.
        assertEquals("[EHMT1, EZH2, TP53]", columna(tabla(tabInter), 1).toString());
    }

    @Test
    public void interaccionesEnBiogrid() throws Exception {
        JPanel tab = campo(frame, "tabBuscarInteraccion");
        // Two identifiers, one per line, for the BIOGRID search.
        Prueba.buscar(tab, JTextArea.class).setText("Q96KQ7\nP53_HUMAN");
        boton(tab, "Buscar en BIOGRID").doClick();
        assertTrue(esperar(() -> tabla(tab) != null));
        // Eight columns; the last is the selection check box ticked at row 3 below.
        assertEquals(8, tabla(tab).getColumnCount());
        assertEquals("[EHMT2, EHMT2, EHMT2, EHMT1]", columna(tabla(tab), 0).toString());

        // las interacciones del interactor A marcado reemplazan el resultado
        tabla(tab).getModel().setValueAt(Boolean.TRUE, 3, 7);
        // Row 3 is EHMT1 as interactor A, and its own interactions replace the table.
        boton(tab, "Buscar Interacción con otras proteinas").doClick();
        // Polls on the row count because the table stays non-null, so a null check would pass at
        // once.
        assertTrue(esperar(() -> tabla(tab).getRowCount() == 2));
        assertEquals("[EHMT2, EHMT1]", columna(tabla(tab), 0).toString());

        formulariosFrame otro = new formulariosFrame();
        JPanel tabOtro = campo(otro, "tabBuscarInteraccion");
        Prueba.buscar(tabOtro, JTextArea.class).setText("KCSA_STRLI");
        boton(tabOtro, "Buscar en BIOGRID").doClick();
        // An identifier with no interactions ends in the no-proteins message.
        assertTrue(esperar(() -> huboMensaje("No fueron halladas prot")));
        otro.dispose();
    }

    @Test
    public void laListaDeProteinasDuplicaLasComillas() throws Exception {
        Vector nombres = new Vector();
        // A name with a single quote must not break the query; it simply matches nothing.
        nombres.add("O'X");
        nombres.add("EZH2_HUMAN");
        BuscarInterProteinaEnDB tarea = new BuscarInterProteinaEnDB(frame, nombres);
        tarea.go();
        // done turns true in the task's finally block, before the frame's table appears, hence the
        // second wait.
        assertTrue(esperar(tarea::done));
        JPanel tabInter = campo(frame, "tabBuscarInteraccion");
        assertTrue(esperar(() -> tabla(tabInter) != null));
        // Only EZH2_HUMAN gives a row, with EZH2 in column 1.
        assertEquals("[EZH2]", columna(tabla(tabInter), 1).toString());
    }

    @Test
    public void elModeloMarcaYEntregaLosChequeados() {
        Vector filas = new Vector();
        for (String s : new String[]{"A", "B", "C"}) {
            Vector fila = new Vector();
            fila.add(s);
            fila.add("PS0000" + s);
            fila.add(Boolean.FALSE);
            filas.add(fila);
        }
        // Three rows of motif, id and an unchecked Boolean, so Seleccionar is column 2.
        MyTableModel m = new MyTableModel(new String[]{"Motivo", "Id Prosite", "Seleccionar"}, filas);
        // Id Prosite is found at index 1.
        assertEquals(1, m.columnaIdPRosite());
        assertTrue(m.isCellEditable(0, 2) && !m.isCellEditable(0, 0));
        assertEquals(Boolean.class, m.getColumnClass(2));
        // Only row B is ticked, so getCualesChequeados(1) returns just its id.
        m.setValueAt(Boolean.TRUE, 1, 2);
        assertEquals("[PS0000B]", m.getCualesChequeados(1).toString());
        m.setCheckeoTodas(true);
        assertEquals("[A, B, C]", m.getCualesChequeados(0).toString());
        m.setCheckeoTodas(false);
        assertEquals(0, m.getCualesChequeados(0).size());

        // A model with no Seleccionar column and no rows: columnaIdPRosite falls back to 0 and
        // nothing counts as checked.
        MyTableModel sinSeleccion = new MyTableModel(new String[]{"INTERACTOR A"}, new Vector());
        assertEquals(0, sinSeleccion.columnaIdPRosite());
        assertEquals(0, sinSeleccion.getCualesChequeados(0).size());
    }
}
