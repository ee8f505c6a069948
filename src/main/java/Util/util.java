/*
 * Provides Swing helpers for the application: it reads text files into strings, with or without
 * line separators, and can load a chosen file into a text area. It parses response text whose
 * results end at a closing pre tag into vectors of fields, and turns a JDBC ResultSet into a
 * JTable. It also centres a child component over its parent while keeping it vertically on screen,
 * and writes text files under src/repositorio. The methods share only the miMensaje field for
 * error notices, and no call order is required.
 */
package Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class util {

    private static final String APP_NAME = "PROYECTOTAX VS PROTEÍNAS";
    private static final String APP_VERSION = "v0.10 Beta ";
    private static final String urlImagenes = "/imagenes/";
    /**
     * Each util instance loads these three images from /imagenes/ on the class path when it is
     * constructed, so the files must be present there for construction to succeed.
     */
    private final ImageIcon icoUnivalle = new ImageIcon(getClass().getResource(urlImagenes + "univalle.png"));
    private final ImageIcon icoError = new ImageIcon(getClass().getResource(urlImagenes + "error.png"));
    private final ImageIcon icoWarn = new ImageIcon(getClass().getResource(urlImagenes + "Warning2.png"));
    private mensajes miMensaje = new mensajes();
    private processGif miPgif;

    /**
     * Stops the whole JVM with exit status 0, which closes every window of the application, not
     * only the calling one.
     */
    public void cerrarVentana() {
        System.exit(0);
    }

    public void ocultarVentana(JFrame miframe) {
        miframe.setVisible(false);
    }

    public void limpiarTextArea(JTextArea miArea) {
        miArea.setText("");
    }

    public void setValueTextArea(JTextArea miArea, String valor) {
        miArea.setText(valor);
    }

    /**
     * Joins the lines with no separator, so a file with the lines "AB" and "CD" gives "ABCD". On
     * any exception it calls miMensaje.errorCargandoArchivo(), prints the exception and returns
     * the text read so far, so the result is never null.
     */
    public String leerArchivo(File direccion) {
        String texto = "";

        try {
            FileReader fr = new FileReader(direccion);
            BufferedReader br = new BufferedReader(fr);
            String s;
            while ((s = br.readLine()) != null) {
                texto = texto + s;
            }
            fr.close();
        } catch (Exception e) {
            miMensaje.errorCargandoArchivo();
            System.out.println("Exception: " + e);
        }
        return texto;
    }

    /**
     * Unlike leerArchivo, it appends the platform line separator after every line, including the
     * last, so the line structure survives. Errors are handled the same way, and whatever was read
     * before the failure is returned.
     */
    public String leerArchivoPDB(File direccion) {
        System.out.println("ejecutanfo leerArchivoPDB");
        StringBuffer contenidoPDF = new StringBuffer();
        BufferedReader br = null;

        //saltos de linea
        String NL = System.getProperty("line.separator");

        try {
            FileReader fr = new FileReader(direccion);
            br = new BufferedReader(fr);
            //leyendo el archivo
            String s;
            while ((s = br.readLine()) != null) {
                contenidoPDF.append(s);
                contenidoPDF.append(NL);
            }
            br.close();

        } catch (Exception e) {
            miMensaje.errorCargandoArchivo();
            System.out.println("Exception: " + e);
        }
        return contenidoPDF.toString();
    }
    //AQUI ESTA LEYENDO EL ARCHIVO

    public void cargarArchivoEnTextArea(JTextArea miArea, JFileChooser fc) {
        String file_string;

        // The dialog is shown with no parent window. If the user cancels or the dialog fails,
        // nothing else happens and the text area keeps its content.
        int returnVal = fc.showOpenDialog(null);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            
            File file = fc.getSelectedFile();

            // The title is set only after the dialog has closed, so it applies to later showings
            // of this same chooser.
            fc.setDialogTitle("Open File");

            //leyendo el archivo metodo leer archivo
            file_string = this.leerArchivo(file);
            if (file_string != null) {
                miArea.setText(file_string);
            } else {
                miMensaje.errorCargandoArchivo();
            }
        } 
        
    }

    /**
     * Keeps the header from "found" to one character past the next "sequence". It then skips
     * through the first newline found at least 15 characters after that "sequence" and appends the
     * body up to the closing pre tag. Element 0 of the result is the header String, and every
     * later element is a String[] of fields. If a marker is missing, indexOf gives -1 and
     * substring throws, so the method shows the "No se hallaron motivos" dialog and returns null.
     */
    public Vector sacarDatosDelRequestMotivos(String request) {
        Vector vectorRespuesta = new Vector();
        int begin = 0;
        String match = "";

        try {
            begin = request.indexOf("found");

            match = request.substring(begin, request.indexOf("sequence", begin + 1) + 9) + request.substring(request.indexOf("\n", request.indexOf("sequence", begin + 1) + 15) + 1, request.indexOf("</pre>", begin + 1));

            // Splitting on > gives one piece per entry. With no > at all the array has one element
            // and the returned vector stays empty.
            String[] match_split = match.split(">");

            if (match_split.length > 1) {

                vectorRespuesta.addElement(match_split[0]);
                for (int i = 1; i < match_split.length; i++) {

                    // Only the first newline of each entry becomes a field separator, and then
                    // every | does too: "a|b\nc/d" becomes "a/b/c/d" and splits into four fields.
                    match_split[i] = match_split[i].replaceFirst("\n", "/");
                    match_split[i] = match_split[i].replace("|", "/");

                    String campos[] = match_split[i].split("/");
                    vectorRespuesta.addElement(campos);
                }
            }
            return vectorRespuesta;
        } catch (Exception ex) {               
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se hallaron motivos");
            return null;
        }

    }

    /**
     * Turns each ">sp" entry between the first ">sp" and the next closing pre tag into a
     * four-column row. Any failure, such as a missing marker or an entry with fewer than six
     * fields, is printed, and the rows built so far are returned, so the result is never null.
     */
    public Vector sacarDatosDelRequestProteinas(String request) {
        Vector vectorRespuesta = new Vector();
        int begin = 0;
        String match = "";

        try {
            begin = request.indexOf(">sp");
            match = request.substring(begin, request.indexOf("</pre>", begin + 1));

            String[] match_split = match.split(">sp");
            if (match_split.length > 1) {

                for (int i = 1; i < match_split.length; i++) {
                    match_split[i] = match_split[i].replace("\n", "/");
                    match_split[i] = match_split[i].replace("|", "/");

                    // After newlines and | become /, the entry "|A|B|C\nD/E F" splits into "",
                    // "A", "B", "C", "D", "E F". The row keeps fields 1, 2, 3 and 5 with spaces
                    // removed, giving A, B, C, EF.
                    String campos[] = match_split[i].split("/");
                    String fila[] = new String[4];

                    fila[0] = campos[1];
                    fila[1] = campos[2];
                    fila[2] = campos[3];
                    fila[3] = campos[5].replace(" ", "");

                    vectorRespuesta.addElement(fila);
                }
            }
            return vectorRespuesta;
        } catch (Exception ex) {
            ex.printStackTrace();
            return vectorRespuesta;
        }

    }

    /**
     * Reads the current row, so the caller must already have put the cursor on a valid row. BIGINT
     * and SMALLINT become Long, NUMERIC becomes BigDecimal and INTEGER becomes its decimal text.
     * Every other type becomes its string value, and types not listed are also logged by type
     * name.
     */
    public Vector getNextRow(ResultSet rs, ResultSetMetaData rsmd) throws SQLException {
        Vector currentRow = new Vector();
        for (int i = 1; i <= rsmd.getColumnCount(); i++) {
            switch (rsmd.getColumnType(i)) {
                case Types.BIGINT:
                    currentRow.addElement(new Long(rs.getLong(i)));
                    break;
                case Types.LONGVARCHAR:
                    currentRow.addElement(rs.getString(i));
                    break;
                case Types.CHAR:
                    currentRow.addElement(rs.getString(i));
                    break;
                case Types.NUMERIC:
                    currentRow.addElement(rs.getBigDecimal(i));
                    break;
                case Types.INTEGER:
                    // getInt returns 0 for SQL NULL, so a NULL here shows as "0".
                    currentRow.addElement("" + rs.getInt(i));
                    break;
                case Types.SMALLINT:
                    currentRow.addElement(new Long(rs.getLong(i)));
                    break;
                case Types.VARCHAR:
                    currentRow.addElement(rs.getString(i));
                    break;
                case Types.DATE:
                    currentRow.addElement(rs.getString(i));
                    break;
                default:
                    System.out.println("Type was: " + rsmd.getColumnTypeName(i));
                    currentRow.addElement(rs.getString(i));
            }
        }
        return currentRow;
    }

    /**
     * Returns null after miMensaje.sinRegistros() when there are no rows, and also returns null if
     * reading metadata or rows throws. An SQLException from the first next() call goes to the
     * caller. Otherwise the column names form the header and getNextRow supplies each row.
     */
    public JTable createTableResultSet(ResultSet rs) throws SQLException {
        Vector columnHeads = new Vector();
        Vector rows = new Vector();
        // Get row data

        boolean moreRecords = rs.next();

        // If there are no records, display a message

        if (!moreRecords) {
            miMensaje.sinRegistros();
            return null;
        } else // Get column heads        
        {
            try {
                ResultSetMetaData rsmd = rs.getMetaData();
                for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                    columnHeads.addElement(rsmd.getColumnName(i));
                }

                // A do-while is needed because the earlier rs.next() already put the cursor on the
                // first row, and a plain while loop would skip that row.
                do {
                    Vector fila = getNextRow(rs, rsmd);
                    rows.addElement(fila);
                } while (rs.next());
                return new JTable(rows, columnHeads);
            } catch (SQLException sqlex) {
                sqlex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Centres the child over the parent and clamps only y to the screen. Example: a parent at
     * (100, 50) sized 800x600 with a 400x300 child gives x = 200 + 100 = 300 and y = 150 + 50 =
     * 200.
     */
    public Point calculaPosicionCentral(Component componentePadre, Component componenteHijo) {
        int x;
        int y;

        // Obtener el tamaño de la pantalla
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension tamanoPantalla = tk.getScreenSize();

        // Obtiene la posicion final "y" y la altura maxima
        int max_y = tamanoPantalla.height;
        int min_y = 0;
        // Obtener el ancho y alto de la ventana Padre
        Dimension tamanoPadre = componentePadre.getSize();

        // Obtener las coordenadas x e y de la ventana Padre
        Point localizacionPadre = componentePadre.getLocation();

        // Obtener el ancho y alto de la ventana Hijo
        Dimension tamanoHijo = componenteHijo.getSize();

        // Calculo de la coordenada final "x' de la ventana hijo 
        // partiendo de los datos de las coordenadas de la ventana padre
        x = (tamanoPadre.width - tamanoHijo.width) / 2 + localizacionPadre.x;

        // Calculo de la coordenada final "y' de la ventana hijo 
        // partiendo de los datos de las coordenadas de la ventana padre        
        y = (tamanoPadre.height - tamanoHijo.height) / 2 + localizacionPadre.y;

        // En caso de que la ventana hija cuando sea posicionada se salga
        // de los margenes de la resolucion de la pantalla las coordenadas 
        // sean recalculadas para evitar que esto ocurra
        // La coordenada final "y" es la mas dificil de que se salga de la pantalla
        // pues la coordenada "x" puede recalcularse solo partiendo del tamano 
        // del componente padre
        if (y + tamanoHijo.height > max_y) {
            // On a 768-pixel-high screen, a 300-pixel child at y = 600 would end at 900, so y
            // becomes 468.
            y = max_y - tamanoHijo.height;
        }
        // A child taller than the screen makes the previous step negative, and resetting to 0
        // keeps its top edge visible.
        if (y < min_y) {
            y = 0;
        }
        // Devuelve las coordenadas para situar la ventana hijo
        return new Point(x, y);
    }

    /**
     * The path is relative to the working directory. An existing file is never overwritten, only
     * reported on the console. If the folder is missing, FileWriter throws an IOException, which
     * is printed.
     */
    public void crearArchivo(String nameArchivo, String infoArchivo) {
        String sFichero = "src/repositorio/" + nameArchivo;

        File fichero = new File(sFichero);

        if (fichero.exists()) {
            System.out.println("El fichero " + sFichero + " ya existe");
        } else {
            try {

                BufferedWriter bw = new BufferedWriter(new FileWriter(sFichero));

                bw.write(infoArchivo);
                System.out.println("El fichero se creo" + sFichero);

                // Closing flushes the buffered text; without it the file could stay empty.
                bw.close();

            } catch (IOException ioe) {

                ioe.printStackTrace();

            }

        }
    }

    /**
     * Works like crearArchivo but without the existence check, so FileWriter truncates any
     * existing file and replaces its contents.
     */
    public void crearArchivoR(String nameArchivo, String infoArchivo) {
        String sFichero = "src/repositorio/" + nameArchivo;

        try {

            BufferedWriter bw = new BufferedWriter(new FileWriter(sFichero));

            bw.write(infoArchivo);
            System.out.println("El fichero se creo" + sFichero);

            bw.close();

        } catch (IOException ioe) {

            ioe.printStackTrace();

        }

    }

}
