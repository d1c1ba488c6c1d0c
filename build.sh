#!/bin/bash
set -euo pipefail
cd "$(dirname "$0")"
cap=node_modules/@capacitor/android/capacitor/src/main
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/aar target/flat target/gen
aapt2 compile --dir $cap/res -o target/flat/capacitor.zip
pkgs=
for aar in target/lib/*.aar; do
  n=$(basename "$aar" .aar); d=target/aar/$n
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "target/flat/$n.zip"
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt2 link -o target/res.apk -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  -A $cap/assets -A src/main/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:} target/flat/*
javac -nowarn -d target/classes -cp "target/lib/*:target/classes" $(find $cap/java target/gen -name '*.java')
mvn -ntp test
