#!/usr/bin/env python3
"""Stand-in for the app's outside HTTP services, for runs and tests on this machine:

- the IxriLia backend API (GET api/carousel, api/hotspots/nearby, api/hotspots/by-city/{level2Gid},
  api/hotspots/{id}/species, api/hotspots/{id}/ranking, api/province/{level1Gid}/monthly),
- the QWeather weather API (under /weather/: v7/weather/now and v7/weather/3d),
- the species image CDN (under /cdn/: images/species-covers/{id}_{n}.jpg,
  images/species-thumbnails/{id}.jpg; plain placeholder PNGs drawn here),
- the web site's species page (app/species/{id}: the species' Chinese, English and scientific names
  from the app's catalogue, src/main/assets/databases/birds.db, and a share control that calls the
  app's bridge, window.IxriLiaShare.postMessage(JSON.stringify({title, url}))).

Answers are computed from the request over its own data file (data.json beside this file) and birds.db.
Python standard library only. Usage: python3 server.py --port N  (0 picks a free port);
it prints "listening on http://127.0.0.1:PORT" once it accepts requests.
"""
import argparse
import datetime
import html
import json
import math
import os
import pathlib
import re
import sqlite3
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = {}
BIRDS_DB = pathlib.Path(__file__).resolve().parents[2] / "src/main/assets/databases/birds.db"  # the app's catalogue


def _int(params, name, default=None):
    v = params.get(name)
    if v is None or v == "":
        return default
    return int(v)


def _float(params, name, default=None):
    v = params.get(name)
    if v is None or v == "":
        return default
    return float(v)


HOTSPOT_KEYS = ("id", "ebird_loc_id", "name", "name_zh", "name_en", "latitude", "longitude",
                "level0_gid", "level0_name", "level1_gid", "level1_name", "level2_gid",
                "level2_name", "level3_gid", "level3_name", "country_code", "state_province",
                "species_count", "observation_count")


def hotspot_json(h):
    out = {k: h.get(k) for k in HOTSPOT_KEYS}
    out["species_count"] = len(h.get("species", []))
    return out


def hotspot_by_id(hid):
    return next((h for h in DATA["hotspots"] if h["id"] == hid), None)


def nearby(p):
    limit = _int(p, "limit", 20)
    if "q" in p:
        q = p["q"].strip().lower()
        if not q:
            return 200, {"results": []}
        hits = [h for h in DATA["hotspots"]
                if any(q in (h.get(k) or "").lower() for k in ("name", "name_zh", "name_en"))]
        hits.sort(key=lambda h: -h.get("observation_count", 0))
        return 200, {"results": [hotspot_json(h) for h in hits[:limit]]}
    lat, lon = _float(p, "lat"), _float(p, "lon")
    if lat is None or lon is None:
        return 400, {"error": "lat and lon, or q, are required"}
    radius = _float(p, "radius", 0.5)
    with_d = [(math.hypot(h["latitude"] - lat, h["longitude"] - lon), h) for h in DATA["hotspots"]]
    hits = sorted((x for x in with_d if x[0] <= radius), key=lambda x: x[0])
    return 200, {"results": [hotspot_json(h) for _, h in hits[:limit]]}


def by_city(level2, p):
    level1 = p.get("level1Gid")
    min_obs = _int(p, "minObs", 0)
    limit = _int(p, "limit", 50)
    hits = [h for h in DATA["hotspots"] if h.get("level2_gid") == level2
            and (not level1 or h.get("level1_gid") == level1)
            and h.get("observation_count", 0) >= min_obs]
    hits.sort(key=lambda h: -h.get("observation_count", 0))
    return 200, {"results": [hotspot_json(h) for h in hits[:limit]]}


def species_page(hid, p):
    h = hotspot_by_id(hid)
    if h is None:
        return 404, {"error": "unknown hotspot"}
    rows = sorted(h.get("species", []), key=lambda s: -s["observation_count"])
    offset = _int(p, "offset", 0)
    limit = _int(p, "limit", len(rows))
    return 200, {"hotspot_id": hid, "species_count": len(rows), "species": rows[offset:offset + limit]}


def _rank(h, key):
    """Rank by species count among hotspots sharing h's gid at this level; ties share a rank."""
    gid = h.get(key + "_gid")
    if not gid:
        return None, None, False
    peers = [o for o in DATA["hotspots"] if o.get(key + "_gid") == gid]
    mine = len(h.get("species", []))
    counts = [len(o.get("species", [])) for o in peers]
    return 1 + sum(c > mine for c in counts), len(peers), counts.count(mine) > 1


def ranking(hid):
    h = hotspot_by_id(hid)
    if h is None:
        return 404, {"error": "unknown hotspot"}
    c_rank, c_total, c_tied = _rank(h, "level2")
    d_rank, d_total, d_tied = _rank(h, "level3")
    return 200, {"city_name": h.get("level2_name"), "city_rank": c_rank, "city_total": c_total,
                 "city_tied": c_tied, "district_name": h.get("level3_name"),
                 "district_rank": d_rank, "district_total": d_total, "district_tied": d_tied}


def province_monthly(level1):
    species = DATA["province_monthly"].get(level1)
    if species is None:
        return 404, {"error": "unknown province"}
    return 200, {"province_gid": level1, "species": species}


