#!/usr/bin/env python3
"""Writes the assets the app's keyword spotting reads (src/main/assets/sherpa-kws-zh/), for the sherpa-onnx stand-in.

- species_ppinyin.tsv: id <TAB> Chinese name <TAB> ppinyin (initials and finals split, space-separated), one line per
  species of birds.db that has a Chinese name; KwsKeywordProvider turns it into the keywords file.
- tokens.txt: the ppinyin tokens with their ids, as a sherpa-onnx model's tokens file lists them.
- encoder/decoder/joiner.int8.onnx: placeholders; the stand-in has no acoustic model and only checks they exist.

Usage: python3 stubs/sherpa-onnx/make-assets.py   (after tools/birds-db/build.py)
"""
import os
import sqlite3

root = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
db = os.path.join(root, "src/main/assets/databases/birds.db")
out = os.path.join(root, "src/main/assets/sherpa-kws-zh")
INITIALS = ["zh", "ch", "sh", "b", "p", "m", "f", "d", "t", "n", "l", "g", "k", "h", "j", "q", "x", "r", "z", "c",
            "s", "y", "w"]


def ppinyin(pinyin):
    tokens = []
    for syllable in pinyin.split():
        initial = next((i for i in INITIALS if syllable.startswith(i) and len(syllable) > len(i)), "")
        tokens += [initial, syllable[len(initial):]] if initial else [syllable]
    return tokens


os.makedirs(out, exist_ok=True)
con = sqlite3.connect(db)
rows = con.execute(
    "SELECT id, common_name_zh, pinyin FROM species"
    " WHERE common_name_zh IS NOT NULL AND common_name_zh != '' AND pinyin IS NOT NULL ORDER BY rowid"
).fetchall()
con.close()
vocabulary = set()
with open(os.path.join(out, "species_ppinyin.tsv"), "w", encoding="utf-8") as f:
    for species_id, name, pinyin in rows:
        tokens = ppinyin(pinyin)
        vocabulary.update(tokens)
        f.write(f"{species_id}\t{name}\t{' '.join(tokens)}\n")
with open(os.path.join(out, "tokens.txt"), "w", encoding="utf-8") as f:
    for i, token in enumerate(["<blk>"] + sorted(vocabulary)):
        f.write(f"{token} {i}\n")
for part in ("encoder", "decoder", "joiner"):
    with open(os.path.join(out, f"{part}.int8.onnx"), "w") as f:
        f.write("placeholder: the sherpa-onnx stand-in (stubs/sherpa-onnx) has no acoustic model\n")
print(f"{out}: {len(rows)} species, {len(vocabulary)} tokens")
