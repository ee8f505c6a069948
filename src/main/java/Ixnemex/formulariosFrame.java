/*
 * Builds the main Swing window, with a toolbar and menu above a tabbed pane that holds three
 * search tabs: motives, proteins given motives, and protein interaction in the database. Every
 * toolbar and menu click goes through one actionPerformed handler. The tabs call back into this
 * frame to show results, switch tabs by title and add rows to two shared vectors, one for motive
 * rows and one for protein rows. save reads the vector that matches the selected tab and writes
 * each row under a backup name the user chooses. Tabs are looked up by their title strings, so the
 * titles in the tab builders, actionPerformed, save and seleccionarTab must stay identical.
 */
package Ixnemex;

import Util.mensajes;
import Util.processGif;
import Util.util;

import conexiondb.consultaBD;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import objetos_tablas.motivos;
import objetos_tablas.proteinas;

public class formulariosFrame extends javax.swing.JFrame implements ActionListener{
	
    /**
     * Field initializers, including the screen size, run before this body, so height_screen is
     * already set when the window is sized to 750 wide by the full screen height. This setSize
     * call replaces the size that pack gave in initComponents. Centering comes last so it uses the
     * final size.
     */
    public formulariosFrame() {
    	initComponents();
    	
        setSize(750, height_screen);
        setIconImage(new ImageIcon(getClass().getResource("/imagenes/univalle.png")).getImage());
        setLocationRelativeTo(null);
    }

    private consultaBD miconsulta = new consultaBD();

    private JMenu archivo = new JMenu("Archivo");
    private JMenu ayuda = new JMenu("Ayuda");

    private JMenuItem item_creditos = new JMenuItem("Creditos");
    private JMenuItem item_manual = new JMenuItem("Manual");
    private JMenuItem item_salir = new JMenuItem("Salir");

    private JButton boton_nuevo = new JButton("  Nuevo ",new ImageIcon(getClass().getResource("/imagenes/document-new_escala.png")));
    private JButton boton_abrir = new JButton("Abrir .txt",new ImageIcon(getClass().getResource("/imagenes/document-open_escala.png")));
    private JButton boton_save = new JButton("Guardar",new ImageIcon(getClass().getResource("/imagenes/document-save_escala.png")));
    private JButton boton_salir = new JButton("  Salir  ",new ImageIcon(getClass().getResource("/imagenes/cancel.png")));
    private JButton boton_help = new JButton(" Ayuda ",new ImageIcon(getClass().getResource("/imagenes/help-faq_escala.png")));
    private JButton boton_info = new JButton("  Info  ",new ImageIcon(getClass().getResource("/imagenes/document-properties_escala.png")));
    private JButton boton_cargarBD = new JButton("Resguardos",new ImageIcon(getClass().getResource("/imagenes/file-manager.png")));

    private JMenuBar jMenuBar = new JMenuBar();
    private JToolBar jToolBar1 = new JToolBar();
    private JTabbedPane tab_general = new JTabbedPane();

    private JFileChooser fc  = new JFileChooser();

    /**
     * The screen size is read once, when the frame is built, and width_screen and height_screen
     * keep those values afterwards.
     */
    private Dimension tamanoPantalla = Toolkit.getDefaultToolkit().getScreenSize();
    private int width_screen = tamanoPantalla.width;
    private int height_screen = tamanoPantalla.height;

    private processGif miPgif;
    /**
     * Each element is a String[] added by a tab through addMotivo or addProteina. save reads
     * motive rows at indexes 0 to 4 and protein rows at 0 to 3, so motive rows need at least five
     * elements and protein rows at least four.
     */
    private Vector vector_motivos;
    private Vector vector_proteinas;
	
	private JButton boton_buscar_proteinas;
	
