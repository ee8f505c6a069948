package PriviZo;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog with four search fields over a lower half that is swapped for a results table. The
 * content pane's GridLayout(2, 1) keeps exactly two rows, and index 1 is always the lower half.
 */
public class InterfazConsultaPersona extends JDialog implements ActionListener {

    private JLabel label1, label2, label3, label4;
    private JPanel panel1, panel2, panel3, panelBotones;
    private JTextField campo1, campo2, campo3, campo4;
    private JTextArea ta;
    private JScrollPane scroll;
    private JButton seek, all, cancel, clean, help;
    private Container contenedor;
    private boolean resp = false;
    private String usuario = "";

    private Connection c;
    private Statement st;
    private ResultSet rs;
    private ResultSetMetaData rsMetaData;

    private JTable table;

    private Vector columnHeads, rows;

    private consultaBD consulta;
    private util utilidades = new util();
    private mensajes miMensajes = new mensajes();

    public InterfazConsultaPersona() {
        setTitle("Datos Guardados");
        //Insertar ícono de el programa
        setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());

        //Conexion con la base de datos
        consulta = new consultaBD();
        System.out.println("Se realizo la conexion con la BD!");
        //creamos el objeto contenedor para la ventana
        contenedor = getContentPane();
        //Hacemos que el contenedor tenga manejador de leyout de GridLayout para p1,p2,p3
        contenedor.setLayout(new GridLayout(2, 1));

        //Instanciamos las etiquetas y las alineamos
        label1 = new JLabel("Cedula Ciudadania");
        label1.setHorizontalAlignment(SwingConstants.CENTER);
        label1.setVerticalAlignment(SwingConstants.TOP);
        label1.setVerticalTextPosition(SwingConstants.TOP);
        label1.setHorizontalTextPosition(SwingConstants.CENTER);

        label2 = new JLabel("Nombre");
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        label2.setVerticalAlignment(SwingConstants.TOP);
        label2.setVerticalTextPosition(SwingConstants.TOP);
        label2.setHorizontalTextPosition(SwingConstants.CENTER);

        label3 = new JLabel("Apellido");
        label3.setHorizontalAlignment(SwingConstants.CENTER);
        label3.setVerticalAlignment(SwingConstants.TOP);
        label3.setVerticalTextPosition(SwingConstants.TOP);
        label3.setHorizontalTextPosition(SwingConstants.CENTER);

        label4 = new JLabel("Categoria");
        label4.setHorizontalAlignment(SwingConstants.CENTER);
        label4.setVerticalAlignment(SwingConstants.TOP);
        label4.setVerticalTextPosition(SwingConstants.TOP);
        label4.setHorizontalTextPosition(SwingConstants.CENTER);

        //Instanciamos las cajas de texto
        campo1 = new JTextField();
        campo2 = new JTextField();
        campo3 = new JTextField();
        campo4 = new JTextField();

        //~~~~Instanciamos los botones
        seek = new JButton("Buscar");
        // All five buttons share this dialog as their listener, and actionPerformed tells them
        // apart by source.
        seek.addActionListener(this);

        all = new JButton("Todos");
        all.addActionListener(this);

        clean = new JButton("Limpiar");
        clean.addActionListener(this);

        cancel = new JButton("Cancelar");
        cancel.addActionListener(this);

        help = new JButton("Ayuda");
        help.addActionListener(this);
        //~~~~
        //Instanciamos el areade texto agregandole un manejador 
        ta = new JTextArea();
        ta.setEditable(false);
        scroll = new JScrollPane(ta);

        //Instanciamos los paneles p1,p2,p3
        //Y aplicamos el manejador de layaout
        panel1 = new JPanel(new GridLayout(4, 2));
        panel2 = new JPanel(new BorderLayout());
        panel3 = new JPanel(new GridLayout(1, 1));
        panelBotones = new JPanel();

        //Añadimos las etiquetas y cajas de texto al p1
        panel1.add(label1);
        panel1.add(campo1);
        panel1.add(label2);
        panel1.add(campo2);
        panel1.add(label3);
        panel1.add(campo3);
        panel1.add(label4);
        panel1.add(campo4);

        //Añadimos al panel2 el p1 y los botones 
        panelBotones.add(seek);
        panelBotones.add(all);
        panelBotones.add(clean);
        panelBotones.add(cancel);
        panelBotones.add(help);

        panel2.add("Center", panel1);
        panel2.add("South", panelBotones);

        //Añadimos el areatext con scroll al panel3
        panel3.add(scroll);

