#!/usr/bin/env python3
"""Builds birds.db (the app's prepackaged species catalogue) from birds.sql.

Usage: python3 tools/birds-db/build.py [out.db]   (default: src/main/assets/databases/birds.db)
Also writes tools/birds-db/species-ids.tsv, the id list other parts (stub backend, tests) read.
"""
import os
import sqlite3
import sys

here = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(os.path.dirname(here))
out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "src/main/assets/databases/birds.db")

os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
con = sqlite3.connect(out)
with open(os.path.join(here, "birds.sql"), encoding="utf-8") as f:
    con.executescript(f.read())
con.commit()
rows = con.execute(
    "SELECT id, scientific_name, common_name_zh, common_name_en, pinyin FROM species ORDER BY rowid"
).fetchall()
con.execute("VACUUM")
con.close()
with open(os.path.join(here, "species-ids.tsv"), "w", encoding="utf-8") as f:
    f.write("id\tscientific_name\tcommon_name_zh\tcommon_name_en\tpinyin\n")
    for row in rows:
        f.write("\t".join(row) + "\n")
print(f"{out}: {len(rows)} species")
