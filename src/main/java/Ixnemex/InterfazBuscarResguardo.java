/*
 * Lists saved searches from the index_resguardos table in a dialog and loads a chosen one back
 * into the main form. The constructor builds two halves. The top half holds the type combo and
 * buttons, and the bottom half is replaced by a fresh table from displayResultSet on each query.
 * Clicking a row records its save name and whether it is a motif save. Cargar then reads the
 * matching rows, refills the temporary motif or protein store, rebuilds the frame's panel and
 * selects its tab.
 */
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import objetos_tablas.motivos;
import objetos_tablas.proteinas;

public class InterfazBuscarResguardo extends JDialog implements ActionListener,MouseListener {

	private JLabel label1;
	private JLabel label2;
	private JLabel label3;
	private JLabel label4;
	private JPanel panel1;
	private JPanel panel2;
	private JPanel panel3;
	private JPanel panelBotones;
	private JTextField  campo1;
	private JTextField  campo2;
	private JTextField  campo3;
	private JTextField  campo4;
	private JTextArea ta;
	private JScrollPane scroll;
	private JButton seek, all, cancel,cargar,help;

	private Container contenedor;
	private boolean resp = false;
	private String respuesta = null;
	private String usuario = "";

	/**
	 * The empty first entry is the blank choice; Buscar with it selected shows the missing-data
	 * message instead of running a query.
	 */
	static String []lista = {"","MOTIVOS","PROTEINAS"};

