/*
 * Shows the proteins returned by a previous search as a sortable table with a checkbox column, and
 * fills two panels passed in by the caller: the parameter panel gets a header and the table, and
 * the button panel gets the report, interaction-search and filter buttons. The constructor turns
 * each result array into a table row and also hands that array to the frame through addProteina.
 * Every button is wired through inicializarBotones to actionPerformed, which picks a branch by
 * comparing the event source with the button fields. The interaction search runs a
 * BuscarInterProteinaEnDB task, watched by a one-second Swing timer and a modal progress dialog,
 * and a right click on a row opens a popup menu built from that row's Prosite id.
 */
package Ixnemex;

import Util.MyTableModel;
import Util.processGif;
import Util.util;

import conexiondb.consultaBD;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import task.BuscarInterProteinaEnDB;

public class panelRespuestaProteinas extends JPanel implements ActionListener, MouseListener {

    private JButton seleccionarTodas = new JButton();
    private JButton desSeleccionarTodas = new JButton();
    private JButton enviarMotivos = new JButton();
    private JButton enviarProteinas = new JButton();
    private consultaBD consulta;
    private JButton reporteProteina = new JButton();
    private JButton filtrarProteinas = new JButton();
    private JLabel program = new JLabel();
    private JLabel numero_hits = new JLabel();
    private JPanel panel_check = new JPanel();
    public JCheckBox[] check_respuesta;

    private JCheckBox check_todas;

    private String[] lista_respuestas;
    private JComboBox jComboBox1;
    private JLabel[] hlabel_response;
    private JPanel programPanel;
    private JPanel encabezado;
    private JPanel cuerpo;
    private JPanel panelBotones;
    private JScrollPane verticalPane;
    private JTable tablaMotivos;
    private String[] heads;
    /**
     * Row data shared with miTablaModel: one inner Vector per result, holding protein, sector,
     * Prosite id, relation motif and a Boolean selection flag, in that order.
     */
    private Vector rows = new Vector();
    private MyTableModel miTablaModel;
    private formulariosFrame elFrame;
    private JTextField linage;
    private JLabel labelLinage;
    private util utilidades = new util();
    private processGif mensajeProceso;
    private BuscarInterProteinaEnDB task;
    /**
     * Milliseconds between timer wake-up calls.
     */
    public static final int ONE_SECOND = 1000;
    /**
     * Timer that will wake up every ONE_SECOND milliseconds.
     */
    private javax.swing.Timer timer;
    private PopMenuToUniprot miPop;
    /**
     * Protein names filled by datosReporte; actionPerformed checks only its size to decide whether
     * the report dialog opens.
     */
    private Vector vectorReporte = new Vector();

    private static final Dimension appWindowSize = new Dimension(500, 500);
    private static final Dimension labelPreferSize = new Dimension(57, 16);
    private static final Dimension comboPreferredSize = new Dimension(410, 20);
    private static final Dimension cpPrefSize = new Dimension(480, 480);

