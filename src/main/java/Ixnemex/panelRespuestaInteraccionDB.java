/*
 * Builds a Swing results view from a Vector of row Vectors and a header array. The constructor
 * puts a header column (title, select-all toggle, hit count) and a body with a sortable JTable
 * backed by MyTableModel into the caller's paramPanel using GroupLayout, and adds a search button
 * to the caller's button panel. This panel listens to every button set up through
 * inicializarBotones and to mouse presses on the table. Select-all requests go to the table model.
 * A search gathers column 0 of the checked rows, starts a BuscarInterProteinaEnDB task and checks
 * it once a second with a Swing Timer until it finishes or the modal progress dialog is cancelled.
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

import task.BuscarInterProteinaEnDB;

/**
 * Shows interaction results as a sortable table with select-all toggling. It offers a right-click
 * popup per row and searches the interactions of the checked rows.
 */
public class panelRespuestaInteraccionDB 
        extends JPanel implements ActionListener, MouseListener  {
    
    /**
     * Only one of seleccionarTodas and desSeleccionarTodas is visible at a time, and
     * actionPerformed swaps them on each click.
     */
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
    
     public JCheckBox [] check_respuesta;
     private JCheckBox check_todas;
     private String [] lista_respuestas;
    
    private JComboBox jComboBox1 ;

    private JLabel[] hlabel_response; 
    private JPanel programPanel;
    private JPanel encabezado;
    private JPanel cuerpo;
    private JPanel panelBotones;
    private JScrollPane verticalPane; 
    
    private JTable tablaMotivos;
    private JTable tablaProteinas;
    private String [] heads;
    /**
     * Holds the caller's Vector; each element is cast to a Vector, one per table row, and the same
     * object is handed to MyTableModel.
     */
    private Vector rows = new Vector();
    private MyTableModel miTablaModel;
    private formulariosFrame elFrame;
    private JTextField linage;
    private JLabel labelLinage;
    
    private util utilidades = new util();
    /**
     * Shared with TimerListener, which polls it and closes it; it is assigned in ejecutarConsulta
     * before any timer tick can run.
     */
    private processGif mensajeProceso;
    private BuscarInterProteinaEnDB task;
    /**
     * Delay in milliseconds between TimerListener checks.
     */
    public static  final int ONE_SECOND = 1000; 
    private Timer timer;
    private PopMenuToUniprot miPop;
    /* CONFIGURACIONES POR DEFECTO */ 
    private static final Dimension appWindowSize = new Dimension(500,500);
    /**
     * Preferred size for the program title label and the hit-count label.
     */
    private static final Dimension labelPreferSize = new Dimension(57,16);
    private static final Dimension comboPreferredSize = new Dimension(410,20);
    private static final Dimension cpPrefSize = new Dimension(480, 480);
    
    
    /**
     * respuestas must hold at least one element, and that element must be a Vector, because
     * rows.get(0) is cast without a check; an empty Vector makes the constructor throw.
     */
    public panelRespuestaInteraccionDB(Vector respuestas, String [] head,JPanel paramPanel,
            formulariosFrame elFrame,JPanel panleBotones){
            
       this.elFrame=elFrame;
       panelBotones = panleBotones;
       rows=respuestas;
       heads=head;
       Vector p1=(Vector)rows.get(0);
       // Prints the header count next to the first row's cell count so the two can be compared.
       System.out.println(" th="+head.length+ " tv="+p1.size());
        programPanel = new JPanel();
        encabezado = new JPanel();
        cuerpo = new JPanel();
 
        verticalPane = new JScrollPane();
        program = new JLabel();
        

         // The same light blue fills both the header column and the caller's paramPanel so they
         // read as one area.
         Color color_panel = new Color(204,232,255);
        
         programPanel.setBackground(new Color(255,255,255));
         encabezado.setBackground(color_panel);
         paramPanel.setBackground(color_panel);
         
         programPanel.setBorder(null);
         encabezado.setBorder(null);

         paramPanel.setSize(400, 400);
         
         program.setPreferredSize(labelPreferSize);
         numero_hits.setPreferredSize(labelPreferSize);

         check_todas = new JCheckBox("Todos");

         // Replaces the button made by the field initializer; inicializarBotones below sets up
         // this new instance, which is the one the listener compares against.
         desSeleccionarTodas = new JButton("Desmarcar Todas");
       

        inicializarBotones(seleccionarTodas,
                "Seleccionar Todos",
                "seleccionarTodas",
                Color.BLACK,KeyEvent.VK_UNDEFINED,
                "SELECCIONA TODAS LAS CASILLAS OBTENIDAS");
        
         inicializarBotones(desSeleccionarTodas,
                "Desmarcar Todas",
                "desSeleccionarTodas",
                Color.BLACK,KeyEvent.VK_UNDEFINED,
                "DESMARCA TODAS LAS CASILLAS OBTENIDAS");
         
         // Starts with only the select-all action showing; nothing is checked yet.
         desSeleccionarTodas.setVisible(false);
         
        inicializarBotones(enviarMotivos,
                "Buscar proteínas",
                "enviarMotivos",
                Color.BLACK,KeyEvent.VK_UNDEFINED,
                "Busca las proteinas relacionados con los motivos seleccionados ");
        
        inicializarBotones(enviarProteinas,
                "Buscar Interacción con otras proteinas",
                "enviarProteinas",
                Color.BLACK,KeyEvent.VK_UNDEFINED,
                "Busca las proteinas con las que pueda interactuar las proteinas seleccionadas ");

         program.setFont(new Font("Tahoma", Font.BOLD, 11));
         program.setForeground(new Color(153,153,153));
         
         numero_hits.setFont(new Font("Tahoma", Font.BOLD, 11));
         numero_hits.setForeground(new Color(91, 157, 239));
         
         check_todas.setFont(new Font("Tahoma", Font.BOLD, 11));
         check_todas.setForeground(new Color(91, 157, 239));
         
         // This spacer is added before the BoxLayout is set, but it stays a child and ends up at
         // the top of the column.
         encabezado.add(Box.createRigidArea(new Dimension(60,20)));
         
         encabezado.setLayout(new BoxLayout(encabezado,BoxLayout.Y_AXIS));
        
         encabezado.add(program); //nombre del programa
         encabezado.add(Box.createRigidArea(new Dimension(60,20)));
         
         encabezado.add(seleccionarTodas);
         encabezado.add(desSeleccionarTodas);

         encabezado.add(Box.createRigidArea(new Dimension(60,20)));
         encabezado.add(numero_hits);
         
         // The count is the number of rows passed in; for 12 row Vectors the label reads HALLADOS:
         // 12 Interacciones.
         numero_hits.setText("HALLADOS: " + respuestas.size()+" Interacciones");

         /*Contenido de la tabla*/
         
          try{
             
             // If anything in this block throws, the exception is only printed, and tablaMotivos
             // stays null for the code after the catch.
             hlabel_response = new JLabel[respuestas.size()];
           
              program.setText("RESULTADO DE LA INTERACCIÓN CON LAS PROTÉINAS, COMO INTERANDO A O B ");
              
              inicializarBotones(filtrarProteinas,
                "Filtrar Resultado",
                "filtrarProteinas",
                Color.BLACK,KeyEvent.VK_UNDEFINED,
                "Permite filtrar los resultado para una mero selección.");
            
            miTablaModel = new MyTableModel(heads, rows);
            tablaMotivos = new JTable(miTablaModel);
            
            panelBotones.add(Box.createRigidArea(new Dimension(60,20)));
            panelBotones.add(enviarProteinas);
            panelBotones.add(Box.createRigidArea(new Dimension(60,20)));
          }
         catch(Exception ex){
         
                ex.printStackTrace();
         }
        // With sorting on, view rows can differ from model rows, so row lookups must go through
        // the JTable, as mousePressed does.
        tablaMotivos.setAutoCreateRowSorter(true);
        tablaMotivos.addMouseListener(this);
        tablaMotivos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));


       // No horizontal scrollbar means all columns are squeezed into the viewport width; rows
       // scroll vertically only.
       verticalPane =  new JScrollPane(tablaMotivos, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
                                          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    
        verticalPane.setBackground(new Color(255,255,255)); 

          cuerpo.add(Box.createRigidArea(new Dimension(60,20))); 

          cuerpo.setLayout(new BoxLayout(cuerpo,BoxLayout.Y_AXIS));

          cuerpo.add(verticalPane);

          cuerpo.add(Box.createRigidArea(new Dimension(60,20))); 
 
        // Horizontally, the header sits at the leading edge and the body is right-aligned with a
        // fixed width of 560, a 29 gap on the right and a flexible gap of at least 40 on the left.
        // Vertically, the body is fixed at 290 high below the header.
        GroupLayout panel_secuenciaLayout = new GroupLayout(paramPanel);
        paramPanel.setLayout(panel_secuenciaLayout);
        panel_secuenciaLayout.setHorizontalGroup(
          panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(panel_secuenciaLayout.createSequentialGroup()
            .addComponent(encabezado)
            .addContainerGap(531, GroupLayout.DEFAULT_SIZE))
          .addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup()
            .addContainerGap(40, Short.MAX_VALUE)
            .addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(cuerpo, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE))
            .addGap(29, 29, 29))
        );
        
        panel_secuenciaLayout.setVerticalGroup(
          panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(panel_secuenciaLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(encabezado)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cuerpo, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)           
            .addContainerGap(36, Short.MAX_VALUE))
        );
      }
        
    /**
     * Sets every box to value. An exception on one entry, such as a null slot, is printed and the
     * loop goes on, but a null array throws at boxes.length, outside the try.
     */
    private void seleccionarTodas(JCheckBox [] boxes,boolean value){
        System.out.println("tamaño arreglo"+boxes.length);
        
        for(int i=0;i<boxes.length;i++){
            System.out.println("valor i"+i);
        
            try{
                
                boxes[i].setSelected(value);
            
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }    
    }
    
    /**
     * Each branch matches by object identity against the button fields, so only the branch of the
     * clicked button runs.
     */
    public void actionPerformed(ActionEvent evento) {

         if (evento.getSource() == seleccionarTodas){
             
             System.out.println("bton undido");
             
             // The model sets every row's check mark, and the buttons are swapped so the visible
             // one offers the opposite action.
             miTablaModel.setCheckeoTodas(true);
             desSeleccionarTodas.setVisible(true);
             seleccionarTodas.setVisible(false);
         }
         
         if (evento.getSource() == desSeleccionarTodas){
             
             System.out.println("bton undido");
             
             miTablaModel.setCheckeoTodas(false);
             desSeleccionarTodas.setVisible(false);
             seleccionarTodas.setVisible(true);
         
         }
         
        if (evento.getSource() == filtrarProteinas){
                
            // The dialog is modal, so this call blocks until the user closes it.
            interfazFiltrarProteinas mi_fil = new interfazFiltrarProteinas(elFrame);
              mi_fil.setModal(true);
              mi_fil.setSize(500, 500);
              mi_fil.setVisible(true);
        
         }
         
        if (evento.getSource() == filtrarMotivos){
             
              interfazFiltrarMotivos mi_fil = new interfazFiltrarMotivos(elFrame);
              mi_fil.setModal(true);
              mi_fil.setSize(500, 500);
              mi_fil.setVisible(true);
        
         }
         
        if (evento.getSource() == enviarProteinas){
            System.out.println("BOTON ENVIARPROTEINAS PRESIONADO");
            // Runs on the event dispatch thread, which ejecutarConsulta relies on for the order of
            // its timer and dialog.
            ejecutarConsulta();
         
         }

    }

    public void mousePressed(MouseEvent me) {
        // A left click does nothing beyond printing; only the right button opens the popup.
        if (me.getButton() == MouseEvent.BUTTON1)
        {
            System.out.println("marcosruiz");
        }
        else if (me.getButton() == MouseEvent.BUTTON3)
        {
        // The returned row index is discarded; the next lines compute it again.
        tablaMotivos.rowAtPoint(me.getPoint());
            // The model says which column holds the identifier used to build the popup.
            int idProsite = miTablaModel.columnaIdPRosite();
            // rowAtPoint gives a view row, which is what getValueAt on the table expects even
            // after sorting. Concatenating with an empty string turns a null cell into the text
            // null.
            String valor = ""+ tablaMotivos.getValueAt(tablaMotivos.rowAtPoint(me.getPoint()),idProsite);
            System.out.println("valor obtenido de la tabla motivos " +valor);
            miPop = new PopMenuToUniprot(valor);
            miPop.show(tablaMotivos,me.getX(),me.getY());
        }
        
    }

    /**
     * Empty bodies that the MouseListener interface requires.
     */
    public void mouseReleased(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { } 
    public void mouseClicked(MouseEvent me) { }
    
    /**
     * A mnemonic of VK_UNDEFINED leaves the button without a
     * keyboard shortcut. Buttons are not focusable, so clicking them leaves focus where it was.
     */
    private void inicializarBotones(JButton boton, String etiqueta,
            String comando,Color colorTexto, int mnemonico, String toolTip){
        
            boton.setText(etiqueta);
            boton.setFocusable(false);
            boton.setActionCommand(comando);
            // Once this panel is registered, a click only does something if actionPerformed has a
            // branch for this button.
            boton.addActionListener(this);
            boton.setForeground(colorTexto);
            boton.setMnemonic(mnemonico);
            // The button can never become the root pane's default button, so pressing Enter does
            // not trigger it.
            boton.setDefaultCapable(false);
            boton.setToolTipText(toolTip);
            boton.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
            
    }

    /**
     * Sends the values in column 0 of every checked row to a BuscarInterProteinaEnDB task. The timer
     * starts before the dialog is opened, so its checks keep running while the modal dialog is up,
     * and it is the timer that closes the dialog. Any exception is only printed.
     */
    public void ejecutarConsulta(){
        
         // Replaced by the model's result on the next line; it only keeps the variable defined for
         // the try block.
         Vector nSecuencias = new Vector();
         
         try{
        
            // Column 0 of each checked row goes into the Vector given to the task.
            nSecuencias = miTablaModel.getCualesChequeados(0);
            System.out.println("tamaño de nSecuencias ="+nSecuencias.size());
            task = new BuscarInterProteinaEnDB(elFrame, nSecuencias);

            // Ticks run on the event dispatch thread, and so does this method. The first tick can
            // only run once open() starts its modal event loop, by which point mensajeProceso has
            // been assigned.
            timer = new Timer(ONE_SECOND, new TimerListener());
            task.go();
            timer.start();
            mensajeProceso = new processGif();
            mensajeProceso.setModal(true);
            // Centers the progress dialog over elFrame.
            mensajeProceso.setLocation(utilidades.calculaPosicionCentral(elFrame,mensajeProceso));
            // Blocks here until TimerListener calls cerrar.
            mensajeProceso.open();

         }
         catch(Exception ex){
             ex.printStackTrace();
         }
      }

    /**
     * Escucha el timer y cierra el mensaje de proceso cuando la tarea termina o se cancela.
     */
        class TimerListener implements ActionListener {
        /**
         * Runs once per second on the event dispatch thread. When the dialog reports cancellation
         * or the task reports completion, it closes the dialog, which lets ejecutarConsulta return
         * from open(). It then stops the task even if it already finished, beeps, and stops the
         * timer last so no later tick repeats these steps.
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