	/**
	 * Static, so every dialog of this class shares one combo and its current selection.
	 */
	static JComboBox resguardos = new JComboBox(lista);
	private Connection c;
	private Statement st;    
	private ResultSet rs;  
	private ResultSetMetaData rsMetaData;
	private JTable table;
	private Vector columnHeads ;
	private Vector  rows;
	private motivos mi_motivo = new motivos();
	private proteinas miProteina = new proteinas();
	private consultaBD consulta;
	private util utilidades = new util();
	private mensajes miMensajes = new mensajes();
	private formulariosFrame frame;
	/**
	 * Set by mousePressed from the clicked row's description column; it decides which load Cargar
	 * runs.
	 */
	private boolean is_motivo = false;
	private boolean is_proteina = false;
	private PopMenuToUniprot miPop; 
	
	
	/**
	 * Holds the save name from column 2 of the last left-clicked row, or null before any click;
	 * Cargar does nothing while it is null.
	 */
	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String res) {
		respuesta = res;
	}

	/**
	 * The bottom grid cell first gets an empty text area, and the closing query for all saves
	 * replaces it with the full list, so the dialog opens already showing every save.
	 */
	public InterfazBuscarResguardo(formulariosFrame el_frame) {
		super();
		frame = el_frame;
		setTitle("Datos Guardados");
		setIconImage(new ImageIcon(this.getClass().getResource("/imagenes/univalle.png")).getImage());
		consulta = new consultaBD();
		columnHeads=new Vector();
		rows=new Vector();
		System.out.println("Se realizo la conexion con la BD!");

		contenedor = getContentPane();
		// Two equal rows. Index 0 is the controls panel and index 1 is the result area, which
		// displayResultSet replaces by index.
		contenedor.setLayout(new GridLayout(2,1));

		label1 = new JLabel("Tipo de resguardo:");
		label1.setHorizontalAlignment(SwingConstants.CENTER);
		label1.setVerticalAlignment(SwingConstants.TOP);
		label1.setVerticalTextPosition(SwingConstants.TOP);
		label1.setHorizontalTextPosition(SwingConstants.CENTER);
		resguardos.setToolTipText("Seleccionar el tipo de resguardo un Motivo de alguna secuencia o Proteinas relacionas con motivos");

		
		label2 = new JLabel("Nombre");
		label2.setHorizontalAlignment(SwingConstants.CENTER);
		label2.setVerticalAlignment(SwingConstants.TOP);
		label2.setVerticalTextPosition(SwingConstants.TOP);
		label2.setHorizontalTextPosition(SwingConstants.CENTER);

		label3 = new JLabel("Apellido");
		label3.setHorizontalAlignment(SwingConstants.CENTER);
		label3.setVerticalAlignment(SwingConstants.TOP);
		label3.setVerticalTextPosition(SwingConstants.TOP);
		label3.setHorizontalTextPosition(SwingConstants.CENTER);

		label4 = new JLabel("Categoria");
		label4.setHorizontalAlignment(SwingConstants.CENTER);
		label4.setVerticalAlignment(SwingConstants.TOP);
		label4.setVerticalTextPosition(SwingConstants.TOP);
		label4.setHorizontalTextPosition(SwingConstants.CENTER);


		campo1 = new JTextField();
		campo2 = new JTextField();
		campo3 = new JTextField();
		campo4 = new JTextField();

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
		scroll = new JScrollPane(ta);

		
		panel1 = new JPanel();
		panel2 = new JPanel(new BorderLayout());
		panel3= new JPanel(new GridLayout(1,1));
		panelBotones = new JPanel();
		/*añadir componentes*/

		panel1.add( Box.createRigidArea (new Dimension (0, 20)) );
		panel1.add( Box.createRigidArea (new Dimension (0, 20)) );
		panel1.add(label1);

		panel1.add(resguardos);

		panel1.add( Box.createRigidArea (new Dimension (0, 20)) );
		panel1.add( Box.createRigidArea (new Dimension (0, 20)) );

		panelBotones.add(seek);
		panelBotones.add(all);
		panelBotones.add(cargar);
		panelBotones.add(cancel);

		panel2.add("Center", panel1);
		panel2.add("South", panelBotones);


		panel3.add(scroll);



		contenedor.add(panel2);
		contenedor.add(panel3);	 
		realizarConsultaResguardos("");


	}

	/**
	 * Each branch compares the event source with one button, so at most one branch runs per click.
	 */
	public void actionPerformed(ActionEvent evento) {

		if (evento.getSource() == seek) {
			System.out.println("Boton: seek");
			if (resguardos.getSelectedItem()=="")
				miMensajes.faltanDatos();
			else{
				// A selected type such as MOTIVOS becomes the filter passed to
				// realizarConsultaResguardos.
				realizarConsultaResguardos(resguardos.getSelectedItem().toString());
			}

		}
		if (evento.getSource() == all) {
			// An empty value adds no where clause, so every save is listed.
			realizarConsultaResguardos("");

		}

		if (evento.getSource() == cancel) {
			System.out.println("Boton: cancel");
			campo1.setText("");
			campo2.setText("");
			campo3.setText("");
			campo4.setText("");
			getContentPane();
			// Takes the result table out of grid slot 1 before the dialog is disposed.
			contenedor.remove(1);
			contenedor.add(scroll,BorderLayout.CENTER);

			contenedor.validate();
			dispose();
		}

		if (evento.getSource() == cargar) {
			System.out.println("getREspuesta "+getRespuesta());
			System.out.println("is_motivo "+is_motivo);
			// Nothing loads until a row is clicked. When is_motivo is false, the protein load runs.
			if (getRespuesta()!=null && is_motivo){
				System.out.println("antes de cargar motivo");
				cargarMotivos();
				this.dispose();
			}
			else if (getRespuesta()!= null && !is_motivo ){
				cargarProteina();
				this.dispose();
			}

		}

		if (evento.getSource() == help) {
			miMensajes.aboutTuto();

		}
	}
	/**
	 * Only the left button counts. The row under the pointer gives the save name from column 2 and
	 * the type from column 1. Any description other than the motif one marks the row as a protein
	 * save.
	 */
	public void mousePressed(MouseEvent me) {
		if(me.getButton() == MouseEvent.BUTTON1){// evento click izquierdo
		table.rowAtPoint(me.getPoint());
		String valor = ""+table.getValueAt(table.rowAtPoint(me.getPoint()), 2);
		setRespuesta(valor);
		is_motivo = table.getValueAt(table.rowAtPoint(me.getPoint()), 1).equals("RESGUARDO DE DE BUSQUEDA DE MOTIVOS");
		}
	
	}
	public void mouseReleased(MouseEvent e){}//metodo liberar mouse
	public void mouseEntered(MouseEvent e){}//metodo entrar en objeto
	public void mouseExited(MouseEvent e){}//metodo dejar el objeto
	public void mouseClicked(MouseEvent me){

	}

	/**
	 * Maps the combo value, ignoring case, to a where clause on descripcion. For example "Motivos"
	 * selects only motif saves, while "" or any other text leaves restriccion empty and fetches
	 * every row. SQL errors are printed and the previous table stays in place.
	 */
	public void realizarConsultaResguardos(String valor){

		try {
			String restriccion="";
			if (valor.equalsIgnoreCase("motivos")){
				restriccion="where descripcion='RESGUARDO DE DE BUSQUEDA DE MOTIVOS'";
			}
			else if (valor.equalsIgnoreCase("proteinas")){
				restriccion="where descripcion='RESGUARDO DE DE BUSQUEDA DE PROTEINAS DADO UN MOTIVO'";
			}

			rs = consulta.sacarDatos("index_resguardos",restriccion);
			displayResultSet( rs );


		}
		catch ( SQLException sqlex ) {
			sqlex.printStackTrace();
		} 

	}

	/**
	 * Builds a new table from the rows, listens for its clicks, and puts it in grid slot 1 after
	 * removing what was there. GridLayout ignores the CENTER constraint and places by order, so
	 * the table lands back in the lower half; validate makes the swap visible.
	 */
	private void displayResultSet( ResultSet rs )
	throws SQLException
	{

		table=utilidades.createTableResultSet(rs);
		table.addMouseListener(this);
		JScrollPane scroller=new JScrollPane(table);
		getContentPane();
		contenedor.remove(1);
		contenedor.add(scroller,BorderLayout.CENTER);

		contenedor.validate();

	}

	/**
	 * The first Vector element is a header string, followed by one String[5] per row read by
	 * column position 1 to 5 as sequence, sector, Prosite id, family and motif. The temporary
	 * motif store is cleared first, so it ends up holding only this save's rows, each inserted as
	 * it is read.
	 */
	private void cargarMotivos(){
		Vector respuesta=new Vector();
		respuesta.add("REGISTRO CARGADO DE LA BASE DE DATOS");
		// comillas simples duplicadas para no romper el literal SQL
		String restriccion="where nombre_resguardo='"+getRespuesta().replace("'", "''")+"'";
		ResultSet rs_local = consulta.sacarDatos("saved_motivos_found",restriccion);
		try {
			mi_motivo.limpiarMotivosTmp();
			while(rs_local.next()){
				String [] registro = new String[5];
				registro[0]=rs_local.getString(1);
				registro[1]=rs_local.getString(2);
				registro[2]=rs_local.getString(3);
				registro[3]=rs_local.getString(4);
				registro[4]=rs_local.getString(5);
				respuesta.add(registro);
				mi_motivo.setSecuencia(registro[0]);
				mi_motivo.setSector(registro[1]);
				mi_motivo.setIdprosite(registro[2]);
				mi_motivo.setFamilia(registro[3]);
				mi_motivo.setMotivo(registro[4]);
				mi_motivo.ingresarMotivosTmp();
			}
			// The panel is rebuilt only after the whole result set is read; an SQL error mid-loop
			// leaves the store partly filled and the frame unchanged.
			frame.reconstruirPanelSecuenciaMotivos(respuesta);
			frame.seleccionarTab("MOTIVOS");
		} catch (SQLException sqlex) {
			sqlex.printStackTrace();
		}
	}

	/**
	 * Unlike cargarMotivos, no header string is added. Each String[4] is read by column name in
	 * the order id_prosite, proteina, sector, motivo_rel, and the same values go into the cleared
	 * temporary protein store row by row.
	 */
	private void cargarProteina(){
		Vector respuesta=new Vector();
		// comillas simples duplicadas para no romper el literal SQL
		String restriccion="where nombre_resguardo='"+getRespuesta().replace("'", "''")+"'";
		ResultSet rs_local = consulta.sacarDatos("saved_proteinas_found",restriccion);
		try {
			miProteina.limpiarProteinasTmp();
			while(rs_local.next()){
				String [] registro = new String[4];
				registro[0]=rs_local.getString("id_prosite");
				registro[1]=rs_local.getString("proteina");
				registro[2]=rs_local.getString("sector");
				registro[3]=rs_local.getString("motivo_rel");
				respuesta.add(registro);
				miProteina.setSector(rs_local.getString("sector"));
				miProteina.setIdprosite(rs_local.getString("id_prosite"));
				miProteina.setMotivo_Rel(rs_local.getString("motivo_rel"));
				miProteina.setProteina(rs_local.getString("proteina"));
				miProteina.ingresarProteinasTmp();

			}
			frame.reconstruirPanelSecuenciaProteinas(respuesta);
			frame.seleccionarTab("PROTEINAS DADO MOTIVOS");
		} catch (SQLException sqlex) {
			sqlex.printStackTrace();
		}
	}

	/**
	 * Opens the dialog on its own against a new formulariosFrame, sized 600 by 270 and centred on
	 * screen.
	 */
	public static void main(String[] args) {
		formulariosFrame fram = new formulariosFrame();
		InterfazBuscarResguardo ventana = new InterfazBuscarResguardo(fram);
		ventana.setSize(600,270);
		ventana.setVisible(true);
		ventana.setLocationRelativeTo(null);
	}// fin del main


}
