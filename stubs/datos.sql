-- Filas de muestra para las copias locales (pdbtoswp, bgrid_id, bgrid_all), coherentes con los
-- datos del stand-in (proteinas.txt, interacciones.txt). Un usuario real carga aqui el mapa
-- PDB/Swiss-Prot y las descargas de BioGRID.

INSERT INTO pdbtoswp (swp_code, pdb_code) VALUES
('Q96KQ7', '2O8J'), ('Q96KQ7', '3K5K'), ('Q9H9B1', '2IGQ'), ('P04637', '1TUP'),
('Q9Z148', '2RFI'), ('P32447', '1ROC'), ('P0A334', '1BL8');

INSERT INTO bgrid_id (biogrid_id, ex_id) VALUES
(100001, 'Q96KQ7'), (100001, 'EHMT2_HUMAN'),
(100002, 'Q9H9B1'), (100002, 'EHMT1_HUMAN'),
(100003, 'P04637'), (100003, 'P53_HUMAN'),
(100004, 'Q15910'), (100004, 'EZH2_HUMAN'),
(100005, 'Q9Z148'), (100005, 'EHMT2_MOUSE'),
(100006, 'P32447'), (100006, 'ASF1_YEAST'),
(100007, 'P0A334'), (100007, 'KCSA_STRLI'),
(100001, 'EHMT2'), (100002, 'EHMT1'), (100003, 'TP53'), (100004, 'EZH2'), (100005, 'Ehmt2'), (100006, 'ASF1');

INSERT INTO bgrid_all VALUES
(100001, 100002, 'EHMT2', 'EHMT1', 'G9A|BAT8', 'GLP|EUHMTASE1', 'Affinity Capture-Western', 'Tachibana M (2005)', 'physical'),
(100001, 100004, 'EHMT2', 'EZH2', 'G9A|BAT8', 'ENX1|KMT6', 'Two-hybrid', 'Kim JH (2009)', 'physical'),
(100001, 100003, 'EHMT2', 'TP53', 'G9A|BAT8', 'P53|LFS1', 'Biochemical Activity', 'Huang J (2010)', 'physical'),
(100002, 100003, 'EHMT1', 'TP53', 'GLP|EUHMTASE1', 'P53|LFS1', 'Affinity Capture-MS', 'Chen L (2012)', 'physical'),
(100005, 100006, 'Ehmt2', 'ASF1', 'G9a', 'CIA1', 'Synthetic Lethality', 'Lee S (2008)', 'genetic');
