package task;

import Ixnemex.formulariosFrame;

import Util.request;
import Util.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

import objetos_tablas.proteinas;

public class WorkFlowProteinas
{
    private int lengthOfTask;
    private int current = 0;
    private String statMessage;
    private String currentString = "";
    private util utilidades = new util();
    private proteinas miProteina = new proteinas();
    private formulariosFrame miFrame;
    private Vector secuencia;
    private String linage;
    private request mi_request;
    private volatile boolean cancelado = false;
    
    public WorkFlowProteinas(formulariosFrame miFrame,Vector secuencia,String linage)
    {
        lengthOfTask = 1000;
        this.miFrame = miFrame;
        this.secuencia = secuencia;
        this.linage = linage;
    
    }
    
    public void go() 
    {
        current = 0;
        final SwingWorker worker = new SwingWorker() 
        {
            // ActualTask's constructor performs all the querying, display and saving.
            public Object construct() 
            {
                return new ActualTask();
            }
        };
    }

    int getLengthOfTask() 
    {
        return lengthOfTask;
    }

    int getCurrent() 
    {
        return current;
    }

    String getCurrString() 
    {
        return currentString;
    }
    
    public void stop() 
    {
        // Marks progress as complete and stops the request currently in progress, if any. Before
        // the task is done this is a cancel: no more sequences are sent and nothing is shown.
        cancelado = !done();
        current = lengthOfTask;
        if (mi_request != null)
            mi_request.stop();
    }
    
        public boolean done() 
    {
        // True once the query loop has stored its completion text.
        if (currentString  != "")
            return true;
        else
            return false;
    }
    
    public String getMessage() 
    {
        return statMessage;
    }
    
    //Método que processa el resultado de las consultas para sacar solo los datos útiles
    public Vector sacarDatosVector(Vector miVector)
    {
        Vector respuesta = new Vector();
        // Flattens one level in order, e.g. [[a,b],[c]] gives [a,b,c]; every element must be a
        // Vector.
        for (int i = 0; i < miVector.size(); i++) 
        {
            Vector registroN = (Vector)miVector.get(i);    //Obtenemos un vector de la informacion
            for (int j = 0; j < registroN.size(); j++) 
            {
                respuesta.add(registroN.get(j));
            }
        }
        return respuesta;
    }

    class ActualTask
    {
        ActualTask() 
        {
            String url;
            Vector datos; 
            
            //Abrimos un request para cada una de las 
            
            String parametro,resRequest;
            parametro = "";
            
            // secuencias del Vector que nos pasan.
            
            Vector nResultados=new Vector();
            Vector datosTotales=new Vector();
            
            // Only an InterruptedException during the sleep repeats this loop; otherwise
            // currentString becomes "terminado" after one full pass over every sequence, or
            // after a cancel.
            while(currentString == "" )  //Bucle para actualizar el progressBar
            {
                try 
                {
                    Thread.sleep(1000);
                    // Each sequence yields one result Vector in nResultados, in input order.
                    for (int i = 0; i < secuencia.size() && !cancelado; i++) 
                    {
                        parametro = (String) secuencia.get(i);
                        // Line breaks are removed and the values encoded so each fits in a
                        // single URL query parameter.
                        parametro = parametro.replace("\n", "").replace("\r", "");
                        url = "http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?sig=" + URLEncoder.encode(parametro, "UTF-8") + "&output=fasta&skip=true&lineage=" + URLEncoder.encode(linage, "UTF-8");
                        mi_request = new request(url);
                        resRequest = mi_request.enviar();
                        mi_request.stop();
                        datos = new Vector();
                        datos = utilidades.sacarDatosDelRequestProteinas(resRequest);
                        nResultados.add(datos);
                    }   
                    currentString = "terminado";
                    // Adds a random step of 0 to 99 toward lengthOfTask (1000); nothing caps it at
                    // that limit.
                    current+=100*Math.random();
                    statMessage = "EN EJECUCION LA CONSULTA";
                } 
                catch (InterruptedException | UnsupportedEncodingException ignoredException) 
                {
                }
            }
            if (cancelado)
                return;
            //plasmamos los resultados encontrados
            datosTotales=sacarDatosVector(nResultados);
            miFrame.reconstruirPanelSecuenciaProteinas(datosTotales);
            
            //Lo añadimos a la base de datos
            //Salvamos las secuencias de nuevo en temporal
            miProteina.limpiarProteinasTmp();
            for ( int i = 0 ; i < datosTotales.size() ; i++)
            {
                // Every element must be a String[] of at least four items: idprosite, proteina,
                // sector and motivo_rel.
                String[] respuesta_split = (String[])datosTotales.get(i);
                miProteina.setSector(respuesta_split[2]);
                miProteina.setIdprosite(respuesta_split[0]);
                miProteina.setMotivo_Rel(respuesta_split[3]);
                miProteina.setProteina(respuesta_split[1]);
                miProteina.ingresarProteinasTmp();
            }
        } 
    }
    
}
