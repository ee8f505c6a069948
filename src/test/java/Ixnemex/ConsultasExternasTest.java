/*
 * JUnit tests for the UniProt, PDB and MINT lookups, the PDB download, the protein search by motif
 * and the XML reader. Before each test every open window is closed and the log of URLs sent to a
 * browser is deleted, so navegadorAbrio only sees URLs opened by that test. The results are
 * checked through the text window, the browser log, the hits table, downloaded files and captured
 * standard output.
 */
package Ixnemex;

import static Ixnemex.BusquedasTest.columna;
import static Ixnemex.ResguardosTest.clicEnFila;
import static Util.Prueba.boton;
import static Util.Prueba.campo;
import static Util.Prueba.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import PriviZo.resultadoFormatoTxt;

import Util.Prueba;
import Util.enviar_busquedas;
import Util.leerArchivoXml;
import Util.paginaDelServidor;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

/**
 * UniProt, PDB y MINT por el servicio stand-in, y el navegador stand-in de stubs/navegador.
 */
public class ConsultasExternasTest {

    /**
     * Read line by line; each line is a URL a browser was asked to open.
     */
    static final File NAVEGADOR = new File("/tmp/navegador_stub.log");

    @Before
    public void preparar() {
        Prueba.iniciar();
        NAVEGADOR.delete();
        // Disposes windows left by earlier tests so Prueba.ventana finds the one this test opens.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    static boolean navegadorAbrio(String url) throws Exception {
        return esperar(() -> {
            try {
                // Polls until the log exists and holds the exact URL as a whole line; a read error
                // while the file is being written counts as not yet.
                return NAVEGADOR.exists() && Files.readAllLines(NAVEGADOR.toPath()).contains(url);
            } catch (Exception e) {
                return false;
            }
        });
    }

    static String textoMostrado() throws Exception {
        // The text shown in the JTextArea of the resultadoFormatoTxt window.
        return Prueba.buscar(Prueba.ventana(resultadoFormatoTxt.class), JTextArea.class).getText();
    }

    @Test
    public void entradaDeUniprot() throws Exception {
        // The menu is built for one accession, and each of its items acts on it.
        PopMenuToUniprot menu = new PopMenuToUniprot("Q96KQ7");
        ((JMenuItem) campo(menu, "datosPrositeTexto")).doClick();
        // The text view shows the entry whose AC line carries the accession.
        assertTrue(textoMostrado().contains("AC   Q96KQ7;"));
        ((JMenuItem) campo(menu, "datosPrositeNavegador")).doClick();
        assertTrue(navegadorAbrio("http://www.uniprot.org./uniprot/Q96KQ7"));
        // Clicked on another thread while this thread waits for the hits window through
        // Prueba.ventana.
        new Thread(((JMenuItem) campo(menu, "datosPDB"))::doClick).start();
        halladoSwpToPdb hallados = Prueba.ventana(halladoSwpToPdb.class);
        // Column 1 of the hits table lists the PDB ids linked to the entry.
        assertEquals("[2O8J, 3K5K]", columna((JTable) campo(hallados, "table"), 1).toString());
    }

    @Test
    public void archivoPdbSeDescargaYSeMuestra() throws Exception {
        File archivo = new File("src/repositorio/1TUP.pdb");
        // Removes any earlier copy so the wait below can only see a new download.
        archivo.delete();
        halladoSwpToPdb hallados = new halladoSwpToPdb("P04637");
        hallados.setVisible(true);
        JTable t = campo(hallados, "table");
        // A right click on the first row starts the download of its structure.
        clicEnFila(hallados, t, 0, MouseEvent.BUTTON3);
        // The download is asynchronous, so the test polls for a non-empty file.
        assertTrue(esperar(() -> archivo.length() > 0));
        // The file must hold the entry's coordinate records, not just a header.
        assertTrue(new String(Files.readAllBytes(archivo.toPath())).contains("ATOM      1  CA  MET A   1"));

        PopMenuToPDB menu = campo(hallados, "miPop");
        ((JMenuItem) campo(menu, "datosPDBTexto")).doClick();
        // The text view shows the downloaded entry from its HEADER line.
        assertTrue(textoMostrado().startsWith("HEADER    CELLULAR TUMOR ANTIGEN P53"));
        ((JMenuItem) campo(menu, "datosPDBImagenes")).doClick();
        assertTrue(navegadorAbrio("http://www.pdb.org/pdb/explore/images.do?structureId=1TUP"));
        // Deletes the downloaded file again so the repository folder is left as found.
        archivo.delete();
    }

    @Test
    public void paginaDeMint() throws Exception {
        formulariosFrame frame = new formulariosFrame();
        JPanel tab = campo(frame, "tabBuscarInteraccion");
        Prueba.buscar(tab, JTextArea.class).setText("Q96KQ7");
        boton(tab, "Buscar en MINT").doClick();
        // The MINT page is shown in a panel inside the tab rather than in a browser.
        paginaDelServidor pagina = campo(tab, "mostrarMINT");
        JTextComponent contenido = Prueba.buscar(pagina, JEditorPane.class);
        assertTrue(esperar(() -> contenido.getText().contains("EHMT1_HUMAN")));

        // Cancelar la busqueda de varias proteinas deja el texto
        Prueba.respuesta = javax.swing.JOptionPane.CANCEL_OPTION;
        // With two identifiers the form refuses; the scripted CANCEL answer leaves the text area
        // unchanged.
        Prueba.buscar(tab, JTextArea.class).setText("Q96KQ7\nP04637");
        boton(tab, "Buscar en MINT").doClick();
        assertTrue(Prueba.huboMensaje("solo para una prote"));
        assertEquals("Q96KQ7\nP04637", Prueba.buscar(tab, JTextArea.class).getText());
        frame.dispose();
    }

    @Test
    public void motivosAProteinasSinHallazgosDaVacio() throws Exception {
        // Index 1 of each result array is the protein accession.
        assertEquals("Q96KQ7", ((String[]) enviar_busquedas.motivos2Proteinas("GGlcSA").get(0))[1]);
        // No matches gives an empty list rather than null.
        assertEquals(0, enviar_busquedas.motivos2Proteinas("WWWWWW").size());
    }

    @Test
    public void archivoXmlDelRepositorio() throws Exception {
        PrintStream salida = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        // Redirects standard output to capture what main prints; autoflush puts every println into
        // the buffer at once.
        System.setOut(new PrintStream(texto, true));
        try {
            leerArchivoXml.main(new String[0]);
        } finally {
            // Restores the real stream even if main throws, so later output is printed normally.
            System.setOut(salida);
        }
        // Checks the match count and one parsed hit line.
        assertTrue(texto.toString().contains("n_match:2"));
        assertTrue(texto.toString().contains("sequence_ac Q9Z148 sequence_idEHMT2_MOUSE start-stop 5-10"));
    }
}
