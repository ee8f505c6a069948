/*
 * Lays out a form panel for entering a sequence: a labelled text area with a load button, an empty
 * filter area, Limpiar and Enviar buttons, and a progress bar, stacked top to bottom in that
 * order. The constructor hands all the work to initComponents, which gives each sub-panel its own
 * GroupLayout and then places the four sub-panels in the outer layout. A Beans Binding group links
 * the label to the text area and becomes active only at the end of initComponents. actionPerformed
 * picks a branch by comparing the event source with the three button fields.
 */
package Ixnemex;

import Util.util;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ObjectProperty;

public class prueba extends JPanel implements ActionListener{

    private util utilidades = new util();

    private JLabel label_sequence;
    private JButton boton_cargar;
    private JTextArea area_sequence;
    private JButton boton_limpiar;
    private JButton boton_enviar;
    private JScrollPane jScrollPane1;
    private JPanel jPanel1;
    private JProgressBar jProgressBar1;
    private JPanel panel_botones;
    private JPanel panel_filtro;
    private JPanel panel_secuencia;
    /**
     * Holds the binding between the label and the text area; bindings added to the group have no
     * effect until bind() is called on it.
     */
    private BindingGroup bindingGroup;

    public prueba() {
        initComponents();
   
    }

    /**
     * Creates every component first, then configures and lays out each sub-panel, and builds the
     * outer layout last because that layout refers to all four sub-panels.
     */
    private void initComponents() {
         
        bindingGroup = new BindingGroup();
        panel_secuencia = new JPanel();
        label_sequence = new JLabel();
        jScrollPane1 = new JScrollPane();
        area_sequence = new JTextArea();
        boton_cargar = new JButton();
        panel_filtro = new JPanel();
        panel_botones = new JPanel();
        boton_limpiar = new JButton();
        boton_enviar = new JButton();
        jPanel1 = new JPanel();
        jProgressBar1 = new JProgressBar();

    // The same light blue is used for this panel and all its sub-panels, so they share one
    // background color.
    setBackground(new Color(204, 232, 255));
    setBorder(javax.swing.BorderFactory.createEtchedBorder(null, new java.awt.Color(87, 88, 198)));

    panel_secuencia.setBackground(new Color(204, 232, 255));
    panel_secuencia.setBorder(javax.swing.BorderFactory.createEtchedBorder());

    label_sequence.setFont(new java.awt.Font("SansSerif", 1, 14));
    label_sequence.setForeground(new java.awt.Color(153, 153, 153));
    label_sequence.setText("Secuencia:");

    // ObjectProperty.create() refers to the source object itself, so this binding sets the label's
    // labelFor property to area_sequence and links the label to the text area.
    Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, area_sequence, ObjectProperty.create(), label_sequence, BeanProperty.create("labelFor"));
    bindingGroup.addBinding(binding);

    // Twenty columns and five rows only size the text area inside the scroll pane; the layout
    // below fixes the visible area at 486 by 188 pixels.
    area_sequence.setColumns(20);
    area_sequence.setRows(5);
    area_sequence.setToolTipText("Aqui debe poner la secuencia, para buscarle los motivos");
    jScrollPane1.setViewportView(area_sequence);

    // The icon is loaded from the classpath root, so /imagenes/Open16.gif has to be packaged with
    // the application.
    boton_cargar.setIcon(new ImageIcon(getClass().getResource("/imagenes/Open16.gif"))); // NOI18N
    boton_cargar.setText("Cargar Secuencia");

