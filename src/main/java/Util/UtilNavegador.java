/*
 * Opens a URL in a web browser, choosing how from the os.name property. On Mac OS it calls
 * FileManager.openURL by reflection, and on Windows it passes the URL to rundll32's protocol
 * handler. On any other system it probes a fixed list of browser commands with which and launches
 * the first one found. Every failure, including finding no browser, ends in a message dialog
 * instead of a thrown exception.
 */
package Util;

import java.lang.reflect.Method;

import javax.swing.JOptionPane;

/**
 * Abre una direccion en el navegador web del sistema, como RunPymol busca su visor.
 */
public class UtilNavegador {

    public void abrirURL(String url) {
        String nombreSO = System.getProperty("os.name");
        try {
            if (nombreSO.startsWith("Mac OS")) {
                // Reflection keeps the macOS-only class out of compile-time dependencies, so this
                // class also builds on other platforms.
                Class manager = Class.forName("com.apple.eio.FileManager");
                Method openURL = manager.getDeclaredMethod("openURL", String.class);
                openURL.invoke(null, url);
            } else if (nombreSO.startsWith("Windows")) {
                Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", url});
            } else {
                String[] navegadores = {"firefox", "mozilla", "konqueror", "epiphany", "opera"};
                String navegador = null;
                for (int i = 0; i < navegadores.length && navegador == null; i++) {
                    Process proceso = Runtime.getRuntime().exec(new String[]{"which", navegadores[i]});
                    // An exit status of 0 from which means the command is on the PATH; the loop
                    // then stops because navegador is no longer null.
                    if (proceso.waitFor() == 0) {
                        navegador = navegadores[i];
                    }
                }
                if (navegador == null) {
                    throw new Exception("No se encuentra navegador web");
                }
                // The browser is started without waiting for it to exit.
                Runtime.getRuntime().exec(new String[]{navegador, url});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "No se pudo abrir el navegador web:\n" + e.getLocalizedMessage());
        }
    }
}
