/*
 * Checks a login and password: it prints the login to standard output and returns the result of
 * consultaBD.autenticaPassword.
 */
package PriviZo;

import conexiondb.consultaBD;
import conexiondb.fachadaDB;

public class usuario {

    consultaBD consulta=new consultaBD();
    
    public void usurio(){ }
    
    private fachadaDB fachada=new fachadaDB();
    
    public boolean autenticaPassword(String login,String pass){    
        System.out.println("login "+login);
    
        return consulta.autenticaPassword(login, pass);
          
    }
    
}