        //~~~~Añadimos los paneles p1,p2,p3 al contenedor
        contenedor.add(panel2);
        // This is added second so it sits at index 1. The cancel handler and displayResultSet
        // remove index 1 to swap it, so this order must be kept.
        contenedor.add(panel3);

    }

    public void actionPerformed(ActionEvent evento) {
        // The sources are distinct buttons, so at most one of these independent ifs matches per
        // event.
        if (evento.getSource() == seek) {

            System.out.println("Boton: seek");
            // Busca por la cedula o, si esta vacia, por nombre, apellido y categoria.
            realizarConsulta(campo1.getText(), campo2.getText(), campo3.getText(), campo4.getText());
        }
        if (evento.getSource() == all) {
            System.out.println("Boton: all");
            // Shows the contents of the persona table, whatever the fields hold.
            estadoTabla("persona");
        }

        if (evento.getSource() == cancel) {
            System.out.println("Boton: cancel");
            campo1.setText("");
            campo2.setText("");
            campo3.setText("");
            campo4.setText("");
            contenedor = this.getContentPane();
            // This puts the text-area scroll back in place of any results table, so a reopened
            // dialog starts empty. GridLayout ignores the CENTER constraint and appends, which
            // leaves it at index 1.
            contenedor.remove(1);
            contenedor.add(scroll, BorderLayout.CENTER);
            contenedor.validate();
            // dispose releases the window only; the consultaBD object stays with this instance.
            dispose();
        }

        if (evento.getSource() == clean) {
            System.out.println("Boton: clean");
            campo1.setText("");
            campo2.setText("");
            campo3.setText("");
            campo4.setText("");

        }
        if (evento.getSource() == help) {
            miMensajes.aboutTuto();
        }
    }

    /**
     * A non-empty document number wins, and the other three fields are then ignored. parseInt only
     * validates, and its result is dropped. Input like "12a" or "12345678901" (beyond int range)
     * shows errorCedula and runs no query. A null docIden throws before any query.
     */
    public void realizarConsulta(String docIden, String nombre, String apellido, String categoria) {
        try {

            // An all-blank form falls through to the name/surname/category search with empty
            // strings.
            if (!docIden.equals("")) {
                //parse de la cedula a integer
                Integer.parseInt(docIden);
                rs = consulta.buscarPersonDoc(docIden);
            } else {
                rs = consulta.buscarPersonaComp(nombre, apellido, categoria);
            }

            displayResultSet(rs);
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        } catch (NumberFormatException nfe) {
            //mensaje de numero inválido
            miMensajes.errorCedula();
        }
    }

    public void realizarConsultaResguardos() {
        try {
            rs = consulta.sacarDatos("index_resguardos", "");
            displayResultSet(rs);
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        } catch (NumberFormatException nfe) {
            //mensaje de numero inválido
            miMensajes.errorCedula();
        }
    }

    public void estadoTabla(String nombreTabla) {
        try {
            rs = consulta.verificarTabla(nombreTabla);
            displayResultSet(rs);
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
    }

    /**
     * The first next() both tests for an empty result and positions on row one. With no rows, a
     * message is shown and the previous lower half stays.
     */
    private void displayResultSet(ResultSet rs) throws SQLException {
        boolean moreRecords = rs.next();

        // Si el ResultSet esta vacio
        if (!moreRecords) {
            miMensajes.sinRegistros();
            return;
        }
        // These locals shadow the fields of the same names; the fields are not filled here.
        Vector columnHeads = new Vector();
        Vector rows = new Vector();

        try {
            // Obtiene la información de las columnas.
            ResultSetMetaData rsmd = rs.getMetaData();

            // Crea la cabeza de columna.
            for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                // JDBC columns are 1-based, so the loop runs from 1 to getColumnCount inclusive.
                columnHeads.addElement(rsmd.getColumnName(i));
            }
            // Llena todas las filas
            do {
                // This is a do-while because the first row was already consumed by the emptiness
                // check; a while loop would skip it.
                rows.addElement(getNextRow(rs, rsmd));
            } while (rs.next());

            // AJusta la tabla.
            table = new JTable(rows, columnHeads);
            JScrollPane scroller = new JScrollPane(table);

            // Ajusta el tamaño de la tabla a la ventana
            contenedor = this.getContentPane();
            // This replaces whatever occupies row 1: the initial text area or an earlier results
            // table.
            contenedor.remove(1);
            contenedor.add(scroller, BorderLayout.CENTER);
            // validate is needed after changing children, or the new table is not laid out until
            // the next resize.
            contenedor.validate();
        } catch (SQLException sqlex) {
            sqlex.printStackTrace();
        }
    }

    // Este método permite ocupar cada celda con un tipo adecuado y familiar
    private Vector getNextRow(ResultSet rs, ResultSetMetaData rsmd) throws SQLException {
        // Builds one table row with a Java value per column, chosen by SQL type: NUMERIC becomes
        // Integer, INTEGER becomes a String, SMALLINT becomes Long, and DATE and any other type
        // become their text (null stays null).
        Vector currentRow = new Vector();
        for (int i = 1; i <= rsmd.getColumnCount(); i++) {
            switch (rsmd.getColumnType(i)) {
                case Types.LONGVARCHAR:
                    currentRow.addElement(rs.getString(i));
                    break;
                case Types.CHAR:
                    currentRow.addElement(rs.getString(i));
                    break;
                case Types.NUMERIC:
                    currentRow.addElement(new Integer(rs.getInt(i)));
                    break;
                case Types.INTEGER:
                    currentRow.addElement(rs.getInt(i) + "");
                    break;
                case Types.SMALLINT:
                    currentRow.addElement(new Long(rs.getLong(i)));
                    break;
                case Types.VARCHAR:
                    currentRow.addElement(rs.getString(i));
                    break;
                case Types.DATE:
                    currentRow.addElement(rs.getString(i));
                    break;
                default:
                    // A column type not listed is added as text, so later cells keep their columns.
                    System.out.println("Type was: " + rsmd.getColumnTypeName(i));
                    currentRow.addElement(rs.getString(i));
            }
        }
        return currentRow;
    }

    public static void main(String[] args) {
        InterfazConsultaPersona ventana = new InterfazConsultaPersona();
        ventana.setSize(600, 270);
        ventana.setVisible(true);
        // This is called after setSize so the centering uses the final 600x270 size.
        ventana.setLocationRelativeTo(null); //Centrar ventana

    }

}
