/*
 * Holds one person's data in fields and passes it to its own consultaBD to insert, look up, update
 * or delete person records. The ingresar setters fill the fields. The insert methods
 * (ingresarAfiliado, ingresarAdministrador, ingresarMonitor) send whatever the fields hold at the
 * moment of the call, so the setters must run first. enviarDatos does this in one step for an
 * affiliate: it lowercases the inputs, stores them and inserts at once. The lookup, update and
 * delete methods take a code and forward their arguments as given.
 */
package PriviZo;

import conexiondb.consultaBD;

import java.sql.ResultSet;

public class Persona {
    
    private int codigo;
    private String nombre;
    private String apellido;
    private String documentoIdentidad;
    private String telefono;
    private String celular;
    /**
     * Package access lets subclasses in this package, such as UsuarioGUI, set the role; within
     * this class it is only read by mostrarDatos.
     */
    String tipo;
    private String password;

    /**
     * Each Persona creates its own consultaBD when it is constructed.
     */
    private consultaBD consulta = new consultaBD( );

    public Persona() { }

    public void ingresarcodigo(int c) {

        this.codigo = c;

    }

    public void ingresarnombre(String name) {

        this.nombre = name;

    }

    public void ingresarapellido(String apell) {

        this.apellido = apell;
    }

    public void ingresardocumentoIdentidad(String docI) {

        this.documentoIdentidad = docI;

    }

    public void ingresartelefono(String phone) {

        this.telefono = phone;
    }

    public void ingresarcelular(String cel) {

        this.celular = cel;

    }

    public void ingresarpassword(String p) {

        this.password = p;

    }

    /**
     * Prints every field except password to standard output; a String field that was never set
     * prints as "null", and codigo prints as 0.
     */
    public void mostrarDatos() {

        String datos = "-->Datos\n" + "codigo: " + codigo + "\n" + "Tipo: " + tipo + "\n" + "nombre: " + nombre + "\n" + "apellido: " + apellido + "\n"
                + "documentoIdentidad: " + documentoIdentidad + "\n" + "telefono: " + telefono + "\n" + "celular: " + celular + "\n"
                + "------------------->>>";

        System.out.println(datos);
    }

    /**
     * Each text is lowercased before it is stored, so "Ana" is stored as "ana"; a null argument
     * throws NullPointerException from toLowerCase. The insert uses codigo as last set through
     * ingresarcodigo, or 0 if it was never set.
     */
    public void enviarDatos(String nombre, String apellido, String cedula, String telefono, String celular, int type) {
        tipo = "afiliado";
        ingresarnombre(nombre.toLowerCase());
        ingresarapellido(apellido.toLowerCase());
        ingresardocumentoIdentidad(cedula.toLowerCase());
        ingresartelefono(telefono.toLowerCase());
        ingresarcelular(celular.toLowerCase());
        ingresarAfiliado();
    }

    /**
     * Sends the current field values, so the setters have to be called before this.
     */
    public void ingresarAfiliado() {

        consulta.ingresarAfiliado(codigo, nombre, apellido, documentoIdentidad, telefono, celular);

    }
    
    public void ingresarAdministrador() {

        consulta.ingresarAdministrador(nombre, apellido, documentoIdentidad, telefono, celular, password, "Administrador");

    }
    
    /**
     * Calls the same consultaBD insert as ingresarAdministrador; the two differ only in the role
     * string passed, here "Monitor".
     */
    public void ingresarMonitor() {

        consulta.ingresarAdministrador(nombre, apellido, documentoIdentidad, telefono, celular, password, "Monitor");

    }

    /**
     * Forwards the code and returns the ResultSet that consultaBD gives back, without reading it.
     */
    public ResultSet seleccionarPersona(int c) {

        return consulta.seleccionaPersona(c);
    }
    
    public void modificaPersona(int c, String n, String a, String di, String tel, String cel, String t, String pass) {

        consulta.modificarPersona(c, n, a, di, tel, cel, t, pass);
    }

    public void eliminaPersona(int c) {

        consulta.eliminaPersona(c);
    }


}
