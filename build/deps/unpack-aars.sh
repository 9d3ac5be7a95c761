#!/bin/bash
# Unpacks each AAR's classes.jar and libs/*.jar into this module's classes directory, and its
# resources to aar-res/, with the aapt arguments that make the libraries' R classes from them.
set -e
target="$1"
mkdir -p "$target/classes" "$target/aar-jars"
rm -rf "$target/aar-res"
mkdir -p "$target/aar-res"
args=""
packages=""
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$target/aar-jars/$name"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$target/aar-jars/$name" || [ $? -eq 11 ]
  for jar in "$target/aar-jars/$name"/classes.jar "$target/aar-jars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || [ $? -eq 11 ]
    fi
  done
  res="$target/aar-res/$name"
  unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$res" || [ $? -eq 11 ]
  if [ -d "$res/res" ]; then args="$args -S $res/res"; fi
  if [ -s "$res/R.txt" ]; then packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$res/AndroidManifest.xml")"; fi
done
# Debian's aapt predates two forms that the AARs use: <id name=…/> becomes <item type="id" name=…/>,
# and android:lStar (API 31, unknown to its API 29 framework) is left out of a styleable.
find "$target/aar-res" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
echo "$args --extra-packages ${packages#:}" > "$target/aar-res/aapt-args.txt"
