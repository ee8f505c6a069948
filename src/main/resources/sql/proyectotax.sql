-- Esquema de la base de datos proyectotax (PostgreSQL). El orden de las columnas importa:
-- parte del codigo lee e inserta por posicion.

CREATE TABLE persona (
    nombre varchar(60),
    apellido varchar(60),
    documentoIdentidad varchar(30),
    telefono varchar(30),
    celular varchar(30),
    tipo varchar(30),
    password varchar(60),
    codigo serial PRIMARY KEY
);

CREATE TABLE index_resguardos (
    codigo serial PRIMARY KEY,
    descripcion varchar(200),
    nombre_resguardo varchar(200)
);

CREATE TABLE motivos_tmp (
    secuencia varchar(200),
    sector varchar(50),
    id_prosite varchar(50),
    familia varchar(500),
    motivo varchar(5000)
);

CREATE TABLE saved_motivos_found (
    secuencia varchar(200),
    sector varchar(50),
    id_prosite varchar(50),
    familia varchar(500),
    motivo varchar(5000),
    nombre_resguardo varchar(200)
);

CREATE TABLE proteinas_tmp (
    id_prosite varchar(50),
    proteina varchar(100),
    sector varchar(50),
    motivo_rel varchar(5000)
);

CREATE TABLE saved_proteinas_found (
    id_prosite varchar(50),
    proteina varchar(100),
    sector varchar(50),
    motivo_rel varchar(5000),
    nombre_resguardo varchar(200)
);

CREATE TABLE pdbtoswp (
    swp_code varchar(50),
    pdb_code varchar(50)
);

CREATE TABLE bgrid_id (
    biogrid_id integer,
    ex_id varchar(100)
);

CREATE TABLE bgrid_all (
    id_inter_a_gid integer,
    id_inter_b_gid integer,
    of_sym_inter_a varchar(100),
    of_sym_inter_b varchar(100),
    synon_inter_a varchar(1000),
    synon_inter_b varchar(1000),
    metodo_inter varchar(200),
    pub_1_autor varchar(200),
    inter_types varchar(100)
);
