/*
 * Builds a tab where the user types or loads protein identifiers, one per line, and looks up their
 * interactions either in a local database or on the MINT web site. The local search splits the
 * text into lines and hands them to a BuscarInterProteinaEnDB task. It then shows a modal wait
 * dialog, which a one-second Timer closes once the task is done or the dialog is cancelled. The
 * web search opens a full-screen paginaDelServidor window for the first line only. Given a
 * non-empty result, mostrarResultadoProteinas swaps the form out of both sub-panels for a
 * panelRespuestaInteraccionDB view.
 */
package Ixnemex;

import Util.mensajes;
import Util.paginaDelServidor;
import Util.processGif;
import Util.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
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

import task.BuscarInterProteinaEnDB;

/**
 * Acts as the single ActionListener for its four buttons and tells them apart by event source.
 */
public class TabBuscarInteraccionBD extends JPanel implements ActionListener {

    private JButton botonCargarProteinas;
    private JButton botonBuscarProteinaDB;
    private JButton botonLimpiarProteinas;
    private JTextArea areaProteina;
    private JScrollPane jScrollPaneProteinas;
    private JLabel labelProteina;

    private JPanel panelProteinasDB;
    private JPanel panelSecProteinasDB;

    private JLabel[] hJLabelResponse;

    /**
     * One chooser serves every file load, whether it comes from the load button or from
     * cargarInfoTextArea.
     */
    private JFileChooser fc = new JFileChooser();
    private mensajes miMensaje = new mensajes();
    private util utilidades = new util();
    private formulariosFrame elFrame;
    private processGif mensajeProceso;
    /**
     * task, timer and mensajeProceso describe the search in progress; TimerListener reads all
     * three, and each ejecutarConsulta call replaces them with new objects.
     */
    private BuscarInterProteinaEnDB task;
    /**
     * Timer delay in milliseconds, so the wait dialog and the task are polled once a second.
     */
    public static final int ONE_SECOND = 1000;
    private Timer timer;
    private JTextField linage;
    private JLabel labelLinage;
    private JButton botonBuscarInteraccionesWeb;
    /**
     * Holds only the most recently opened MINT window; each web search creates a new one and
     * overwrites this reference.
     */
    private paginaDelServidor mostrarMINT;

    /**
     * Creates the input sub-panel and the button sub-panel, styles them, and stacks them on this
     * panel; elFrame is kept for the search task, for centring the wait dialog and for the results
     * view.
     */
    public TabBuscarInteraccionBD(formulariosFrame elFrame) {
        this.elFrame = elFrame;
        panelSecProteinasDB = new JPanel();
        panelProteinasDB = new JPanel();
        labelProteina = new JLabel();
        labelLinage = new JLabel("");
        linage = new JTextField(15);
        linage.setToolTipText("Linage Taxonomy ejemplo. Eukaryota;");
        jScrollPaneProteinas = new JScrollPane();
        areaProteina = new JTextArea();
        botonCargarProteinas = new JButton();
        botonLimpiarProteinas = new JButton();
        botonBuscarProteinaDB = new JButton();
        botonBuscarInteraccionesWeb = new JButton();

        // This dark blue fills this panel and both sub-panels, and the label text is set to white
        // against it.
        Color color_panel = new Color(62, 79, 132);

        setBackground(color_panel);

        panelSecProteinasDB.setBackground(color_panel);
        panelSecProteinasDB.setBorder(BorderFactory.createEtchedBorder());

        labelProteina.setFont(new Font("SansSerif", Font.BOLD, 14));
        labelProteina.setForeground(new Color(255, 255, 255));
        labelProteina.setText("Prot\u00e9ina:");

        areaProteina.setColumns(20);
        areaProteina.setRows(5);
        areaProteina.setToolTipText("Aqui debe poner la proteina, para buscarle si posee interaccion registrada");
        areaProteina.setWrapStyleWord(true);
        jScrollPaneProteinas.setViewportView(areaProteina);

        // All four buttons are routed to this panel's actionPerformed through inicializarBotones,
        // with no mnemonic and the same font.
        inicializarBotones(botonCargarProteinas, "Cargar Secuencia", "botonCargar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Carga un archivo de texto dentro del text area");
        inicializarBotones(botonLimpiarProteinas, "Limpiar", "botonLimpiar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Limpia la informacion del formulario");
        inicializarBotones(botonBuscarProteinaDB, "Buscar en BIOGRID", "botonEnviar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Busca con que proteinas interactua usando el BIOGRID local ");
        inicializarBotones(botonBuscarInteraccionesWeb, "Buscar en MINT", "botonEnviarMINT", Color.BLACK, KeyEvent.VK_UNDEFINED, "Busca con que proteinas interactua usando el MINT web ");

        // The leading slash makes getResource look from the classpath root; a missing image gives
        // null, and the ImageIcon(URL) constructor then throws, so the tab is not built.
        botonCargarProteinas.setIcon(new ImageIcon(getClass().getResource("/imagenes/Open16.gif")));

        // The label sits alone on the top row, while the text area, fixed at 486 by 188 pixels,
        // lines up on the right with the load button beneath it.
        GroupLayout panel_secuencia1Layout = new GroupLayout(panelSecProteinasDB);
        panelSecProteinasDB.setLayout(panel_secuencia1Layout);
        panel_secuencia1Layout.setHorizontalGroup(
                panel_secuencia1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panel_secuencia1Layout.createSequentialGroup()
                                .addComponent(labelProteina)
                                .addContainerGap(449, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.TRAILING, panel_secuencia1Layout.createSequentialGroup()
                                .addContainerGap(88, Short.MAX_VALUE)
                                .addGroup(panel_secuencia1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(botonCargarProteinas)
                                        .addComponent(jScrollPaneProteinas, GroupLayout.PREFERRED_SIZE, 486, GroupLayout.PREFERRED_SIZE))
                                .addGap(29, 29, 29))
        );
        panel_secuencia1Layout.setVerticalGroup(
                panel_secuencia1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panel_secuencia1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(labelProteina)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPaneProteinas, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(botonCargarProteinas)
                                .addContainerGap(36, Short.MAX_VALUE))
        );

