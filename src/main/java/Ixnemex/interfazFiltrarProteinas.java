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

public class interfazFiltrarProteinas extends JDialog implements ActionListener {

  
   private  JLabel label1, label2, label3, label4;
   
   private JPanel panel1,panel2,panel3,panelBotones;
   private JTextArea ta;
   private JScrollPane scroll;
   private JButton seek,all,cancel,cargar,help,relacionarSwpToPDB;
   private Container contenedor;
   private boolean resp=false;
   private String usuario="";
   
   /**
    * Static, so one combo box is shared by every instance of this dialog; each constructor sets
    * its tooltip and makes it non-editable again.
    */
   static String[] lista={"","MOTIVOS","PROTEINAS"};
   static JComboBox resguardos = new JComboBox(lista);
   private  String respuesta = "";
   private Statement st;
   private ResultSet rs;
   private ResultSetMetaData rsMetaData;
   private JTable table;
   private Vector columnHeads;
   private Vector rows;
   /**
    * Holds the filter panels in order; previsualizarDatos casts every element to miniPanelFiltro,
    * so only such panels may be added.
    */
   private Vector vector_de_paso = new Vector();
   /**
    * Rows of the last query as String[] arrays, one array per row; Cargar acts only when it holds
    * at least one row.
    */
   private Vector vector_para_panel = new Vector();
   private consultaBD consulta;
   private util utilidades = new util();
   private mensajes miMensajes = new mensajes();
   private formulariosFrame frame;
   private boolean is_motivo=false, is_proteina=false;
   private String consulta_construida;
   private PopMenuToUniprot miPop;


   public String getRespuesta()
   {
      return respuesta;
   }

 public void setRespuesta(String res)
   {
    respuesta=res;
   }


  public interfazFiltrarProteinas(formulariosFrame el_frame) {
      frame=el_frame;
      super.setTitle("Realizar Filtro");
      super.setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());



      consulta = new consultaBD();
      columnHeads = new Vector();
      rows = new Vector();
      
      System.out.println("Se realizo la conexion con la BD!");




    contenedor = getContentPane();
    // Children are stacked vertically in the order panel2, panel3, then the results pane;
    // displayResultSet relies on the results pane being at index 2.
    contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.Y_AXIS));
   

    label1 = new JLabel("Tipo de resguardo");
    label1.setHorizontalAlignment(SwingConstants.CENTER);
    label1.setVerticalAlignment(SwingConstants.TOP);
    label1.setVerticalTextPosition(SwingConstants.TOP);
    label1.setHorizontalTextPosition(SwingConstants.CENTER);

    resguardos.setToolTipText("Seleccionar el tipo de resguardo un Motivo de alguna secuencia "
                              +"o Proteinas relacionas con motivos");
    resguardos.setSize(38, 80);
    resguardos.setEditable(false);

    seek = new JButton("Buscar");
    seek.addActionListener(this);
    all = new JButton("Todos");
    all.addActionListener(this);
    cargar = new JButton("Cargar");
    cargar.addActionListener(this);
    cancel=new JButton("Cancelar");
    cancel.addActionListener(this);
    help=new JButton("Ayuda");
    help.addActionListener(this);


    relacionarSwpToPDB = new JButton("Relación PDB");
    relacionarSwpToPDB.addActionListener(this);


    ta=new JTextArea();
    ta.setEditable(false);
    scroll=new JScrollPane(ta);
       
    panel1=new JPanel();
    panel2=new JPanel();
    panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
        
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
    panelBotones.add(relacionarSwpToPDB);
    
    panel2.add(panel1);
    panel2.add(panelBotones);


        //variables del filtro:
       Vector v1 = datosVectorConsulta("proteinas_tmp"," proteina","");
        // Each filter panel gets one check box per distinct value of its column; the head string
        // passed to miniPanelFiltro, without the leading space, is the column name later used in
        // the where clause.
        Vector v2 = datosVectorConsulta("proteinas_tmp"," motivo_rel","");
       datosVectorConsulta("proteinas_tmp"," motivo_rel","");
        miniPanelFiltro panel_filtro1 = new miniPanelFiltro(v1,"proteina");
        miniPanelFiltro panel_filtro2 = new miniPanelFiltro(v2,"motivo_rel");
    
    panel3.add(panel_filtro1);
    panel3.add(panel_filtro2);
    
    contenedor.add(panel2);
    contenedor.add(panel3);
    contenedor.add(scroll);
       
    vector_de_paso.add(panel_filtro1);
    vector_de_paso.add(panel_filtro2);
    // Nothing is checked yet, so the restriction is empty and the first preview lists the whole
    // table, replacing the text-area scroll at index 2.
    previsualizarDatos(vector_de_paso);


}

