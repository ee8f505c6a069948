/*
 * Builds a Swing panel that shows one checkbox per string given to the constructor, under a title
 * label and a toggle button that marks or clears every box. The constructor stores the strings and
 * calls initComponents, which stacks a coloured top strip, the checkbox panel from
 * createProgramPanel and a bottom strip inside a bordered BorderLayout panel. The panel is itself
 * the ActionListener of its buttons, and actionPerformed tells them apart by comparing the event
 * source with the button fields, so those fields must hold the buttons currently shown.
 */
package Ixnemex;

import Util.mensajes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel que contiene un RESBUSCARMOTIVOS
 * 
 */
public class resBuscarMotivos extends JPanel implements ActionListener {

	private mensajes miMensajes = new mensajes();
	private static final Dimension APP_WINDOW_SIZE = new Dimension(500, 500);
	private static final Dimension LABEL_PREFERRED_SIZE = new Dimension(57, 16);
	private static final Dimension COMBO_PREFERRED_SIZE = new Dimension(180,
			20);
	private static final Dimension CP_PREF_SIZE = new Dimension(480, 480);
	private JButton openButton;
	
	private JButton selec_todas;
	private JButton des_seleccionar_todas;
	private JLabel program = new JLabel();
	private JPanel panel_check = new JPanel();
	/**
	 * Filled by createProgramPanel with one box per answer, in the same order as the array given
	 * to the constructor; seleccionarTodas works over it.
	 */
	private JCheckBox check_respuesta[];

	private JCheckBox check_todas;
	private String lista_respuestas[];
	private JComboBox jComboBox1;

	JFileChooser fc;

	
	/**
	 * @param parametros
	 *            Constructor al que se le pasan de parametro las respuestas
	 *            que se muestran como casillas
	 */
	public resBuscarMotivos(String[] parametros) {
		// The reference is kept as given and must not be null, because createProgramPanel reads
		// its length to decide how many checkboxes to build.
		lista_respuestas = parametros;
		initComponents(lista_respuestas);
	}

