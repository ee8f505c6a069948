/*
 * Queries the ExPASy PROSITE scan script over HTTP and parses its FASTA-style answer into Vectors.
 * proteina2Motivos sends a protein sequence and returns a summary text followed by one field array
 * per hit; motivos2Proteinas sends a motif and returns one field array per sp record. Both build
 * the query by putting the argument into the URL as it is, send it with request.enviar, and share
 * the static mi_request, which each call replaces.
 */
package Util;

import java.util.Vector;

public class enviar_busquedas {

    public static util mi_util = new util();
    public static request mi_request ;

    public enviar_busquedas() {

    }

    public static Vector proteina2Motivos(String proteina) {
        String url = "http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?seq=" + proteina + "&output=fasta";
        String match = "";

        mi_request = new request(url);
        Vector vector_respuesta = new Vector();
        int n = 0;
        String respuesta = mi_request.enviar();
        // Without "found" (no answer, or the empty string that request.enviar returns after a
        // failure) the result is empty.
        int begin = respuesta.indexOf("found");
        if (begin < 0)
            return vector_respuesta;
        // Joins two slices: one from found through the character after the next sequence, and one
        // from the line after the first newline that lies at least 15 characters past that word,
        // up to </pre>; the text between them is dropped.
        match = respuesta.substring(begin, respuesta.indexOf("sequence", begin + 1) + 9) + respuesta.substring(respuesta.indexOf("\n", respuesta.indexOf("sequence", begin + 1) + 15) + 1, respuesta.indexOf("</pre>", begin + 1));
        String[] match_split = match.split(">");
        n = match_split.length;
        // Element 0 is a String holding the summary slice before the first >, and later elements
        // are String arrays, so callers must cast by position.
        vector_respuesta.addElement(match_split[0]);
        for (int i = 1; i < n; i++) {
            // Example: sp|X1|NAME\nSEQ becomes sp|X1|NAME/SEQ, then sp/X1/NAME/SEQ, and splits
            // into {sp, X1, NAME, SEQ}; only the first newline becomes a separator, so any later
            // sequence lines stay inside the last field.
            match_split[i] = match_split[i].replaceFirst("\n", "/");
            match_split[i] = match_split[i].replace("|", "/");
            String[] campos = match_split[i].split("/");
            vector_respuesta.addElement(campos);
            System.out.println("resultado " + i + " " + match_split [i]);
     
        }

        return vector_respuesta;
    }

    public static Vector motivos2Proteinas(String motivo) {
        String url = "http://www.expasy.ch/cgi-bin/prosite/PSScan.cgi?sig=" + motivo + "&output=fasta&lineage=human&skip=true";
        String match = "";
        Vector vector_respuesta = new Vector();
        int n = 0;
        String[] match_split_response = null;

        mi_request = new request(url);
        String respuesta = mi_request.enviar();
        System.out.println(respuesta);
        int begin2 = respuesta.indexOf(">sp");
        // Sin registros ">sp" (ninguna proteina o la consulta fallo) el resultado queda vacio.
        if (begin2 < 0)
            return vector_respuesta;
        match = respuesta.substring(begin2, respuesta.indexOf("</pre>", begin2 + 1));
        System.out.println(match);
        // Because match begins at >sp, piece 0 is empty and the loop starts at 1. Each piece then
        // starts with |, so |X1|NAME\nSEQ becomes /X1/NAME/SEQ and splits into {"", X1, NAME,
        // SEQ}, with an empty first field.
        String[] match_split = match.split(">sp");
        n = match_split.length;
        match_split_response = new String[n - 1];
        for (int i = 1; i < n; i++) {
            match_split[i] = match_split[i].replaceFirst("\n", "/");
            match_split[i] = match_split[i].replace("|", "/");
            String[] campos = match_split[i].split("/");
            vector_respuesta.addElement(campos);
            
        }

        System.out.println(n + " tamaño match " + match_split_response.length);

        return vector_respuesta;
    }

    public static void main(String[] args) {
        motivos2Proteinas("GGlcSA");
    }
}
