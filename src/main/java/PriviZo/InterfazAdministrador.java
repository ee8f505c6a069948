/*
 * Builds an administrator window with three nested tabs for registering, deleting and editing
 * users, and handles every button and menu click in a single actionPerformed handler. Registration
 * validates the form and passes it to a UsuarioGUI. Deletion passes a parsed integer code to the
 * same UsuarioGUI. Editing loads a row through Persona.seleccionarPersona and writes changes back
 * through Persona.modificaPersona. The form fields are shared state: any clear or cancel click
 * wipes the inputs of all tabs at once and resets both type selectors to Monitor.
 */
package PriviZo;

import Util.mensajes;
import Util.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Registers itself as the listener on every button and menu item it creates, so actionPerformed
 * tells events apart by comparing the event source with these fields by reference.
 */
public class InterfazAdministrador extends JFrame implements ActionListener{
	
	private JLabel label1,label2,label3,label4,label5,label6,nombre1,apellido
				   ,contra,recontra,personasJ,nombreJ,descripcionJ,tipoJ,costoJ,
				   tipoU,telefono,celular,cedula,r6,r7,codigo4;
	
	/**
	 * campo1, campo2, campoCedulaU, campo5 and campo6 hold the register tab's name, surname, ID,
	 * phone and mobile. campo5_1 to campo5_6 hold the modify tab's code, name, surname, document,
	 * phone and mobile. codigo4tf holds the code to delete.
	 */
	private JTextField campo1,campo2,campo3_3,campo5,campo5_1,campo5_2,campo5_3,campo5_4,campo5_5,campo5_6
						,campo6,campo6_1,campo6_2,campo6_3,campo6_4,campo6_5,campoCedulaU,
						campoPersonasJ,campoNombreJ,campoDescripcionJ,codigo4tf,
						campoCostoJ;
	
	/**
	 * campo3 and campo4 are the register tab's password and confirmation, and campo5_7 and
	 * campo5_8 are the modify tab's pair. Each pair must match and be non-empty before any data is
	 * sent.
	 */
	private JPasswordField campo3,campo4,campo5_7,campo5_8;
	
	private Container contenedor;
	
	private JPanel panel1,panel2,panel3,panel4,panel5,panel6,panel1_Center,panel1_South,
	panel2_North,panel2_Center,panel2_South,panel3_North,panel3_Center,panel3_South,
	panel4_South,panel4_North,panel4_North2,panel5_Center,panel5_South,panel6_North,
	panel6_Center,panel6_South,botonesRadio,botonesRadio2;
	
	private JTabbedPane tabs,tabs2,tabs3;
	
	private JButton consultar,ok,ok4,ok6,cancel,cancel4,cancel5,clear,clear4,clear5
	,consultar2,consultar4,consulta5,cancel2,clear2,modifica5,datos5,boton6_5;
	
	private JComboBox combo1,combo2;
			
	private ButtonGroup grupo;
	
	private JRadioButton radio1,radio2,radio3,radio4,radio5;
	
	private ButtonGroup grupo2;
	
	private JMenuBar barra;
	
	private JMenu menu1,menu2;
	
	private JMenuItem salir,acerca,manual;
	
	/**
	 * Used only by the modify tab, both to load a person's row by code and to write the edited
	 * values back.
	 */
	private Persona usuario;
	
	/**
	 * Receives new users from the register tab and deletion requests from the delete tab.
	 */
	private UsuarioGUI usuarioGUI;
	
	/**
	 * Built once here and reused, so every consult button shows the same window instance.
	 */
	private InterfazConsultaPersona cp;
	
	private util utilidades =  new util();
	
	private mensajes miMensajes =  new mensajes();
	
