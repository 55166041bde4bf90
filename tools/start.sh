#!/usr/bin/env bash
# Starts the app here: builds it, then launches MainActivity through the manifest and
# IxriLiaApplication under Robolectric (the host), with the stand-in backend running: prints the first
# screen's text (target/start/first-screen.png), then agrees to the privacy policy as a user would and
# prints what the app shows next (target/start/after-agreeing.png).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q clean test-compile
mvn -B surefire:test -Dtest=StartApp \
  -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  | sed -n '/^stub backend: /,/^screenshot: .*after-agreeing/p'