	private static final Dimension APP_WINDOW_SIZE = new Dimension(500,500); 
	private static final Dimension LABEL_PREFERRED_SIZE = new Dimension(57, 16);
	private static final Dimension COMBO_PREFERRED_SIZE = new Dimension(410, 20);
	private static final Dimension CP_PREF_SIZE = new Dimension(480, 480);
	private JButton openButton;
	private JButton selec_todas;
	private JButton des_seleccionar_todas;
	private JLabel program = new JLabel();
	private JLabel numero_hits = new JLabel();
	private JPanel panel_check = new JPanel();
	public JCheckBox[] check_respuesta;
	private JCheckBox check_todas;
	private String[] lista_respuestas;
	private JComboBox jComboBox1;
	private resBuscarMotivos prbm; 
	
	private mensajes miMensaje = new mensajes();
	private util utilidades = new util();
	private TabBuscarMotivos tabBuscarMotivos ;
	private TabBuscarProteinas tabBuscarProteinas ;
	private TabBuscarInteraccionBD tabBuscarInteraccion ; 
	private panelRespuestaMotivos pRespuesta; 

    /**
     * Builds the three tabs before it creates the two row vectors, so a tab constructor that added
     * a row would find a null vector. This frame is the listener for every button and menu item,
     * and actionPerformed tells them apart by event source.
     */
    private void initComponents() 
	{
    	
        
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Formularios");

        setBackground(new java.awt.Color(204, 232, 255));

        // The call order fixes the starting tab indexes: MOTIVOS is 0, PROTEINAS DADO MOTIVOS is
        // 1, INTERACCION PROTEINAS BD is 2.
        tab_motivos();
        tab_proteinas();
        tab_interaccionDB();

        vector_motivos = new Vector();
        vector_proteinas = new Vector();

        jToolBar1.setRollover(true);

        boton_nuevo.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        boton_nuevo.setFocusable(false);
        boton_nuevo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        boton_nuevo.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        boton_abrir.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        boton_abrir.setFocusable(false);
        boton_abrir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        boton_abrir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        boton_save.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        boton_save.setFocusable(false);
        boton_save.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        boton_save.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        boton_salir.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        boton_salir.setFocusable(false);
        boton_salir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        boton_salir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        boton_help.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        boton_help.setFocusable(false);
        boton_help.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        boton_help.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        boton_info.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        boton_info.setFocusable(false);
        boton_info.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        boton_info.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        boton_cargarBD.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        boton_cargarBD.setFocusable(false);
        boton_cargarBD.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        boton_cargarBD.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        jToolBar1.add(boton_nuevo);
        jToolBar1.add(boton_abrir);
        jToolBar1.add(boton_cargarBD);
        jToolBar1.add(boton_save);
        jToolBar1.add(boton_info);     
        jToolBar1.add(boton_help);
        jToolBar1.add(boton_salir);

        jToolBar1.setEnabled(false);

        jMenuBar.setBackground(new java.awt.Color(17, 9, 9));

        archivo.setForeground(new java.awt.Color(247, 245, 245));
        archivo.setMnemonic('A');

        item_salir.setMnemonic('S');
        archivo.add(item_salir);

        ayuda.setForeground(new java.awt.Color(247, 245, 245));
        ayuda.setMnemonic('A');
        ayuda.add(item_manual);
        ayuda.add(item_creditos);

        jMenuBar.add(archivo);
        jMenuBar.add(ayuda);

        item_creditos.addActionListener(this);
        item_manual.addActionListener(this);
        item_salir.addActionListener(this);
        boton_nuevo.addActionListener(this);
        boton_abrir.addActionListener(this);
        boton_salir.addActionListener(this);
        boton_save.addActionListener(this);
        boton_info.addActionListener(this);
        boton_help.addActionListener(this);
        boton_cargarBD.addActionListener(this);

        setJMenuBar(jMenuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, a fixed gap of 20 comes first, then the toolbar and tab pane, both at a
        // preferred width of 700. After them is a trailing gap of at least 162 that can grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jToolBar1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tab_general, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(162, Short.MAX_VALUE))
        );
        // Vertically, a gap of 18 comes first, then the toolbar at its preferred height, another
        // gap of 18, and then the tab pane at a preferred height of 600.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(tab_general, javax.swing.GroupLayout.PREFERRED_SIZE, 600, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
        
    }
    
    
    /**
     * Each tab builder creates a new tab, stores it in its field and appends it at the end of the
     * pane. Nuevo reuses the builders, so the field always points to the tab currently shown.
     */
    private void tab_proteinas(){
    	tabBuscarProteinas = new TabBuscarProteinas(this);
    	tab_general.addTab("PROTEINAS DADO MOTIVOS", tabBuscarProteinas);
    }
    