public void actionPerformed(ActionEvent evento) {
	
    if(evento.getSource()==seek){
      System.out.println("Boton: seek");
      previsualizarDatos(vector_de_paso);
    }

     if(evento.getSource()==all){
     
	  try
		{
             // Two separate queries are needed because convertirRStoVector reads its ResultSet to
             // the end, so the table must be built from a different ResultSet.
             rs = consulta.sacarDatos("proteinas_tmp","");
             // Cargar loads the rows shown
             vector_para_panel = convertirRStoVector(consulta.sacarDatos("proteinas_tmp",""));
               
             displayResultSet(rs);
		}
		catch (SQLException sqlex)
		{
			sqlex.printStackTrace();
		}
    }
	
    if(evento.getSource()==cancel){
      System.out.println("Boton: cancel");
      contenedor.remove(1);
      contenedor.add(scroll,BorderLayout.CENTER);
      contenedor.validate();
      this.dispose();
      
    }
    if(evento.getSource()==cargar){
      System.out.println("ejecutar cargar");
      // When the last query returned no rows nothing happens and the dialog stays open.
      if (vector_para_panel.size()>0)
      {
         frame.reconstruirPanelSecuenciaProteinas(vector_para_panel);
         frame.seleccionarTab("PROTEINAS DADO MOTIVOS");
         this.dispose();
      }
      
    }
    if(evento.getSource()==help){
       miMensajes.aboutTuto();

    }

       if(evento.getSource()==relacionarSwpToPDB){
        String tabla="proteinas_tmp";
        // Keeps only rows whose id_prosite appears as swp_code in pdbtoswp; the checked filter
        // values are not applied by this button.
        String restricciones="where exists (select * from pdbtoswp where pdbtoswp.swp_code= proteinas_tmp.id_prosite)";
        try
        {
             rs = consulta.sacarDatos(tabla,restricciones);
             ResultSet rs_para_panel = consulta.sacarDatos(tabla,restricciones);

             vector_para_panel = convertirRStoVector(rs_para_panel);

             displayResultSet(rs);
        }
               catch (SQLException sqlex)
        {
               sqlex.printStackTrace();
        }

     }
   
}
/**
 * Returns the first column of each row from consulta.sacarDatosDistinct in the order the rows
 * arrive; on an SQL error the values read so far are returned and the trace is printed.
 */
private Vector datosVectorConsulta( String tabla,String campo,String restriccion)
{
    Vector v_respuesta = new Vector();

    ResultSet rs_local = consulta.sacarDatosDistinct(tabla,campo,restriccion);
    try
    {
        while (rs_local.next())
        {
            v_respuesta.add(rs_local.getString(1));
        }
    }
    catch (SQLException sqlex)
    {
        sqlex.printStackTrace();
    }
    return v_respuesta;
}
/**
 * Copies every row into a String[] sized by the column count, converting each value by its JDBC
 * type. A NULL LONGVARCHAR becomes the text "null" because of the appended "", a NULL INTEGER
 * becomes "0" since getInt returns 0, and SMALLINT is read through getLong. A type with no case
 * leaves its slot null and prints the type name. On return rs_local is positioned after its last
 * row.
 */
