/*
 * Holds one protein row and writes it through motivos.ejecutar, the package-private helper of the
 * sibling class, so each statement gets its own connection. It can insert the row into the
 * temporary table, insert it with the save name from setSave into the saved table, or empty the
 * temporary table.
 */
package objetos_tablas;

/**
 * Una proteina hallada; se guarda en proteinas_tmp o, con el nombre del resguardo, en saved_proteinas_found.
 */
public class proteinas {

    private String idprosite;
    private String proteina;
    private String sector;
    private String motivo_rel;
    private String save;

    public void setIdprosite(String idprosite) {
        this.idprosite = idprosite;
    }

    public void setProteina(String proteina) {
        this.proteina = proteina;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setMotivo_Rel(String motivo_rel) {
        this.motivo_rel = motivo_rel;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public void ingresarProteinasTmp() {
        // The values follow the column order id, protein, sector, related motif.
        motivos.ejecutar("INSERT INTO proteinas_tmp(id_prosite,proteina,sector,motivo_rel) VALUES(?,?,?,?)",
                new String[]{idprosite, proteina, sector, motivo_rel});
    }

    public void ingresarProteinasSave() {
        motivos.ejecutar("INSERT INTO saved_proteinas_found(id_prosite,proteina,sector,motivo_rel,nombre_resguardo) VALUES(?,?,?,?,?)",
                new String[]{idprosite, proteina, sector, motivo_rel, save});
    }

    public void limpiarProteinasTmp() {
        // Removes every row of proteinas_tmp, not only rows written by this object.
        motivos.ejecutar("DELETE FROM proteinas_tmp", new String[0]);
    }
}
