/*
 * Opens a file or URL in the PyMOL viewer, choosing how to launch it from the operating system
 * name. On Mac OS the string goes to com.apple.eio.FileManager.openURL through reflection; on
 * Windows a directory search runs through cmd.exe, its output is echoed, and then a fixed PyMOL
 * executable path is started; elsewhere the program is looked up with which and run. Any exception
 * is caught and shown in a dialog instead of being thrown.
 */
package Util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;

public class RunPymol {
    public RunPymol() {
    }

    public static void ejecutarComando(String url) {
        String nombreSO = System.getProperty("os.name");
        try {
            if (nombreSO.startsWith("Mac OS")) {
                // The class is looked up by name at run time, so it is needed only when this
                // branch runs.
                Class manager = Class.forName("com.apple.eio.FileManager");
                Method openURL = manager.getDeclaredMethod("openURL", String.class);
                openURL.invoke(null, url);
            } else if (nombreSO.startsWith("Windows")) {
            	String comando = "C:\\Program Files (x86)\\DeLano Scientific\\PyMOL\\PyMOL.exe";
            	String[] parametros = {
    	        		"cmd.exe", "/c", "dir C:\\PyMOL.exe /S"
    	        	};
            	// Prints the dir search output line by line, then starts PyMOL with url.
            	Process proceso = Runtime.getRuntime().exec(parametros);
    	        BufferedReader input = new BufferedReader(
    	        	    new InputStreamReader(proceso.getInputStream()));
    	        String line;
    	        // Reading until end of stream waits for the search to finish writing before PyMOL
    	        // is started.
    	        while ((line = input.readLine()) != null) {
    	            System.out.println(line);
    	        }
    	        input.close();
    	        // The process is started with -x and url as separate arguments and is not waited
    	        // on.
    	        Runtime.getRuntime().exec(new String[]{comando, "-x", url});
            } else {
                String[] programa3d = {"pymol"};
                String visualizador = null;
                int contador = 0;
                // Tries each candidate in order and stops at the first one for which which exits
                // with status 0; with the single entry pymol the loop runs once.
                while (contador < programa3d.length && visualizador == null) {

                    Process proceso = Runtime.getRuntime().exec(new String[]{"which", programa3d[contador]});
                    if (proceso.waitFor() == 0) {
                        visualizador = programa3d[contador];
                    }
                    contador++;
                }
                if (visualizador == null)
                {
                	JOptionPane.showMessageDialog(null, "No se encuentro pymol");
                    // The exception thrown after the dialog goes to the catch below, which shows a
                    // second dialog with its message.
                    throw new Exception("No se encuentra navegador web");    
                }
                  
                // Starts the program with -dx, load and url as separate arguments, without waiting
                // for it to exit.
                Runtime.getRuntime().exec(new String[]{visualizador, "-dx", "load", url});
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,"No se pudo abrir pymol:\n" +e.getLocalizedMessage());
        }
    }

    public static void main(String[] args) {
    	new RunPymol();
    	ejecutarComando("src/repositorio/1bl8.pdb");
    }
}
