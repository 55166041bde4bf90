#!/usr/bin/env bash
# Builds the OCR JNI stand-in target/native/libixrilia_ocr.so (see ixrilia_ocr.c).
# Needs: gcc, a JDK (JAVA_HOME or the java on PATH), Debian's libtesseract-dev (headers; libtesseract.so.5 is
# opened at run time) and at run time tesseract-ocr-chi-sim and tesseract-ocr-eng data.
# Usage: bash stubs/ocr-jni/build.sh [project dir]
set -euo pipefail
B=$(cd "${1:-$(dirname "$0")/../..}" && pwd)
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")}
mkdir -p "$B/target/native"
gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" \
  "$B/stubs/ocr-jni/ixrilia_ocr.c" -o "$B/target/native/libixrilia_ocr.so" -ldl
echo "ocr-jni: built $B/target/native/libixrilia_ocr.so"
