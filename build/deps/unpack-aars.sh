#!/bin/bash
# Unpacks each AAR's classes.jar and libs/*.jar into this module's classes directory.
set -e
target="$1"
mkdir -p "$target/classes" "$target/aar-jars"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$target/aar-jars/$name"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$target/aar-jars/$name" || [ $? -eq 11 ]
  for jar in "$target/aar-jars/$name"/classes.jar "$target/aar-jars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || [ $? -eq 11 ]
    fi
  done
done
