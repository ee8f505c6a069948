/*
 * A login dialog that checks a typed login and password for one role chosen beforehand. Callers
 * set the role with accionUsuario ("admin" or "monitor"), may prefill the login with asignarLogin,
 * show the dialog, and later read usuAceptado. On Aceptar, the login must match the role's fixed
 * name before usuario.autenticaPassword checks the password. Success sets the accepted flag and
 * hides the dialog, and the admin role also opens an InterfazAdministrador window.
 */
package PriviZo;

import Util.mensajes;
import Util.util;

import conexiondb.consultaBD;
import conexiondb.fachadaDB;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Autentica extends JDialog implements ActionListener {

    private JLabel label1, label2, imagen;
    private JPanel panel1, panel2, panelCenter, panelBotones,
            panelCenterPrincipal;
    private JTextField campo1;
    private JPasswordField campo2;
    private JButton ok, cancel, help;
    private Container contenedor;
    /**
     * Starts false and is set true only after a successful password check; Cancelar does not reset
     * it, so once accepted it stays true.
     */
    private boolean resp = false;
    /**
     * Stays empty until accionUsuario is called; with an empty or unknown role neither login
     * branch runs and Aceptar shows no message.
     */
    private String usuario = "";
    /**
     * Loaded from the classpath when the dialog is built, so a missing resource fails at
     * construction.
     */
    private final ImageIcon ico = new ImageIcon(this.getClass().getResource("/imagenes/security.png"));
    private InterfazAdministrador admin;
    private fachadaDB fachada;
    private consultaBD consulta;
    private usuario us;
    private util utilidades;
    private mensajes miMensajes;

    public Autentica() {
        miMensajes = new mensajes();
        setTitle("Autenticacion");
        contenedor = this.getContentPane();
        contenedor.setLayout(new BorderLayout());
        // Built here, before any login, but shown only after a successful admin check.
        admin = new InterfazAdministrador();
        consulta = new consultaBD();
        us = new usuario();
        utilidades = new util();
        label1 = new JLabel("Login");
        label1.setHorizontalAlignment(SwingConstants.CENTER);
        label1.setVerticalAlignment(SwingConstants.TOP);
        label1.setVerticalTextPosition(SwingConstants.TOP);
        label1.setHorizontalTextPosition(SwingConstants.CENTER);

        label2 = new JLabel("Password");
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        label2.setVerticalAlignment(SwingConstants.TOP);
        label2.setVerticalTextPosition(SwingConstants.TOP);
        label2.setHorizontalTextPosition(SwingConstants.CENTER);

        imagen = new JLabel();
        imagen.setIcon(ico);

        campo1 = new JTextField();
        campo2 = new JPasswordField(10);

        ok = new JButton("Aceptar");
        ok.addActionListener(this);
        cancel = new JButton("Cancelar");
        cancel.addActionListener(this);
        help = new JButton("Ayuda");
        help.addActionListener(this);
        panel1 = new JPanel(new GridLayout(1, 2));
        panel2 = new JPanel(new GridLayout(1, 2));
        panelCenter = new JPanel(new GridLayout(2, 1));
        panelBotones = new JPanel();

        panel1.add(label1);
        panel1.add(campo1);
        panel2.add(label2);
        panel2.add(campo2);
        panelCenter.add(panel1);
        panelCenter.add(panel2);
        panelBotones.add(ok);
        panelBotones.add(cancel);
        panelBotones.add(help);
        panelCenterPrincipal = new JPanel();
        panelCenterPrincipal.add(imagen);
        panelCenterPrincipal.add(panelCenter);
        contenedor.add(panelCenterPrincipal, BorderLayout.CENTER);
        contenedor.add(panelBotones, BorderLayout.SOUTH);

    }

    /**
     * The three source checks are separate ifs, and each button is handled by at most one of them.
     */
    public void actionPerformed(ActionEvent evento) {
        // Both fields are cleared so a reopened dialog starts empty.
        if (evento.getSource() == cancel) {
            campo1.setText("");
            campo2.setText("");
            this.hide();
        }
        if (evento.getSource() == help) {
            miMensajes.aboutTuto();
        }

        if (evento.getSource() == ok) {
            String login = campo1.getText();
            String pass = "";
            // The password characters are appended one by one into a String for autenticaPassword.
            char p1[] = campo2.getPassword();
            for (int i = 0; i < p1.length; i++) {
                pass += p1[i];
            }
            // The expected login depends on the role set through accionUsuario
            if (usuario.equals("admin")) {
                System.out.println("ADMINISTRADOR");
                // The login must equal "Administrador" exactly and case-sensitively, so the
                // empty-text test never changes the outcome; typing "administrador" shows the
                // invalid-data message without checking the password.
                if (!(campo1.getText().equals("")) && (campo1.getText().equals("Administrador"))) {
                    if (!us.autenticaPassword("Administrador", pass)) {
                        miMensajes.datosInvalidosMensaje();
                    } else {
                        // The window is sized to 720x500 and then centred on screen.
                        admin.setSize(new Dimension(720, 500));
                        admin.setVisible(true);
                        admin.setLocationRelativeTo(null);
                        System.out.println("usuario aprovado");
                        resp = true;
                        this.hide();
                    }
                } else {
                    miMensajes.datosInvalidosMensaje();
                }
            }

            // The monitor path checks the same way but opens no window, so the caller learns of
            // success only through usuAceptado.
            if (usuario.equals("monitor")) {
                System.out.println("MONITOR");
                if (!(campo1.getText().equals("")) && (campo1.getText().equals("Monitor"))) {
                    if (!us.autenticaPassword("Monitor", pass)) {
                        miMensajes.datosInvalidosMensaje();
                    } else {
                        System.out.println("usuario aprovado");
                        resp = true;
                        this.hide();
                    }
                } else {
                    miMensajes.datosInvalidosMensaje();
                }
            }

            // Runs for any role, and only prints a line.
            if (login.equals("prueba")) {
                System.out.println("entrando a cargar frame2 " + login);
            }
        }
    }

    public boolean usuAceptado() {
        return resp;
    }

    public void accionUsuario(String u) {
        usuario = u;
    }

    /**
     * Fills the login field, which the user can still edit before pressing Aceptar.
     */
    public void asignarLogin(String login) {
        campo1.setText(login);
    }
}
