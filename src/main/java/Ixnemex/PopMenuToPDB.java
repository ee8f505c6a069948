/*
 * Builds a four-item popup bound to one PDB id at construction, and each action appends that id to
 * a fixed base. The two web items open the browser. The text item prefers a local copy under
 * src/repositorio, downloads the file only when none exists, and shows the text in a window. The
 * 3D item hands the local path to RunPymol.
 */
package Ixnemex;

import PriviZo.resultadoFormatoTxt;

import Util.RunPymol;
import Util.UtilNavegador;
import Util.request;
import Util.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup with text, web, 2D image and 3D viewer actions for one PDB id.
 */
public class PopMenuToPDB extends JPopupMenu implements ActionListener {
	
	private JMenuItem datosPDBTexto = new JMenuItem();
	private JMenuItem datosPDBNavegador = new JMenuItem();
	private JMenuItem datosPDBImagenes = new JMenuItem();
	private JMenuItem datosPDBImagenes3d = new JMenuItem();
	/**
	 * Base for the raw file download; the id and .pdb are appended, so id 1ABC requests 1ABC.pdb
	 * under this base.
	 */
	private String urlFile = "http://www.pdb.org/pdb/files/";
	private String urlWeb = "http://www.pdb.org/pdb/explore/explore.do?structureId=";
	private String urlImagenes = "http://www.pdb.org/pdb/explore/images.do?structureId=";
	private String idPdb;
	private util miUtilidades = new util ();
	
	/**
	 * Each item is built and added by inicializarItem before its icon is set, so menu order
	 * follows these calls; icons load as classpath resources.
	 */
	public PopMenuToPDB(String idPdb){
		this.idPdb=idPdb;
		inicializarItem(    datosPDBTexto, "Ver información en texto de la protéina", "datosPDBTexto", Color.BLACK, KeyEvent.VK_UNDEFINED);
		inicializarItem(    datosPDBNavegador, "Ver información en la web de la protéina", "datosPDBNavegador", Color.BLACK, KeyEvent.VK_UNDEFINED);
		inicializarItem(    datosPDBImagenes, "Ver imagen en 2D en la web", "datosPDBImagenes", Color.BLACK, KeyEvent.VK_UNDEFINED);
		inicializarItem(    datosPDBImagenes3d, "Ver imagen en 3D con Pymol", "datosPDBImagenes3d", Color.BLACK, KeyEvent.VK_UNDEFINED);
		
		datosPDBTexto.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/format-justify-fill.png")));
		datosPDBNavegador.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/frostwire.png")));
		datosPDBImagenes.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/applications-graphics.png")));
		datosPDBImagenes3d.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/katomic.png")));

	}

	/**
	 * Items are matched by event source, not by their action command.
	 */
	public void actionPerformed(ActionEvent evento) {
		System.out.println(evento);
		if ( evento.getSource() == datosPDBNavegador) {
			UtilNavegador u1 = new UtilNavegador();
			u1.abrirURL(urlWeb+idPdb);
		}
		
		if (evento.getSource() == datosPDBImagenes){
			UtilNavegador u1 = new UtilNavegador();
			u1.abrirURL(urlImagenes+idPdb);
			
		}
		
		if (evento.getSource() == datosPDBTexto){
			// A relative path, resolved against the working directory, so whether the cached file
			// is found depends on where the program is started.
			String sFichero = "src/repositorio/"+idPdb+".pdb";
			File fichero = new File(sFichero);
			String valor="";
			if (fichero.exists()){
			System.out.println ("El fichero "+sFichero+" ya existe");
			valor = miUtilidades.leerArchivoPDB(fichero);
			}
			else{
				
			// Without a local copy the text comes from the download, and it is not written to the
			// repository folder here.
			request mi_request = new request(urlFile+idPdb+".pdb");
			valor = mi_request.enviar();
			}
			resultadoFormatoTxt view=new resultadoFormatoTxt(valor);
			view.setVisible(true);
		}
		if (evento.getSource() == datosPDBImagenes3d){
			String direccion =  "src/repositorio/"+idPdb+".pdb";
			// Uses the same relative path as the text item.
			RunPymol.ejecutarComando(direccion);
			
		}
		
	}
	
	/**
	 * Items appear in the order this is called, since add comes last. A mnemonic of VK_UNDEFINED
	 * sets no key.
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
