package Util;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class leerArchivoXml {

	private String url;

	public leerArchivoXml(String rutaArchivo) {
		url = rutaArchivo;
	}

	/**
	 * Parses the file, prints each match element to standard output, and always returns null.
	 */
	public Vector leer() {
		try {
			/* Creamos el documento */
			SAXBuilder builder = new SAXBuilder(); // Parser
			// No se resuelven entidades externas
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// External general and parameter entities are turned off before build, so the document
			// cannot pull in outside files.
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// build(String) treats the argument as a system ID, so it accepts a file path or a
			// URI.
			Document doc = builder.build(url); // Creamos un documento de la
			// url

			/* Obtenemos los elementos */
			Element raiz = doc.getRootElement(); // Obtenemos la primera
			// etiqueta (el root) del Xml

			List n_match = raiz.getChildren("match"); // Creamos una lista y
			// obtenemos sus elementos
			// cuyo nombre sea match
			System.out.println("n_match:" + raiz.getAttributeValue("n_match"));// Muestra
			// por
			// salida
			// estándar
			// n_match
			System.out.println("Formada por:" + n_match.size() + " equipos");// Muestra
			// cantidad
			// de
			// match
			// por
			// salida
			// estándar

			// .next obtiene el siguiente elemento de la lista.
			Iterator i = n_match.iterator(); // Creamos un iterador
			while (i.hasNext()) {
				Element e = (Element) i.next(); // obtenemos cada elemento
				// raiz.<match></match> ...

				Element sequence_ac = e.getChild("sequence_ac");
				Element sequence_id = e.getChild("sequence_id");
				Element start = e.getChild("start");
				Element stop = e.getChild("stop");

				// getChild returns null for a missing child. The NullPointerException is caught
				// below and ends processing of the remaining matches.
				System.out.println("sequence_ac " + sequence_ac.getText()
						+ " sequence_id" + sequence_id.getText() + " start-stop " + start.getText() + "-" + stop.getText());

			}

		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static void main(String[] args) {
		leerArchivoXml lec = new leerArchivoXml("src/repositorio/conProteinas.xml");
		lec.leer();
	}
}
