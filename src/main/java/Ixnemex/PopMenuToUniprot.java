/*
 * Popup for one UniProt accession with three items. One opens the entry page in the browser, one
 * fetches its .txt record and shows it in a text window, and one opens a modal dialog of matching
 * PDB entries. The menu shows itself on the platform's popup-trigger mouse event, at the pointer.
 */
package Ixnemex;

import PriviZo.resultadoFormatoTxt;

import Util.UtilNavegador;
import Util.request;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PopMenuToUniprot extends JPopupMenu implements ActionListener {
	
	private JMenuItem datosPrositeTexto = new JMenuItem();
	private JMenuItem datosPrositeNavegador = new JMenuItem();
	private JMenuItem datosPDB = new JMenuItem();
	/**
	 * Base for both web items; the id is appended, plus .txt for the plain-text record.
	 */
	private String url = "http://www.uniprot.org./uniprot/";
	private String idProsite;
	private halladoSwpToPdb mostrarHallados;
	
	
		public PopMenuToUniprot(String idProsite){
		this.idProsite=idProsite;
		inicializarItem(    datosPrositeTexto, "Ver información en texto", "datosPrositeTexto", Color.BLACK, KeyEvent.VK_UNDEFINED);
		inicializarItem(    datosPrositeNavegador, "Ver información en la web", "datosPrositeNavegador", Color.BLACK, KeyEvent.VK_UNDEFINED);
		// actionPerformed dispatches by source, so sharing the navigator's command string does not
		// send this item to the browser.
		inicializarItem(	datosPDB, "Ver homologación con la PDB", "datosPrositeNavegador", Color.BLACK, KeyEvent.VK_UNDEFINED);
		
		datosPrositeTexto.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/format-justify-fill.png")));
		datosPrositeNavegador.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/frostwire.png")));
		

	}

	public void actionPerformed(ActionEvent evento) {
		System.out.println(evento);
		if ( evento.getSource() == datosPrositeNavegador) {
			UtilNavegador u1 = new UtilNavegador();
			u1.abrirURL(url+idProsite);
		}
		
		if (evento.getSource() == datosPrositeTexto){
			
			request mi_request = new request(url+idProsite+".txt");
			String valor = mi_request.enviar();
			
			resultadoFormatoTxt view=new resultadoFormatoTxt(valor);
			view.setVisible(true);
		}
		// setModal is called before setVisible, so setVisible blocks here until the dialog closes.
		if (evento.getSource() == datosPDB){
			mostrarHallados = new halladoSwpToPdb(idProsite);
			mostrarHallados.setSize(600,170);

			mostrarHallados.setLocationRelativeTo(null);
			mostrarHallados.setModal(true);
			mostrarHallados.setVisible(true);
			
		}
		
	}
	
	/**
	 * Replaces the default mouse handling with a check that shows this menu on the popup trigger,
	 * at the event's coordinates within its source component.
	 */
	@Override
	public void processMouseEvent(MouseEvent event) {
		if (event.isPopupTrigger())
			show(event.getComponent(), event.getX(), event.getY());

		}
	
	/**
	 * Items appear in call order because add comes last, and VK_UNDEFINED sets no mnemonic.
	 */
	private void inicializarItem(JMenuItem boton, String etiqueta, String comando, Color colorTexto, int mnemonico) {
		boton.setText(etiqueta);
		boton.setFocusable(false);
		boton.setActionCommand(comando);
		boton.addActionListener(this);
		boton.setForeground(colorTexto);
		boton.setMnemonic(mnemonico);
		boton.setFont(new Font("DejaVu Sans",
                Font.BOLD,13));
		

		add(boton);
	}
	
	

}
