/*
 * Builds a tab where the user enters or loads a sequence, plus a minimum hit count and a taxonomy
 * lineage, and runs a motif search on them. Sending passes the whole text and both field values,
 * as strings, to a WorkFlowMotivo task. It then shows a modal wait dialog, which a one-second
 * Timer closes once the task is done or the dialog is cancelled. Given a non-empty result,
 * mostrarResultadoMotivos swaps the form out of both sub-panels for a panelRespuestaMotivos view.
 * An empty result only shows a message.
 */
package Ixnemex;

import Util.mensajes;
import Util.processGif;
import Util.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.Timer;

import task.WorkFlowMotivo;

/**
 * Acts as the ActionListener for its three buttons and tells them apart by event source.
 */
public class TabBuscarMotivos extends JPanel implements ActionListener {

    private JPanel panelBotones;
    private JPanel panelSecuencia;
    private JButton botonBuscarProteinas;
    private JButton botonCargar;
    private JButton botonEnviar;
    private JButton botonLimpiar;
    private JTextArea areaSequencia;
    private JScrollPane jScrollPaneMotivos;
    private JLabel labelSequence;
    /**
     * Reused for every file load, whether it comes from the load button or from
     * cargarInfoTextArea.
     */
    private JFileChooser fc = new JFileChooser();
    private mensajes miMensaje = new mensajes();
    private util utilidades = new util();
    private formulariosFrame elFrame;
    private processGif mensajeProceso;
    /**
     * task, timer and mensajeProceso belong to the running search; TimerListener reads all three,
     * and each ejecutarConsulta call replaces them.
     */
    private WorkFlowMotivo task;
    /**
     * Timer delay in milliseconds, so the wait dialog and the task are polled once a second.
     */
    public static final int ONE_SECOND = 1000;
    private Timer timer;
    /**
     * Read as raw text when sending; nothing in this class checks that it holds a number.
     */
    private JTextField minHits;
    private JTextField linage;
    private JLabel labelMinHits;
    private JLabel labelLinage;

