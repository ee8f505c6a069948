#!/usr/bin/env bash
# Arranca PostgreSQL (Debian), crea el rol y la base proyectotax, carga el esquema y los datos de
# muestra de stubs/datos.sql. Se corre como root desde la raiz del proyecto; borra la base si existe.
set -euo pipefail
v=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$v main" || pg_createcluster "$v" main
pg_ctlcluster "$v" main start 2>/dev/null || true
for i in $(seq 1 30); do pg_isready -q -h localhost && break; sleep 1; done
psql_pg() { su postgres -c "psql -v ON_ERROR_STOP=1 -q $*"; }
psql_pg "-c \"DROP DATABASE IF EXISTS proyectotax\""
psql_pg "-c \"DROP ROLE IF EXISTS proyectotax\""
psql_pg "-c \"CREATE ROLE proyectotax LOGIN PASSWORD 'proyectotax'\""
psql_pg "-c \"CREATE DATABASE proyectotax OWNER proyectotax\""
export PGPASSWORD=proyectotax
psql -v ON_ERROR_STOP=1 -q -h localhost -U proyectotax proyectotax -f src/main/resources/sql/proyectotax.sql
psql -v ON_ERROR_STOP=1 -q -h localhost -U proyectotax proyectotax -f stubs/datos.sql