    /**
     * Each element of respuestas must be a String[] with at least four entries. Both paramPanel
     * and panleBotones are emptied and refilled here, so anything the caller put in them before is
     * dropped.
     */
    public panelRespuestaProteinas(Vector respuestas, final JPanel paramPanel, formulariosFrame elFrame, JPanel panleBotones) {
        this.elFrame = elFrame;
        // Emptied before reuse so that only the buttons added further down remain in the shared
        // button panel.
        panleBotones.removeAll();
        panelBotones = panleBotones;
        programPanel = new JPanel();
        encabezado = new JPanel();
        cuerpo = new JPanel();
        verticalPane = new JScrollPane();
        program = new JLabel();

        Color color_panel = new Color(204, 232, 255);
        programPanel.setBackground(new Color(255, 255, 255));
        encabezado.setBackground(color_panel);
        paramPanel.removeAll();
        paramPanel.setBackground(color_panel);

        programPanel.setBorder(null);
        encabezado.setBorder(null);
        paramPanel.setSize(400, 400);
        program.setPreferredSize(labelPreferSize);
        numero_hits.setPreferredSize(labelPreferSize);

        check_todas = new JCheckBox("Todos");
        // The button is recreated before inicializarBotones runs, so the instance added to
        // encabezado is the one that carries this panel as its listener.
        desSeleccionarTodas = new JButton("Desmarcar Todas");

        inicializarBotones(seleccionarTodas, "Seleccionar Todos", "seleccionarTodas", Color.BLACK, KeyEvent.VK_UNDEFINED, "SELECCIONA TODAS LAS CASILLAS OBTENIDAS");
        inicializarBotones(desSeleccionarTodas, "Desmarcar Todas", "desSeleccionarTodas", Color.BLACK, KeyEvent.VK_UNDEFINED, "DESMARCA TODAS LAS CASILLAS OBTENIDAS");
        // Only one of the select/deselect pair is shown at a time; actionPerformed swaps their
        // visibility on each click.
        desSeleccionarTodas.setVisible(false);
        inicializarBotones(enviarProteinas, "Buscar Interacción con otras proteinas", "enviarProteinas", Color.BLACK, KeyEvent.VK_UNDEFINED, "Busca las proteinas con las que pueda interactuar las proteinas seleccionadas usando una base de datos");

        program.setFont(new java.awt.Font("Tahoma", 1, 11));
        program.setForeground(new java.awt.Color(153, 153, 153));
        numero_hits.setFont(new java.awt.Font("Tahoma", 1, 11));
        numero_hits.setForeground(new java.awt.Color(91, 157, 239));

        check_todas.setFont(new java.awt.Font("Tahoma", 1, 11));
        check_todas.setForeground(new java.awt.Color(91, 157, 239));

        encabezado.add(Box.createRigidArea(new Dimension(60, 20)));
        encabezado.setLayout(new BoxLayout(encabezado, BoxLayout.Y_AXIS));
        encabezado.add(program);
        encabezado.add(Box.createRigidArea(new Dimension(60, 20)));
        encabezado.add(seleccionarTodas);
        encabezado.add(desSeleccionarTodas);
        encabezado.add(Box.createRigidArea(new Dimension(60, 20)));
        encabezado.add(numero_hits);

        // The count is the number of results, e.g. three results give "HALLADOS: 3 HITS".
        numero_hits.setText("HALLADOS: " + respuestas.size() + " HITS");
        try {
            heads = new String[5];
            heads[0] = "Proteina";
            heads[1] = "Sector";
            heads[2] = "Id Prosite";
            heads[3] = "Motivo Relación";
            heads[4] = "Seleccionar";
            hlabel_response = new JLabel[respuestas.size()];
            program.setText("PROTÉINAS ENCONTRADAS DE LA ANTERIOR BÚSQUEDA");

            inicializarBotones(filtrarProteinas, "Filtrar Resultado", "filtrarProteinas", Color.BLACK, KeyEvent.VK_UNDEFINED, "Permite filtrar los resultado para una mero selección.");
            inicializarBotones(reporteProteina, "Reporte Proteinas", "reporteProteina", Color.BLACK, KeyEvent.VK_UNDEFINED, "Permite averiguar cuales proteínas estan mas de una vez y cuantas veces.");

            // Reorders each result into the column order of heads: for res = {a, b, c, d} the row
            // becomes [b, c, a, d, false], so res[1] lands under Proteina and res[0] under Id
            // Prosite.
            for (int i = 0; i < respuestas.size(); i++) {
                String[] res = (String[]) respuestas.get(i);
                Vector rows1 = new Vector();
                rows1.add(res[1]);
                rows1.add(res[2]);
                rows1.add(res[0]);
                rows1.add(res[3]);
                rows1.add(new Boolean(false));
                rows.add(rows1);
                // The frame receives the original array in its original order, not the reordered
                // row.
                elFrame.addProteina(res);
            }
            // The model wraps the same rows Vector, so the rows built above are exactly what the
            // table displays.
            miTablaModel = new MyTableModel(heads, rows);
            tablaMotivos = new JTable(miTablaModel);

            Color color_panel2 = new Color(193, 208, 230);
            JPanel panelBotonesAux1 = new JPanel();
            JPanel panelBotonesAux2 = new JPanel();
            panelBotonesAux2.setLayout(new BoxLayout(panelBotonesAux2, BoxLayout.X_AXIS));
            panelBotonesAux2.setBackground(color_panel2);
            panelBotonesAux2.add(reporteProteina);

            panelBotonesAux1.setLayout(new BoxLayout(panelBotonesAux1, BoxLayout.X_AXIS));
            panelBotonesAux1.setBackground(color_panel2);
            panelBotonesAux1.add(enviarProteinas);
            panelBotonesAux1.add(Box.createRigidArea(new Dimension(60, 20)));
            panelBotonesAux1.add(filtrarProteinas);

            panelBotones.setLayout(new BoxLayout(panelBotones, BoxLayout.Y_AXIS));
            panelBotones.add(panelBotonesAux2);
            panelBotones.add(Box.createRigidArea(new Dimension(60, 20)));
            panelBotones.add(panelBotonesAux1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With a row sorter the view order can differ from the model order; mousePressed reads
        // through the table in view coordinates, matching what rowAtPoint returns.
        tablaMotivos.setAutoCreateRowSorter(true);
        tablaMotivos.addMouseListener(this);
        tablaMotivos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The vertical scrollbar is always shown and the horizontal one never, so all five columns
        // are fitted into the visible width.
        verticalPane = new JScrollPane(tablaMotivos,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        verticalPane.setBackground(new java.awt.Color(255, 255, 255));
        cuerpo.add(Box.createRigidArea(new Dimension(60, 20)));
        cuerpo.setLayout(new BoxLayout(cuerpo, BoxLayout.Y_AXIS));

        cuerpo.add(verticalPane);
        cuerpo.add(Box.createRigidArea(new Dimension(60, 20)));

        // Horizontally, encabezado sits at the left edge, and cuerpo is held at a fixed 560 px
        // width, aligned right with a 29 px right margin.
        GroupLayout panel_secuenciaLayout = new GroupLayout(paramPanel);
        paramPanel.setLayout(panel_secuenciaLayout);
        panel_secuenciaLayout.setHorizontalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_secuenciaLayout.createSequentialGroup().addComponent(encabezado).addContainerGap(531, GroupLayout.DEFAULT_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup().addContainerGap(40, Short.MAX_VALUE).addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(cuerpo, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE)).addGap(29, 29, 29))
        );
        // Vertically, encabezado comes first, then cuerpo at a fixed 190 px height, with a
        // flexible gap of at least 36 px below.
        panel_secuenciaLayout.setVerticalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_secuenciaLayout.createSequentialGroup().addContainerGap().addComponent(encabezado).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cuerpo, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addContainerGap(36, Short.MAX_VALUE))
        );
    }

    /**
     * Sets every box to value; each call is wrapped in its own try so an exception on one box does
     * not stop the remaining boxes from being updated.
     */
    private void seleccionarTodas(JCheckBox[] boxes, boolean value) {
        System.out.println("tamaño arreglo" + boxes.length);
        for (int i = 0; i < boxes.length; i++) {            
            System.out.println("valor i" + i);
            try {
                boxes[i].setSelected(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The checks are separate ifs compared by identity; an event has a single source, so at most
     * one branch does its work.
     */
    public void actionPerformed(ActionEvent evento) {
        if (evento.getSource() == seleccionarTodas) {
            System.out.println("bton undido");
            // Marks every row's selection flag through the model rather than through individual
            // checkboxes.
            miTablaModel.setCheckeoTodas(true);
            desSeleccionarTodas.setVisible(true);
            seleccionarTodas.setVisible(false);
        }

        if (evento.getSource() == desSeleccionarTodas) {
            System.out.println("bton undido");
            miTablaModel.setCheckeoTodas(false);
            desSeleccionarTodas.setVisible(false);
            seleccionarTodas.setVisible(true);
        }

        if (evento.getSource() == filtrarProteinas) {
            // The dialog is modal, so this call blocks until the user closes the filter window.
            interfazFiltrarProteinas mi_fil = new interfazFiltrarProteinas(elFrame);
            mi_fil.setModal(true);
            mi_fil.setSize(500, 500);
            mi_fil.setVisible(true);
        }

        if (evento.getSource() == reporteProteina) {
            System.out.println("BOTON reporteProteina");
            // The report data is reread from the database on every click, and the dialog opens
            // only if at least one protein came back.
            datosReporte();
            if (vectorReporte.size() > 0) {
                interfazFiltrarProteinasReport mi_fil = new interfazFiltrarProteinasReport(elFrame);
                mi_fil.setModal(true);
                mi_fil.setSize(550, 500);
                mi_fil.setLocationRelativeTo(elFrame);
                mi_fil.setVisible(true);
            } else {
                // Also shown when the query failed, because datosReporte swallows the exception
                // and leaves the vector empty.
                JOptionPane.showMessageDialog(null, "EL REPORTE NO SE MOSTRARA POR QUE CADA PROTEÍNA NO ESTA MAS DE UNA VEZ");
            }
        }
        if (evento.getSource() == enviarProteinas) {
            System.out.println("BOTON ENVIAR PROTEINAS PRESIONADO");
            ejecutarConsulta();
        }
    }

    private void datosReporte() {
        System.out.println("datosContarRow");
        // Cleared first so that repeated clicks don't add to the names from an earlier report.
        vectorReporte.removeAllElements();
        try {
            consulta = new consultaBD();
            // Each row contributes its "proteina" column; if reading fails partway, the names read
            // up to that point stay in vectorReporte.
            ResultSet rs = consulta.reporteProteinasNEncontradas();
            while (rs.next()) {
                vectorReporte.add(rs.getString("proteina"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void mousePressed(MouseEvent me) {
        if (me.getButton() == MouseEvent.BUTTON1) {
            System.out.println("usuarioejemplo");
        }
        // Right button only: reads the Prosite id of the row under the pointer and shows a popup
        // menu for it.
        if (me.getButton() == MouseEvent.BUTTON3) {

            tablaMotivos.rowAtPoint(me.getPoint());
            int idProsite = miTablaModel.columnaIdPRosite();
            // The column index comes from the model, and the row from rowAtPoint in view
            // coordinates; concatenating with "" turns a null cell into the text "null".
            String valor = "" + tablaMotivos.getValueAt(tablaMotivos.rowAtPoint(me.getPoint()), idProsite);
            System.out.println("valor obtenido de la tabla motivos " + valor);
            // A new popup is built for each right click, so it always carries the id of the row
            // just clicked.
            miPop = new PopMenuToUniprot(valor);
            miPop.show(tablaMotivos, me.getX(), me.getY());

        }
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    /**
     * Este metodo se encarga de inicializar los botones.
     */
    private void inicializarBotones(JButton boton, String etiqueta, String comando, java.awt.Color colorTexto, int mnemonico, String toolTip) {
        // Applies the same setup to every button: text, action command, listener, color, mnemonic,
        // tooltip and a bold 13 pt font.
        boton.setText(etiqueta);
        // Not focusable, so clicking a button does not take keyboard focus away from the table.
        boton.setFocusable(false);
        boton.setActionCommand(comando);
        // Registering this panel is what routes clicks to actionPerformed; a button that skipped
        // this method would do nothing when pressed.
        boton.addActionListener(this);
        boton.setForeground(colorTexto);
        // Every caller passes KeyEvent.VK_UNDEFINED, so none of these buttons gets a keyboard
        // mnemonic.
        boton.setMnemonic(mnemonico);
        boton.setDefaultCapable(false);
        boton.setToolTipText(toolTip);
        boton.setFont(new java.awt.Font("DejaVu Sans", 1, 13));

    }

    public void ejecutarConsulta() {
        Vector nSecuencias = new Vector();
        try {
            // Asks the model for the checked rows, passing 0, the index of the Proteina column;
            // the result becomes the input list of the search task.
            nSecuencias = miTablaModel.getCualesChequeados(0);
            System.out.println("tamaño de nSecuencias ="+nSecuencias.size());
            task = new BuscarInterProteinaEnDB(elFrame, nSecuencias);

            // The timer is created and started before the progress dialog opens, so it is already
            // polling while that modal dialog is shown.
            timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
            task.go();
            timer.start();
            // Timer ticks run on the event thread, as this method does when a button calls it, so
            // the first tick is handled only once this method returns or the modal dialog opens,
            // and by then mensajeProceso is already assigned.
            mensajeProceso = new processGif();
            mensajeProceso.setModal(true);
            mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame, mensajeProceso));
            mensajeProceso.open();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The source of Timer events we use.
     */
    class TimerListener implements ActionListener {

        /**
         * Method invoked by the Timer.
         */
        public void actionPerformed(ActionEvent evt) {
            // Ends the wait either when the user cancels the progress dialog or when the task
            // reports it is done; both cases close the dialog, stop the task and stop the timer,
            // so polling ends after the first matching tick.
            if (mensajeProceso.esCancelado() || task.done()) {
                mensajeProceso.cerrar();
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                timer.stop();
            }
        }
    }
}