	private void tab_motivos(){
		tabBuscarMotivos = new TabBuscarMotivos(this);
		tab_general.addTab("MOTIVOS",tabBuscarMotivos);
	}
      
	private void tab_interaccionDB(){
		tabBuscarInteraccion = new TabBuscarInteraccionBD(this);
		tab_general.addTab("INTERACCION PROTEINAS BD", tabBuscarInteraccion);
	}
    
	/**
	 * Puts the search button on a white panel with an etched border. A flexible gap of at least
	 * 201 on the left and a fixed gap of 99 on the right push the button toward the right edge,
	 * and vertically the button stretches to fill the space above a gap of 15.
	 */
	private void createPanelBotones1(JPanel paramPanel)
	{
	    final Color color_panel = new Color(255, 255, 255);
		paramPanel.setBackground(color_panel);
	    paramPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	    
	    boton_buscar_proteinas = new JButton("Buscar Proteinas");
	    boton_buscar_proteinas.addActionListener(this);
	    boton_buscar_proteinas.setToolTipText("BUSCAR LAS PROTEINAS RELACIONADAS CON LOS MOTIVOS SELECCIONADOS");
	    
	    
	 
	    GroupLayout panel_botonesLayout = new GroupLayout(paramPanel);
	    paramPanel.setLayout(panel_botonesLayout);
	    
	    panel_botonesLayout.setHorizontalGroup(
	      panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_botonesLayout.createSequentialGroup().addContainerGap(201, Short.MAX_VALUE).addComponent(this.boton_buscar_proteinas).addGap(99, 99, 99))
	    );
	    
	    
	    panel_botonesLayout.setVerticalGroup(
	      panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(panel_botonesLayout.createSequentialGroup().addContainerGap().addGroup(panel_botonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.boton_buscar_proteinas, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(15, 15, 15))
	    );
	  }
	
