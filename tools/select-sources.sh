#!/usr/bin/env bash
# Copies src/main/java (and stubs/*/java) to target/build-src, leaving out every file that README.md lists between
# the markers "<!-- left-out:begin -->" and "<!-- left-out:end -->" (a path in backticks per line,
# relative to src/main/java; LEFT_OUT_FILE names another such file for a trial build). The Kotlin and Java compilers read target/build-src only.
set -euo pipefail
B=$(cd "$1" && pwd); T=$B/target/build-src
rm -rf "$T"; mkdir -p "$T"; cp -r "$B/src/main/java/." "$T/"
# stand-ins for outside SDKs (see README, stubs/) compile with the app
for s in "$B"/stubs/*/java; do [ -d "$s" ] && cp -r "$s/." "$T/"; done
shopt -s globstar nullglob
n=0
while read -r p; do
  for f in "$T"/$p; do rm -rf "$f"; n=$((n+1)); done
done < <(sed -n '/<!-- left-out:begin -->/,/<!-- left-out:end -->/p' "${LEFT_OUT_FILE:-$B/README.md}" | grep -oE '^- `[^`]+`' | sed -E 's/^- `([^`]+)`/\1/')
echo "select-sources: $n files left out, $(find "$T" -name '*.kt' -o -name '*.java' | wc -l) compiled"
