/*
 * Registers administrator or monitor users by filling the inherited Persona fields and calling the
 * matching Persona insert, and deletes users by code.
 */
package PriviZo;

public class UsuarioGUI extends Persona{

    
    public UsuarioGUI(){  }
    
    /**
     * A type of 1 selects administrador; any other value selects monitor. Both branches uppercase
     * the name and surname, lowercase the document and mobile, and keep the password as given. The
     * telephone is uppercased for administrators but lowercased for monitors.
     */
    public void enviarDatosAdmin(String nombre,String apellido,String cedula, String telefono, String celular,int type,String pass){
        
        //si le da click a registrar administrador
        if (type==1){
            
            tipo="administrador";
            ingresarnombre(nombre.toUpperCase());
            ingresarapellido(apellido.toUpperCase());
            ingresardocumentoIdentidad(cedula.toLowerCase());
            ingresartelefono(telefono.toUpperCase());
            ingresarcelular(celular.toLowerCase());
            ingresarpassword(pass);
            
            ingresarAdministrador();    
            
        }else{ //si le da click a registrar monitor
            
            tipo="monitor";
            ingresarnombre(nombre.toUpperCase());
            ingresarapellido(apellido.toUpperCase());
            ingresardocumentoIdentidad(cedula.toLowerCase());
            ingresartelefono(telefono.toLowerCase());
            ingresarcelular(celular.toLowerCase());
            ingresarpassword(pass);
            
            ingresarMonitor();            
        } 
    }

    
    public void eliminaUsuario(int c){
        
        eliminaPersona(c);
        
    }
}
