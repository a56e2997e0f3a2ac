#!/bin/bash
# From a clean checkout: installs what the machine lacks (Debian aapt, android-framework-res, unzip), then
# builds and runs the tests: bash android/build.sh [mvn args]
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || ! command -v unzip >/dev/null || ! command -v python3 >/dev/null; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res unzip python3
fi
exec mvn -B clean test "$@"