        panelProteinasDB.setBackground(color_panel);
        panelProteinasDB.setBorder(BorderFactory.createEtchedBorder());


        // Two horizontal rows: the clear button with the empty linage label 290 pixels to its
        // right, then the two search buttons 60 pixels apart.
        JPanel panelBotonesAux1 = new JPanel();
        JPanel panelBotonesAux2 = new JPanel();

        panelBotonesAux2.setLayout(new BoxLayout(panelBotonesAux2, BoxLayout.X_AXIS));

        panelBotonesAux2.setBackground(color_panel);
        panelBotonesAux2.add(botonLimpiarProteinas);
        panelBotonesAux2.add(Box.createRigidArea(new Dimension(290, 20)));
        panelBotonesAux2.add(labelLinage);

        panelBotonesAux1.setLayout(new BoxLayout(panelBotonesAux1, BoxLayout.X_AXIS));
        panelBotonesAux1.setBackground(color_panel);
        panelBotonesAux1.add(botonBuscarProteinaDB);
        panelBotonesAux1.add(Box.createRigidArea(new Dimension(60, 20)));
        panelBotonesAux1.add(botonBuscarInteraccionesWeb);

        // This spacer is added before the BoxLayout is installed; setLayout keeps existing
        // children, so it still ends up first in the vertical stack, above both rows.
        panelProteinasDB.add(Box.createRigidArea(new Dimension(60, 10)));

        panelProteinasDB.setLayout(new BoxLayout(panelProteinasDB, BoxLayout.Y_AXIS));
        panelProteinasDB.add(panelBotonesAux2);
        panelProteinasDB.add(Box.createRigidArea(new Dimension(60, 10)));
        panelProteinasDB.add(panelBotonesAux1);

