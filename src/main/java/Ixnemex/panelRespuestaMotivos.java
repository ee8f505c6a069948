/*
 * Builds a results panel that lists rows from an earlier search in a sortable table whose last
 * column is a selection checkbox. It lays the table out inside the caller's paramPanel and adds
 * action buttons to the caller's button panel. The tipo_valor argument picks the mode: "1" means
 * motif results, whose first element is a hit-count caption, and any other value means protein
 * results, where every element is a row. Each row array is also handed to the shared
 * formulariosFrame through addMotivo or addProteina. Button clicks come back to actionPerformed,
 * which toggles all checks through the table model, opens modal filter dialogs, or launches a
 * WorkFlowProteinas task whose progress dialog is polled by a one-second Swing timer.
 */
package Ixnemex;

import Util.MyTableModel;
import Util.processGif;
import Util.util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.Timer;

import task.WorkFlowProteinas;

/**
 * Acts as ActionListener for its own buttons and as MouseListener for the results table, so both
 * kinds of event are routed back to this instance.
 */
public class panelRespuestaMotivos extends JPanel implements ActionListener, MouseListener {

    private JButton seleccionarTodas = new JButton();
    private JButton desSeleccionarTodas = new JButton();
    private JButton enviarMotivos = new JButton();
    private JButton enviarProteinas = new JButton();
    private JButton enviarMotivosSeleccionados = new JButton();
    private JButton filtrarMotivos = new JButton();
    private JButton filtrarProteinas = new JButton();
    private JLabel program = new JLabel();
    private JLabel numero_hits = new JLabel();
    private JPanel panel_check = new JPanel();
    /**
     * Sized in the constructor to the number of result rows, one slot per row: size minus one in
     * motif mode, the full size in protein mode.
     */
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

    private JTable tablaProteinas;
    private String[] heads;
    /**
     * Holds one inner Vector per table row, in column order, with a Boolean false as the last
     * cell; it is passed to MyTableModel once it is filled.
     */
    private Vector rows = new Vector();
   
    private MyTableModel miTablaModel;
    private formulariosFrame elFrame;
    private JTextField linage;
    private JLabel labelLinage;
    private util utilidades = new util();
    private processGif mensajeProceso;
    private WorkFlowProteinas task;
    /**
     * Interval in milliseconds for the timer that watches the background task.
     */
    public static final int ONE_SECOND = 1000; // one second  
    private Timer timer;
    private PopMenuToUniprot miPop;
    private static final Dimension appWindowSize = new Dimension(500, 500);
    //defino algunos tamaños preferidos
    private static final Dimension labelPreferSize = new Dimension(57, 16); //ETIQUETAS 57,16
    private static final Dimension comboPreferredSize = new Dimension(410,
            20);   /* tamaño  
             * de  combos    */
    private static final Dimension cpPrefSize = new Dimension(480, 480);   /* tamaño 
             * preferido para los splits */