	public InterfazAdministrador()
	{
		super("Interfaz Tax-Proteinas - Usuario Administrador");
		// The window icon is resolved from the classpath at /imagenes/univalle.png.
		this.setIconImage(new ImageIcon( getClass().getResource( "/imagenes/univalle.png" ) ).getImage());
		usuario = new Persona();
		usuarioGUI = new UsuarioGUI();
		cp = new InterfazConsultaPersona();
		
		consultar=new JButton("Consultar");
		consultar.addActionListener(this);
		
		ok=new JButton("Ingresar");
		ok.addActionListener(this);
		cancel=new JButton("Cancelar");
		cancel.addActionListener(this);
		clear=new JButton("Limpiar");
		clear.addActionListener(this);
		label1=new JLabel("Registrar Usuario");
		label1.setForeground(Color.red);
		label1.setHorizontalAlignment(SwingConstants.CENTER);
		label1.setVerticalAlignment(SwingConstants.TOP);
		label1.setVerticalTextPosition(SwingConstants.TOP);
		label1.setHorizontalTextPosition(SwingConstants.CENTER);
		nombre1=new JLabel("Nombre*");
		apellido=new JLabel("Apellido*");
		contra=new JLabel("Contraseña*");
		contra.setForeground(new Color(104,126,106));
		recontra=new JLabel("Confirmar Contraseña*");
		recontra.setForeground(new Color(104,126,106));
		
		// grupo2 makes the two type radios mutually exclusive, so exactly one of the two
		// enviarDatosAdmin calls in the ok branch fires; Monitor starts selected.
		botonesRadio2=new JPanel(new GridLayout(1,2));
		radio4 = new JRadioButton("Monitor", true);
		radio5 = new JRadioButton("Administrador", false);
		grupo2 = new ButtonGroup();
		grupo2.add(radio3); grupo2.add(radio4); grupo2.add(radio5);
		botonesRadio2.add(radio4); botonesRadio2.add(radio5);
		
		
		tipoU=new JLabel("Tipo Usuario*");
		telefono=new JLabel("Telefono");
		celular=new JLabel("Celular");
		cedula=new JLabel("Cedula*");
		r6=new JLabel("Campos con (*) son Obligatorios!");
		r6.setForeground(Color.blue);
		r7=new JLabel("");
		
		campo1=new JTextField();
		campo2=new JTextField();
        campo3=new JPasswordField(10);
        campo4=new JPasswordField(10);
		campo5=new JTextField(7);
		campo6=new JTextField(10);
		campoCedulaU=new JTextField();
				
		// GridLayout fills cells row by row, left to right, so the add order below pairs each
		// label with its field. The result is eight label/field rows plus a final row holding the
		// required-fields note and an empty label.
		panel1_Center=new JPanel(new GridLayout(9,2));
		panel1_Center.add(nombre1);
		panel1_Center.add(campo1);
		panel1_Center.add(apellido);
		panel1_Center.add(campo2);
		panel1_Center.add(cedula);
		panel1_Center.add(campoCedulaU);
		panel1_Center.add(telefono);
		panel1_Center.add(campo5);
		panel1_Center.add(celular);
		panel1_Center.add(campo6);
		panel1_Center.add(contra);
		panel1_Center.add(campo3);
		panel1_Center.add(recontra);
		panel1_Center.add(campo4);
		panel1_Center.add(tipoU);panel1_Center.add(botonesRadio2);
		panel1_Center.add(r6);
		panel1_Center.add(r7);
		
		
		panel1_South=new JPanel(new FlowLayout());
		
		panel1_South.add(ok);
		panel1_South.add(consultar);
		panel1_South.add(clear);
		panel1_South.add(cancel);
		
		panel1=new JPanel(new BorderLayout());
		panel1.add(panel1_Center,BorderLayout.CENTER);
		panel1.add(label1, BorderLayout.NORTH);
		panel1.add(panel1_South,BorderLayout.SOUTH);
		
		
		label2=new JLabel("Borrar Usuarios");
		label2.setForeground(Color.red);
		label2.setHorizontalAlignment(SwingConstants.CENTER);
		label2.setVerticalAlignment(SwingConstants.TOP);
		label2.setVerticalTextPosition(SwingConstants.TOP);
		label2.setHorizontalTextPosition(SwingConstants.CENTER);
		ok4=new JButton("Borrar");
		ok4.addActionListener(this);
		consultar4=new JButton("Consultar");
		consultar4.addActionListener(this);
		clear4=new JButton("Limpiar");
		clear4.addActionListener(this);
		cancel4=new JButton("Cancelar");
		cancel4.addActionListener(this);
		codigo4=new JLabel("Digite el Codigo de la persona que se Borrará");
		codigo4.setHorizontalAlignment(SwingConstants.CENTER);
		codigo4.setVerticalAlignment(SwingConstants.TOP);
		codigo4.setVerticalTextPosition(SwingConstants.TOP);
		codigo4.setHorizontalTextPosition(SwingConstants.CENTER);
		codigo4tf=new JTextField();
		
		panel4=new JPanel();
		panel4.setLayout(new BorderLayout());
		panel4_North=new JPanel(new GridLayout(1,2));
		panel4_North.add(codigo4);
		panel4_North.add(codigo4tf);
		panel4_North2=new JPanel(new BorderLayout());
		panel4_North2.add(label2,BorderLayout.NORTH);
		panel4_North2.add(panel4_North,BorderLayout.SOUTH);
		panel4_South=new JPanel(new FlowLayout());
		panel4_South.add(ok4);
		panel4_South.add(consultar4);
		panel4_South.add(clear4);
		panel4_South.add(cancel4);
		panel4.add(panel4_North2,BorderLayout.NORTH);
		panel4.add(panel4_South, BorderLayout.SOUTH);
		
		
		panel5=new JPanel(new BorderLayout());
		label3=new JLabel("Modificar Usuarios");
		label3.setForeground(Color.red);
		label3.setHorizontalAlignment(SwingConstants.CENTER);
		label3.setVerticalAlignment(SwingConstants.TOP);
		label3.setVerticalTextPosition(SwingConstants.TOP);
		label3.setHorizontalTextPosition(SwingConstants.CENTER);
		campo5_1=new JTextField();
		campo5_2=new JTextField();
		campo5_3=new JTextField();
		campo5_4=new JTextField();
		campo5_5=new JTextField();
		campo5_6=new JTextField();
		campo5_7=new JPasswordField();
		campo5_8=new JPasswordField();
		
		
		// Same nine-row label/field pattern as the register tab, but with a code field first and a
		// combo box in place of radio buttons for the type.
		panel5_Center=new JPanel(new GridLayout(9,2));
		panel5_Center.add(new JLabel("Codigo"));
		panel5_Center.add(campo5_1);
		panel5_Center.add(new JLabel("Nombre"));
		panel5_Center.add(campo5_2);
		panel5_Center.add(new JLabel("Apellido"));
		panel5_Center.add(campo5_3);
		panel5_Center.add(new JLabel("Documento Identidad"));
		panel5_Center.add(campo5_4);
		panel5_Center.add(new JLabel("Telefono"));
		panel5_Center.add(campo5_5);
		panel5_Center.add(new JLabel("Celular"));
		panel5_Center.add(campo5_6);
		// The item order matters: index 0 is Monitor and index 1 is Administrador, which the
		// datos5 branch and the clear and cancel resets rely on.
		String [] tipos={"Monitor","Administrador"};
		combo1=new JComboBox(tipos);
		panel5_Center.add(new JLabel("Tipo"));
		panel5_Center.add(combo1);
		panel5_Center.add(new JLabel("Contraseña"));
		panel5_Center.add(campo5_7);
		panel5_Center.add(new JLabel("Confirmar Contraseña"));
		panel5_Center.add(campo5_8);
		
		
		modifica5=new JButton("Modificar");modifica5.addActionListener(this);
		
		clear5=new JButton("Limpiar");clear5.addActionListener(this);
		cancel5=new JButton("Cancelar");cancel5.addActionListener(this);
		consulta5=new JButton("Consultar");consulta5.addActionListener(this);
		datos5=new JButton("Datos");datos5.addActionListener(this);
		panel5_South=new JPanel();
		
		
		panel5_South.add(datos5);
		panel5_South.add(modifica5);
		panel5_South.add(consulta5);
		panel5_South.add(clear5);
		panel5_South.add(cancel5);
		panel5.add(label3,BorderLayout.NORTH);
		panel5.add(panel5_Center,BorderLayout.CENTER);
		panel5.add(panel5_South,BorderLayout.SOUTH);
		
		
		// The outer pane has a single tab, "Administrar Usuarios", which wraps the inner pane
		// holding the three user-management panels.
		tabs=new JTabbedPane();
		tabs2=new JTabbedPane();
		tabs3=new JTabbedPane();
		
		tabs2.add("Ingresar Usuario",panel1);
		tabs2.add("Borrar Usuario",panel4);
		tabs2.add("Modificar Usuario",panel5);
		tabs.add("Administrar Usuarios",tabs2);
		
		barra = new JMenuBar();
		setJMenuBar(barra);
		menu1 = new JMenu("Archivo");
		menu1.setMnemonic('A');
		
		menu2 = new JMenu("Ayuda");
		menu2.setMnemonic('y');
		
		barra.add(menu1);
		barra.add(menu2);
		
		salir=new JMenuItem("Salir");
		salir.addActionListener(this);
		salir.setMnemonic('S');
		
		acerca=new JMenuItem("Acerca de...");
		acerca.addActionListener(this);
		acerca.setMnemonic('c');
		
		manual=new JMenuItem("Manual");
		manual.addActionListener(this);
		manual.setMnemonic('M');
		
		menu1.addSeparator();
		menu1.add(salir);
		
		menu2.add(manual);
		menu2.addSeparator();
		menu2.add(acerca);
		
		// The content pane's default BorderLayout puts the tabs in the center, so they fill the
		// whole window.
		contenedor=getContentPane();
		contenedor.add(tabs);
		// Sets the close behaviour once the whole layout has been assembled.
		principal();
	}
	
