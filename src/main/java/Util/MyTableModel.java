/*
 * Adapts a Vector of row Vectors and an array of headers to a Swing table model. Columns are found
 * by header name: the column headed "Seleccionar" is reported as Boolean, so it renders as a check
 * box, and it is the only editable column. setCheckeoTodas and getCualesChequeados both look up
 * that column first; with no such header the first does nothing and the second returns an empty
 * Vector. The rows Vector is stored by reference, so edits write into the caller's row Vectors.
 */
package Util;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de las tablas de respuesta: una fila por Vector de rows; la columna "Seleccionar"
 * (Boolean) se muestra y edita como casilla.
 */
public class MyTableModel extends AbstractTableModel {

    private static final String SELECCIONAR = "Seleccionar";
    private String[] heads;
    private Vector rows;

    public MyTableModel(String[] heads, Vector rows) {
        this.heads = heads;
        this.rows = rows;
    }

    public int getColumnCount() {
        return heads.length;
    }

    public int getRowCount() {
        return rows.size();
    }

    public String getColumnName(int col) {
        return heads[col];
    }

    public Object getValueAt(int row, int col) {
        // Each row is itself a Vector indexed by column, so a row shorter than the header count
        // throws here.
        return ((Vector) rows.get(row)).get(col);
    }

    public Class getColumnClass(int col) {
        // When no header is Seleccionar, columna returns -1, which matches no real column, so
        // every column is reported as Object.
        return col == columna(SELECCIONAR) ? Boolean.class : Object.class;
    }

    public boolean isCellEditable(int row, int col) {
        return col == columna(SELECCIONAR);
    }

    public void setValueAt(Object value, int row, int col) {
        ((Vector) rows.get(row)).set(col, value);
        // Notifies listeners so the JTable repaints just this cell.
        fireTableCellUpdated(row, col);
    }

    public void setCheckeoTodas(boolean valor) {
        int col = columna(SELECCIONAR);
        if (col < 0) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            ((Vector) rows.get(i)).set(col, new Boolean(valor));
        }
        // One data-changed event is fired after the loop instead of one per row.
        fireTableDataChanged();
    }

    //Valores de la columna dada en las filas chequeadas
    public Vector getCualesChequeados(int column) {
        Vector chequeados = new Vector();
        int col = columna(SELECCIONAR);
        // The col >= 0 test sits in the loop condition, so a model without a Seleccionar column
        // returns an empty Vector without reading any row.
        for (int i = 0; col >= 0 && i < rows.size(); i++) {
            Vector fila = (Vector) rows.get(i);
            // Boolean.TRUE.equals treats null or non-Boolean cells as unchecked.
            if (Boolean.TRUE.equals(fila.get(col))) {
                chequeados.add(fila.get(column));
            }
        }
        return chequeados;
    }

    public int columnaIdPRosite() {
        // Falls back to column 0 when no header is exactly "Id Prosite". Headers {"Motivo","Id
        // Prosite","Seleccionar"} give 1, and headers {"INTERACTOR A"} give max(-1,0)=0.
        return Math.max(columna("Id Prosite"), 0);
    }

    /**
     * Linear, case-sensitive search for the first header equal to nombre; returns -1 when absent.
     */
    private int columna(String nombre) {
        for (int i = 0; i < heads.length; i++) {
            if (heads[i].equals(nombre)) {
                return i;
            }
        }
        return -1;
    }
}
