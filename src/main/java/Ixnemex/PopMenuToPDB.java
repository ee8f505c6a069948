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
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup with text, web, 2D image and 3D viewer actions for one PDB id, which is kept in idProsite.
 */
public class PopMenuToPDB extends JPopupMenu implements ActionListener {
	
	private JMenuItem datosPDBTexto = new JMenuItem();
	private JMenuItem datosPDBNavegador = new JMenuItem();
	private JMenuItem datosPDBImagenes = new JMenuItem();
	private JMenuItem datosPDBImagenes3d = new JMenuItem();
	/**
	 * The id is appended as is. For id 1ABC the file URL is urlFile + "1ABC.pdb".
	 */
	private String urlFile = "http://www.pdb.org/pdb/files/";
	private String urlWeb = "http://www.pdb.org/pdb/explore/explore.do?structureId=";
	private String urlImagenes = "http://www.pdb.org/pdb/explore/images.do?structureId=";
	private String idProsite;
	private util miUtilidades = new util ();
	private RunPymol rpy;
	
	public PopMenuToPDB(String idProsite){
		this.idProsite=idProsite;
		inicializarItem(    datosPDBTexto, "Ver información en texto de la protéina", "datosPDBTexto", Color.BLACK, 0);
		inicializarItem(    datosPDBNavegador, "Ver información en la web de la protéina", "datosPDBNavegador", Color.BLACK, 0);
		inicializarItem(    datosPDBImagenes, "Ver imagen en 2D en la web", "datosPDBImagenes", Color.BLACK, 0);
		inicializarItem(    datosPDBImagenes3d, "Ver imagen en 3D con Pymol", "datosPDBImagenes3d", Color.BLACK, 0);
		
		datosPDBTexto.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/format-justify-fill.png")));
		datosPDBNavegador.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/frostwire.png")));
		datosPDBImagenes.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/applications-graphics.png")));
		datosPDBImagenes3d.setIcon(new ImageIcon(this.getClass().getResource("/imagenes/katomic.png")));

	}

	public void actionPerformed(ActionEvent evento) {
		System.out.println(evento);
		if ( evento.getSource() == datosPDBNavegador) {
			UtilNavegador u1 = new UtilNavegador();
			u1.abrirURL(urlWeb+""+idProsite);
		}
		
		if (evento.getSource() == datosPDBImagenes){
			UtilNavegador u1 = new UtilNavegador();
			u1.abrirURL(urlImagenes+""+idProsite);
			
		}
		
		if (evento.getSource() == datosPDBTexto){
			// The path is relative to the working directory. A local copy is read when present;
			// otherwise the file text is fetched from urlFile and only shown, not written to disk.
			String sFichero = "src/repositorio/"+idProsite+".pdb";
			File fichero = new File(sFichero);
			String valor="";
			if (fichero.exists()){
			System.out.println ("El fichero "+sFichero+" ya existe");
			valor = miUtilidades.leerArchivoPDB(fichero);
			}
			else{
				
			request mi_request = new request(urlFile+""+idProsite+".pdb");
			valor = mi_request.enviar();
			}
			resultadoFormatoTxt view=new resultadoFormatoTxt(valor);
			view.setVisible(true);
		}
		if (evento.getSource() == datosPDBImagenes3d){
			String direccion =  "src/repositorio/"+idProsite+".pdb";
			rpy.ejecutarComando(direccion);
			
		}
		
	}
	
	/**
	 * Items appear in the order this is called, since add comes last. colorFondo sets the text
	 * color, and a mnemonic of 0 sets no key.
	 */
	private void inicializarItem(JMenuItem boton, String etiqueta, String comando, Color colorFondo, int evento) {
		boton.setText(etiqueta);
		boton.setFocusable(false);
		boton.setActionCommand(comando);
		boton.addActionListener(this);
		boton.setForeground(colorFondo);
		boton.setMnemonic(evento);
		boton.setFont(new Font("DejaVu Sans",
                Font.BOLD,13));
		

		add(boton);
	}
	
	

}