	/**
	 * Each branch is an independent if rather than an else-if, so every comparison is evaluated on
	 * each click. A given source matches only one group, so exactly one branch does work.
	 */
	public void actionPerformed(ActionEvent evento){
		if(evento.getSource()==salir){
			// Salir runs the utility's close routine first, then releases this frame.
			utilidades.cerrarVentana();
			dispose();
		}
		if(evento.getSource()==acerca){
			miMensajes.aboutProyect();
		}
		if(evento.getSource()==manual){
			miMensajes.aboutTuto();
		}
		// Clearing resets the fields of all three tabs, not just the tab whose button was pressed.
		if (evento.getSource()==clear||evento.getSource()==clear2||evento.getSource()==clear4||
		    evento.getSource()==clear5){
		    System.out.println("Boton: clear");
		    campo1.setText("");
			campo2.setText("");
			campoCedulaU.setText("");
			campo5.setText("");
			campo6.setText("");
			campo3.setText("");
			campo4.setText("");
			codigo4tf.setText("");
			campo5_1.setText("");campo5_2.setText("");campo5_3.setText("");campo5_4.setText("");
			campo5_5.setText("");campo5_6.setText("");campo5_7.setText("");campo5_8.setText("");
			radio4.setSelected(true);
			combo1.setSelectedIndex(0);
			
		}
		// Performs the same reset as clear, then disposes of the frame.
		if (evento.getSource()==cancel||evento.getSource()==cancel2||evento.getSource()==cancel4||
		    evento.getSource()==cancel5){
		    System.out.println("Boton: cancel");
		    campo1.setText("");
			campo2.setText("");
			campo3.setText("");campo4.setText("");
			campo5.setText("");campo6.setText("");
			campoCedulaU.setText("");
			codigo4tf.setText("");
			campo5_1.setText("");campo5_2.setText("");campo5_3.setText("");campo5_4.setText("");
			campo5_5.setText("");campo5_6.setText("");campo5_7.setText("");campo5_8.setText("");
			radio4.setSelected(true);
			combo1.setSelectedIndex(0);
			dispose();
		}
		if (evento.getSource()==ok){
			System.out.println("Boton: ok");
			String nombre=campo1.getText();
			String apellido=campo2.getText();
			String cedula=campoCedulaU.getText();
			String telefono=campo5.getText();
			String celular=campo6.getText();
			// Only name, surname and ID are mandatory; phone and mobile may be sent empty.
			if (nombre.equals("")||apellido.equals("")||cedula.equals("")){
				miMensajes.faltanDatos();
			}
			else{
				try{
					// The parsed value is discarded; the call only checks that the ID is an int.
					// For example, "12a" or "12345678901" (beyond the int range) both throw and
					// show the ID error.
					Integer.parseInt(cedula);
					// getPassword returns char arrays, so each one is joined into a String for
					// comparison with equals.
					String pass=""; String pass2="";
					char [] p1=campo3.getPassword();char [] p2=campo4.getPassword();
					for (int i=0;i<p1.length;i++){
						pass=pass+p1[i];	
					}
					for (int i=0;i<p2.length;i++){
						pass2=pass2+p2[i];	
					}
					// Both entries must be identical and non-empty: "abc"/"abc" passes, while
					// ""/"" and "abc"/"abd" fall through to the invalid-password dialog.
					if (pass.equals(pass2)&&!pass.equals("")){
						// The type code sent is 1 for Administrador and 2 for Monitor.
						int tipo=0;
						if (radio5.isSelected()){tipo=1;usuarioGUI.enviarDatosAdmin(nombre, apellido, cedula, telefono, celular, tipo,pass);}
						if (radio4.isSelected()){tipo=2;usuarioGUI.enviarDatosAdmin(nombre, apellido, cedula, telefono, celular, tipo,pass);}
						// Fields are cleared only after a successful send; on a password or ID
						// error the user's input stays in place for correction.
						campo1.setText("");
						campo2.setText("");
						campoCedulaU.setText("");
						campo5.setText("");
						campo6.setText("");
						campo3.setText("");
						campo4.setText("");				
					}
					else{JOptionPane.showMessageDialog(null,"La contraseña es Invalida!!!");}
				}catch(NumberFormatException nfe){miMensajes.errorCedula();}
			}
		}
		
		// An empty code shows the missing-data message and a non-numeric code shows a dialog. In
		// every case the code field is emptied afterwards.
		if (evento.getSource()==ok4){
			System.out.println("Boton: ok");
			if (codigo4tf.getText().equals("")){
				miMensajes.faltanDatos();
			}
			else{
				try{
					usuarioGUI.eliminaPersona(Integer.parseInt(codigo4tf.getText()));}
				catch(NumberFormatException nfe){
					JOptionPane.showMessageDialog(null, "Digite un Codigo Valido!");
				}
			}codigo4tf.setText("");
		}
		
				
		// All three consult buttons open the shared consult window at 600x270;
		// setLocationRelativeTo(null) centers it on the screen.
		if (evento.getSource()==consultar||evento.getSource()==consultar4||
		evento.getSource()==consulta5){
		    System.out.println("Boton: consultar");
		    cp.setSize(600,270);
		    cp.setVisible(true);
		    cp.setLocationRelativeTo(null);
		}
					
		// Loads the row for the code in campo5_1 into the modify form. Each returned row
		// overwrites the fields, so with several rows the last one wins. With no rows, the fields
		// keep their previous contents.
		if (evento.getSource()==datos5){
		    System.out.println("Boton: datos");
		    ResultSet rs;
		    if (!campo5_1.getText().equals("")){
		    try{
			    rs = usuario.seleccionarPersona(Integer.parseInt(campo5_1.getText()));
			    while (rs.next()){
			    	campo5_2.setText(rs.getString("nombre"));
			    	campo5_3.setText(rs.getString("apellido"));
			    	campo5_4.setText(rs.getString("documentoIdentidad"));
			    	campo5_5.setText(rs.getString("telefono"));
			    	campo5_6.setText(rs.getString("celular"));
			    	String tipo=rs.getString("tipo");
			    	// Maps the stored type text onto the combo index: "Monitor" becomes 0 and
			    	// "Administrador" becomes 1.
			    	if (tipo.equals("Monitor"))    combo1.setSelectedIndex(0);
			    	
			    	else if (tipo.equals("Administrador"))    combo1.setSelectedIndex(1);
			    	else   combo1.setSelectedIndex(2);	
			    	// The stored password goes into both password fields, so the modify branch's
			    	// match check passes unless the user edits one of them.
			    	String p=rs.getString("password");
			    	campo5_7.setText(p);
			    	campo5_8.setText(p);
			    }
		    } catch (NumberFormatException nfe){
		    	miMensajes.datosInvalidosMensaje();
			}
		catch (Exception e){
			miMensajes.errorGeneral();
}
}
else{miMensajes.errorCodigo();}
}
		

		
		// Editing requires the code plus name, surname and document; phone and mobile may be
		// empty.
		if (evento.getSource()==modifica5){
		    System.out.println("Boton: modificar");
		
		    if (campo5_1.getText().equals("")) JOptionPane.showMessageDialog(null,"Debe Existir un Codigo");
		    else if (campo5_2.getText().equals("")||
		    campo5_3.getText().equals("")||campo5_4.getText().equals("")){
		    miMensajes.faltanDatos();
		}
		else{
			String pass=""; String pass2="";
			char [] p1=campo5_7.getPassword();char [] p2=campo5_8.getPassword();
			for (int i=0;i<p1.length;i++){
				pass=pass+p1[i];	
			}
			for (int i=0;i<p2.length;i++){
				pass2=pass2+p2[i];	
			}
		    if (pass.equals(pass2)&&!pass.equals("")){
		    	String tipo="";
		    // The combo holds only these two items, so tipo always ends up as one of them rather
		    // than staying empty.
		    if (combo1.getSelectedItem().equals("Administrador")) tipo="Administrador";
		    if (combo1.getSelectedItem().equals("Monitor")) tipo="Monitor";
		    // Only a NumberFormatException from parsing the code is caught here.
		    try{
			    usuario.modificaPersona(Integer.parseInt(campo5_1.getText()), campo5_2.getText(), 
		    			campo5_3.getText(), campo5_4.getText(), campo5_5.getText(), campo5_6.getText(),
		    								tipo,pass);
}
			catch(NumberFormatException nfe){
				miMensajes.errorCodigoInvalido();
			}
		    // The form is cleared once the password check passes, whether or not the code parsed
		    // successfully.
		    campo5_1.setText("");campo5_2.setText("");campo5_3.setText("");
		    campo5_4.setText("");campo5_5.setText("");campo5_6.setText("");
		    campo5_7.setText("");campo5_8.setText("");
		    combo1.setSelectedIndex(0);
		 }
		    else{miMensajes.errorPass();}
		}
}

	}	
	
	/**
	 * EXIT_ON_CLOSE ends the application when this window is closed from its title bar.
	 */
	public void principal(){
		JFrame.setDefaultLookAndFeelDecorated(true);
		setDefaultCloseOperation(EXIT_ON_CLOSE);	
		}
	
	/**
	 * Builds the administrator window and shows it at its current size.
	 */
	public static void main(String [] arg)
    {
        InterfazAdministrador ia= new InterfazAdministrador();
        ia.setVisible(true);
    }
}
