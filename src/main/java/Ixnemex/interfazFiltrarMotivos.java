package Ixnemex;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class interfazFiltrarMotivos extends JDialog implements ActionListener{
    private JLabel label1,label2,label3,label4;
    private JPanel  panel1,panel2,panel3,panelBotones;
    private JTextArea ta;
    private JScrollPane scroll;
    private JButton seek,all,cancel,cargar,help;
    private Container contenedor;
    private boolean resp=false;
    private String usuario="";
    /**
     * Static, so every dialog instance shares and reconfigures the same list and combo box.
     */
    static String lista[]={"","MOTIVOS","PROTEINAS"};
    static JComboBox resguardos=new JComboBox(lista);
    private String respuesta="";
    private Statement st;
    private ResultSet rs;
    private ResultSetMetaData rsMetaData;
    private JTable table;
    private Vector columnHeads;
    /**
     * vector_de_paso holds the filter panels in the order their conditions are joined;
     * vector_para_panel holds what Cargar sends to the frame.
     */
    private Vector rows,vector_de_paso,vector_para_panel;
    private consultaBD consulta;
    private util utilidades=new util();
    private mensajes miMensajes=new mensajes();
    private formulariosFrame frame;
    private boolean is_motivo=false;
    private boolean is_proteina=false;
    private String consulta_construida;
    
    public String getRespuesta() {
        return respuesta;
    }
    public void setRespuesta(String res){
        respuesta=res;
    }
    /**
     * The container must hold panel2, panel3 and scroll at indices 0 to 2 before the first preview
     * runs, because displayResultSet treats index 2 as the table slot.
     */
    public interfazFiltrarMotivos(formulariosFrame el_frame){ 
        vector_de_paso= new Vector();
        vector_para_panel= new Vector();
        frame=el_frame;
	setTitle("Realizar Filtro Motivos");  
        this.setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
        consulta=new consultaBD();
	columnHeads=new Vector();
        rows=new Vector();
	contenedor=getContentPane();
        contenedor.setLayout(new BoxLayout(contenedor,BoxLayout.Y_AXIS));
	
		//Se definen las etiquetas siginificativas
                label1=new JLabel ("Tipo de resguardo");
		label1.setHorizontalAlignment(SwingConstants.CENTER);
		label1.setVerticalAlignment(SwingConstants.TOP);
		label1.setVerticalTextPosition(SwingConstants.TOP);
		label1.setHorizontalTextPosition(SwingConstants.CENTER);
                
                resguardos.setToolTipText("Seleccionar el tipo de resguardo un Motivo" +
                " de alguna secuencia o Proteinas relacionas con motivos");
                resguardos.setSize(38, 80);
                resguardos.setEditable(false);
                
                seek = new JButton("Buscar");
		seek.addActionListener(this);
		
                all = new JButton("Todos");
		all.addActionListener(this);
               
                cargar = new JButton("Cargar");
		cargar.addActionListener(this);
                
                cancel = new JButton("Cancelar");
                cancel.addActionListener(this);
                
                help = new JButton("Ayuda");
                help.addActionListener(this);

                ta = new JTextArea();
		ta.setEditable(false);
                scroll = new JScrollPane (ta);
		
                
                panel1=new JPanel();
                panel2=new JPanel();
                panel2.setLayout(new BoxLayout(panel2,BoxLayout.Y_AXIS));
                panel3=new JPanel(new GridLayout(1,2));
                panelBotones=new JPanel();
                panel1.add(Box.createRigidArea(new Dimension(0, 20)));
            
                panel1.add(Box.createRigidArea(new Dimension(0, 20)));
                panel1.add(Box.createRigidArea(new Dimension(0, 20)));
                panel1.add(Box.createRigidArea(new Dimension(0, 20)));
                    
                panelBotones.add(seek);
                panelBotones.add(all);
                panelBotones.add(cargar);
                panelBotones.add(cancel);
               
                panel2.add(panel1);
                panel2.add(panelBotones);
                
                //trabajo con los mini filtros
                Vector v1= datosVectorConsulta("motivos_tmp"," motivo","");
                Vector v2= datosVectorConsulta("motivos_tmp"," familia","");
                datosVectorConsulta("proteinas_tmp"," motivo_rel","");
                miniPanelFiltro panel_filtro1=new miniPanelFiltro(v1,"motivo");
                miniPanelFiltro panel_filtro2=new miniPanelFiltro(v2,"familia");
                panel3.add(panel_filtro1);
                panel3.add(panel_filtro2);
                
                contenedor.add(panel2);
                contenedor.add(panel3);
                contenedor.add(scroll);
                 
                vector_de_paso.add(panel_filtro1);
                vector_de_paso.add(panel_filtro2);
               
                // Runs the first preview, so the table and vector_para_panel are filled before any
                // button is pressed.
                previsualizarDatos(vector_de_paso);
	    
	    
	}

    public void actionPerformed(ActionEvent evento){
	if(evento.getSource()== seek){
            System.out.println("Boton: seek");   
            previsualizarDatos(vector_de_paso);
	}
        if(evento.getSource()==all){
         try{
            // This shows all rows and, as a preview does, refills vector_para_panel with them, so
            // Cargar loads what is shown.
            rs = consulta.sacarDatos("motivos_tmp", "");
            // The table is queried a second time because convertirRStoVector reads its result set
            // to the end, while displayResultSet needs rs still unread.
            Vector intermedio=convertirRStoVector(consulta.sacarDatos("motivos_tmp", ""));
            vector_para_panel.removeAllElements();
            vector_para_panel.add("Resultado Obtenidos "+intermedio.size());
            vector_para_panel.addAll(intermedio);
            displayResultSet(rs);
	}
	catch(SQLException sqlex)
	{
	    sqlex.printStackTrace();	
	}
        
        }
	if(evento.getSource()== cancel){
            System.out.println("Boton: cancel");
	  
            Container contenedor = getContentPane();
            // Removes index 1, the filter panels, and appends the text-area scroller just before
            // the dialog is disposed.
            contenedor.remove(1);
            contenedor.add(scroll,BorderLayout.CENTER);
            contenedor.validate();
            this.dispose();
	}
        if(evento.getSource()== cargar){
            System.out.println("ejecutar cargar");
              if(vector_para_panel.size()>0)  {
                frame.reconstruirPanelSecuenciaMotivos(vector_para_panel);
                frame.seleccionarTab("MOTIVOS");
                this.dispose();
              }
        }
        if(evento.getSource()== help){
                miMensajes.aboutTuto ();
        }
    }
    
    /**
     * Reads column 1 of each row from sacarDatosDistinct as a string, in the order the result set
     * returns them. On SQLException it prints the trace and returns the values gathered so far.
     */
    private Vector datosVectorConsulta(String tabla, String campo, String restriccion){
        Vector v_respuesta=new Vector();
        ResultSet rs_local =consulta.sacarDatosDistinct(tabla, campo, restriccion);
        
        try{           
                while(rs_local.next()) //Se adiciona al objeto aparentemente
                {
                     v_respuesta.add(rs_local.getString(1));
                }
                
        //Pasamos el resultset al objeto
 	}
	catch(SQLException sqlex)
	{
	    sqlex.printStackTrace();	
	}
        return v_respuesta;
    }
    /**
     * Turns each row into a String[] with one slot per column, filled according to the JDBC type.
     * A column of a type not listed, such as TIMESTAMP or DOUBLE, leaves its slot null and prints
     * the type name.
     */
    private Vector convertirRStoVector(ResultSet rs_local){
        Vector v_respuesta=new Vector();
          try{
 		ResultSetMetaData rsmd = rs_local.getMetaData();
                
                 while(rs_local.next()) //Se adiciona al objeto aparentemente
                {
                    //String[] para que me dan esos valores repintar el vector me das datos estilo "tabla" 
                    String respuestaRow[]=new String[rsmd.getColumnCount()];
                    
                    for(int i=1;i<=rsmd.getColumnCount();i++){
                         switch(rsmd.getColumnType(i))
                            {
                              case Types.CHAR:
                                 // getString keeps SQL NULL as null for CHAR, DATE, NUMERIC and
                                 // VARCHAR, unlike the INTEGER and SMALLINT cases.
                                 respuestaRow[i-1]=rs_local.getString(i);
                                break;

                              case Types.DATE:
                                  respuestaRow[i-1]=rs_local.getString(i);
  
                                break;

                              // getInt returns 0 for SQL NULL, so a null INTEGER becomes "0"; a
                              // null LONGVARCHAR becomes "null" through concatenation.
                              case Types.INTEGER:
                                respuestaRow[i-1]=""+rs_local.getInt(i);
                                
                                break;

                              case Types.LONGVARCHAR:
                                  respuestaRow[i-1]=""+rs_local.getString(i);
                                break;

                              case Types.NUMERIC:
                                respuestaRow[i-1]=rs_local.getString(i);
                                break;

                              case Types.SMALLINT:
                                // SMALLINT is read as a long, so SQL NULL becomes "0" here as
                                // well.
                                respuestaRow[i-1]=""+rs_local.getLong(i);
                                break;

                              case Types.VARCHAR:
                                 respuestaRow[i-1]=rs_local.getString(i);
                                break;

                             default:
                                System.out.println("Type was: " + rsmd.getColumnTypeName(i));
                            }//switch
                        }//for del tablas
                       v_respuesta.add(respuestaRow);
                 }
                 
         }
         catch(SQLException sqlex)
	 {
	    sqlex.printStackTrace();	
	 }
         return v_respuesta;
    }
    //recibe los minipaneles y arma la consulta con los valores marcados en cada uno
    int contador=0;
     /**
      * Example: if the first panel's cual_campo() gives motivo with A and B checked, and the
      * second gives familia with F checked, restriccion ends as where  (motivo='A' or motivo='B')
      * and  (familia='F'). With nothing checked in any panel it stays empty and the whole table is
      * queried.
      */
     public void previsualizarDatos( Vector paneles){
	
	try{
             String restriccion="";
             boolean restriccion_puesta=false;
             boolean p_restriccion=false;
                 for(int j=0;j<paneles.size();j++){
                     miniPanelFiltro mipanel=(miniPanelFiltro)  paneles.get(j);
                     Vector valores1=mipanel.cuales_chekeados();
                     if(valores1.size()>0){
                       // "where " is written once, at the first panel that has values;
                       // p_restriccion then puts " and " before each later panel's group.
                       if(!restriccion_puesta){
                           restriccion="where ";
                           restriccion_puesta=true;
                       }
                       if(p_restriccion)
                           restriccion+=" and ";
                       
                       // One panel's values are ORed inside one pair of parentheses, each quoted
                       // through escaparComillas.
                       for(int i=0;i<valores1.size();i++){
                           if(i==0){
                              restriccion+=" ("+mipanel.cual_campo()+"='"+escaparComillas(valores1.get(i))+"'";
                           }
                           else{
                              restriccion+=" or "+mipanel.cual_campo()+"='"+escaparComillas(valores1.get(i))+"'";
                           }  
                       }
                       restriccion+=")";
                       p_restriccion=true; 
                    
                     }
                 }
               rs = consulta.sacarDatos("motivos_tmp", restriccion);
               //guardo para el filtro principal
               ResultSet rs_para_panel=consulta.sacarDatos("motivos_tmp", restriccion);
               Vector intermedio=convertirRStoVector(rs_para_panel);
               vector_para_panel.removeAllElements();
               // With three matching rows, the header element is "Resultado Obtenidos 3", and the
               // three String[] rows follow it.
               vector_para_panel.add("Resultado Obtenidos "+intermedio.size());
               System.out.println("tamaño del vetor para panel debe de ser 1 ="+vector_para_panel.size() );
               System.out.println("tamaño del vetor intermedio ="+intermedio.size() );
               
               for(int i=0;i<intermedio.size();i++)
                  vector_para_panel.add(intermedio.get(i));
               
               displayResultSet(rs);
	}
	catch(Exception sqlex)
	{
	    sqlex.printStackTrace();
             
	}
	
    }

    //duplica las comillas simples para usar el valor dentro de un literal SQL
    private static String escaparComillas(Object valor){
        // For example x'y becomes x''y.
        return String.valueOf(valor).replace("'", "''");
    }
    
    /**
     * On the first call the container holds panel2, panel3 and the text-area scroller, so the text
     * area is replaced; later calls replace the previous table. The container uses BoxLayout,
     * which ignores the BorderLayout.CENTER constraint, so the new scroller is simply appended
     * last.
     */
    private void displayResultSet( ResultSet rs) throws SQLException
	{
            System.out.println("displayResultSet con datos ");
        
            table=utilidades.createTableResultSet(rs);
            JScrollPane scroller = new JScrollPane(table);
            Container contenedor = getContentPane();
            //el indice 2 es la tabla siguiente a los dos paneles
            if(contenedor.getComponentCount()>2)
                contenedor.remove(2);
            contenedor.add(scroller,BorderLayout.CENTER);
            contenedor.validate();
            
	}
     
    /**
     * Runs the dialog against a new formulariosFrame, so Cargar has a frame to fill.
     */
    public static void main( String args[])
	{
        formulariosFrame fram =new formulariosFrame();
     	   interfazFiltrarMotivos ventana = new interfazFiltrarMotivos(fram);
	   ventana.setSize(600,650);
           ventana.setVisible(true);
           ventana.setLocationRelativeTo(null);
     		
	}

}
