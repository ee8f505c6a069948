package Util;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * 
 * Procedimietos usados para imprimir mensajes de salida.
 * 
 */
public class mensajes {

	/**
	 * nombre de la appl.
	 */
	private static final String APP_NAME = "PROYECTOTAX VS PROTEÍNAS";

	/**
	 * version de la app.
	 */
	private static final String APP_VERSION = "v0.10 Beta ";
	/**
	 * The leading slash resolves these names from the classpath root, not relative to this
	 * package.
	 */
	private static final String urlImagenes = "/imagenes/";

	/**
	 * If an image is missing, getResource returns null and constructing the ImageIcon fails. That
	 * makes every new mensajes throw, including the ones built by panels that use it.
	 */
	private final ImageIcon icoUnivalle = new ImageIcon(getClass()
			.getResource(urlImagenes + "univalle.png"));
	private final ImageIcon icoError = new ImageIcon(getClass().getResource(
			urlImagenes + "error.png"));
	private final ImageIcon icoWarn = new ImageIcon(getClass().getResource(
			urlImagenes + "Warning2.png"));

	// Muestra Acerca del Proyectotax-vs-proteinas

	/**
	 * Informacion del Proyecto
	 */
	public void aboutProyect() {
		// Every dialog here passes a null parent, so it is modal and centred on the screen rather
		// than on a window.
		JOptionPane.showMessageDialog(null, APP_NAME + " " + APP_VERSION
				+ "\nGrupo de BIOINFORMÁTICA"
				+ "\nLAURA GOMEZ COD 0000000" 
				+ "\nPEDRO SANCHEZ ", "About " + APP_NAME,
				JOptionPane.INFORMATION_MESSAGE, icoUnivalle);
	}

	/**
	 * Informacion del Tutorial
	 */
	public void aboutTuto() {
		JOptionPane.showMessageDialog(null, "EN CONSTRUCCIÓN ",
				"About Tutorial ", JOptionPane.INFORMATION_MESSAGE, icoUnivalle);
	}

	/**
	 * mensaje cuando los datos son invalidos
	 */
	public void datosInvalidosMensaje() {
		// These error dialogs pass no icon and use the look and feel's default error icon.
		JOptionPane.showMessageDialog(null, "Datos invalidos", "ERROR!",
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * mensaje cuando se presentaron errores al ingresar los datos en la base de
	 * datos
	 */
	public void datosNoIngresados() {
		JOptionPane.showMessageDialog(null,
				"Se Presento un error al ingresar los datos en la base de datos",
				"ERROR!", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * mensaje cuando no se encuantras registros
	 */
	public void sinRegistros() {
		JOptionPane.showMessageDialog(null, "No se encontraron registros!",
				"MENSAJE AVISO", JOptionPane.INFORMATION_MESSAGE, icoWarn);
	}

	/**
	 * mensaje cuando faltan datos en algun form
	 */
	public void faltanDatos() {
		JOptionPane.showMessageDialog(null, "Hacen Falta Datos!",
				"MENSAJE AVISO", JOptionPane.INFORMATION_MESSAGE, icoWarn);
	}

	/**
	 * mensaje cuando la contraseña es invalida
	 */
	public void errorPass() {
		JOptionPane.showMessageDialog(null, "Contraseña Es invalida!!",
				"ERROR!", JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * mensaje cuando la cedula es invalida
	 */
	public void errorCedula() {
		JOptionPane.showMessageDialog(null,
				"La Cedula debe ser un valor numerico", "ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * mensaje cuando se desea modificar un usuario y no se ingreso el codigo
	 */
	public void errorCodigo() {
		JOptionPane.showMessageDialog(null,
				"Porgavor Ingrese Codigo del Usuario", "ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * mensaje cuando el codigo de usuario ingresado no es valido
	 */
	public void errorCodigoInvalido() {
		JOptionPane.showMessageDialog(null,
				"Porgavor Ingrese un Codigo de Usuario valido", "ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * mensaje cuando ocurre un error general en la app
	 */
	public void errorGeneral() {
		JOptionPane.showMessageDialog(null, "ERROR!",
				"MANEJO DE ERROR!", JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * mensaje cuando ocurre un error general en la app
	 * 
	 * @param status
	 */
	public void errorGeneral2(String status) {
		// Here status goes into the title, and the message stays "ERROR!". errorConexionHttp below
		// puts its text into the message instead.
		JOptionPane.showMessageDialog(null, "ERROR!", "MANEJO DE ERROR! " + status,
				JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * procedimiento usado para mostrar el error presentando al enviar el form
	 * mediante un metodo GET o POST
	 * 
	 * @param Status
	 */
	public void errorConexionHttp(String Status) {
		// Status is appended directly to the text with no separator.
		JOptionPane.showMessageDialog(null, "ERROR! Metodo Fallido "
				+ Status, "MANEJO DE ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * error de violacion de protocolo
	 * 
	 * @param error
	 *            pasa como parametro el mensaje de error.
	 */
	public void fatalProtocoloViolation(String error) {
		// The same layout is used for every fatal error: a fixed prefix, the caller's text, and a
		// shared title.
		JOptionPane.showMessageDialog(null, "ERROR! Fatal Violacion de Protocolo "
				+ error, "MANEJO DE ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * error de transporte
	 * 
	 * @param error
	 *            pasa como parametro el mensaje de error.
	 */
	public void fatalTransportError(String error) {
		JOptionPane.showMessageDialog(null, "ERROR! Fatal Error de Transporte "
				+ error, "MANEJO DE ERROR!",
				JOptionPane.ERROR_MESSAGE, icoError);
	}

	/**
	 * error cargando un archivo
	 */
	public void errorCargandoArchivo() {
		JOptionPane.showMessageDialog(null,
				"EL ARCHIVO NO CONTIENE INFORMACIÓN.",
				"ERROR CARGANDO EL ARCHIVO", JOptionPane.ERROR_MESSAGE, icoError);
	}

}
