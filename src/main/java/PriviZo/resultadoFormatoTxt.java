/*
 * Shows a given text, read-only, in a fixed-size window with a heading, a scrolling text area, an
 * ACEPTAR button, and Archivo and Ayuda menus. The constructor passes the text to initComponents,
 * which builds the components, packs the frame and positions it; the frame appears only when the
 * caller calls setVisible. actionPerformed hides the window through util.ocultarVentana for Salir
 * and ACEPTAR, and shows mensajes help dialogs for About and Manual. The window's close button
 * does nothing, because DO_NOTHING_ON_CLOSE replaces the earlier EXIT_ON_CLOSE.
 */
package PriviZo;

import Util.mensajes;
import Util.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class resultadoFormatoTxt extends JFrame implements ActionListener {
	
	private static final String APP_NAME = "Resultado Buscador de Motivos";
	private static final String APP_VERSION = "Version 1_3";
	private util utilidades=new util(); 
        private mensajes miMensajes=new mensajes();
	
	private static final Dimension APP_WINDOW_SIZE       = new Dimension(450,370);
	private static final Dimension LABEL_PREFERRED_SIZE  = new Dimension(57,16);
	private static final Dimension COMBO_PREFERRED_SIZE  = new Dimension(60,25);
	/**
	 * Used both as the content pane's preferred size and as the size for centring the window on
	 * screen.
	 */
	private static final Dimension CP_PREF_SIZE          = new Dimension(580,580);

	private JComponent newContentPane;

	private JTextArea sequenceArea;
	private JScrollPane scrollPaneArea;
	private JButton aceptar;

	private JMenuItem quitltem;
	private JMenuItem aboutltem;
        private JMenuItem tutorial;

	private static final int TYPE_UNKNOWN = -1;
	

	public resultadoFormatoTxt(String valorArea) {
		super();
		// All components are built before the icon is set; the icon load does not depend on them.
		initComponents(valorArea);
                //Insertar ícono de el programa
            setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
	}
	
	/**
	 * New Window initialization
	 */
	private void initComponents(String valorArea) {

		// JPANEL CONFIG
		newContentPane = new JPanel();
		newContentPane.setOpaque(true);
		newContentPane.setLayout(new BorderLayout());
		setContentPane(newContentPane);

		JPanel staticPanel = new JPanel();
		JPanel inputFormatPanel = new JPanel();

		JLabel sequence = new JLabel("INFORMACIÓN DE LA PROTÉINA");
		// The label's default font is read before it is replaced below, so the text area gets the
		// default size in Courier.
		Font font = sequence.getFont();
                
                
                aceptar = new JButton(" ACEPTAR ",new ImageIcon(getClass().getResource("/imagenes/cancel.png")));
		aceptar.setBorder(BorderFactory.createEtchedBorder());
		aceptar.setFocusable(false);
                aceptar.addActionListener(this);
                
                
		
		/************************/
		/* SEQUENCE TEXT AREA */
		/************************/

		sequenceArea = new JTextArea();
                sequenceArea.setText(valorArea);
		sequenceArea.setFont(new java.awt.Font("Courier", Font.PLAIN, font
				.getSize()));
		sequenceArea.setEditable(false);		
		
                scrollPaneArea = new JScrollPane(sequenceArea);
		// A preferred size of 560 by 520 fits inside the 580 by 580 content pane, leaving room for
		// the heading and the button.
		scrollPaneArea.setPreferredSize(new Dimension(560, 520));
		scrollPaneArea.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPaneArea.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		

		
		/*********************/
		/* MENU ELEMENTS */
		/*********************/
		
		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu();
		JMenu helpMenu = new JMenu();

		quitltem = new JMenuItem();
                quitltem.addActionListener(this);

		aboutltem = new JMenuItem();
		aboutltem.addActionListener(this);
                tutorial = new JMenuItem();
                tutorial.addActionListener(this);

		/* JFRAME CONFIG */
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setBackground(new Color(204, 232, 255));

		/*********************/
		/* CONSTRUYENDO LA INTERFAZ */
		/*********************/

		sequence.setFont(new Font("Tahoma", Font.BOLD, 11));
		sequence.setForeground(new Color(153, 153, 153));
		// Replaces the text given in the constructor, so the heading reads RESULTADO DE LA
		// BUSQUEDA.
		sequence.setText("RESULTADO DE LA BUSQUEDA");

		inputFormatPanel.setBackground(new Color(194, 230, 244));
		// A Y_AXIS BoxLayout stacks the components top to bottom in the order they are added:
		// spacer, heading, text area, spacer, button.
		inputFormatPanel.setLayout(new BoxLayout(inputFormatPanel, BoxLayout.Y_AXIS));

		inputFormatPanel.add(Box.createRigidArea(new Dimension(9, 2)));
		
		inputFormatPanel.add(sequence);
		inputFormatPanel.add(scrollPaneArea);
                inputFormatPanel.add(Box.createRigidArea(new Dimension(250, 2)));
                inputFormatPanel.add(aceptar);
		
		/* MAIN PANEL */
		staticPanel.setLayout(new BorderLayout());
		// Adds no top margin and 10 pixels on the left, bottom and right.
		staticPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		staticPanel.add(inputFormatPanel, BorderLayout.NORTH);

		newContentPane.add(staticPanel, BorderLayout.CENTER);
		newContentPane.setPreferredSize(CP_PREF_SIZE);

		/* MENU BAR ELEMENETS */

		fileMenu.setText("Archivo");

		quitltem.setText("Salir");
		quitltem.setMnemonic('S');
		fileMenu.add(quitltem);

		helpMenu.setText("Ayuda");

		aboutltem.setText("About");
                aboutltem.setMnemonic('A');
                tutorial.setText("Manual");
                tutorial.setMnemonic('M');


		helpMenu.add(aboutltem);
                helpMenu.add(tutorial);

		menuBar.add(fileMenu);
		menuBar.add(helpMenu);
		setJMenuBar(menuBar);

		// Overrides the EXIT_ON_CLOSE set earlier, so the close button neither exits nor hides;
		// only Salir and ACEPTAR hide the window.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

                setResizable(false);
		// Runs after setResizable(false) so the packed size, built from the 580 by 580 content
		// pane plus the menu bar, stays fixed.
		pack();
		Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();
		// The offset is worked out from CP_PREF_SIZE, not from the packed frame size; on a 1920 by
		// 1080 screen the window is placed at (670, 250).
		setLocation( 
                     ( screenSize.width  - CP_PREF_SIZE.width  ) / 2,
		     ( screenSize.height - CP_PREF_SIZE.height ) / 2 );

	}


	/* *****************************/
	/*        ACTION EVENT                */
	/* ****************************/
	public void actionPerformed(ActionEvent evento){
		// Salir and ACEPTAR both hide the window through the same util call instead of ending the
		// program.
		if(evento.getSource()==quitltem){
                        utilidades.ocultarVentana(this);
                }
		if(evento.getSource()==aboutltem){
                   miMensajes.aboutProyect();
                }
                if(evento.getSource()==tutorial){
                    miMensajes.aboutTuto();
                }
                if(evento.getSource()==aceptar){
                    utilidades.ocultarVentana(this);
                }
	}

        /* *****************************/
	/*        MAIN FUNCTION                */
	/* ****************************/
	public static void main(String args[]) {
		// Opens the window with a sample text so it can be tried on its own.
		resultadoFormatoTxt view = new resultadoFormatoTxt("USUARIO PRUEBA");
		view.setVisible(true);

	}

}
