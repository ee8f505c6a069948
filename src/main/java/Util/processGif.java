/*
 * Dialog shown while a request is in progress, with an animated icon, a Procesando label and the
 * buttons Aceptar, Cancelar and Ayuda. The constructor builds the layout through proceso but does
 * not show the dialog; open sizes it to 400 x 280 and makes it visible. Cancelar records the
 * cancellation in estadoCancelado, which esCancelado reports, and disposes the dialog; Ayuda shows
 * the tutorial message from mensajes.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * 
 * Clase que contiene al panel del gif que se muestra mientras se procesa
 * una llamada al servidor
 * 
 */

public class processGif extends JDialog implements ActionListener {
	private JLabel label1, label2, imagen;
	private JPanel panel1, panel2, panelCenter, panelBotones,panelCenterPrincipal;
	private JTextArea miarea;
	private JButton ok, cancel, help;
	private Container contenedor;
	private boolean resp = false;
	private String usuario = "";
	/**
	 * getResource returns null when the image is not under /imagenes/ on the classpath, so both
	 * icons must be packaged for the dialog to be built.
	 */
	private final ImageIcon ico = new ImageIcon(getClass().getResource("/imagenes/cargando.gif"));
	
	private final ImageIcon icon_frame = new ImageIcon(getClass().getResource("/imagenes/univalle.png"));

	/**
	 * Starts false, and only the Cancelar handler sets it, to true; nothing in the class sets it
	 * back to false.
	 */
	private boolean estadoCancelado = false;

	private util utilidades;
	
	
	/**
	 * Contructor - Instancia el panel para pintarlo al usuario.
	 */
	
	public processGif(){
		
		proceso();
	}

	/**
	 * Declared after the constructor, but instance field initialisers run before the constructor
	 * body, so the field is ready before any button event reaches actionPerformed.
	 */
	private mensajes miMensajes = new mensajes();


	/**
	 * Graficos del panel.
	 * 
	 * @return boolean
	 */
	public boolean proceso() {
		
		// Always returns true; the layout is built into the content pane, but the dialog becomes
		// visible only through open or setVisible.
		setTitle("Enviando formulario");
		setIconImage(icon_frame.getImage());
		contenedor = getContentPane();
		contenedor.setLayout(new BorderLayout());

		utilidades = new util();

		label1 = new JLabel("Procesando...");
	
		imagen = new JLabel();
		imagen.setIcon(ico);
		
		ok = new JButton("Aceptar");
		ok.addActionListener(this);
		cancel = new JButton("Cancelar");
		cancel.addActionListener(this);
		help = new JButton("Ayuda");
		help.addActionListener(this);
				

		panel1 = new JPanel(new GridLayout(1, 2));
		panelCenter = new JPanel(new GridLayout(2, 1));
		panelBotones = new JPanel();

		
		panel1.add(label1);
		panelCenter.add(panel1);

		panelBotones.add(ok);
		panelBotones.add(cancel);
		panelBotones.add(help);

		panelCenterPrincipal=new JPanel();
		panelCenterPrincipal.add(imagen);
		panelCenterPrincipal.add(panelCenter);
		
		contenedor.add(panelCenterPrincipal, BorderLayout.CENTER);
		contenedor.add(panelBotones, BorderLayout.SOUTH);


		return true;
	}

	private void modificarEstadoCancelado(boolean valor) {
		estadoCancelado = valor;
	}

	public boolean esCancelado() {
		return estadoCancelado;
	}

	/**
	 * Permite cerrar el panel.
	 */
	public void cerrar() {
		dispose();
	}

	/**
	 * Permite abrir el panel.
	 */
	public void open() {	
		// The size is set before setVisible so the dialog appears at 400 x 280; the catch prints
		// any exception instead of passing it on.
		try {
			setSize(400, 280);
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Se capturan los eventos originarios en los objeto del panel.
	 */
	public void actionPerformed(ActionEvent evento) {
		// The flag is set before the dialog is disposed, so esCancelado already reads true once
		// the dialog has closed.
		if (evento.getSource() == cancel) {
			modificarEstadoCancelado(true); 
			cerrar();
		}
		if (evento.getSource() == help) {
					
			miMensajes.aboutTuto();
		}
	}

	public static void main(String[] args) {

		processGif mip=new processGif();
		mip.setSize(400, 280);
		mip.setVisible(true);
		mip.setLocationRelativeTo(null);
	
	}

}
