package task;

/**
 * Tarea de fondo: al crearla se ejecuta construct() en un hilo propio.
 */
public abstract class SwingWorker {

    public abstract Object construct();

    public SwingWorker() {
        Thread hilo = new Thread(new Runnable() {
            public void run() {
                construct();
            }
        });
        hilo.start();
    }
}
