/*
 * Holds one motif row filled through setters and writes it to the database through a shared static
 * helper. ingresarMotivosTmp inserts the five fields into the temporary table, and
 * ingresarMotivosSave also stores the save name set by setSave. limpiarMotivosTmp empties the
 * temporary table. ejecutar, also called by proteinas in the same package, opens a fresh
 * connection for each statement, binds every value as a string parameter in order and runs the
 * statement as an update.
 */
package objetos_tablas;

import conexiondb.fachadaDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Un motivo hallado; se guarda en motivos_tmp o, con el nombre del resguardo, en saved_motivos_found.
 */
public class motivos {

    private String secuencia;
    private String sector;
    private String idprosite;
    private String familia;
    private String motivo;
    private String save;

    public void setSecuencia(String secuencia) {
        this.secuencia = secuencia;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setIdprosite(String idprosite) {
        this.idprosite = idprosite;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public void ingresarMotivosTmp() {
        ejecutar("INSERT INTO motivos_tmp(secuencia,sector,id_prosite,familia,motivo) VALUES(?,?,?,?,?)",
                new String[]{secuencia, sector, idprosite, familia, motivo});
    }

    public void ingresarMotivosSave() {
        // The values array follows the column list, with save bound last as nombre_resguardo.
        ejecutar("INSERT INTO saved_motivos_found(secuencia,sector,id_prosite,familia,motivo,nombre_resguardo) VALUES(?,?,?,?,?,?)",
                new String[]{secuencia, sector, idprosite, familia, motivo, save});
    }

    public void limpiarMotivosTmp() {
        // An empty array binds nothing, so the DELETE runs with no parameters and removes every
        // row.
        ejecutar("DELETE FROM motivos_tmp", new String[0]);
    }

    //ejecuta la sentencia con sus valores como parametros
    static void ejecutar(String sql, String[] valores) {
        // A new connection is opened for each call, so no transaction spans several inserts; with
        // JDBC's default auto-commit, each row is committed on its own.
        Connection co = new fachadaDB().conectar();
        try {
            PreparedStatement ps = co.prepareStatement(sql);
            for (int i = 0; i < valores.length; i++) {
                // JDBC parameters are 1-based, hence i + 1: valores[0] fills the first ?.
                ps.setString(i + 1, valores[i]);
            }
            ps.executeUpdate();
            co.close();
        } catch (SQLException sqlex) {
            // SQL errors are printed and not rethrown.
            sqlex.printStackTrace();
        }
    }
}