    /**
     * Stacks the sequence sub-panel above the sub-panel holding the hit count, lineage and
     * buttons, and keeps elFrame for the search task and the results view.
     */
    public TabBuscarMotivos(formulariosFrame elFrame) {
        this.elFrame = elFrame;
        panelSecuencia = new JPanel();
        panelBotones = new JPanel();
        labelSequence = new JLabel();
        labelLinage = new JLabel("Linage Taxonomy:");
        labelMinHits = new JLabel("Secuencia con almenos estos hits:");
        minHits = new JTextField(5);
        linage = new JTextField(15);
        minHits.setToolTipText("N\u00famero minimo de match con el que se buscara resultados");
        linage.setToolTipText("Linage Taxonomy ejemplo. Eukaryota;");
        jScrollPaneMotivos = new JScrollPane();
        areaSequencia = new JTextArea();
        botonCargar = new JButton();
        botonLimpiar = new JButton();
        botonEnviar = new JButton();
        // One light background colour is shared by this panel and both sub-panels.
        Color color_panel = new Color(236, 239, 248);

        setBackground(color_panel);

        panelSecuencia.setBackground(color_panel);
        panelSecuencia.setBorder(BorderFactory.createEtchedBorder());

        labelSequence.setFont(new Font("SansSerif", Font.BOLD, 14));
        labelSequence.setForeground(new Color(148, 142, 129));
        labelSequence.setText("Secuencia:");

        areaSequencia.setColumns(20);
        areaSequencia.setRows(5);
        areaSequencia.setToolTipText("Aqui debe poner la secuencia, para buscarle los motivos");
        jScrollPaneMotivos.setViewportView(areaSequencia);

        inicializarBotones(botonCargar, "Cargar Secuencia", "botonCargar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Carga un archivo de texto dentro del text area");
        inicializarBotones(botonLimpiar, "Limpiar", "botonLimpiar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Limpia la informacion del formulario");
        // All three buttons are routed to this panel's actionPerformed through inicializarBotones.
        inicializarBotones(botonEnviar, "Enviar", "botonEnviar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Envia el formulario ");

        // The leading slash makes getResource look from the classpath root; a missing image gives
        // null, and the ImageIcon(URL) constructor then throws.
        botonCargar.setIcon(new ImageIcon(getClass().getResource("/imagenes/Open16.gif")));

        // The label sits alone on the top row, while the text area, fixed at 486 by 188 pixels,
        // lines up on the right with the load button beneath it.
        GroupLayout panel_secuenciaLayout = new GroupLayout(panelSecuencia);
        panelSecuencia.setLayout(panel_secuenciaLayout);
        panel_secuenciaLayout.setHorizontalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panel_secuenciaLayout.createSequentialGroup()
                                .addComponent(labelSequence)
                                .addContainerGap(449, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup()
                                .addContainerGap(88, Short.MAX_VALUE)
                                .addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(botonCargar)
                                        .addComponent(jScrollPaneMotivos, GroupLayout.PREFERRED_SIZE, 486, GroupLayout.PREFERRED_SIZE))
                                .addGap(29, 29, 29))
        );
        panel_secuenciaLayout.setVerticalGroup(
                panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panel_secuenciaLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(labelSequence)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPaneMotivos, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(botonCargar)
                                .addContainerGap(36, Short.MAX_VALUE))
        );

        panelBotones.setBackground(color_panel);
        panelBotones.setBorder(BorderFactory.createEtchedBorder());

        // Labels start 81 pixels in and share one column, and both fields share the next column 36
        // pixels to the right; the Limpiar and Enviar buttons sit 47 pixels apart.
        GroupLayout panel_botonesLayout = new GroupLayout(panelBotones);
        panelBotones.setLayout(panel_botonesLayout);
        panel_botonesLayout.setHorizontalGroup(
                panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panel_botonesLayout.createSequentialGroup()
                                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(panel_botonesLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(botonLimpiar)
                                                .addGap(47, 47, 47)
                                                .addComponent(botonEnviar))
                                        .addGroup(GroupLayout.Alignment.LEADING, panel_botonesLayout.createSequentialGroup()
                                                .addGap(81, 81, 81)
                                                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(labelMinHits)
                                                        .addComponent(labelLinage))))
                                .addGap(36, 36, 36)
                                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(minHits, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(linage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );
        // Rows from top to bottom are hit count, lineage, then the buttons, each aligned on
        // baseline, with 6 and 10 pixel gaps between them.
        panel_botonesLayout.setVerticalGroup(
                panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, panel_botonesLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(minHits, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(labelMinHits))
                                .addGap(6, 6, 6)
                                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(labelLinage)
                                        .addComponent(linage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(botonEnviar)
                                        .addComponent(botonLimpiar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );


        // Both sub-panels fill one column between a 64 pixel left and a 119 pixel right margin,
        // with the sequence sub-panel on top.
        GroupLayout panel_form_b_motivosLayout = new GroupLayout(this);
        this.setLayout(panel_form_b_motivosLayout);
        panel_form_b_motivosLayout.setHorizontalGroup(
                panel_form_b_motivosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, panel_form_b_motivosLayout.createSequentialGroup()
                                .addGap(64, 64, 64)
                                .addGroup(panel_form_b_motivosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(panelBotones, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(panelSecuencia, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(119, 119, 119))
        );
        panel_form_b_motivosLayout.setVerticalGroup(
                panel_form_b_motivosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, panel_form_b_motivosLayout.createSequentialGroup()
                                .addGap(24, 24, 24)
                                .addComponent(panelSecuencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(panelBotones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(36, 36, 36))
        );

    }

    /**
     * Wires a button to this panel's actionPerformed. Buttons are not focusable, so clicking one
     * leaves focus in the text area. They are not default-capable, so Enter never fires them.
     * VK_UNDEFINED gives no mnemonic.
     */
    private void inicializarBotones(JButton boton, String etiqueta, String comando, Color colorTexto, int mnemonico, String toolTip) {
        boton.setText(etiqueta);
        boton.setFocusable(false);
        boton.setActionCommand(comando);
        boton.addActionListener(this);
        boton.setForeground(colorTexto);
        boton.setMnemonic(mnemonico);
        boton.setDefaultCapable(false);
        boton.setToolTipText(toolTip);
        boton.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
    }

    /**
     * An empty result leaves the form in place and only shows a message. Otherwise both sub-panels
     * are emptied, text area and buttons included. They are then given, with elFrame, to
     * panelRespuestaMotivos.
     */
    public void mostrarResultadoMotivos(Vector resultado) {
        if (resultado.size() > 0) {
            panelSecuencia.removeAll();
            panelSecuencia.updateUI();
            panelBotones.removeAll();
            panelBotones.updateUI();
            new panelRespuestaMotivos(resultado, panelSecuencia, "1", elFrame, panelBotones);
        } else {
            // A null parent centres the message on the screen instead of over this tab.
            JOptionPane.showMessageDialog(null, "No fueron hallados motivos, en la consulta");
        }

    }

    /**
     * Public entry to the same file load the load button performs, for callers outside this panel.
     */
    public void cargarInfoTextArea() {
        utilidades.cargarArchivoEnTextArea(areaSequencia, fc);
    }

    /**
     * Sources are compared by identity, so the action command strings set in inicializarBotones
     * are not read here.
     */
    public void actionPerformed(ActionEvent evento) {
        if (evento.getSource() == botonCargar) {
            utilidades.cargarArchivoEnTextArea(areaSequencia, fc);
        }

        if (evento.getSource() == botonLimpiar) {
            utilidades.limpiarTextArea(areaSequencia);
        }
        if (evento.getSource() == botonEnviar) {
            System.out.println("boton enviar orpimido");
            ejecutarConsulta();

        }
    }

    /**
     * Collects the sequence text and the two field values and starts the motif workflow with them,
     * then waits on a modal dialog.
     */
    public void ejecutarConsulta() {
        String secuencia = areaSequencia.getText();
        String numeroHits = "";
        String oslinage = "";
        // getText on a blank JTextField returns an empty string, so blank fields reach
        // WorkFlowMotivo as empty strings rather than being skipped.
        if (this.minHits.getText() != null) {
            numeroHits = this.minHits.getText();
        }
        if (this.linage.getText() != null) {
            oslinage = this.linage.getText();
        }
        // The sequence text is passed whole, not split into lines as the interaction search does.
        task = new WorkFlowMotivo(elFrame, secuencia, numeroHits, oslinage);

        // Ticks are delivered on the event thread, so when this runs from the button handler, the
        // first tick cannot run before mensajeProceso is assigned below.
        timer = new Timer(ONE_SECOND, new TimerListener());
        task.go();
        timer.start();
        mensajeProceso = new processGif();
        mensajeProceso.setModal(true);
        // A null argument centres the wait dialog on the screen rather than over elFrame.
        mensajeProceso.setLocationRelativeTo(null);
        mensajeProceso.open();

    }

    // Cierra el dialogo de espera cuando la tarea termina o el usuario la cancela
    class TimerListener implements ActionListener {

        /**
         * On each one-second tick, cancellation is checked before completion. Either one closes
         * the dialog, stops the task, beeps once and stops this timer. Until then the tick does
         * nothing.
         */
        public void actionPerformed(ActionEvent evt) {
            if (mensajeProceso.esCancelado() || task.done()) {
                mensajeProceso.cerrar();
                task.stop();
                Toolkit.getDefaultToolkit().beep();
                timer.stop();
            }
        }
    }
}