	/**
	 * @param parametros
	 *            Procedimiento para inicializar el panel
	 */
	private void initComponents(String[] parametros) {

		JPanel jPanel = new JPanel();
		JPanel jPanel1 = new JPanel();
		JPanel jPanel2 = new JPanel();

		JPanel panelButon = new JPanel();
		JPanel panelCargar = new JPanel();
		fc = new JFileChooser();
		openButton = new JButton("Cargar Archivo");
		jComboBox1 = new JComboBox();

		jPanel1.setBackground(new Color(194, 230, 244));
		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));
		jPanel1.add(Box.createRigidArea(new Dimension(15, 2)));

		panelButon.setLayout(new BoxLayout(panelButon, BoxLayout.LINE_AXIS));
		panelButon.add(Box.createHorizontalGlue());
		panelButon.add(Box.createRigidArea(new Dimension(3, 0)));

		// getResource returns null when /imagenes/Open16.gif is not on the classpath, so the image
		// has to be packaged with the classes for the panel to be built.
		openButton.setIcon(new ImageIcon(getClass().getResource(
				"/imagenes/Open16.gif")));
		openButton.setToolTipText("Permite cargar desde un archivo la secuencia");
		openButton.addActionListener(this);

		panelCargar.add(openButton);

		// PANEL IMPORTACION

		jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));
		jPanel2.add(Box.createVerticalGlue());
		jPanel2.add(Box.createRigidArea(new Dimension(4, 0)));

		jPanel2.add(panelButon);

		// Panel principal del programa

		jPanel.setLayout(new BorderLayout());
		// Empty border of 10 pixels on the left, bottom and right and none on top, so the coloured
		// strip sits against the top edge.
		jPanel
				.setBorder(BorderFactory
						.createEmptyBorder(0, 10, 10, 10));

		jPanel.add(jPanel1, BorderLayout.NORTH);

		// The returned panel is kept in panel_check, replacing the empty panel the field was
		// initialised with.
		panel_check = createProgramPanel(parametros);
		jPanel.add(panel_check, BorderLayout.CENTER);

		jPanel.add(jPanel2, BorderLayout.SOUTH);

		add(jPanel, BorderLayout.CENTER);

		// The preferred size is fixed at 480 x 480, and pack and layout managers use it instead of
		// a size computed from the children.
		setPreferredSize(CP_PREF_SIZE);

	}

	/**
	 * @param s
	 *            Permite visualizar los checkboxes
	 */
	public JPanel createProgramPanel(String[] s) {

		int i;
		JPanel paramPanel = new JPanel();
		JPanel programPanel = new JPanel();
		JPanel encabezado = new JPanel();
		program.setPreferredSize(LABEL_PREFERRED_SIZE);
		// Calling this method again replaces check_respuesta and both buttons, so actionPerformed,
		// which compares event sources with these fields, reacts only to the buttons of the newest
		// panel.
		check_respuesta = new JCheckBox[s.length];
		check_todas = new JCheckBox("Todos");
		selec_todas = new JButton("Todos");
		selec_todas.setBackground(new Color(144, 191, 222));
		selec_todas.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		selec_todas.setForeground(new Color(44, 36, 193));
		// Alt+T and Alt+D trigger the two buttons from the keyboard under the usual look and feel.
		selec_todas.setMnemonic('T');
		selec_todas.setToolTipText("SELECCIONA TODAS LAS CASILLAS OBTENIDAS");
		selec_todas.addActionListener(this);
		des_seleccionar_todas = new JButton("Desmarcar Todas");
		des_seleccionar_todas.setBackground(new Color(144, 191, 222));
		des_seleccionar_todas.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		des_seleccionar_todas.setForeground(new Color(44, 36, 193));
		des_seleccionar_todas.setMnemonic('D');
		des_seleccionar_todas
				.setToolTipText("DESMARCA TODAS LAS CASILLAS OBTENIDAS");
		des_seleccionar_todas.addActionListener(this);
		des_seleccionar_todas.setVisible(false);
		
		
		program.setFont(new Font("Tahoma", Font.BOLD, 11));
		program.setForeground(new Color(153, 153, 153));

		
		check_todas.setFont(new Font("Tahoma", Font.BOLD, 11));
		check_todas.setForeground(new Color(153, 153, 153));

		encabezado.add(Box.createRigidArea(new Dimension(0, 20)));
		encabezado.setLayout(new BoxLayout(encabezado, BoxLayout.Y_AXIS));
		encabezado.add(program);

		encabezado.add(Box.createRigidArea(new Dimension(0, 20)));
		encabezado.add(selec_todas);
		encabezado.add(des_seleccionar_todas);

		// Each string becomes the text of its checkbox; for {"1","2","3"} this gives three boxes
		// labelled 1, 2 and 3 at indices 0 to 2.
		for (i = 0; i < s.length; i++) {
			String label_check=s[i];
			check_respuesta[i] = new JCheckBox(label_check);
			// A Y_AXIS BoxLayout stretches children toward their maximum size, so capping it at
			// 180 x 20 keeps the boxes from widening to the panel's width.
			check_respuesta[i].setMaximumSize(COMBO_PREFERRED_SIZE);
			check_respuesta[i].setFont(new Font("Tahoma", Font.BOLD, 11));
			check_respuesta[i].setForeground(new Color(153, 153, 153));
		}
		programPanel.setLayout(new BoxLayout(programPanel, BoxLayout.Y_AXIS));
		programPanel.add(Box.createRigidArea(new Dimension(0, 20)));
		for (i = 0; i < s.length; i++) {
			programPanel.add(check_respuesta[i]);
		}

		programPanel.add(Box.createHorizontalGlue());

		paramPanel.setLayout(new BoxLayout(paramPanel, BoxLayout.Y_AXIS));
		paramPanel.add(encabezado);
		paramPanel.add(programPanel);
		paramPanel.add(Box.createRigidArea(new Dimension(0, 5)));
	
		return paramPanel;
	}

	/**
	 * @param Arreglo
	 * @param par
	 *            Asigna la propiedad enable de las casillas al valor dado y
	 *            las desmarca
	 */
	private static void setchb(JCheckBox[] Arreglo, boolean par) {
		// Enables or disables every box and clears it in the same pass, so no box is marked on
		// return whatever par is; an empty array leaves nothing to do.
		int i;
		for (i = 0; i < Arreglo.length; i++) {

			Arreglo[i].setEnabled(par);
			Arreglo[i].setSelected(false);
		}
	}

	/**
	 * @param component
	 * @param par
	 *            Asigna la propiedad enable del componente al valor dado y
	 *            selecciona su primer elemento
	 */
	private static void setCob(JComboBox component, boolean par) {
		// setSelectedIndex(0) needs at least one item; on an empty combo box JComboBox throws
		// IllegalArgumentException.
		component.setEnabled(par);
		component.setSelectedIndex(0);
	}

	/**
	 * @param Arreglo
	 * @param par
	 *            Permite marcar o desmarcar todos los checkboxes de un arreglo
	 */
	private static void seleccionarTodas(JCheckBox[] Arreglo, boolean par) {
		// Sets every box to par and changes nothing else; unlike setchb it leaves the enabled
		// state alone.
		int i;
		for (i = 0; i < Arreglo.length; i++) {

			Arreglo[i].setSelected(par);

		}
	}

	/**
	 * @param texto
	 *            Permite colocar un encabezado al panel
	 */
	public void setTitulo(String texto) {
		// The text appears in the header label above the toggle button, which createProgramPanel
		// gave a preferred size of 57 x 16.
		program.setText(texto);
	}

	/**
	 * The three source tests are independent, but a given event source matches at most one button
	 * field.
	 */
	public void actionPerformed(ActionEvent evento) {
		if (evento.getSource() == openButton) {
			System.out.println("bton undido");
		}
		if (evento.getSource() == selec_todas) {
			System.out.println("bton undido");
			seleccionarTodas(check_respuesta, true);
			des_seleccionar_todas.setVisible(true);
			selec_todas.setVisible(false);
		}
		if (evento.getSource() == des_seleccionar_todas) {
			System.out.println("bton undido");
			seleccionarTodas(check_respuesta, false);
			des_seleccionar_todas.setVisible(false);
			selec_todas.setVisible(true);
		}

	}

	public static void main(String[] args) {
		String respuestas[]={"1","2","3"};
		resBuscarMotivos mip = new resBuscarMotivos(respuestas);
		mip.setTitulo("RESPUESTA A LA BÚSQUEDA DE MOTIVAS");
		mip.setVisible(true);
		JFrame ventana = new JFrame();
		ventana.add(mip);
		ventana.pack();
		ventana.setVisible(true);
	}

}
