#!/usr/bin/env bash
# Starts the app here: builds it, then launches MainActivity through the manifest and
# IxriLiaApplication under Robolectric (the host), printing the first screen's text and saving
# target/start/first-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dkotlin.compiler.execution.strategy=in-process clean test-compile
mvn -B -Dkotlin.compiler.execution.strategy=in-process surefire:test -Dtest=StartApp \
  -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  | sed -n '/^stub backend: /,/^screenshot: /p'
