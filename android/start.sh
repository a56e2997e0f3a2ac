#!/bin/bash
# The start command: builds the app and starts it under Robolectric from the manifest's launcher, walking
# the first run with the given answers, then starting it again. Screens are printed; screenshots go to
# target/start/. usage: bash android/start.sh [language=English,gender=male,age=25,weight=70,height=170,level=2,remind=20:00,notifications=allow]
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || ! command -v unzip >/dev/null || ! command -v python3 >/dev/null; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res unzip python3
fi
ARGS=(-B -q clean test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false)
if [ $# -gt 0 ]; then ARGS+=("-Dstart.answers=$1"); fi
mvn "${ARGS[@]}" 2>&1 | grep -v -e '^\[0m' -e 'WARNING' -e 'requires Java 21' -e 'Invalid ID 0x00000000' || true
ls target/start/