    GroupLayout panel_secuenciaLayout = new GroupLayout(panel_secuencia);
    panel_secuencia.setLayout(panel_secuenciaLayout);
    // The label keeps to the left with a stretchable gap of at least 508 px after it; the button
    // and the fixed 486 px scroll pane are right-aligned with a 29 px right margin.
    panel_secuenciaLayout.setHorizontalGroup(
        panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addComponent(label_sequence)
                .addContainerGap(508, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap(80, Short.MAX_VALUE)
                .addGroup(panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(boton_cargar)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 486, GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29))
    );
    // Vertically: the label, a related gap, the text area at a fixed 188 px, an unrelated gap, the
    // load button, then a bottom gap of at least 16 px.
    panel_secuenciaLayout.setVerticalGroup(
        panel_secuenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_secuenciaLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(label_sequence)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(boton_cargar)
                .addContainerGap(16, Short.MAX_VALUE))
    );

    panel_filtro.setBackground(new Color(204, 232, 255));
    panel_filtro.setBorder(javax.swing.BorderFactory.createEtchedBorder());

    GroupLayout panel_filtroLayout = new GroupLayout(panel_filtro);
    panel_filtro.setLayout(panel_filtroLayout);
    // panel_filtro has no children; its gaps only give it a preferred size of 595 by 100 pixels,
    // and it may grow in both directions to fill space.
    panel_filtroLayout.setHorizontalGroup(
        panel_filtroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 595, Short.MAX_VALUE)
    );
    panel_filtroLayout.setVerticalGroup(
        panel_filtroLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
    );

    panel_botones.setBackground(new Color(204, 232, 255));
    panel_botones.setBorder(javax.swing.BorderFactory.createEtchedBorder());

    // Both buttons share this background color, which is darker than the panel's own.
    boton_limpiar.setBackground(new Color(144, 191, 222));
    boton_limpiar.setMnemonic('L');
    boton_limpiar.setText("Limpiar");
    boton_limpiar.setToolTipText("Limpia la informacion del formulario");

    boton_enviar.setBackground(new Color(144, 191, 222));
    boton_enviar.setMnemonic('E');
    boton_enviar.setText("Enviar");
    boton_enviar.setToolTipText("Permite enviar la informacion del formulario");

    GroupLayout panel_botonesLayout = new GroupLayout(panel_botones);
    panel_botones.setLayout(panel_botonesLayout);
    // The button row is right-aligned: at least 199 px before Limpiar, a fixed 99 px between the
    // buttons, and a fixed 179 px after Enviar.
    panel_botonesLayout.setHorizontalGroup(
        panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panel_botonesLayout.createSequentialGroup()
                .addContainerGap(199, Short.MAX_VALUE)
                .addComponent(boton_limpiar)
                .addGap(99, 99, 99)
                .addComponent(boton_enviar)
                .addGap(179, 179, 179))
    );
    // Baseline alignment keeps the two button labels level even though Limpiar is allowed to grow
    // taller.
    panel_botonesLayout.setVerticalGroup(
        panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panel_botonesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_botonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(boton_limpiar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(boton_enviar))
                .addGap(15, 15, 15))
    );

    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    // The progress bar is fixed at 480 px wide and indented 88 px from the left.
    jPanel1Layout.setHorizontalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(88, 88, 88)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(31, Short.MAX_VALUE))
    );
    jPanel1Layout.setVerticalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(24, Short.MAX_VALUE))
    );

    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    // All four sub-panels share one leading group, so each stretches to the full width between the
    // container gaps.
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panel_secuencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_filtro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_botones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
    );
    // The stretchable gap at the top takes any extra height, so the stack of sub-panels stays
    // against the bottom edge with 44 px of space below the progress panel.
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(panel_secuencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_filtro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panel_botones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(44, 44, 44))
    );

    // Activates the binding group; the READ_WRITE strategy keeps the label's labelFor in step with
    // the bound value from here on.
    bindingGroup.bind();

    }
    
    
    /**
     * Compares the event source with boton_cargar, boton_limpiar and boton_enviar in turn; each
     * branch body is empty, so no event changes the form.
     */
    public void actionPerformed(ActionEvent evento) {
        if(evento.getSource() == boton_cargar)
        {
            
        }
        if(evento.getSource() == boton_limpiar)
        {
            
        }
        if(evento.getSource() == boton_enviar)
        {
            
        }

    }
}
