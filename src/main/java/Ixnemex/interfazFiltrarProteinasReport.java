package Ixnemex;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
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

public class interfazFiltrarProteinasReport extends JDialog implements ActionListener, MouseListener {

  
   private  JLabel label1, label2, label3, label4;
   
   private JPanel panel1,panel2,panel3,panelBotones;
   private JTextArea ta;
   private JScrollPane scroll;
   private JScrollPane scroll2;
   private JButton seek,all,cancel,cargar,help;

   private Container contenedor;
   private boolean resp=false;
   private String usuario="";
   
   static String[] lista={"","MOTIVOS","PROTEINAS"};
   static JComboBox resguardos = new JComboBox(lista);
   private  String respuesta = "";
   private Statement st;
   private ResultSet rs;
   private ResultSetMetaData rsMetaData;
   private JTable table1;
   private JTable table2;
   private Vector columnHeads;
   private Vector rows;
   private Vector vector_de_paso = new Vector();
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


  public interfazFiltrarProteinasReport(formulariosFrame el_frame) {
      frame=el_frame;
      super.setTitle("Reporte Proteína-Cantidad Encontrada-Relación Motivo");
      super.setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());



      consulta = new consultaBD();
      columnHeads = new Vector();
      rows = new Vector();
      
      System.out.println("Se realizo la conexion con la BD!");




    contenedor = getContentPane();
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


    ta=new JTextArea();
    ta.setEditable(false);

    try
    {
        // table1 must exist before the scroll panes are made; table2 is still null here, so the
        // right pane starts empty until a row is pressed.
        displayRSTabla1();
        scroll = new JScrollPane(table1);
        scroll2= new JScrollPane(table2);
        // Presses on table1 reach mousePressed, which fills the right-hand table.
        table1.addMouseListener(this);
        table1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    
    panel1=new JPanel();
    panel2=new JPanel();
    panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
   
    // Two equal columns, the protein list on the left and the motif report on the right;
    // displayRSTabla2 refills this panel in the same order.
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
   
    panel3.add(scroll);
    panel3.add(scroll2);
    
    contenedor.add(panel2);
    contenedor.add(panel3);      
    }
    catch (Exception ex)
    {

    }

}

public void actionPerformed(ActionEvent evento) {

    if(evento.getSource()==seek){
      System.out.println("Boton: seek");
    }

     if(evento.getSource()==all){
    }
	
    if(evento.getSource()==cancel){
      System.out.println("Boton: cancel");
      // Index 1 of the content pane is panel3, the panel holding both tables.
      contenedor.remove(1);
      contenedor.add(scroll,BorderLayout.CENTER);
      contenedor.validate();
      this.dispose();
      
    }
    if(evento.getSource()==cargar){
      System.out.println("ejecutar cargar");
      // The dialog closes and the frame is updated only when vector_para_panel holds rows.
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
   
}
/**
 * Any exception from the report query or the table building is caught inside, so callers never
 * receive the declared SQLException from this method.
 */
private void displayRSTabla1() throws SQLException
{
    
    try
    {
        ResultSet rs = consulta.reporteProteinasNEncontradas();
        System.out.println("displayResultSet con datos ");
        table1 =utilidades.createTableResultSet( rs);


    }
    catch (Exception es)
    {

    }

}
/**
 * Queries the motifs for the given protein, builds table2, and replaces both children of panel3.
 * table1 stays on the left and the new table2 goes on the right. New JScrollPanes are created
 * because removeAll has detached the old ones and a Swing component can have only one parent.
 */
private void displayRSTabla2(String proteina) throws SQLException
{
ResultSet rs = consulta.reporteMotivoSeleccionado(proteina);
table2 =utilidades.createTableResultSet(rs);
JScrollPane scroll1 = new JScrollPane(table1);
JScrollPane scroll2 = new JScrollPane(table2);
        panel3.removeAll();
        panel3.updateUI();

        panel3.add(scroll1);
        panel3.add(scroll2);

        panel3.updateUI();


}
public static void main( String args[] )
{
    formulariosFrame fram = new formulariosFrame();

    interfazFiltrarProteinasReport ventana = new interfazFiltrarProteinasReport(fram);
    ventana.setSize( 600, 650);
    ventana.setVisible( true );
    ventana.setLocationRelativeTo(null);
   
}

/**
 * Only the left button acts. The value in column 0 of the pressed row, turned into a string, is
 * the protein passed to displayRSTabla2; any exception while building the right table is printed
 * and the dialog stays as it was.
 */
public void mousePressed(MouseEvent me)
{
  if (me.getButton() == MouseEvent.BUTTON1)
  {
    table1.rowAtPoint(me.getPoint());
    String valor =  ""+ table1.getValueAt(table1.rowAtPoint(me.getPoint()),0);

    try
    {
        displayRSTabla2(valor);
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
    }
    
  }
}

/**
 * This and the remaining MouseListener methods are required by the interface and do nothing.
 */
public void mouseReleased(MouseEvent e)
{
}

public void mouseEntered(MouseEvent e)
{
}

public void mouseExited(MouseEvent e)
{
}

public void mouseClicked(MouseEvent me)
{
}


}
