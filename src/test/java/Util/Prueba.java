/*
 * Supports the UI tests in three ways. A Swing timer, started when the class is first loaded,
 * answers every JOptionPane dialog the program opens and records its message. Reflection and walks
 * down the component tree reach the private fields and nested components of windows. Finally, sql
 * and filas open a new fachadaDB connection on each call, either to run a statement or to read
 * rows as text. The state shared between tests lives in the static fields mensajes, respuesta and
 * entrada; iniciar resets the first two but leaves entrada as it is.
 */
package Util;

import conexiondb.fachadaDB;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Ayudas de las pruebas: responde los JOptionPane que abre el programa (y guarda sus mensajes),
 * lee campos privados de las ventanas y consulta la base de datos que prepara .ci/run.
 */
public class Prueba {

    /**
     * Synchronized because the timer adds messages on the Swing event thread while tests read them
     * on their own thread; iterating still needs the lock that huboMensaje takes.
     */
    public static final List<String> mensajes = Collections.synchronizedList(new ArrayList<String>());
    /** Respuesta a los dialogos de confirmacion. */
    public static volatile int respuesta = JOptionPane.YES_OPTION;
    /** Texto que se escribe en los dialogos que piden un dato. */
    public static volatile String entrada = "";

    static {
        // Every 100 ms, looks for a JOptionPane in each showing JDialog that still holds
        // UNINITIALIZED_VALUE. Once it is answered, its value changes, so later ticks do not
        // record or answer it again.
        Timer t = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                JOptionPane p = w instanceof JDialog && w.isShowing() ? buscar(w, JOptionPane.class) : null;
                if (p != null && p.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                    mensajes.add(String.valueOf(p.getMessage()));
                    // Input dialogs get entrada as their typed text before setting the value
                    // closes them.
                    if (p.getWantsInput()) {
                        p.setInputValue(entrada);
                    }
                    // A plain message dialog (DEFAULT_OPTION) is acknowledged with OK, and any
                    // other kind gets respuesta, which is YES_OPTION after iniciar.
                    p.setValue(p.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION : respuesta);
                }
            }
        });
        t.start();
    }

    public static void iniciar() {
        mensajes.clear();
        respuesta = JOptionPane.YES_OPTION;
    }

    /** Espera hasta 20 s a que la condicion se cumpla. */
    public static boolean esperar(java.util.function.BooleanSupplier condicion) throws Exception {
        for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // An empty task run with invokeAndWait lets events already queued on the Swing thread
        // finish before the final check.
        SwingUtilities.invokeAndWait(() -> { });
        return condicion.getAsBoolean();
    }

    public static boolean huboMensaje(String texto) {
        synchronized (mensajes) {
            // Matches by substring, so any recorded message containing the text counts.
            for (String m : mensajes) {
                if (m.contains(texto)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object objeto, String nombre) {
        try {
            // getDeclaredField only sees fields declared in the object's exact class, not
            // inherited ones. An unknown name becomes an IllegalArgumentException carrying that
            // name.
            Field f = objeto.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            return (T) f.get(objeto);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(nombre, e);
        }
    }

    public static <T> T buscar(Component c, Class<T> tipo) {
        // A depth-first search that checks the root itself first and returns the first match, or
        // null if there is none.
        if (tipo.isInstance(c)) {
            return tipo.cast(c);
        }
        if (c instanceof Container) {
            for (Component hijo : ((Container) c).getComponents()) {
                T t = buscar(hijo, tipo);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** El boton con ese texto dentro del componente. */
    public static javax.swing.JButton boton(Component c, String texto) {
        // The text must match exactly, including case; the search is depth-first like buscar.
        if (c instanceof javax.swing.JButton && texto.equals(((javax.swing.JButton) c).getText())) {
            return (javax.swing.JButton) c;
        }
        if (c instanceof Container) {
            for (Component hijo : ((Container) c).getComponents()) {
                javax.swing.JButton b = boton(hijo, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** La primera ventana visible de ese tipo. */
    public static <T extends Window> T ventana(Class<T> tipo) throws Exception {
        // Waits up to 200 tries of 100 ms for a window to show; if none appears in time, the loop
        // below returns null.
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    return true;
                }
            }
            return false;
        });
        for (Window w : Window.getWindows()) {
            if (tipo.isInstance(w) && w.isShowing()) {
                return tipo.cast(w);
            }
        }
        return null;
    }

    public static void sql(String sql, Object... valores) throws Exception {
        // Each call opens and closes its own connection. Values bind to the ? placeholders in
        // order, and JDBC numbers them from 1.
        try (Connection co = new fachadaDB().conectar(); PreparedStatement ps = co.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.execute();
        }
    }

    /** Filas de la consulta, cada una como lista de textos. */
    public static List<List<String>> filas(String sql, Object... valores) throws Exception {
        List<List<String>> filas = new ArrayList<>();
        try (Connection co = new fachadaDB().conectar(); PreparedStatement ps = co.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                List<String> fila = new ArrayList<>();
                // Every column is read with getString, so numbers come back as text (code 7 as
                // "7") and SQL NULL comes back as null.
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    fila.add(rs.getString(i));
                }
                filas.add(fila);
            }
        }
        return filas;
    }
}
