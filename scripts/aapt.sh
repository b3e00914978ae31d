#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars (classes.jar into the class path, res for aapt)
# and runs Debian's aapt: R sources for the app and the --extra-packages, and the resource APK.
# Usage: scripts/aapt.sh FRAMEWORK_RES_APK EXTRA_PACKAGES
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
RES=""
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  out=$T/classes
  case $n in androidx.test.*) out=$T/test-classes;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$1" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$2"