	/**
	 * Walks every box and adds the label of each selected one to a local vector. If one element
	 * throws an exception, such as a null entry, the exception is printed and the loop moves on to
	 * the next box.
	 */
	private String cualesSeleccionadasCheckBox(JCheckBox[] boxes)
	{
		String selecionadas = "";
		Vector sel = new Vector();
		for(int i = 0;i<boxes.length;i++)
		{
			try
			{
				if(boxes[i].isSelected())
			    {
					sel.addElement(boxes[i].getLabel());
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return selecionadas;
	}
	
    //Settea el titulo de cada resultado.
    public void setTitulo(String titulo)
	{
    	this.program.setText(titulo);
	}

	int cont = 0;
	/**
	 * The checks are separate ifs, not else-ifs, but each component matches only its own block.
	 * Credits and Info both show aboutProyect, and Manual and Help both show aboutTuto.
	 */
	public void actionPerformed(ActionEvent evento) 
	{
    	if(evento.getSource() == item_salir)
    	{
    		System.exit(0);
    	}
    	if(evento.getSource() == item_creditos)
    	{
    		miMensaje.aboutProyect();
    	}
    	if(evento.getSource() == item_manual)
    	{
    		miMensaje.aboutTuto();
    	}
    	
    	if(evento.getSource() == boton_nuevo)
    	{
    		
    		// Nuevo removes the selected tab and builds a new one of the same kind, which is
    		// appended at the end of the pane. For example, Nuevo on MOTIVOS at index 0 leaves
    		// PROTEINAS at 0, INTERACCION at 1 and the new MOTIVOS at 2. The tab is therefore
    		// selected by title, not by its old index.
    		int valor_tab = tab_general.getSelectedIndex();
    		String nombre_tab = tab_general.getTitleAt(valor_tab);
    		tab_general.removeTabAt(tab_general.getSelectedIndex());
        	
        	if(nombre_tab.equals("MOTIVOS"))
        	{
        		tab_general.updateUI();
            	tab_motivos();
            	// Clearing the stored motive rows means a later save cannot write rows that came
            	// from the discarded tab.
            	limpiarMotivos();
            	seleccionarTab("MOTIVOS");	
        	}
        	
        	if(nombre_tab.equals("PROTEINAS DADO MOTIVOS"))
        	{
        		tab_general.updateUI();
            	tab_proteinas();
            	limpiarProteinas();
            	seleccionarTab("PROTEINAS DADO MOTIVOS");	
        	}
        	
        	
        	if(nombre_tab.equals("INTERACCION PROTEINAS BD"))
        	{
        		tab_general.updateUI();
            	// No row vector is cleared when the interaction tab is rebuilt.
            	tab_interaccionDB();
            	seleccionarTab("INTERACCION PROTEINAS BD");	
        	}
    	}
    	
    	if(evento.getSource() == boton_abrir)
    	{
    		// Abrir hands the load to whichever tab is selected. It reaches the tab through its
    		// field, which Nuevo keeps pointing at the current instance.
    		int valor_tab = tab_general.getSelectedIndex();
    		String nombre_tab = tab_general.getTitleAt(valor_tab);
    		
    		if(nombre_tab.equals("MOTIVOS"))
        	{
        		tabBuscarMotivos.cargarInfoTextArea();
        	}
    		
    		if(nombre_tab.equals("PROTEINAS DADO MOTIVOS"))
        	{
        		tabBuscarProteinas.cargarInfoTextArea();
        	}
    		
    		if(nombre_tab.equals("INTERACCION PROTEINAS BD"))
        	{
        		tabBuscarInteraccion.cargarInfoTextArea();
        	}
    	}
    	
    	if(evento.getSource() == boton_info)
    	{
    		miMensaje.aboutProyect();
    	}
    	
    	if(evento.getSource() == boton_help)
    	{
    		miMensaje.aboutTuto();
    	}    	
    	
    	if(evento.getSource() == boton_salir)
    	{
    		int re = JOptionPane.showConfirmDialog(null,"Desea cerrar la aplicación");
    		// No, Cancel or closing the dialog leave the program running.
    		if(re == JOptionPane.YES_OPTION)
    		{
    			System.exit(0);
    		}
    	}
    	if(evento.getSource() == boton_cargarBD)
    	{
    		// A new backup dialog is created on each click, with this frame passed to its
    		// constructor.
    		InterfazBuscarResguardo mi_busca_guardados = new InterfazBuscarResguardo(this);
        	// Being modal, setVisible(true) blocks this handler until the dialog is closed, so it
        	// is sized and centered first.
        	mi_busca_guardados.setModal(true);
        	mi_busca_guardados.setSize(600,270);
        	mi_busca_guardados.setLocationRelativeTo(this);
        	mi_busca_guardados.setVisible(true);
    	}
    	
    	if(evento.getSource() == boton_save)
    	{
    		save();
    	}
	}
    
    	/**
    	 * Each reconstruir method passes the result rows to the matching tab, brings that tab to
    	 * the front and puts the heading text in the program label.
    	 */
    	public void reconstruirPanelSecuenciaMotivos(Vector respuestas){
    		tabBuscarMotivos.mostrarResultadoMotivos(respuestas);
    		seleccionarTab("MOTIVOS");
    		setTitulo("\t RESPUESTA A LA BÚSQUEDA DE MOTIVOS");
    	}
    	
    	public void reconstruirPanelSecuenciaProteinas(Vector respuestas){
    		System.out.println("Dentro de reconstruirPanelProteinas");
    		tabBuscarProteinas.mostrarResultadoProteinas(respuestas);
    		seleccionarTab("PROTEINAS DADO MOTIVOS");
    		setTitulo("\t RESPUESTA A LA BÚSQUEDA DE PROTEINAS DADO MOTIVO");
    	}
    	
    	public void reconstruirPanelInteraProteinaDB(Vector respuestas){
    		System.out.println("Dentro de reconstruirPanelProteinas");
    		tabBuscarInteraccion.mostrarResultadoProteinas(respuestas);
    		seleccionarTab("INTERACCION PROTEINAS BD");
    		setTitulo("\t RESPUESTA A LA BÚSQUEDA DE PROTEINAS DADO MOTIVO");
    	}
    	
    	/**
    	 * The array is stored as given. Rows keep adding up until limpiarMotivos runs, either
    	 * directly or through Nuevo on the MOTIVOS tab.
    	 */
    	protected void addMotivo(String[] motivo){
    		this.vector_motivos.addElement(motivo);
    	}
    	
    	/**
    	 * Returns true exactly when at least one motive row is stored.
    	 */
    	protected boolean sePuedeGuardarMotivos(){
    		if(this.vector_motivos.size()==0){
    			return false;
    		}else{
    			return true;
    		}
    	}
    	
    	/**
    	 * Returns the stored vector itself, so anything a caller adds or removes changes what save
    	 * will write.
    	 */
    	protected Vector getMotivos(){
    		return this.vector_motivos;
    	}
    	
    	/*
    	 * Limpiar los motivos guardados
    	 */
    	protected void limpiarMotivos(){
    		this.vector_motivos.removeAllElements();
    	}
    	
    	/**
    	 * save() reads this array at indexes 0 to 3 (idprosite, proteina, sector, motivo
    	 * relacionado), so it needs at least 4 elements.
    	 */
    	protected void addProteina(String[] proteina){
    		this.vector_proteinas.addElement(proteina);
    	}
    	
    	/**
    	 * Returns true exactly when at least one protein row is stored.
    	 */
    	protected boolean sePuedeGuardarProteinas(){
    		if(this.vector_proteinas.size()==0){
    			return false;
    		}else{
    			return true;
    		}
    	}
    	
    	/**
    	 * Returns the stored vector itself, with the same sharing as getMotivos.
    	 */
    	protected Vector getProteinas(){
    		return this.vector_proteinas;
    	}
    	
    	/**
    	 * Called only from Nuevo on the PROTEINAS DADO MOTIVOS tab.
    	 */
    	private void limpiarProteinas(){
    		this.vector_proteinas.removeAllElements();
    	}
    	
    	/*
    	 * save(): Guarda el resultado de forma persistente las proteinas o los motivos. 
    	 */
    	private void save(){
    		// When the MOTIVOS tab is selected, the motive rows are saved. Under any other title,
    		// including the interaction tab, the protein vector is saved. Both branches first
    		// check that their vector is not empty before asking for a name.
    		int valor_tab = tab_general.getSelectedIndex();
    		String nombre_tab = tab_general.getTitleAt(valor_tab);
    		
    		// A new consultaBD is created for each save and used for both the name check and the
    		// index entry.
    		consultaBD mi_con = new consultaBD();
    		
    		if(nombre_tab.equals("MOTIVOS")){
    		
    			//Recuperar los "motivos" guardados en un vector.
	    		
	    		if(this.vector_motivos.size()>0){
	    			// showInputDialog returns null when the user cancels or closes the dialog, and
	    			// that null is passed on as is.
	    			String resguardo = JOptionPane.showInputDialog(null, "Dele un nombre al resguardo", "Guardando", JOptionPane.PLAIN_MESSAGE);
	    			
	    			// Rows are written only when autenticaResguardo returns false. Otherwise
	    			// nothing is written and no message is shown. The index entry, tagged
	    			// "motivos", is written before any row.
	    			if(mi_con.autenticaResguardo(resguardo) == false){
		    			// Actualizar el indexRespaldo
		    			mi_con.ingresarIndexResguardo(resguardo, "motivos");
		    			
	    				for(int i=0; i<vector_motivos.size();i++){
		    				motivos mi_motivo = new motivos();
		    				
		    				// Each row maps by position: 0 is secuencia, 1 sector, 2 idprosite, 3
		    				// familia, 4 motivo. For example, a row {seq, s1, PS0001, fam, mot} is
		    				// stored with idprosite PS0001 and the backup name as its save tag.
		    				String[] respuesta_split = (String[]) vector_motivos.get(i);
		    				
		    				mi_motivo.setSecuencia(respuesta_split[0]);
		    				mi_motivo.setSector(respuesta_split[1]);
		    				mi_motivo.setIdprosite(respuesta_split[2]);
		    				mi_motivo.setFamilia(respuesta_split[3]);
		    				mi_motivo.setMotivo(respuesta_split[4]);
		    				mi_motivo.setSave(resguardo);
		    				
		    				mi_motivo.ingresarMotivosSave();  
		    			}	    				
	    			}	
	    		}else{
	    			JOptionPane.showMessageDialog(null, "No hay datos para guardar,\n primero debe de hacer una busqueda de motivos" );
	    		}
    		}else{
    			if(this.vector_proteinas.size()>0){
    				String resguardo = JOptionPane.showInputDialog(null, "Dele un nombre al resguardo", "Guardando", JOptionPane.PLAIN_MESSAGE);
    				// Same check as in the motive branch. The index entry is tagged "proteinas"
    				// and is written before the rows.
    				if(mi_con.autenticaResguardo(resguardo) == false){
    					// Actualizar el indexRespaldo
    					mi_con.ingresarIndexResguardo(resguardo, "proteinas");
    					
    					for(int i=0; i<this.vector_proteinas.size();i++){
		    				String[] respuesta_split = (String[]) this.vector_proteinas.get(i);
		    				proteinas mi_proteina = new proteinas();
		    				
		    				// The protein positions differ from the motive ones: 0 is idprosite, 1
		    				// proteina, 2 sector, 3 motivo relacionado.
		    				mi_proteina.setSector(respuesta_split[2]);
		    				mi_proteina.setIdprosite(respuesta_split[0]);
		    				mi_proteina.setMotivo_Rel(respuesta_split[3]);
		    				mi_proteina.setProteina(respuesta_split[1]);
		    				mi_proteina.setSave(resguardo);
		    				
		    				mi_proteina.ingresarProteinasSave();	  
		    			}
    				}
    			}else{
    				JOptionPane.showMessageDialog(null, "No hay datos para guardar,\n primero debe de hacer una busqueda de proteinas dado algún motivo" );
    			}
    		}
    	}
    	
    	/**
    	 * Searches the tabs by title and selects the match. For example, with titles PROTEINAS,
    	 * INTERACCION, MOTIVOS, the call seleccionarTab("MOTIVOS") selects 2. If no title matches,
    	 * index 0 is selected. If two tabs share a title, the last one wins, because the loop does
    	 * not stop at the first match.
    	 */
    	public void seleccionarTab(String tipo){
    		int valor_a_seleccionar = 0;
    		for(int i=0; i<this.tab_general.getTabCount();i++){
    			String nombre_tab = tab_general.getTitleAt(i);
    			
    			if(nombre_tab.equals(tipo)){
    				valor_a_seleccionar = i;
    			}
    		}

    		this.tab_general.setSelectedIndex(valor_a_seleccionar);
    	}
    	
        /**
         * The frame is created and shown inside invokeLater, so it is built on the Swing event
         * dispatch thread.
         */
        public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new formulariosFrame().setVisible(true);
            }
        });

    }
}
