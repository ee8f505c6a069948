/*
 * Builds a white panel with a header label over a vertically scrolled list of check boxes, one per
 * value given, serving as one field of a filter. The caller reads the checked labels back with
 * cuales_chekeados and the column name with cual_campo to build a query condition. The check boxes
 * are created once in the constructor, so the set of values is fixed for the life of the panel.
 */
package Ixnemex;

import conexiondb.consultaBD;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class miniPanelFiltro extends JPanel  {
    
    private static final Dimension APP_WINDOW_SIZE = new Dimension(500, 500);
    private static final Dimension LABEL_PREFERRED_SIZE = new Dimension(57, 16);
    private static final Dimension COMBO_PREFERRED_SIZE = new Dimension(410, 20);
    private static final Dimension CP_PREF_SIZE = new Dimension(480, 480);
    /**
     * Preferred size applied to the whole panel at the end of the constructor.
     */
    private static final Dimension panelSize = new Dimension(100, 170);

    private JButton openButton;
    private JButton selec_todas;
    private JButton des_seleccionar_todas;
    private JLabel program = new JLabel();
    private JLabel numero_hits = new JLabel();
    private JPanel panel_check = new JPanel();
    /**
     * Public and parallel to the respuestas vector passed in: element i carries the label of value
     * i.
     */
    public JCheckBox[] check_respuesta;
    private JCheckBox check_todas;
    private String[] lista_respuestas;
    private JComboBox jComboBox1;
    private ResultSet rs;
    consultaBD miConsulta = new consultaBD();
    /**
     * The head string given to the constructor; it is shown as the header text and returned by
     * cual_campo as the column name.
     */
    private String filtro_campo;

    public miniPanelFiltro(Vector respuestas,String head) 
    {
        
        filtro_campo= head;
        
        JPanel programPanel = new JPanel();
        JPanel encabezado   = new JPanel();
        JScrollPane verticalPane = new JScrollPane();
      
        Color color_panel = new Color(255, 255, 255);
        programPanel.setBackground(color_panel);
        encabezado.setBackground(color_panel);
        setBackground(color_panel);

        programPanel.setBorder(null);
        encabezado.setBorder(null);
        program.setPreferredSize(LABEL_PREFERRED_SIZE);
        numero_hits.setPreferredSize(LABEL_PREFERRED_SIZE);

        check_todas = new JCheckBox("Todos");

        selec_todas = new JButton("Todos");
        selec_todas.setBackground(new Color(144, 191, 222));
        selec_todas.setFont(new Font("DejaVu Sans", Font.BOLD, 13));        
        selec_todas.setForeground(new Color(44, 36, 193));
        selec_todas.setMnemonic('T');
        selec_todas.setToolTipText("SELECCIONA TODAS LAS CASILLAS OBTENIDAS");
        des_seleccionar_todas = new JButton("Desmarcar Todas");
        
        des_seleccionar_todas.setBackground(new Color(144, 191, 222));
        des_seleccionar_todas.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
        des_seleccionar_todas.setForeground(new Color(44, 36, 193));
        des_seleccionar_todas.setMnemonic('D');
        des_seleccionar_todas.setToolTipText("DESMARCA TODAS LAS CASILLAS OBTENIDAS");
        des_seleccionar_todas.setVisible(false);
        
        program.setFont(new Font("Tahoma", Font.BOLD, 11));
        program.setForeground(new Color(153, 153, 153));
        
        numero_hits.setFont(new Font("Tahoma", Font.BOLD, 11));
        numero_hits.setForeground(new Color(153, 153, 153));
        
        
        check_todas.setFont(new Font("Tahoma", Font.BOLD, 11));
        check_todas.setForeground(new Color(153, 153, 153));
        
        encabezado.setLayout(new BoxLayout(encabezado, BoxLayout.Y_AXIS));
        
        encabezado.add(numero_hits);
        numero_hits.setText(head);                
        
        // Every element of respuestas is cast to String, so the vector must hold strings; an empty
        // vector gives a panel with no check boxes.
        check_respuesta = new JCheckBox[respuestas.size()];
        for (int i=0;i<respuestas.size();i++)
        {
            String label_check = (String)respuestas.get(i);
            System.out.println("respuesta en " +i +" "+label_check);
            check_respuesta[i] = new JCheckBox(label_check);
            // Caps each box at 410 by 20, so the vertical BoxLayout cannot stretch a box taller
            // than one row.
            check_respuesta[i].setMaximumSize(COMBO_PREFERRED_SIZE);
            check_respuesta[i].setFont(new Font("Tahoma", Font.BOLD, 11));
            check_respuesta[i].setForeground(new Color(153, 153, 153));
            check_respuesta[i].setBackground(color_panel);

        }
        programPanel.setLayout(new BoxLayout(programPanel, BoxLayout.Y_AXIS));
   
        for (int i=0;i<check_respuesta.length;i++)
        {
            programPanel.add(check_respuesta[i]);
        }
        // The vertical bar is always shown and horizontal scrolling is disabled, so labels wider
        // than the pane are cut off rather than scrolled.
        verticalPane = new JScrollPane(programPanel,
                             JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                             JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        add(encabezado);
        add(verticalPane);
        // The preferred size stays 100 by 170 whatever the number of values; rows beyond that
        // height are reached through the scroll bar.
        setPreferredSize(panelSize);

    }

    @Override
    public void setMaximumSize(Dimension maximumSize) {
        super.setMaximumSize(maximumSize);
    }

    @Override
    public void setMinimumSize(Dimension minimumSize) {
        super.setMinimumSize(minimumSize);
    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        super.setPreferredSize(preferredSize);
    }
           
    /**
     * Returns the labels of the selected boxes in list order, or an empty vector when none is
     * selected; previsualizarDatos then leaves this field out of the where clause.
     */
    public Vector cuales_chekeados()
    {
        Vector respuesta = new Vector();
        try{
            for (int i=0;i<check_respuesta.length;i++)
            {
                if (check_respuesta[i].isSelected())
                {
                    respuesta.add(check_respuesta[i].getText());
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return respuesta;
    }

    /**
     * The returned name is inserted as is into the where clause built by previsualizarDatos.
     */
    public String cual_campo()
    {
        return filtro_campo;
    }

}