private Vector convertirRStoVector( ResultSet rs_local)
{
    Vector v_respuesta = new  Vector();
    try
    {
        ResultSetMetaData rsmd = rs_local.getMetaData();
        while (rs_local.next())
        {
           String[] respuestaRow = new String[rsmd.getColumnCount()];

            for (int i = 1; i <= rsmd.getColumnCount(); i++)
            {
                switch (rsmd.getColumnType(i)) {
                    case Types.LONGVARCHAR :
                        respuestaRow[i-1]=rs_local.getString(i)+"";

                        break;
                    case Types.CHAR :
                        respuestaRow[i-1]=rs_local.getString(i);

                        break;
                    case Types.NUMERIC :
                        respuestaRow[i-1]= rs_local.getString(i);

                        break;
                    case Types.INTEGER :
                        respuestaRow[i-1]= rs_local.getInt(i)+ "";

                        break;
                    case Types.SMALLINT :
                        respuestaRow[i-1]= rs_local.getLong(i) + "";

                        break;
                    case Types.VARCHAR :
                        respuestaRow[i-1]=rs_local.getString(i);

                        break;
                    case Types.DATE :
                        respuestaRow[i-1]=rs_local.getString(i);

                        break;
                    default :
                        System.out.println(
                            "Type was: " + rsmd.getColumnTypeName(i));
                }
            }
            v_respuesta.add(respuestaRow);

        }
    }
    catch (SQLException sqlex)
    {
        sqlex.printStackTrace();
    }
    return v_respuesta;
}
int contador = 0;
/**
 * Builds a where clause from each panel's checked values. The values of one panel are joined with
 * or inside parentheses, and panels are joined with and. A panel with nothing checked adds
 * nothing, and if no panel has a check the restriction stays empty and all rows are returned.
 * Example: proteina with A and B checked and motivo_rel with M checked gives "where  (proteina='A'
 * or proteina='B') and  (motivo_rel='M')".
 */
public void previsualizarDatos(Vector paneles)
{
    try
    {	
            String restriccion = "";
            boolean restriccion_puesta = false;
            boolean p_restriccion  = false;
            for (int j=0;j<paneles.size();j++)
            {
                miniPanelFiltro mipanel = (miniPanelFiltro) paneles.get(j);
                Vector valores1 = mipanel.cuales_chekeados();
                if (valores1.size()>0)
                {
                    // The where keyword is written once, by the first panel that has a checked
                    // value.
                    if (!restriccion_puesta)
                    {
                        restriccion = "where ";
                        restriccion_puesta= true;
                    }
                    // p_restriccion becomes true only after a panel has added its group, so and
                    // never comes before the first group.
                    if (p_restriccion)
                    {
                        restriccion +=" and ";
                    }
                    for (int i=0;i<valores1.size();i++)
                    {
                        // las comillas simples se duplican para no romper la consulta
                        String valor = String.valueOf(valores1.get(i)).replace("'", "''");
                        if (i==0)
                        {
                            restriccion += " ("+mipanel.cual_campo()+"="+"'"+valor+"'";
                        }
                        else
                        {
                            restriccion += " or "+mipanel.cual_campo()+"="+"'"+valor+"'";
                        }
                    }
                    restriccion += ")";
                    p_restriccion = true;
                }
            }
            rs = consulta.sacarDatos("proteinas_tmp",restriccion);
            ResultSet rs_para_panel = consulta.sacarDatos("proteinas_tmp",restriccion);
            vector_para_panel = convertirRStoVector(rs_para_panel);
            displayResultSet(rs);

    }
	catch (Exception sqlex)
	{
		 sqlex.printStackTrace();
	}
}
/**
 * Builds a JTable with util.createTableResultSet and swaps it in as the third child of the content
 * pane. The first two children are the button panel and the filter panels, so removing index 2
 * drops the previous results pane, whether that is the initial text-area scroll or an earlier
 * table.
 */
private void displayResultSet( ResultSet rs) throws SQLException
{
    System.out.println("displayResultSet con datos ");
    table =utilidades.createTableResultSet(rs);
  	
    JScrollPane scroller = new JScrollPane( table );
    Container con = getContentPane();
    if (contenedor.getComponentCount()>2)
    contenedor.remove(2);
    con.add(scroller,BorderLayout.CENTER);
    // validate is needed after adding to a displayed container so the new table is laid out and
    // shown.
    con.validate();


}
/**
 * Opens the dialog against a newly created formulariosFrame, sized 600 by 650 and centred on
 * screen.
 */
public static void main( String args[] )
{
    formulariosFrame fram = new formulariosFrame();
    interfazFiltrarProteinas ventana = new interfazFiltrarProteinas(fram);
    ventana.setSize( 600, 650 );
    ventana.setVisible( true );
    ventana.setLocationRelativeTo(null);
   
}


}
