/*
 * Looks up interactions for a list of protein names in the database on a background thread and
 * passes the rows to the frame. go starts a SwingWorker whose construct runs the ActualTask
 * constructor. That constructor builds the quoted IN list, reads seven string columns per result
 * row and appends an unchecked Boolean for the selection column. It then sets the finished marker
 * and calls reconstruirPanelInteraProteinaDB. done polls the marker, and stop does nothing.
 */
package task;

import Ixnemex.formulariosFrame;

import conexiondb.consultaBD;

import java.sql.ResultSet;
import java.util.Vector;

public class BuscarInterProteinaEnDB
{
    /**
     * Stays empty until the background task ends; done reports true once it holds any other value.
     */
    private String currentString = "";
    private formulariosFrame miFrame;
    private Vector proteinas;

    public BuscarInterProteinaEnDB(formulariosFrame miFrame, Vector proteinas)
    {
        this.miFrame = miFrame;
        this.proteinas = proteinas;
    }

    public void go()
    {
        final SwingWorker worker = new SwingWorker()
        {
            public Object construct()
            {
                // All the work runs inside the ActualTask constructor, on the worker's thread.
                return new ActualTask();
            }
        };
    }

    public void stop()
    {
    }

    public boolean done()
    {
        if (currentString != "")
            return true;
        else
            return false;
    }

    //Arma la lista 'A','B' para el IN de la consulta, duplicando las comillas simples
    public static String listaEntreComillas(Vector nombres)
    {
        String lista = "";
        for (int i = 0; i < nombres.size(); i++)
        {
            if (i > 0)
                lista += ",";
            // Example: the names O'X and EZH2_HUMAN give 'O''X','EZH2_HUMAN'; the doubled quote
            // keeps each name a single SQL literal.
            lista += "'" + String.valueOf(nombres.get(i)).replace("'", "''") + "'";
        }
        return lista;
    }

    class ActualTask
    {
        ActualTask()
        {
            Vector interacciones = new Vector();
            try
            {
                ResultSet rs = new consultaBD().buscarInteraccionProteinas(listaEntreComillas(proteinas));
                // A null result set is treated as no rows.
                while (rs != null && rs.next())
                {
                    Vector fila = new Vector();
                    for (int i = 1; i <= 7; i++)
                        fila.add(rs.getString(i));
                    fila.add(new Boolean(false)); //casilla Seleccionar
                    interacciones.add(fila);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                // Set in finally, so done turns true even when the query throws; the frame is
                // still called afterwards with whatever rows were read.
                currentString = "terminado";
            }
            // Called from the worker thread, not the Swing event thread.
            miFrame.reconstruirPanelInteraProteinaDB(interacciones);
        }
    }
}
