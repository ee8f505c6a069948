/*
 * STAND-IN, no es parte del programa: un pequeño servidor HTTP que reemplaza a los servicios
 * externos que el codigo llama y que esta maquina no alcanza (ScanProsite de expasy.ch, UniProt,
 * PDB, MINT y BioGRID). Trabaja de verdad sobre los datos de muestra de esta carpeta
 * (proteinas.txt, prosite.txt, interacciones.txt). Escucha en 127.0.0.1:80 (como root);
 * stubs/hosts apunta a el los hosts que el codigo nombra.
 * Uso, desde la raiz del proyecto: java stubs/ServidorStub.java
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServidorStub {

    static final String DIR = "stubs/";
    static final List<String[]> proteinas = leer("proteinas.txt");
    static final List<String[]> patrones = leer("prosite.txt");
    static final List<String[]> interacciones = leer("interacciones.txt");

    static List<String[]> leer(String archivo) {
        List<String[]> filas = new ArrayList<>();
        try {
            for (String linea : Files.readAllLines(Paths.get(DIR + archivo), StandardCharsets.UTF_8)) {
                if (!linea.isEmpty() && !linea.startsWith("#")) {
                    filas.add(linea.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return filas;
    }

    public static void main(String[] args) throws IOException {
        int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/", ServidorStub::atender);
        servidor.start();
        System.out.println("ServidorStub escuchando en 127.0.0.1:" + puerto);
    }

    static void atender(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getPath();
        Map<String, String> q = parametros(ex.getRequestURI().getRawQuery());
        int estado = 200;
        String cuerpo;
        String tipo = "text/html";
        if (ruta.endsWith("/PSScan.cgi") && q.containsKey("seq")) {
            cuerpo = escanear(q.get("seq"), q.getOrDefault("minhits", ""));
        } else if (ruta.endsWith("/PSScan.cgi") && q.containsKey("sig")) {
            cuerpo = buscarMotivo(q.get("sig"), q.getOrDefault("lineage", ""));
        } else if (ruta.startsWith("/uniprot/") && ruta.endsWith(".txt")) {
            String[] p = proteina(ruta.substring(9, ruta.length() - 4));
            cuerpo = p == null ? "No se encontro la entrada\n" : entradaUniprot(p);
            estado = p == null ? 404 : 200;
            tipo = "text/plain";
        } else if (ruta.startsWith("/pdb/files/") && ruta.endsWith(".pdb")) {
            String id = ruta.substring(11, ruta.length() - 4);
            String[] p = proteinaDePdb(id);
            cuerpo = p == null ? "No se encontro el PDB " + id + "\n" : archivoPdb(id.toUpperCase(), p);
            estado = p == null ? 404 : 200;
            tipo = "text/plain";
        } else if (q.containsKey("ac") || q.containsKey("search")) {
            cuerpo = paginaInteracciones(q.containsKey("ac") ? q.get("ac") : q.get("search"));
        } else if (ruta.startsWith("/uniprot/") || ruta.startsWith("/pdb/")) {
            cuerpo = "<html><body><h1>" + ruta + "</h1></body></html>";
        } else {
            cuerpo = "<html><body>ServidorStub</body></html>";
        }
        byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", tipo + "; charset=UTF-8");
        ex.sendResponseHeaders(estado, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parametros(String query) {
        Map<String, String> q = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                int i = par.indexOf('=');
                String clave = i < 0 ? par : par.substring(0, i);
                String valor = i < 0 ? "" : par.substring(i + 1);
                q.put(clave, URLDecoder.decode(valor, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** Convierte un patron PROSITE (N-{P}-[ST]-{P}, x(2,4), <, >) o residuos simples en una expresion regular. */
    static String aRegex(String motivo) {
        String m = motivo.trim().toUpperCase();
        if (m.endsWith(".")) {
            m = m.substring(0, m.length() - 1);
        }
        if (!m.contains("-")) {
            return Pattern.quote(m);
        }
        StringBuilder r = new StringBuilder();
        for (String el : m.split("-")) {
            Matcher rep = Pattern.compile("\\((\\d+(,\\d+)?)\\)$").matcher(el);
            String cuenta = "";
            if (rep.find()) {
                cuenta = "{" + rep.group(1) + "}";
                el = el.substring(0, rep.start());
            }
            if (el.startsWith("<")) {
                r.append('^');
                el = el.substring(1);
            }
            boolean fin = el.endsWith(">");
            if (fin) {
                el = el.substring(0, el.length() - 1);
            }
            if (el.equals("X")) {
                r.append('.');
            } else if (el.startsWith("{")) {
                r.append("[^").append(el, 1, el.length() - 1).append(']');
            } else {
                r.append(el);
            }
            r.append(cuenta);
            if (fin) {
                r.append('$');
            }
        }
        return r.toString();
    }

    /** Aciertos del motivo en la secuencia, solapados como los da ScanProsite: {inicio, fin, residuos}. */
    static List<String[]> aciertos(String regex, String secuencia) {
        List<String[]> res = new ArrayList<>();
        Matcher m = Pattern.compile("(?=(" + regex + "))").matcher(secuencia);
        while (m.find()) {
            res.add(new String[]{"" + (m.start(1) + 1), "" + m.end(1), m.group(1)});
        }
        return res;
    }

    static String escanear(String seq, String minhits) {
        String secuencia = seq.replaceAll("[^A-Za-z]", "").toUpperCase();
        StringBuilder hits = new StringBuilder();
        int n = 0;
        for (String[] pat : patrones) {
            for (String[] a : aciertos(aRegex(pat[2]), secuencia)) {
                hits.append(">USERSEQ1/").append(a[0]).append('-').append(a[1]).append('|').append(pat[0])
                        .append('|').append(pat[1]).append(' ').append(pat[3]).append('\n').append(a[2]).append('\n');
                n++;
            }
        }
        if (!minhits.isEmpty() && n < Integer.parseInt(minhits.trim())) {
            n = 0;
            hits.setLength(0);
        }
        return "<html><body><h2>ScanProsite</h2><pre>\nfound " + n + " hits in 1 sequence\n"
                + "Hits by PROSITE patterns on USERSEQ1 (" + secuencia.length() + " aa)\n" + hits + "</pre></body></html>\n";
    }

    static String buscarMotivo(String sig, String linaje) {
        String motivo = sig.trim();
        for (String[] pat : patrones) {
            if (pat[0].equalsIgnoreCase(motivo)) {
                motivo = pat[2];
            }
        }
        String regex = aRegex(motivo);
        StringBuilder hits = new StringBuilder();
        int n = 0;
        for (String[] p : proteinas) {
            if (!(p[4] + "; " + p[5]).toLowerCase().contains(linaje.toLowerCase())) {
                continue;
            }
            for (String[] a : aciertos(regex, p[7])) {
                hits.append(">sp|").append(p[0]).append('|').append(p[1]).append('|').append(a[0]).append('-')
                        .append(a[1]).append('|').append(sig.trim()).append('\n').append(a[2]).append('\n');
                n++;
            }
        }
        return "<html><body><h2>ScanProsite</h2><pre>\nfound " + n + " hits in " + proteinas.size()
                + " sequences\n" + hits + "</pre></body></html>\n";
    }

    static String[] proteina(String acOnombre) {
        for (String[] p : proteinas) {
            if (p[0].equalsIgnoreCase(acOnombre) || p[1].equalsIgnoreCase(acOnombre)) {
                return p;
            }
        }
        return null;
    }

    static String[] proteinaDePdb(String id) {
        for (String[] p : proteinas) {
            for (String pdb : p[6].split(",")) {
                if (!pdb.isEmpty() && pdb.equalsIgnoreCase(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    static String entradaUniprot(String[] p) {
        StringBuilder s = new StringBuilder();
        // Every entry is marked Reviewed here, while UniProt also serves Unreviewed entries.
        s.append(String.format("ID   %-23s Reviewed; %10d AA.%n", p[1], p[7].length()));
        s.append("AC   ").append(p[0]).append(";\n");
        s.append("DE   RecName: Full=").append(p[3]).append(";\n");
        s.append("GN   Name=").append(p[2]).append(";\n");
        s.append("OS   ").append(p[4]).append(".\n");
        s.append("OC   ").append(p[5]).append('\n');
        for (String pdb : p[6].split(",")) {
            if (!pdb.isEmpty()) {
                s.append("DR   PDB; ").append(pdb).append(";\n");
            }
        }
        // The SQ line stops after the length, while UniProt's own SQ line also gives the molecular
        // weight and a CRC64 checksum.
        s.append("SQ   SEQUENCE   ").append(p[7].length()).append(" AA;\n");
        for (int i = 0; i < p[7].length(); i += 60) {
            String linea = p[7].substring(i, Math.min(i + 60, p[7].length()));
            s.append("    ");
            for (int j = 0; j < linea.length(); j += 10) {
                s.append(' ').append(linea, j, Math.min(j + 10, linea.length()));
            }
            s.append('\n');
        }
        return s.append("//\n").toString();
    }

    static final String AMINO = "ACDEFGHIKLMNPQRSTVWY";
    static final String[] TRES = {"ALA", "CYS", "ASP", "GLU", "PHE", "GLY", "HIS", "ILE", "LYS", "LEU",
        "MET", "ASN", "PRO", "GLN", "ARG", "SER", "THR", "VAL", "TRP", "TYR"};

    /** Archivo PDB con la traza de carbonos alfa de la secuencia, en una helice ideal. */
    static String archivoPdb(String id, String[] p) {
        StringBuilder s = new StringBuilder();
        s.append(String.format("HEADER    %-40s          %s%n", p[3].toUpperCase(), id));
        s.append("TITLE     MODELO DE TRAZA CA DE ").append(p[1]).append(" (").append(p[0]).append(")\n");
        for (int i = 0; i < p[7].length(); i++) {
            int k = AMINO.indexOf(p[7].charAt(i));
            double ang = Math.toRadians(100 * i);
            s.append(String.format(java.util.Locale.ROOT,
                    "ATOM  %5d  CA  %3s A%4d    %8.3f%8.3f%8.3f  1.00  0.00           C%n",
                    i + 1, TRES[Math.max(k, 0)], i + 1, 2.3 * Math.cos(ang), 2.3 * Math.sin(ang), 1.5 * i));
        }
        return s.append("END\n").toString();
    }

    static String paginaInteracciones(String acOnombre) {
        String[] p = proteina(acOnombre.trim());
        StringBuilder s = new StringBuilder("<html><body><h2>Interacciones de ").append(acOnombre).append("</h2>\n");
        int n = 0;
        if (p != null) {
            s.append("<table border=\"1\"><tr><th>Interactor A</th><th>Interactor B</th><th>Metodo</th><th>Publicacion</th><th>Tipo</th></tr>\n");
            for (String[] i : interacciones) {
                if (i[0].equals(p[0]) || i[1].equals(p[0])) {
                    s.append("<tr><td>").append(proteina(i[0])[1]).append("</td><td>").append(proteina(i[1])[1])
                            .append("</td><td>").append(i[2]).append("</td><td>").append(i[3]).append("</td><td>")
                            .append(i[4]).append("</td></tr>\n");
                    n++;
                }
            }
            s.append("</table>\n");
        }
        if (n == 0) {
            s.append("<p>No se hallaron interacciones para ").append(acOnombre).append("</p>\n");
        }
        return s.append("</body></html>\n").toString();
    }
}
