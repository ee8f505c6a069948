/*
 * Scans a sequence for motifs with the PROSITE scan service on a background thread, shows the
 * results in the frame and copies them into motivos_tmp. go starts a SwingWorker whose construct
 * builds ActualTask. Its constructor builds the query URL, sends it through request, parses the
 * reply with util.sacarDatosDelRequestMotivos and sets the finished marker. It then rebuilds the
 * motif panel and replaces the temporary table's rows. stop forwards to the current request if one
 * exists, getMessage returns the status text and done polls the marker.
 */
package task;

import Ixnemex.formulariosFrame;

import Util.request;
import Util.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

import objetos_tablas.motivos;

public class WorkFlowMotivo
{
    private String statMessage;
    private String currentString = "";
    private util utilidades = new util();
    /**
     * One motivos object is reused for every row; its fields are overwritten before each insert.
     */
    private motivos miMotivo = new motivos();
    private formulariosFrame miFrame;
    private String secuencia;
    private String minHits;
    private String linage;
    /**
     * Assigned on the worker thread only after the URL is built, so a stop before that point does
     * nothing.
     */
    private request mi_request;

    public WorkFlowMotivo(formulariosFrame miFrame, String secuencia, String minHits, String linage)
    {
        this.miFrame = miFrame;
        this.secuencia = secuencia;
        this.minHits = minHits;
        this.linage = linage;
    }

    public void go()
    {
        final SwingWorker worker = new SwingWorker()
        {
            public Object construct()
            {
                return new ActualTask();
            }
        };
    }

    public void stop()
    {
        if (mi_request != null)
            mi_request.stop();
    }

    public boolean done()
    {
        if (currentString != "")
            return true;
        else
            return false;
    }

    public String getMessage()
    {
        return statMessage;
    }

    class ActualTask
    {
        ActualTask()
        {
            Vector datos = null;
            try
            {
                // Status text read through getMessage while the request runs.
                statMessage = "EN EJECUCION LA CONSULTA";
                // Line breaks are removed before encoding, so a sequence pasted over several lines
                // goes out as one string, and other characters such as spaces are percent-encoded.
                // Example: "MAAL\nNGT" is sent as MAALNGT.
                String url = "http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?seq=" + URLEncoder.encode(secuencia.replace("\n", "").replace("\r", ""), "UTF-8")
                        + "&output=fasta&minhits=" + URLEncoder.encode(minHits, "UTF-8") + "&lineage=" + URLEncoder.encode(linage, "UTF-8");
                mi_request = new request(url);
                datos = utilidades.sacarDatosDelRequestMotivos(mi_request.enviar());
            }
            catch (UnsupportedEncodingException ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                // La tarea termina aunque no se halle nada o falle la consulta
                currentString = "terminado";
            }
            // A null result becomes an empty Vector, so the frame is always called and the loop
            // below runs zero times.
            if (datos == null)
                datos = new Vector();
            //plasmamos los resultados encontrados
            miFrame.reconstruirPanelSecuenciaMotivos(datos);

            //Salvamos los motivos en temporal; el elemento 0 es el encabezado
            miMotivo.limpiarMotivosTmp();
            for (int i = 1; i < datos.size(); i++)
            {
                // Each row after the header is a String array read by position 0 to 4 as sequence,
                // sector, PROSITE id, family and motif.
                String[] respuesta_split = (String[]) datos.get(i);
                miMotivo.setSecuencia(respuesta_split[0]);
                miMotivo.setSector(respuesta_split[1]);
                miMotivo.setIdprosite(respuesta_split[2]);
                miMotivo.setFamilia(respuesta_split[3]);
                miMotivo.setMotivo(respuesta_split[4]);
                // Each insert opens its own connection through motivos.ejecutar.
                miMotivo.ingresarMotivosTmp();
            }
        }
    }
}