def carousel(p):
    catalog = DATA["carousel"]
    h = hotspot_by_id(p.get("hotspot_id") or "")
    picked = [dict(s) for s in catalog]
    if h is not None:
        counts = {s["scientific_name"]: s["observation_count"] for s in h.get("species", [])}
        local = [dict(s, observation_count=counts[s["scientific_name"]], source="hotspot")
                 for s in catalog if s["scientific_name"] in counts]
        if local:
            picked = local
    picked.sort(key=lambda s: -s["observation_count"])
    return 200, {"species": picked, "date": datetime.date.today().isoformat()}


def weather(kind, p):
    """QWeather v7: location=lon,lat and key; answers carry QWeather's own status code."""
    if not p.get("key"):
        return 200, {"code": "401"}
    try:
        lon, lat = (float(x) for x in p.get("location", "").split(","))
    except ValueError:
        return 200, {"code": "400"}
    station = min(DATA["weather"], key=lambda w: math.hypot(w["latitude"] - lat, w["longitude"] - lon))
    now = datetime.datetime.now().astimezone().isoformat(timespec="minutes")
    if kind == "now":
        return 200, {"code": "200", "updateTime": now, "now": station["now"]}
    days = int(kind[:-1])
    today = datetime.date.today()
    daily = [dict(d, fxDate=(today + datetime.timedelta(days=i)).isoformat())
             for i, d in enumerate(station["daily"][:days])]
    return 200, {"code": "200", "updateTime": now, "daily": daily}


def _png(width, height, bg, fg, shape):
    """A small RGB PNG: background colour with one solid shape (circle or square) centred."""
    cx, cy, r = width / 2, height / 2, min(width, height) * 0.35
    rows = []
    for y in range(height):
        row = bytearray(b"\x00")
        for x in range(width):
            dx, dy = x + 0.5 - cx, y + 0.5 - cy
            inside = dx * dx + dy * dy <= r * r if shape == "circle" else max(abs(dx), abs(dy)) <= r
            row += bytes(fg if inside else bg)
        rows.append(bytes(row))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))


def image(kind, species_id, position):
    if species_id not in DATA["species_ids"]:  # the catalogue of birds.db
        return None
    seed = zlib.crc32(species_id.encode())
    fg = ((seed >> 16) & 0x7F, (seed >> 8) & 0x7F, seed & 0x7F)
    if kind == "species-thumbnails":
        return _png(48, 48, (235, 235, 235), fg, "circle")
    return _png(160, 100, (220, 230, 240), fg, "circle" if position % 2 else "square")


SPECIES_PAGE = """<!DOCTYPE html>
<html lang="zh-CN">
<head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1">
<title>{title}</title></head>
<body>
<h1>{zh}</h1>
<p>{en}</p>
<p><i>{sci}</i></p>
<button id="share" onclick="share()">分享</button>
<script>
function share() {{
  window.IxriLiaShare.postMessage(JSON.stringify({{title: document.title, url: location.href}}));
}}
</script>
</body>
</html>
"""


def species_html(species_id):
    """The species page for an id of birds.db's catalogue, or None for an unknown id."""
    con = sqlite3.connect(BIRDS_DB.as_uri() + "?mode=ro", uri=True)
    try:
        row = con.execute("SELECT common_name_zh, common_name_en, scientific_name FROM species WHERE id = ?",
                          (species_id,)).fetchone()
    finally:
        con.close()
    if row is None:
        return None
    zh, en, sci = (html.escape(v or "") for v in row)
    return SPECIES_PAGE.format(title=zh or en or sci, zh=zh, en=en, sci=sci).encode()


ROUTES = [
    (r"/api/carousel", lambda m, p: carousel(p)),
    (r"/api/hotspots/nearby", lambda m, p: nearby(p)),
    (r"/api/hotspots/by-city/([^/]+)", lambda m, p: by_city(m[1], p)),
    (r"/api/hotspots/([^/]+)/species", lambda m, p: species_page(m[1], p)),
    (r"/api/hotspots/([^/]+)/ranking", lambda m, p: ranking(m[1])),
    (r"/api/province/([^/]+)/monthly", lambda m, p: province_monthly(m[1])),
    (r"/weather/v7/weather/(now|3d|7d)", lambda m, p: weather(m[1], p)),
]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        path = unquote(url.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        m = re.fullmatch(r"/cdn/images/(species-covers|species-thumbnails)/(.+?)(?:_(\d+))?\.jpg", path)
        if m:
            body = image(m[1], m[2], int(m[3] or 1))
            return self._send(200, body, "image/png") if body else self._send_json(404, {"error": "no image"})
        m = re.fullmatch(r"/app/species/([^/]+)", path)
        if m:
            body = species_html(m[1])
            return self._send(200, body, "text/html; charset=utf-8") if body else self._send_json(404, {"error": "not found"})
        if path.startswith("/api/") and self.headers.get("X-IxriLia-Platform") is None:
            return self._send_json(403, {"error": "missing X-IxriLia-Platform header"})
        for pattern, handler in ROUTES:
            m = re.fullmatch(pattern, path)
            if m:
                try:
                    return self._send_json(*handler(m, params))
                except ValueError as e:
                    return self._send_json(400, {"error": str(e)})
        self._send_json(404, {"error": "not found"})

    def _send_json(self, status, obj):
        self._send(status, json.dumps(obj, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def _send(self, status, body, ctype):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        if os.environ.get("STUB_BACKEND_LOG"):
            super().log_message(fmt, *args)


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8765)
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"listening on http://127.0.0.1:{server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
