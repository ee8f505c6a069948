/*
 * Shows, in a dialog, the rows of table pdbtoswp whose swp_code equals the code passed to the
 * constructor, and lets the user act on a row by right-clicking it. The constructor builds a
 * button panel and a text-area panel, then calls realizarConsulta, whose displayResultSet puts the
 * result table in place of the second panel. A right-click on the table opens PopMenuToPDB for the
 * value in column index 1 of that row. If no local src/repositorio/<value>.pdb exists, it also
 * starts WorkFlowPDBDownload for that value. Cancelar puts the text-area view back and disposes
 * the dialog.
 */
package Ixnemex;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import task.WorkFlowPDBDownload;

/**
 * Listens to its own Cancelar button, and to mouse presses on the result table once
 * displayResultSet has registered it there.
 */
public class halladoSwpToPdb extends JDialog implements ActionListener, MouseListener{
    private JLabel label2,label3,label4;
    private JPanel  panel1,panel2,panel3,panelBotones;
    private JTextField campo1,campo2,campo3,campo4;
    private JTextArea ta;
    private JScrollPane scroll;
    private JButton cancel;
    private Container contenedor;
    private boolean resp=false;
    private String respuesta="";
    private Connection c;
    private Statement st;
    private ResultSet rs;
    private ResultSetMetaData rsMetaData;
    private JTable table;
    private Vector columnHeads;
    private Vector rows;
    private consultaBD consulta;
    private util utilidades;
    private mensajes miMensajes;
    private formulariosFrame frame;
    private boolean is_motivo=false;
    private boolean is_proteina=false;
    private PopMenuToPDB miPop;
    private String swpCode;
    private WorkFlowPDBDownload traerPdb;
    
    public String getRespuesta() {
        return respuesta;
    }
    public void setRespuesta(String res){
        respuesta=res;
    }
    public halladoSwpToPdb(String swp_code){ 
        utilidades=new util();
        miMensajes=new mensajes();
        setTitle("Datos Guardados");  
        this.setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
        swpCode=swp_code;
        consulta=new consultaBD();
	columnHeads=new Vector();
        rows=new Vector();
	contenedor=getContentPane();
        contenedor.setLayout(new BoxLayout(contenedor,BoxLayout.Y_AXIS));

                label2=new JLabel ("Nombre");
		label2.setHorizontalAlignment(SwingConstants.CENTER);
		label2.setVerticalAlignment(SwingConstants.TOP);
		label2.setVerticalTextPosition(SwingConstants.TOP);
		label2.setHorizontalTextPosition(SwingConstants.CENTER);
                
                label3=new JLabel ("Apellido");
		label3.setHorizontalAlignment(SwingConstants.CENTER);
		label3.setVerticalAlignment(SwingConstants.TOP);
		label3.setVerticalTextPosition(SwingConstants.TOP);
		label3.setHorizontalTextPosition(SwingConstants.CENTER);
                
                label4=new JLabel ("Categoria");
		label4.setHorizontalAlignment(SwingConstants.CENTER);
		label4.setVerticalAlignment(SwingConstants.TOP);
		label4.setVerticalTextPosition(SwingConstants.TOP);
		label4.setHorizontalTextPosition(SwingConstants.CENTER);
                
		campo1 =  new JTextField();
                campo2=  new JTextField();
                campo3 = new JTextField();
                campo4 = new JTextField();
               
               
                cancel = new JButton("Cancelar");
                cancel.addActionListener(this);
                ta = new JTextArea();
		ta.setEditable(false);
                scroll = new JScrollPane (ta);
		
                
                panel1=new JPanel();
                panel2=new JPanel(new BorderLayout());
                panel3=new JPanel(new GridLayout(1,2));
                panelBotones=new JPanel();
                panelBotones.add(cancel);
                panel3.add(scroll);
                
                contenedor.add(panelBotones);
                
                contenedor.add(panel3);
                // Must come after panel3 is added, because displayResultSet removes container
                // index 1 to make room for the table; with only one component there, that removal
                // would have nothing to take out.
                realizarConsulta(swpCode);
	     
	    
	}
	

    public void actionPerformed(ActionEvent evento){
	
	// When the query succeeded, index 1 holds the table's scroller at this point; it is swapped
	// back for the text-area scroller before the dialog is disposed.
	if(evento.getSource()== cancel){
            System.out.println("Boton: cancel");
            campo1.setText("");
	    campo2.setText("");
	    campo3.setText("");
	    campo4.setText("");
            contenedor.remove(1);
            contenedor.add(scroll);
            contenedor.validate();
            this.dispose();
	}
    }	
    
    /**
     * Only button 3 reacts. The value at column index 1 of the row under the pointer is used both
     * as the popup's target and as the local file name.
     */
    public void mousePressed(MouseEvent me) {
        //para obtener el valor de la tabla
     
       //para mostrar el menu solo con el click derecho
        if(me.getButton()==MouseEvent.BUTTON3) {
            table.rowAtPoint(me.getPoint());
            int idPdb=1;
            String valor=""+table.getValueAt(table.rowAtPoint(me.getPoint()), idPdb);
            System.out.println("valor obtenido de la tabla motivos "+valor);
            miPop=new PopMenuToPDB(valor);
            miPop.show(table, me.getX(), me.getY());
            
           //hay que bajar y mantener una copia del pdb
           String sFichero="src/repositorio/"+valor+".pdb";
           File fichero = new File(sFichero);                
           // The path is relative to the working directory; for a value 1ABC the check is on
           // src/repositorio/1ABC.pdb, and a download starts only while that file is absent.
           if (fichero.exists())
              System.out.println("El fichero "+sFichero+" ya existe");
           else{
             traerPdb=new WorkFlowPDBDownload(valor);
             traerPdb.go();
           }    
            
        }
    }
    public void mouseReleased(MouseEvent e) {}  
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mouseClicked(MouseEvent me) {}
   
   
    /**
     * For the code Q96KQ7 used by main, the clause becomes where swp_code='Q96KQ7'. An
     * SQLException is printed and leaves the text-area panel in place.
     */
    public void realizarConsulta(String valor){
        try{
            String restriccion="where swp_code='"+escaparComillas(valor)+"'";
            rs = consulta.sacarDatos("pdbtoswp", restriccion);
            displayResultSet(rs);
	}
	catch(SQLException sqlex)
	{
	    sqlex.printStackTrace();	
	}
    }
    //duplica las comillas simples para usar el valor dentro de un literal SQL
    private static String escaparComillas(Object valor){
        // For example ab'c becomes ab''c, which SQL reads back as ab'c inside the quotes.
        return String.valueOf(valor).replace("'", "''");
    }
    /**
     * Builds the table through util and registers this dialog as its mouse listener, so
     * right-clicks reach mousePressed. It then replaces container index 1 with the table's scroll
     * pane, so at least two components must already be present.
     */
    private void displayResultSet( ResultSet rs) throws SQLException
	{
            table=utilidades.createTableResultSet(rs);
            table.addMouseListener(this);
            JScrollPane scroller = new JScrollPane(table);
            contenedor.remove(1);
            contenedor.add(scroller);
            contenedor.validate();
	 
	} 
       /**
        * Opens the dialog for a fixed sample code; the query runs inside the constructor, before
        * the window is sized and shown.
        */
       public static void main( String args[])
	{
     	   halladoSwpToPdb ventana = new halladoSwpToPdb("Q96KQ7");
	   ventana.setSize(600,170);
           ventana.setVisible(true);
           ventana.setLocationRelativeTo(null);  
     		
	}


}
