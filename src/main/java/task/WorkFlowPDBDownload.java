/*
 * Downloads a PDB entry by id on a background thread and writes the reply as <id>.pdb through
 * util.crearArchivo. go returns at once and nothing reports completion, so callers wait for the
 * file to appear.
 */
package task;

import Util.request;
import Util.util;

/**
 * Descarga en segundo plano el archivo PDB y lo guarda en src/repositorio/<id>.pdb.
 */
public class WorkFlowPDBDownload
{
    private String pdbId;
    private util utilidades = new util();

    public WorkFlowPDBDownload(String pdbId)
    {
        this.pdbId = pdbId;
    }

    public void go()
    {
        final SwingWorker worker = new SwingWorker()
        {
            public Object construct()
            {
                request mi_request = new request("http://www.pdb.org/pdb/files/" + pdbId + ".pdb");
                utilidades.crearArchivo(pdbId + ".pdb", mi_request.enviar());
                // The return value goes nowhere, because the SwingWorker here discards construct's
                // result.
                return pdbId;
            }
        };
    }
}
