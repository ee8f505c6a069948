/*
 * Opens a 400 x 300 window under a fixed heading and shows the page at the given URL in a
 * read-only JEditorPane inside a scroll pane. If loading the page throws IOException, an error
 * dialog is shown and the window still opens, but without the editor pane.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class paginaDelServidor extends JFrame{

	private JEditorPane areaContenido;
	
	public paginaDelServidor(String url){
		super("RESPUESTA OBTENIDA DEL SERVIDOR MINT");
		try{
			Container contenedor=getContentPane();
			areaContenido=new JEditorPane();
			areaContenido.setEditable(false);
			areaContenido.setPage(url);
			contenedor.add(new JScrollPane(areaContenido),BorderLayout.CENTER);
		}
		catch(IOException excepcionES){
			JOptionPane.showMessageDialog(this, "Error al recuperar el URL especificado","URL incorrecto",JOptionPane.ERROR_MESSAGE);
		}
		setSize(400,300);
		setVisible(true);
	}
	
	public static void main(String[] args) {
		JFrame.setDefaultLookAndFeelDecorated(true);
		paginaDelServidor aplicacion=new paginaDelServidor("http://mint.bio.uniroma2.it/mint/search/search.do?ac=Q96KQ7&organism=&queryType=protein&selectedStatus=clean");
		// This is set after construction, when the frame is already visible; from then on, closing
		// it ends the program.
		aplicacion.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

}
