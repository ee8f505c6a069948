/*
 * A Swing panel where the user types protein motifs, one per line, plus optional lineage taxonomy
 * text, and sends them to a WorkFlowProteinas task. Its three buttons share the panel itself as
 * their ActionListener, and actionPerformed tells them apart by event source. On submit,
 * ejecutarConsulta splits the text into a Vector, starts the task and a one-second Swing Timer,
 * then opens a modal processGif dialog. TimerListener polls on each tick and closes the dialog and
 * stops the task once either the user cancels or the task is done. mostrarResultadoProteinas swaps
 * both inner panels' contents for a panelRespuestaProteinas view when there are results, or shows
 * a dialog when there are none.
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

import task.WorkFlowProteinas;

public class TabBuscarProteinas extends JPanel implements ActionListener {
    
    
    private JPanel panelSecuenciaMotivos;
    private JLabel labelSequenceMotivos;
    private JScrollPane jScrollPaneMotivos;
    private JTextArea areaSecuenciaMotivo;
    private JPanel panelBotonesMotivos;
    private JButton botonCargarMotivos;
    private JButton botonLimpiarMotivos;
    private JButton botonEnviarMotivos;
    private JLabel[] hJLabelResponse;
    private JFileChooser fc = new JFileChooser();
    private mensajes miMensaje = new mensajes();
    private util utilidades = new util();
    /**
     * Parent frame: the owner for the task, the target for centring the progress dialog, and a
     * parameter to the results view.
     */
    private formulariosFrame elFrame;
    private processGif mensajeProceso ;
    /**
     * Replaced on every submit, so the timer always polls the most recent task.
     */
    private WorkFlowProteinas task;
    /**
     * Timer period in milliseconds: the task status is checked once per second.
     */
    public static final int ONE_SECOND = 1000;
    private javax.swing.Timer timer;
    
    //campos para la linage Taxonomy
    
    private JTextField linage;
    private JLabel labelLinage;
 
	
    /**
     * Builds the components and three GroupLayouts: the motif panel holds the label, scrolled text
     * area and load button, the button panel holds the lineage field and the clear and send
     * buttons, and the outer layout stacks the two bordered panels vertically.
     */
    public TabBuscarProteinas(formulariosFrame elFrame) {
        this.elFrame=elFrame;
        panelSecuenciaMotivos = new JPanel();
        panelBotonesMotivos = new JPanel();
        labelSequenceMotivos = new JLabel();
        labelLinage=new JLabel("Linage Taxonomy:");
        linage= new JTextField(15);
        linage.setToolTipText("Linage Taxonomy ejemplo. Eukaryota;");
        jScrollPaneMotivos = new JScrollPane();
        areaSecuenciaMotivo = new JTextArea();
        botonCargarMotivos = new JButton();
        botonLimpiarMotivos = new JButton();
        botonEnviarMotivos = new JButton();
		
        // The same light blue is applied to this panel and both inner panels so the etched borders
        // sit on one uniform background.
        Color color_panel=new Color (193,208,230);
        setBackground(color_panel);
		
        panelSecuenciaMotivos.setBackground(color_panel);
        panelSecuenciaMotivos.setBorder(BorderFactory.createEtchedBorder());
        labelSequenceMotivos.setFont(new Font("SansSerif", Font.BOLD, 14));
        labelSequenceMotivos.setForeground(new  Color(148, 142, 129));
        labelSequenceMotivos.setText("Motivo:");
        areaSecuenciaMotivo.setColumns(20);
        areaSecuenciaMotivo.setRows(5);
        areaSecuenciaMotivo.setToolTipText("Aqui debe poner el motivo(1), para buscarle las proteinas relacionadas a el");
        areaSecuenciaMotivo.setWrapStyleWord(true);
        jScrollPaneMotivos.setViewportView(areaSecuenciaMotivo);
        // Each button's action command is set, but dispatch in actionPerformed compares event
        // sources, so the commands play no part in routing.
        inicializarBotones(botonCargarMotivos,"Cargar Secuencia","botonCargar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Carga un archivo de texto dentro del text area");
        inicializarBotones(botonLimpiarMotivos,"Limpiar","botonLimpiar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Limpia la informacion del formulario");
        inicializarBotones(botonEnviarMotivos, "Enviar", "botonEnviar", Color.BLACK, KeyEvent.VK_UNDEFINED, "Envia el formulario ");
        // getResource resolves against the classpath root because of the leading slash; if the
        // image is absent, the ImageIcon constructor receives null.
        botonCargarMotivos.setIcon(new ImageIcon(getClass().getResource("/imagenes/Open16.gif")));
        GroupLayout  panel_secuencia1Layout=new  GroupLayout(panelSecuenciaMotivos);
        panelSecuenciaMotivos.setLayout(panel_secuencia1Layout);
        // The load button and the 486-pixel-wide text area are right-aligned in one column, with a
        // 29-pixel gap on their right; the label sits alone on the left above them.
        panel_secuencia1Layout.setHorizontalGroup(
				panel_secuencia1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_secuencia1Layout.createSequentialGroup()
						.addComponent(labelSequenceMotivos)
						.addContainerGap(449, Short.MAX_VALUE))
						.addGroup(GroupLayout.Alignment.TRAILING, 
								panel_secuencia1Layout.createSequentialGroup()
								.addContainerGap(88, Short.MAX_VALUE)
								.addGroup(panel_secuencia1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(botonCargarMotivos)
										.addComponent(jScrollPaneMotivos, GroupLayout.PREFERRED_SIZE, 486, GroupLayout.PREFERRED_SIZE))
										.addGap(29, 29, 29)));
		
        panel_secuencia1Layout.setVerticalGroup(
				panel_secuencia1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_secuencia1Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(labelSequenceMotivos)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPaneMotivos, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(botonCargarMotivos)
						.addContainerGap(36, Short.MAX_VALUE)));
		
        panelBotonesMotivos.setBackground(color_panel);
        panelBotonesMotivos.setBorder(BorderFactory.createEtchedBorder());
        GroupLayout panel_botones1Layout = new GroupLayout(panelBotonesMotivos);
        panelBotonesMotivos.setLayout(panel_botones1Layout);
        // Two rows share the horizontal group: clear and send with fixed gaps of 170 and 125
        // pixels, and the lineage label (187 wide) and field with gaps of 83 and 79 pixels.
        panel_botones1Layout.setHorizontalGroup(
				panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_botones1Layout.createSequentialGroup()
						.addGroup(panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_botones1Layout.createSequentialGroup()
										.addGap(170, 170, 170)
										.addComponent(botonLimpiarMotivos)
										.addGap(125, 125, 125)
										.addComponent(botonEnviarMotivos))
										
										.addGroup(panel_botones1Layout.createSequentialGroup()
												.addGap(83, 83, 83)
												.addComponent(labelLinage, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)
												.addGap(79, 79, 79)
												.addComponent(linage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
												.addContainerGap(141, Short.MAX_VALUE)));
				
        panel_botones1Layout.setVerticalGroup(
				panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_botones1Layout.createSequentialGroup()
						.addGap(18, 18, 18)
								.addGroup(panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(labelLinage)
										.addComponent(linage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addGroup(panel_botones1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(botonLimpiarMotivos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(botonEnviarMotivos))
												.addGap(31, 31, 31)));
        // Both inner panels may stretch horizontally (Short.MAX_VALUE) between fixed 64- and
        // 119-pixel margins, but vertically they keep their preferred heights.
        GroupLayout panel_form_b_proteinasLayout = new GroupLayout(this);
        this.setLayout(panel_form_b_proteinasLayout);
        panel_form_b_proteinasLayout.setHorizontalGroup(
				panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_form_b_proteinasLayout.createSequentialGroup()
						.addGap(64, 64, 64)
						.addGroup(panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(panelSecuenciaMotivos, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(panelBotonesMotivos, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGap(119, 119, 119)));
		
        panel_form_b_proteinasLayout.setVerticalGroup(
				panel_form_b_proteinasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, panel_form_b_proteinasLayout.createSequentialGroup()
						.addGap(24, 24, 24)
						.addComponent(panelSecuenciaMotivos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(panelBotonesMotivos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(36, 36, 36)));
 
    }
    
    /**
     * With VK_UNDEFINED, no mnemonic key is set.
     */
    private void inicializarBotones(JButton boton, String etiqueta, String comando,Color colorTexto, int mnemonico, String toolTip)
    {
        boton.setText(etiqueta);
        // Non-focusable buttons leave keyboard focus in the text area or lineage field when
        // clicked.
        boton.setFocusable(false);
        boton.setActionCommand(comando);
        // Every button registers this panel, so all clicks arrive at the single actionPerformed
        // below.
        boton.addActionListener(this);
        boton.setForeground(colorTexto);
        boton.setMnemonic(mnemonico);
        boton.setDefaultCapable(false);
        boton.setToolTipText(toolTip);
        boton.setFont(new Font("DejaVu Sans",Font.BOLD,13));
    }
    
    /**
     * Funcion que muestra el resultado de la busqueda de proteinas, o un
     * mensaje si no se hallo ninguna
     * 
     * @param resultado
     */
    public void mostrarResultadoProteinas(Vector resultado)
    {
        // A null resultado throws NullPointerException here; an empty Vector only shows the
        // message dialog and leaves the form untouched.
        if (resultado.size()>0)
        {
            System.out.println("Dentro de mostrarResultadoProteinas en TabBuscarProteinas");
            // Both panels are emptied and refreshed before the results view is built, so the form
            // controls are gone afterward; the new panelRespuestaProteinas object is not stored
            // and receives the two emptied panels, the frame and the results.
            panelSecuenciaMotivos.removeAll();
            panelSecuenciaMotivos.updateUI();
            panelBotonesMotivos.removeAll();
            panelBotonesMotivos.updateUI();
            new panelRespuestaProteinas(resultado,panelSecuenciaMotivos,elFrame,panelBotonesMotivos);            
        }
        else
            JOptionPane.showMessageDialog(null, "No fueron halladas protéinas, en la consulta");
    }
    
     /**
      * Same effect as pressing the load button, exposed for callers outside this panel.
      */
     public void cargarInfoTextArea()
    
    {
        utilidades.cargarArchivoEnTextArea(areaSecuenciaMotivo,fc);
    }
    public void actionPerformed(ActionEvent evento)
    {
        // Three independent checks; a single event matches at most one source, so only one branch
        // runs.
        if(evento.getSource() == botonCargarMotivos)
        {
            utilidades.cargarArchivoEnTextArea(areaSecuenciaMotivo,fc);
        }
        if (evento.getSource() == botonLimpiarMotivos)
        {
            utilidades.limpiarTextArea(areaSecuenciaMotivo);
        }
        if(evento.getSource() == botonEnviarMotivos)
        {
            System.out.println("boton enviar orpimido");
            ejecutarConsulta();
        }
    }
    
    
    /**
     * Funcion que ejecuta una consulta cada ves qe presiones el boton correspondient
     * al envio del formulario, para el motivo/descripcion de protéinas
     */
    public void ejecutarConsulta()
    {     
        String secuencia=areaSecuenciaMotivo.getText();
        try 
        {
        	// Each line becomes one Vector entry: "MOT1\nMOT2\n" gives ["MOT1", "MOT2"] because
        	// split drops trailing empty strings, while an empty area gives [""], so one empty
        	// entry is still sent. With "\r\n" endings each entry keeps a trailing "\r".
        	String[] nSecuencias=secuencia.split("\n");
        	Vector nSecu=new Vector();
        	for(int i=0;i<nSecuencias.length;i++)
        	{
        		nSecu.add(nSecuencias[i]);
        	}
        	System.out.println("tamaño de nSecuencias ="+nSecuencias.length);
        	//String para la linage taxonomy
        	String oslinage="";
        	// An empty lineage field yields "", which is passed to the task unchanged.
        	if(linage.getText()!=null)
        	{
        		oslinage=linage.getText();
        	}
            task = new WorkFlowProteinas(elFrame,nSecu,oslinage);
            // Ticks run on the event thread, which is executing this method, so mensajeProceso is
            // assigned before any tick reads it in TimerListener.
            timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
            task.go();                       
            // The timer is started before the modal dialog is opened, so the polling that closes
            // the dialog is already scheduled when the dialog appears.
            timer.start();
            mensajeProceso=new processGif();
            mensajeProceso.setModal(true);
            // The dialog is centred over the parent frame using the position computed by
            // calculaPosicionCentral.
            mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame,mensajeProceso));
            mensajeProceso.open();

        }
        catch(Exception ex) 
        {
            // Failures are only printed to the console; no dialog tells the user the query did not
            // start.
            ex.printStackTrace();
        }        
    }
    
       
      /**
     *  Controla el Timer del proceso de busqueda de proteinas.
     *
     */
    class TimerListener implements ActionListener 
    {
    	/**
    	 * Runs every ONE_SECOND milliseconds; until cancellation or completion, a tick does
    	 * nothing.
    	 */
    	public void actionPerformed(ActionEvent evt)
    	{
    		if (mensajeProceso.esCancelado() || task.done()) 
    		{
    			mensajeProceso.cerrar();
    			// stop() is called on both paths, including a finished task, so cancelling and
    			// finishing take the same shutdown route.
    			task.stop();
    			Toolkit.getDefaultToolkit().beep();
    			// Stopping the timer last ends the polling; without it, later ticks would close
    			// the dialog and stop the task again every second.
    			timer.stop();
    		}
    	}
    }
    
}