        // Both sub-panels fill one column between a 64 pixel left and a 119 pixel right margin,
        // stacked with 24, 18 and 36 pixel vertical gaps.
        GroupLayout panel_form_b_proteinasLayout = new GroupLayout(this);
        setLayout(panel_form_b_proteinasLayout);
        panel_form_b_proteinasLayout.setHorizontalGroup(
                panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panel_form_b_proteinasLayout.createSequentialGroup()
                                .addGap(64, 64, 64)
                                .addGroup(panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(panelSecProteinasDB, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(panelProteinasDB, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                )
                                .addGap(119, 119, 119))
        );
        panel_form_b_proteinasLayout.setVerticalGroup(
                panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, panel_form_b_proteinasLayout.createSequentialGroup()
                                .addGap(24, 24, 24)
                                .addComponent(panelSecProteinasDB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(panelProteinasDB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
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
     * An empty result leaves the form untouched and only shows a message. A non-empty one removes
     * the text area, the buttons and everything else from both sub-panels. It then gives them,
     * with the column titles and elFrame, to panelRespuestaInteraccionDB.
     */
    public void mostrarResultadoProteinas(Vector resultado) {
        if (resultado.size() > 0) {
            System.out.println("Dentro de mostrarResultadoProteinas en TabBuscarProteinas");
            panelSecProteinasDB.removeAll();
            panelSecProteinasDB.updateUI();
            panelProteinasDB.removeAll();
            panelProteinasDB.updateUI();
            // Eight column titles for the results view; the last one heads a selection column.
            String[] heads = {"INTERACTOR A", "INTERACTOR B", "SINONIMO INT A", "SINONIMO INT B", "METODO", "AUTOR", "TIPO", "Seleccionar"};
            // panelSecProteinasDB stays the panel on screen, so a later search replaces these results.
            new panelRespuestaInteraccionDB(resultado, heads, panelSecProteinasDB, elFrame, panelProteinasDB);
        } else {
            // A null parent centres the message on the screen instead of over this tab.
            JOptionPane.showMessageDialog(null, "No fueron halladas prot\u00e9inas, en la consulta");
        }
    }

    /**
     * Public entry to the same file load the load button performs, for callers outside this panel.
     */
    public void cargarInfoTextArea() {
        utilidades.cargarArchivoEnTextArea(areaProteina, fc);
    }

    /**
     * Each branch compares the source by identity, so the action command strings set in
     * inicializarBotones play no part here; the branches are independent ifs, and only one matches
     * a given button.
     */
    public void actionPerformed(ActionEvent evento) {
        if (evento.getSource() == botonCargarProteinas) {
            utilidades.cargarArchivoEnTextArea(areaProteina, fc);
        }

        if (evento.getSource() == botonLimpiarProteinas) {
            utilidades.limpiarTextArea(areaProteina);
        }

        if (evento.getSource() == botonBuscarProteinaDB) {
            System.out.println("boton enviar orpimido");
            ejecutarConsulta();
        }

        if (evento.getSource() == botonBuscarInteraccionesWeb) {
            // split drops trailing empty strings, so "P1\n\n" gives one element and skips the
            // question, while "P1\nP2" gives two and asks first; empty text yields one empty
            // element and still opens a page.
            String proteina = areaProteina.getText();
            String nSecuencias[] = proteina.split("\n");
            if (nSecuencias.length > 1) {
                int respuesta = JOptionPane.showConfirmDialog(areaProteina, "La b\u00fasqueda se realizara solo para una prote\u00edna,\n en su defecto la primer prote\u00edna ingresada. \n desea continuar?", "Desea Continuar", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Cancel or closing the dialog opens nothing.
                if (respuesta == JOptionPane.OK_OPTION) {
                    // The text area is emptied only when the search runs, so Cancel keeps it.
                    areaProteina.setText("");
                    System.out.println("confirmado");
                    // Only the first line becomes the ac query parameter; the remaining lines are
                    // lost with the cleared text area.
                    String url = "http://mint.bio.uniroma2.it/mint/search/search.do?ac=" + nSecuencias[0] + "&organism=&queryType=protein&selectedStatus=clean";
                    mostrarMINT = new paginaDelServidor(url);
                    // The window is sized to the full screen resolution the toolkit reports.
                    mostrarMINT.setSize(Toolkit.getDefaultToolkit().getScreenSize());
                }
            } else {
                // A single line needs no confirmation and runs the same steps as the confirmed
                // branch.
                areaProteina.setText("");
                System.out.println("confirmado");
                String url = "http://mint.bio.uniroma2.it/mint/search/search.do?ac=" + nSecuencias[0] + "&organism=&queryType=protein&selectedStatus=clean";
                mostrarMINT = new paginaDelServidor(url);
                mostrarMINT.setSize(Toolkit.getDefaultToolkit().getScreenSize());
            }
        }
    }

    /**
     * Treats each line of the text area as one protein and starts the database lookup, then shows
     * a modal wait dialog that TimerListener closes.
     */
    public void ejecutarConsulta() {
        String secuencia = areaProteina.getText();
        try {
            // Example: "P1\nP2\n" becomes the Vector [P1, P2]; a carriage return before each
            // newline would stay at the end of the entries.
            String nSecuencias[] = secuencia.split("\n");
            Vector nSecu = new Vector();
            for (int i = 0; i < nSecuencias.length; i++) {
                nSecu.add(nSecuencias[i]);
            }
            System.out.println("tama\u00f1o de nSecuencias =" + nSecuencias.length);

            // go() is called before the timer starts. Ticks are delivered on the event thread, so
            // when this runs from the button handler, the first tick cannot run before
            // mensajeProceso is assigned below.
            task = new BuscarInterProteinaEnDB(elFrame, nSecu);
            timer = new Timer(ONE_SECOND, new TimerListener());
            task.go();
            timer.start();
            mensajeProceso = new processGif();
            mensajeProceso.setModal(true);
            // Centred over elFrame using the dialog's own size, through utilidades.
            mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame, mensajeProceso));
            mensajeProceso.open();
        } catch (Exception ex) {
            // Any exception is only printed to standard error; the user sees no message.
            ex.printStackTrace();
        }

    }

    // Cierra el dialogo de espera cuando la tarea termina o el usuario la cancela
    class TimerListener implements ActionListener {

        /**
         * Checks cancellation before completion; either case closes the dialog, stops the task,
         * beeps once and stops this timer so it fires no more, otherwise each tick does nothing.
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
