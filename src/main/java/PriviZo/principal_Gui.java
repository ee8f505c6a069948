/*
 * Builds the main window: a menu bar with an Ingresar menu and an Ayuda menu, above a background
 * image. actionPerformed routes each menu choice. It exits the program, shows help messages, opens
 * the login dialog set up for an administrator or a monitor, or opens a formulariosFrame and hides
 * this window. A single Autentica dialog is created in the constructor and shared by both roles,
 * so each role choice resets its login label and action before showing it. The constructor already
 * makes the frame visible; main only sets the close operation and centres it.
 */
package PriviZo;

import Ixnemex.formulariosFrame;

import Util.mensajes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class principal_Gui extends JFrame implements ActionListener {

    private ImageIcon wallp;
    private JLabel label1, label2;
    private Container contenedor;
    private JMenuBar barra;
    private JMenu menu1, menu2;
    private JMenuItem admin, usuario, torneo, salir, acerca, manual,prueba;
    private Date fecha;
    private JPanel panel1;
    private boolean verdad=true;
    //objectos auxiliares
    private formulariosFrame miForm;
    private mensajes miMensajes=new mensajes();
    /**
     * Created once in the constructor and reused each time a role is chosen.
     */
    Autentica autent;
    private static final Color colorBarra=new Color(100,149,237);
    private static final Color colorMenu=new Color(193,205,205);
    private static final Color color3=new Color(70,130,180);
    /**
     * Applied to the login dialog every time it is opened, so both roles get a 360 by 190 dialog.
     */
    private static final Dimension d_autentica=new Dimension(360,190);

    public principal_Gui(){
	
	//Configurar ventana principal
	super( "PROYECTO DE GRADO TAX VS PROTEINAS" );
	    
	//Insertar ícono de el programa
	setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
	    
	//Cargamos la imagen de fondo
	wallp=new ImageIcon(getClass().getResource("/imagenes/fondo.jpg"));
	    
	autent=new Autentica();	
	//Instanciamos los componentes
	barra = new JMenuBar();
	barra.setBackground(colorBarra);
	setJMenuBar( barra ); // setea la barra del menu pero no la coloca en el contenedor

	menu1 = new JMenu( "Ingresar" );
	menu1.setMnemonic('I');
	menu1.setBackground( color3);

	menu2 = new JMenu("Ayuda");
	menu2.setMnemonic( 'y' );
	menu2.setBackground(colorMenu);
	    
	    
	barra.add(menu1); 
	barra.add(menu2);

	salir = new JMenuItem( "Salir" );
	salir.addActionListener( this );
	salir.setMnemonic( 'S' );
	salir.setBackground(colorMenu);

	acerca = new JMenuItem( "Acerca de..." );
	acerca.addActionListener( this );
	acerca.setMnemonic( 'c' );
	acerca.setBackground(colorMenu);
	    
	manual = new JMenuItem( "Manual" );
	manual.addActionListener( this );
	manual.setMnemonic( 'M' );
	manual.setBackground(colorMenu);

	admin = new JMenuItem( "Administrador" );
	admin.addActionListener( this );
	admin.setMnemonic( 'A' );
	admin.setBackground(colorMenu);
	    
	    
	// This shares the mnemonic 'M' with manual, but the two items sit in different menus, and each
	// menu handles its own mnemonics.
	usuario = new JMenuItem( "Monitor" );
	usuario.addActionListener( this );
	usuario.setMnemonic( 'M' );
	usuario.setBackground(colorMenu);
	    
	prueba= new JMenuItem( "Proyecto prueba" );
	prueba.addActionListener( this );
	prueba.setMnemonic( 'P' );
	prueba.setBackground(colorMenu);
	    
	menu1.add( admin );
	menu1.add( usuario );
	menu1.add(prueba);
	// The separator keeps Salir apart from the entry items above it.
	menu1.addSeparator();
	menu1.add( salir ); 
	    
	menu2.add(manual);
	menu2.addSeparator();
	menu2.add(acerca);

	    
	    
	//Agregamos la imagen al label del panel (containedor)
	panel1=new JPanel(new BorderLayout());
	panel1.setBackground(colorBarra);
	label1=new JLabel("");
	label1.setIcon(wallp);
	label2=new JLabel("");
	panel1.add(label1,BorderLayout.CENTER);
	    
	//Una vez creados y adicionados los menus, se captura el
	//contenedor de la ventana usando getContentpane()
	//y se adiciona el menu al contenedor
	contenedor = getContentPane();//crea el objeto "contenedor"
	// The default content pane uses BorderLayout, so adding without a constraint places the panel
	// in the centre.
	contenedor.add(panel1 );

	//para que se mantenga el layaout de los componenetes y no se junten ni aglomeren (refrescar)
	pack();
	    
	//Configurar tamaño y mostrar ventana
	setSize( 500, 500);
	// The window appears as a side effect of construction. The 500 by 500 size set just above
	// replaces the size that pack() computed.
	setVisible( true );
	}

    public void actionPerformed(ActionEvent evento){
	// These are separate if checks, but each event source matches at most one menu item.
	if ( evento.getSource()== salir)
	    System.exit( 0 ); // finaliza programa
	if(evento.getSource()==acerca){
	    System.out.println("Boton: About");   
	    miMensajes.aboutProyect();

	}
        if(evento.getSource()==manual){
            System.out.println("Boton: Tutorial");   
            miMensajes.aboutTuto();

        }
        
        if(evento.getSource()==admin){            
            System.out.println("Boton: Admin");  
           
            // The shared dialog gets its label and action key before it is shown, so a dialog
            // opened earlier for the other role is switched over.
            autent.asignarLogin("Administrador");  
            autent.accionUsuario("admin");  
            autent.setSize(d_autentica);
            autent.setVisible(true);  
            // Centering runs after setVisible, so the dialog is moved once it is already on
            // screen.
            autent.setLocationRelativeTo(null); //Centrar ventana
        }
        
        if(evento.getSource()==usuario){
            System.out.println("Boton: Monitor");  
           
            autent.asignarLogin("Monitor");
            autent.accionUsuario("monitor");  
            autent.setSize(d_autentica);
            autent.setVisible(true);  
            autent.setLocationRelativeTo(null); //Centrar ventana
        }
        
        if(evento.getSource()==prueba){
            System.out.println("Boton: Prueba");   
            // A new form is built on every click; the main window is then hidden rather than
            // disposed.
            miForm=new formulariosFrame();
            miForm.setVisible(true);
            miForm.setLocationRelativeTo(null); //Centrar ventana
            System.out.println("usuario aprovado");
            setVisible(false);
        }
        
	}

    public static void main(String args[] ){
	// This has to run before the frame is created, because Swing applies the decoration setting
	// only to frames built afterwards.
	JFrame.setDefaultLookAndFeelDecorated(true);
	principal_Gui ventana = new principal_Gui();
	// The constructor has already shown the window by this point, so the close operation is set on
	// a visible frame.
	ventana.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
	ventana.setLocationRelativeTo(null); //Centrar ventana
	}
    }
