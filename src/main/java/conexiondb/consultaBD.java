/*
 * Runs the application's SQL through connections from fachadaDB.conectar(). It covers login
 * checks, inserting, updating, deleting and looking up persona rows, generic select, insert and
 * delete on a named table, the index_resguardos save index, and report queries over proteinas_tmp
 * and the bgrid tables. Query methods store their result in the shared rs field and return it, so
 * each call replaces the last one. On an SQLException most of them return whatever rs held before.
 * Inserts, updates and deletes on persona first ask the user to confirm in a dialog.
 */
package conexiondb;

import Util.mensajes;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class consultaBD {

    //declaramos variables
    private fachadaDB fachada;
    /**
     * The constructor sets this on its own connection, and most query methods overwrite it with
     * their own statement, so it refers to whichever statement ran last.
     */
    protected Statement st;
    private ResultSet rs;
    private ResultSetMetaData rsMetaData;
    /**
     * Set by the constructor and reassigned by eliminaPersona, modificarPersona and
     * buscarPersonDoc, which close it when they finish.
     */
    private Connection conn;
    private mensajes mi_mensaje = new mensajes();

    /**
     * If conectar() or createStatement() throws, the exception is only printed and the object is
     * still built, with st left null.
     */
    public consultaBD() {
        fachada = new fachadaDB();
        try {
            conn = fachada.conectar();
            st = conn.createStatement();
        } catch (Exception ex) {
            System.out.println(ex);
        }

    }

    //cierra la conexion que abrio un metodo, haya o no confirmado el usuario
    private void cerrar(Connection co) {
        // An SQLException from close is printed, not thrown, so the caller always continues.
        try {
            co.close();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
    }

    /**
     * Binds login to the tipo column and returns true if any matching row's password equals pass
     * exactly (case-sensitive). A null pass, or any exception, is printed and yields false.
     */
    public boolean autenticaPassword(String login, String pass) {

        java.sql.PreparedStatement sentencia;
        java.sql.ResultSet tabla;
        java.sql.Connection co;
        boolean result = false;
        String sql_buscar = "Select * from persona where tipo=?";
        try {
            fachadaDB fachadita = new fachadaDB();
            co = fachadita.conectar();
            sentencia = co.prepareStatement(sql_buscar);
            sentencia.setString(1, login);
            System.out.println("sql" + sql_buscar);
            tabla = sentencia.executeQuery();
            while (tabla.next()) {
                if (pass.equals(tabla.getString("password"))) {
                    result = true;
                }// correspondencia de datos
            }
            co.close();

        } catch (SQLException e) {
            System.out.println(e);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        return result;
    }

    //metodo para ingresar el usuario administrador
    public void ingresarAdministrador(String nombre, String apellido, String di, String telefono, String celular,
            String pass, String tipo) {
        // Any answer other than No or Cancel, including closing the dialog (CLOSED_OPTION), goes
        // to the insert. The seven values are bound by position as nombre, apellido, di, telefono,
        // celular, tipo, pass, so they fill the table's first seven columns in declared order.
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();
        int compara = JOptionPane.showConfirmDialog(null, "Esta seguro de realizar esta Operacion?");
        if (JOptionPane.NO_OPTION == compara)
        {
            System.out.println("Opcion NO");
        } else if (JOptionPane.CANCEL_OPTION == compara)
        {
            System.out.println("Opcion CANCEL");
        } else {
            try {
                java.sql.PreparedStatement st1;
                // Logs the row with *** in place of the password.
                System.out.println(nombre + "','" + apellido + "','" + di + "','" + telefono + "','" + celular + "','" + tipo + "','***')");
                st1 = co.prepareStatement("INSERT INTO persona VALUES(?,?,?,?,?,?,?);");
                st1.setString(1, nombre);
                st1.setString(2, apellido);
                st1.setString(3, di);
                st1.setString(4, telefono);
                st1.setString(5, celular);
                st1.setString(6, tipo);
                st1.setString(7, pass);
                st1.execute();

            } catch (SQLException sqlex) {
                sqlex.printStackTrace();
            }
        }
        // The connection is closed whichever answer was given.
        cerrar(co);
        System.out.println("Se ingresaron los datos a la BD: Admin");
    }
    //metodo para ingresar al afiliado

    public void ingresarAfiliado(int codigo, String nombre, String apellido, String di,
            String telefono, String celular) {
        // Binds the new code as text in the first column, then the five given values. The last two
        // columns are fixed literals in the SQL, with tipo set to 'Afiliado'.
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();
        int compara = JOptionPane.showConfirmDialog(null, "Esta seguro de realizar esta Operacion?");
        if (JOptionPane.NO_OPTION == compara)
        {
            System.out.println("Opcion NO");
        } else if (JOptionPane.CANCEL_OPTION == compara)
        {
            System.out.println("Opcion CANCEL");
        } else {
            try {
                java.sql.PreparedStatement st1 = co.prepareStatement("INSERT INTO persona VALUES(?,?,?,?,?,?,'Afiliado','');");
                // calcularCodigoPersona opens its own connection while co is still open.
                st1.setString(1, String.valueOf(calcularCodigoPersona(codigo)));
                st1.setString(2, nombre);
                st1.setString(3, apellido);
                st1.setString(4, di);
                st1.setString(5, telefono);
                st1.setString(6, celular);
                st1.executeUpdate();
            } catch (SQLException sqlex) {
                sqlex.printStackTrace();
            }
        }
        cerrar(co);
        System.out.println("Se ingresaron datos a la BD: Afililiado");
    }
    //metodo para calcular el codigoPersona

    public int calcularCodigoPersona(int codigo) {
        // Walks all codes in ascending database order and keeps the last one plus one: codes 1, 2,
        // 7 give 8. With an empty table the loop never runs and the argument plus one is returned.
        // On an error, such as a non-numeric code, the last value reached is returned without the
        // increment.
        try {
            java.sql.Connection co = fachada.conectar();
            rs = co.createStatement().executeQuery("SELECT codigo FROM persona ORDER BY codigo;");
            System.out.println(rs);
            while (rs.next()) {
                codigo = Integer.parseInt(rs.getString("codigo"));
            }
            co.close();
            codigo++;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return codigo;
    }

    /**
     * codigo is concatenated as an int, so 5 gives "SELECT * FROM persona WHERE codigo=5;".
     */
    public ResultSet seleccionaPersona(int codigo) {
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();

        try {
            st = co.createStatement();
            rs = st.executeQuery("SELECT * FROM persona WHERE codigo=" + codigo + ";");
            co.close();

        } catch (Exception e) {
            System.out.println("ERROR:->\n");
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * Uses the conn field and deletes only after confirmation, but closes conn in every case.
     */
    public void eliminaPersona(int codigo) {
        conn = fachada.conectar();

        int compara = JOptionPane.showConfirmDialog(null, "Esta seguro de realizar esta Operacion?");
        if (JOptionPane.NO_OPTION == compara)
        {
            System.out.println("Opcion NO");
        } else if (JOptionPane.CANCEL_OPTION == compara)
        {
            System.out.println("Opcion CANCEL");
        } else {
            try {
                conn.createStatement().executeUpdate("DELETE FROM persona WHERE codigo=" + codigo + ";");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cerrar(conn);
    }

    /**
     * For tipo "Afiliado" the password column is left unchanged; for any other tipo it is
     * overwritten. Both branches store nombre and apellido in lower case. A null tipo or name
     * throws inside the try, so the exception is printed and no update runs.
     */
    public void modificarPersona(int codigo, String nombre, String apellido, String documentoIdentidad, String telefono,
            String celular, String tipo, String password) {
        conn = fachada.conectar();

        int compara = JOptionPane.showConfirmDialog(null, "Esta seguro de realizar esta Operacion?");
        if (JOptionPane.NO_OPTION == compara)
        {
            System.out.println("Opcion NO");
        } else if (JOptionPane.CANCEL_OPTION == compara)
        {
            System.out.println("Opcion CANCEL");
        } else {
            try {
                if (tipo.equals("Afiliado")) {
                    java.sql.PreparedStatement ps = conn.prepareStatement("UPDATE persona SET nombre=?, "
                            + "apellido=?, "
                            + "documentoIdentidad=?, "
                            + "telefono=?, "
                            + "celular=?, "
                            + "tipo=? "
                            + "WHERE codigo=" + codigo + ";");
                    ps.setString(1, nombre.toLowerCase());
                    ps.setString(2, apellido.toLowerCase());
                    ps.setString(3, documentoIdentidad);
                    ps.setString(4, telefono);
                    ps.setString(5, celular);
                    ps.setString(6, tipo);
                    ps.executeUpdate();
                } else {
                    java.sql.PreparedStatement ps = conn.prepareStatement("UPDATE persona SET nombre=?, "
                            + "apellido=?, "
                            + "documentoIdentidad=?, "
                            + "telefono=?, "
                            + "celular=?, "
                            + "tipo=?, "
                            + "password=? "
                            + "WHERE codigo=" + codigo + ";");
                    ps.setString(1, nombre.toLowerCase());
                    ps.setString(2, apellido.toLowerCase());
                    ps.setString(3, documentoIdentidad);
                    ps.setString(4, telefono);
                    ps.setString(5, celular);
                    ps.setString(6, tipo);
                    ps.setString(7, password);
                    ps.executeUpdate();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cerrar(conn);

    }

    /**
     * Exact match on documentoIdentidad through a bound parameter.
     */
    public ResultSet buscarPersonDoc(String docIden) {
        conn = fachada.conectar();
        try {
            java.sql.PreparedStatement ps = conn.prepareStatement("SELECT * FROM persona WHERE documentoIdentidad = ?;");
            ps.setString(1, docIden);
            st = ps;
            rs = ps.executeQuery();
            conn.close();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        return rs;
    }

    /**
     * Each value is wrapped in %, so nombre "an" matches "juan" and "ana", and an empty string
     * matches any non-null value. A % or _ in the input keeps its LIKE meaning. Rows come ordered
     * by codigo.
     */
    public ResultSet buscarPersonaComp(String nombre, String apellido, String categoria) {
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();

        try {
            java.sql.PreparedStatement ps = co.prepareStatement("SELECT * FROM persona WHERE nombre LIKE ? AND apellido LIKE ? AND tipo LIKE ? ORDER BY codigo;");
            ps.setString(1, "%" + nombre + "%");
            ps.setString(2, "%" + apellido + "%");
            ps.setString(3, "%" + categoria + "%");
            rs = ps.executeQuery();
            co.close();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        return rs;

    }

    /**
     * The table name is inserted as-is, and the table needs a codigo column because the query
     * orders by it.
     */
    public ResultSet verificarTabla(String nombreTabla) {
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();

        try {
            st = co.createStatement();
            rs = st.executeQuery("SELECT * FROM " + nombreTabla + " ORDER BY codigo;");
            co.close();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        return rs;
    }

    public ResultSet sacarDatos(String nombreTabla, String restricciones) {
        /*SacarDatos(nombreTabla, restricciones): Este metodo se encarga de extraer datos de la
        entidad pasada pro parametro en nombreTabla, en las condiciones establecidas
        en el string restricciones
        */        
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();

        try {
            // restricciones is appended verbatim after a space, so it must be a whole clause such
            // as "WHERE codigo=3", or empty for all rows.
            String sql = "SELECT * FROM " + nombreTabla + " " + restricciones;
            System.out.println("consulta sacar datos sql " + sql);
            st = co.createStatement();
            rs = st.executeQuery(sql);
            co.close();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        return rs;
    }

    public boolean ingresarDatos(String nombreTabla, String campos, String valores) {
        /*IngresarDatos(nombreTabla, campos, valores): este metodo ingresa los datos definidos 
           en el string valores en la entidad nombreTabla                 
        */        
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();
        try {
            st = co.createStatement();
            // campos and valores are inserted verbatim, so text values need their own quotes:
            // campos "a,b" and valores "'x',2" give INSERT INTO t(a,b) VALUES('x',2);. On failure
            // it calls mi_mensaje.datosNoIngresados() and returns false.
            st.executeUpdate("INSERT INTO " + nombreTabla + "(" + campos + ") VALUES(" + valores + ");");
            co.close();
            System.out.println("valores ingresados");
            return true;
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            mi_mensaje.datosNoIngresados();
            return false;
        }

    }

    /**
     * Runs a DELETE with no WHERE clause, so every row goes. It returns false only on
     * SQLException.
     */
    public boolean eliminarTodosDatos(String nombreTabla) {
        //borra todo de la tabla permanentemente 
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();
        try {
            st = co.createStatement();
            st.executeUpdate("delete from " + nombreTabla);
            co.close();
            return true;
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            return false;
        }
    }

    /*AUTENTICA EXISTENCIA DE DATOS*/
    public boolean autenticaResguardo(String login) {

        java.sql.PreparedStatement sentencia;
        java.sql.ResultSet tabla;
        java.sql.Connection co;
        boolean result = false;
        // Returns true when at least one index_resguardos row has nombre_resguardo equal to login.
        String sql_buscar = "Select * from index_resguardos where nombre_resguardo=?";
        try {
            fachadaDB fachadita = new fachadaDB();
            co = fachadita.conectar();
            sentencia = co.prepareStatement(sql_buscar);
            sentencia.setString(1, login);
            System.out.println("sql" + sql_buscar);
            tabla = sentencia.executeQuery();
            while (tabla.next()) {
                result = true;

            }// correspondencia de datos
            co.close();

        } catch (SQLException e) {
            System.out.println(e);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        return result;
    }

    public void ingresarIndexResguardo(String Save,String tipo_dato) {
        String nombre_tabla = "index_resguardos";
        String campos = "nombre_resguardo,descripcion";
        String descripcion = "";
        // The match is case-insensitive, so "Motivos" also picks the motif description. Any other
        // value picks the protein description.
        if (tipo_dato.equalsIgnoreCase("motivos")) {
            descripcion = "RESGUARDO DE DE BUSQUEDA DE MOTIVOS";
        }else{
            descripcion = "RESGUARDO DE DE BUSQUEDA DE PROTEINAS DADO UN MOTIVO";
        }
        boolean guardado;
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();
        try {
            java.sql.PreparedStatement ps = co.prepareStatement("INSERT INTO " + nombre_tabla + "(" + campos + ") VALUES(?,?);");
            ps.setString(1, Save);
            ps.setString(2, descripcion);
            st = ps;
            ps.executeUpdate();
            co.close();
            System.out.println("valores ingresados");
            guardado = true;
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
            mi_mensaje.datosNoIngresados();
            guardado = false;
        }
        // The user always sees one of two dialogs, depending on whether the insert ran without an
        // SQLException.
        if (guardado) {
            JOptionPane.showMessageDialog(null, "INFORMACION GUARDADA CORRECTAMENTE");
        } else {
            JOptionPane.showMessageDialog(null, "INFORMACION no GUARDADA ");
        }

    }
     public ResultSet sacarDatosDistinct(String nombreTabla,String campo, String restricciones){
        /*SacarDatosDistinct(nombreTabla, restricciones): Este metodo se encarga de extraer datos de la
        entidad pasada pro parametro en nombreTabla, en las condiciones establecidas
        en el string restricciones
        */        
        fachadaDB fachadita = new fachadaDB();
        java.sql.Connection co = fachadita.conectar();

        try {
            // campo may list several columns, and DISTINCT then applies to each combination: "a,b"
            // returns each distinct (a, b) pair.
            String sql = "SELECT distinct "+campo+" FROM " + nombreTabla + " " + restricciones;
            System.out.println("consulta sacar datos sql " + sql);
            st = co.createStatement();
            rs=st.executeQuery(sql);
            co.close();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        return rs;
       
   }
     /**
      * id is placed inside both IN lists as-is, so it must already be a comma list with any needed
      * quotes, such as "'X','Y'". A bgrid_all row is returned when either interactor's id maps,
      * through bgrid_id.ex_id, to one of those ids.
      */
     public ResultSet buscarInteraccionProteinas(String id){
         fachadaDB fachadita = new fachadaDB();
         java.sql.Connection co = fachadita.conectar();
         String campos="of_sym_inter_a,of_sym_inter_b,synon_inter_a,synon_inter_b,metodo_inter,pub_1_autor,inter_types ";
         String tabla = "bgrid_all";
         try {
            String sql = "SELECT "+campos+" FROM " + tabla + " WHERE id_inter_a_gid IN (select biogrid_id from bgrid_id where ex_id IN ("+id+")) or id_inter_b_gid in (select biogrid_id from bgrid_id where ex_id In ("+id+"))";
            System.out.println("consulta sacar datos sql " + sql);
            st = co.createStatement();
            rs=st.executeQuery(sql);
            co.close();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
        return rs;
         
     }
   public ResultSet reporteProteinasNEncontradas(){
      System.out.println("reporteProteinasNEncontradas() ");
      java.sql.Connection co = fachada.conectar();
      try{
       // count(id_prosite) ignores NULLs, so a protein with three non-null id_prosite rows appears
       // with cantidad 3, and one with a single such row is left out. Rows are sorted by cantidad
       // descending.
       String sql = "select proteina,count(id_prosite) as cantidad from proteinas_tmp group by proteina having count(id_prosite)>1 order by cantidad desc ";
       System.out.println("antes ");
       st = co.createStatement();
       rs=st.executeQuery(sql);
       System.out.println("rs esperado "+ rs);
       co.close();
      }catch (SQLException sqlex) {
            sqlex.printStackTrace();
      // Unlike the other query methods, this one returns null on SQLException.
      return null;
        }
      return rs;
   }
     public ResultSet reporteMotivoSeleccionado(String proteina){
      fachadaDB fachadita = new fachadaDB();
      java.sql.Connection co = fachadita.conectar();
      try{
       // Returns the distinct (motivo_rel, id_prosite, proteina) rows for one exact proteina
       // value.
       String sql = "select distinct motivo_rel,id_prosite,proteina from proteinas_tmp where proteina=?";
       java.sql.PreparedStatement ps = co.prepareStatement(sql);
       ps.setString(1, proteina);
       st = ps;
       rs=ps.executeQuery();
       co.close();
      }catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
      return rs;
   }
}