    public panelRespuestaMotivos(Vector respuestas, JPanel paramPanel, String tipo_valor, final formulariosFrame elFrame,
            JPanel panleBotones) {
        // Both panels belong to the caller; this constructor fills paramPanel and panleBotones
        // rather than adding them to itself.
        this.elFrame = elFrame;
        this.panelBotones = panleBotones;
        programPanel = new JPanel();
        encabezado = new JPanel();
        cuerpo = new JPanel();
        verticalPane = new JScrollPane();
        program = new JLabel();
        Color color_panel = new Color(204, 232, 255);
        programPanel.setBackground(new Color(255, 255, 255));
        encabezado.setBackground(color_panel);
        paramPanel.setBackground(color_panel);
        programPanel.setBorder(null);
        encabezado.setBorder(null);
        paramPanel.setSize(400, 400);
        program.setPreferredSize(labelPreferSize);
        numero_hits.setPreferredSize(labelPreferSize);
        check_todas = new JCheckBox("Todos");
        // Replaces the field's initial button before inicializarBotones registers the listener on
        // it; swapping it afterwards would leave actionPerformed comparing against a button other
        // than the one shown.
        this.desSeleccionarTodas = new JButton("Desmarcar Todas");
        inicializarBotones(seleccionarTodas, "Seleccionar Todos", "seleccionarTodas", Color.BLACK,
                KeyEvent.VK_UNDEFINED, "SELECCIONA TODAS LAS CASILLAS OBTENIDAS");
        inicializarBotones(desSeleccionarTodas, "Desmarcar Todas", "desSeleccionarTodas", Color.BLACK,
                KeyEvent.VK_UNDEFINED, "DESMARCA TODAS LAS CASILLAS OBTENIDAS");
        desSeleccionarTodas.setVisible(false);
        //
        inicializarBotones(enviarMotivos, "Buscar proteínas", "enviarMotivos", Color.BLACK, KeyEvent.VK_UNDEFINED, "Busca"
                + " las proteinas relacionados con los motivos seleccionados ");

        inicializarBotones(enviarProteinas, "Buscar Interacción con otras proteinas", "enviarProteinas", Color.BLACK, KeyEvent.VK_UNDEFINED, "Busca"
                + " las proteinas con las que pueda interactuar las proteinas seleccionadas ");
        //
        program.setFont(new Font("Tahoma", Font.BOLD, 11));
        program.setForeground(new Color(153, 153, 153));
        numero_hits.setFont(new Font("Tahoma", Font.BOLD, 11));
        numero_hits.setForeground(new Color(91, 157, 239));
        check_todas.setFont(new Font("Tahoma", Font.BOLD, 11));
        check_todas.setForeground(new Color(91, 157, 239));
        //Para el encabezado       
        encabezado.add(Box.createRigidArea(new Dimension(60, 20)));
        encabezado.setLayout(new BoxLayout(encabezado, BoxLayout.Y_AXIS));
        encabezado.add(program);
        encabezado.add(Box.createRigidArea(new Dimension(60, 20)));
        encabezado.add(seleccionarTodas);
        encabezado.add(desSeleccionarTodas);
        encabezado.add(Box.createRigidArea(new Dimension(60, 20)));
        encabezado.add(numero_hits);
        if (tipo_valor.equals("1")) //si viene de una consutla
        {
            // In this mode element 0 is a caption string, not a row, so both the checkbox array
            // and the loop below skip it. Example: four elements give the caption plus three rows.
            numero_hits.setText((String) (respuestas.get(0)));
            check_respuesta = new JCheckBox[respuestas.size() - 1];
            //
            heads = new String[5];
            heads[0] = "Motivo";
            heads[1] = "Sector";
            heads[2] = "Id Prosite";
            heads[3] = "Familia";
            heads[4] = "Seleccionar";
            labelLinage = new JLabel("Linage Taxonomy:");
            linage = new JTextField(15);
            linage.setToolTipText("Linage Taxonomy ejemplo. Eukaryota;");
            program.setText("MOTIVOS ENCONTRADOS DE LA ANTERIOR BÚSQUEDA");
            //inicializa mi boton para filtrar

            inicializarBotones(filtrarMotivos, "Filtrar Resultado", "filtrarMotivos", Color.BLACK, KeyEvent.VK_UNDEFINED,
                    "Permite filtrar los resultado para una mero selección.");
            // Starts at 1 to skip the caption. Each row array needs at least five entries: index 4
            // becomes the Motivo column, followed by indices 1, 2 and 3. The full array, not the
            // reordered row, is what the frame stores.
            for (int i = 1; i < respuestas.size(); i++) {
                Vector rows1 = new Vector();
                //Para la relación de tablas                
                String[] res = (String[]) (respuestas.get(i));
                rows1.add(res[4]);
                rows1.add(res[1]);
                rows1.add(res[2]);
                rows1.add(res[3]);
                rows1.add(new Boolean(false));
                rows.add(rows1);
                //se agrega al array de motivos que guarda el frame
                this.elFrame.addMotivo(res);

            }
            // Column 0 of this model is the Motivo text, which ejecutarConsulta later reads for
            // the checked rows.
            miTablaModel = new MyTableModel(heads, rows);
            tablaMotivos = new JTable(miTablaModel);

            //                            
            JPanel panelBotonesAux1 = new JPanel();
            JPanel panelBotonesAux2 = new JPanel();
            //
            panelBotonesAux2.setLayout(new BoxLayout(panelBotonesAux2, BoxLayout.X_AXIS));
            panelBotonesAux2.add(labelLinage);
            panelBotonesAux2.add(Box.createRigidArea(new Dimension(60, 20)));
            panelBotonesAux2.add(linage);
            //
            panelBotonesAux1.setLayout(new BoxLayout(panelBotonesAux1, BoxLayout.X_AXIS));
            panelBotonesAux1.add(enviarMotivos);
            panelBotonesAux1.add(Box.createRigidArea(new Dimension(60, 20)));
            panelBotonesAux1.add(filtrarMotivos);
            //
            panelBotones.setLayout(new BoxLayout(panelBotones, BoxLayout.Y_AXIS));
            panelBotones.add(panelBotonesAux2);
            panelBotones.add(Box.createRigidArea(new Dimension(60, 20)));
            panelBotones.add(panelBotonesAux1);
            
        } //End if
        else  //Si el resultado viene de una relación de preteinasproteinas
        {
            // Here every element is a row, so the caption uses the full size; for example, three
            // elements give "HALLADOS: 3 HITS".
            numero_hits.setText("HALLADOS: " + respuestas.size() + " HITS");
            check_respuesta = new JCheckBox[respuestas.size()];
            try {
                //Cabezera de Metadatos para las tablas
                heads = new String[5];
                heads[0] = "Proteina";
                heads[1] = "Sector";
                heads[2] = "Id Prosite";
                heads[3] = "Motivo Relación";
                heads[4] = "Seleccionar";
                hlabel_response = new JLabel[respuestas.size()];
                program.setText("PROTÉINAS ENCONTRADAS DE LA ANTERIOR BÚSQUEDA");
                //inicializa mi boton para filtrar proteinas
                inicializarBotones(filtrarProteinas, "Filtrar Resultado", "filtrarProteinas", Color.BLACK, KeyEvent.VK_UNDEFINED,
                        "Permite filtrar los resultado para una mero selección.");
                //

                for (int i = 0; i < respuestas.size(); i++) {
                    // Each row array needs at least six entries: index 2 becomes Proteina, 3
                    // Sector, 1 Id Prosite and 5 Motivo Relación. An array that is too short
                    // throws inside this try, which only prints the trace, so rows added before it
                    // stay in rows and in the frame.
                    String[] res = (String[]) (respuestas.get(i));
                    //
                    Vector rows1 = new Vector();
                    //
                    rows1.add(res[2]);
                    rows1.add(res[3]);
                    rows1.add(res[1]);
                    rows1.add(res[5]); //motivo de relación
                    rows1.add(new Boolean(false)); //para seleccionar
                    rows.add(rows1);
                    //se agrega en esta linea al array de proteinas
                    this.elFrame.addProteina(res);
                }
                miTablaModel = new MyTableModel(heads, rows);
                tablaMotivos = new JTable(miTablaModel);
                //
                panelBotones.add(Box.createRigidArea(new Dimension(60, 20)));
                //
                panelBotones.setLayout(new BoxLayout(panelBotones, BoxLayout.X_AXIS));
                panelBotones.add(enviarProteinas);
                panelBotones.add(Box.createRigidArea(new Dimension(60, 20)));
                panelBotones.add(filtrarProteinas);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Clicking a header sorts only the view; the model's row order, which the model's
        // checked-row lookup uses, is left unchanged by sorting.
        tablaMotivos.setAutoCreateRowSorter(true);
        tablaMotivos.addMouseListener(this);
        tablaMotivos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        //
        verticalPane = new JScrollPane(tablaMotivos, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        verticalPane.setBackground(new Color(255, 255, 255));
        cuerpo.add(Box.createRigidArea(new Dimension(60, 20)));
        cuerpo.setLayout(new BoxLayout(cuerpo, BoxLayout.Y_AXIS));
        cuerpo.add(verticalPane);
        cuerpo.add(Box.createRigidArea(new Dimension(60, 20)));
        //
        GroupLayout panel_secuenciaLayout = new GroupLayout(paramPanel);
        //establecemos cuantos campos tendrá y como se alinean
        paramPanel.setLayout(panel_secuenciaLayout);
        // Horizontally the header sits at the left with a preferred 531-pixel gap after it. The
        // body is right-aligned at a fixed 560 pixels, with 29 pixels after it and at least 40
        // before it.
        panel_secuenciaLayout.setHorizontalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_secuenciaLayout.createSequentialGroup().addComponent(encabezado).addContainerGap(531,
                GroupLayout.DEFAULT_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup().addContainerGap(40, Short.MAX_VALUE).addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(cuerpo,
                GroupLayout.PREFERRED_SIZE, 560,
                GroupLayout.PREFERRED_SIZE)).addGap(29, 29, 29)));

        // Vertically the header comes first, then the body at a fixed 190 pixels, then a bottom
        // gap that prefers 36 pixels and may grow.
        panel_secuenciaLayout.setVerticalGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panel_secuenciaLayout.createSequentialGroup().addContainerGap().addComponent(encabezado).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cuerpo,
                GroupLayout.PREFERRED_SIZE, 190,
                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                LayoutStyle.ComponentPlacement.UNRELATED).addContainerGap(36, Short.MAX_VALUE)));
        //

    }

    /**
     * Sets every box to the same value; the try sits inside the loop, so one failing element is
     * reported and the remaining boxes are still set.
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
     * The checks are separate ifs on the event source, and a click has a single source, so at most
     * one branch runs per event.
     */
    public void actionPerformed(java.awt.event.ActionEvent evento) {
        if (evento.getSource() == this.seleccionarTodas) {
            System.out.println("bton undido");
            // Selection is changed through the table model, whose last column holds one Boolean
            // per row, rather than through the check_respuesta array.
            this.miTablaModel.setCheckeoTodas(true);
            this.desSeleccionarTodas.setVisible(true);
            this.seleccionarTodas.setVisible(false);
        }
        if (evento.getSource() == this.desSeleccionarTodas) {
            System.out.println("bton undido");
            this.miTablaModel.setCheckeoTodas(false);
            this.desSeleccionarTodas.setVisible(false);
            this.seleccionarTodas.setVisible(true);

        }
        if (evento.getSource() == this.filtrarProteinas) {
            // Each filter dialog receives the shared frame, which holds the rows added during
            // construction, and is shown modal at 500 by 500 pixels; the filtrarProteinas button
            // is only placed on screen in protein mode.
            interfazFiltrarProteinas mi_fil = new interfazFiltrarProteinas(this.elFrame);
            mi_fil.setModal(true);
            mi_fil.setSize(500, 500);
            mi_fil.setVisible(true);
        }
        if (evento.getSource() == this.filtrarMotivos) {
            interfazFiltrarMotivos mi_fil = new interfazFiltrarMotivos(this.elFrame);
            mi_fil.setModal(true);
            mi_fil.setSize(500, 500);
            mi_fil.setVisible(true);
        }
        // enviarMotivos is only placed in the button panel in motif mode, which is also the only
        // mode that creates the linage field that ejecutarConsulta reads.
        if (evento.getSource() == this.enviarMotivos) {
            System.out.println("BOTON ENVIARMOTIVOS PRESIONADO");            
            this.ejecutarConsulta();
        }
    } //FIN DE ACCIÓN

    public void mousePressed(MouseEvent arg0) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent arg0) {
    }

    public void mouseExited(MouseEvent arg0) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    /**
     * Registers this panel as the listener, so actionPerformed must compare the event source
     * against this field. VK_UNDEFINED sets no mnemonic.
     */
    private void inicializarBotones(JButton boton, String etiqueta, String comando, java.awt.Color colorTexto,
            int mnemonico, String tool_tip) {
        boton.setText(etiqueta);
        // The button takes no focus, so clicking it leaves keyboard focus where it was, for
        // example in the lineage field.
        boton.setFocusable(false);
        boton.setActionCommand(comando);
        boton.addActionListener(this);
        boton.setForeground(colorTexto);
        boton.setMnemonic(mnemonico);
        boton.setDefaultCapable(false);
     boton.setToolTipText(tool_tip);
        boton.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
    }

    /**
     * Ejecuta tareas largas en un thread trabajador.
     */
    public void ejecutarConsulta() {
        Vector nSecuencias = new Vector();
        try {
            // Asks the model for the column 0 values of the rows it reports as checked; in motif
            // mode column 0 is the Motivo text, so two checked rows give two motif strings.
            nSecuencias = this.miTablaModel.getCualesChequeados(0);
            System.out.println("tamaño de nSecuencias ="+nSecuencias.size());
            // solo se tienen en cuenta los que estan chequeados.
            //lLamamos a Work para ejecutar la tarea
            String oslinage="";
            // Falls back to an empty lineage filter when the field returns null.
            if(this.linage.getText()!=null)
             oslinage=this.linage.getText();
            
            // The task receives the frame, the checked values and the lineage text, for example
            // "Eukaryota;" as the field's tooltip suggests.
            task = new WorkFlowProteinas(this.elFrame, nSecuencias,oslinage);
            //Se inicializa el timer que vigila la tarea
            this.timer = new Timer(ONE_SECOND, new TimerListener());
            this.task.go();  //Se ejecuta 
            this.timer.start(); //         
            //Creamos el mensaje
            this.mensajeProceso = new processGif();
            this.mensajeProceso.setModal(true);
            // Centres the dialog over the frame using the util helper.
            this.mensajeProceso.setLocation(this.utilidades.
                    calculaPosicionCentral(this.elFrame, this.mensajeProceso));
            this.mensajeProceso.open(); 
        } catch (Exception ex) {
            // Any exception raised while reading the model, starting the task or opening the
            // dialog is only printed, and the method returns normally.
            ex.printStackTrace();
        }

    }

    /**
     * cuando se llama al método "start" del timer, una instancia de esta clase
     * se llamara una vez por segundo.
     */
    class TimerListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            // This condition is checked on every tick, and a cancel from the dialog or a finished
            // task both lead to the same shutdown. Example: a task that ends 3.2 seconds after
            // start is noticed at the fourth tick, so the dialog can stay up to one second longer
            // than the work.
            if (mensajeProceso.esCancelado() || task.done()) {
                mensajeProceso.cerrar();
                // stop() is called whether the task was cancelled or had already finished.
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                // The timer is stopped last to end the polling; otherwise the next tick would
                // close the dialog and stop the task again.
                timer.stop();
            }
        }
    } //End
} //Fin de la clase
