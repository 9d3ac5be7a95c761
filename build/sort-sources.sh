#!/bin/bash
# Sorts the first commit's files: every file in src/unbuilt/java goes back to src/main/java, then
# the files that fail to compile move out again, round after round, until the app module compiles
# from clean classes. Run from the repository root after `mvn -B install -pl build/deps -am`.
set -u
move() { # src dst: git mv for tracked files, mv otherwise
  mkdir -p "$(dirname "$2")"
  if git ls-files --error-unmatch "$1" >/dev/null 2>&1; then git mv -f "$1" "$2"; else mv "$1" "$2"; fi
}
find src/unbuilt/java -type f | while read -r f; do move "$f" "src/main/java/${f#src/unbuilt/java/}"; done
# kotlinc makes these frames itself from the repositories' Kotlin sources: their decompiled copies stay out
for f in src/main/java/com/alsazo/app/data/repository/*\$*\$1.java; do
  case "$f" in *_TYPE\$1.java) ;; *) move "$f" "src/unbuilt/java/${f#src/main/java/}" ;; esac
done
log=build/app/target/sort-sources.log
for round in $(seq 1 80); do
  rm -rf build/app/target/classes
  mkdir -p build/app/target
  mvn -B -o -q -pl build/app compile > "$log" 2>&1
  grep -q '^\[ERROR\]' "$log" || { echo "compiles after $round rounds"; exit 0; }
  files=$(grep -oE "^\[ERROR\] $PWD/src/main/java/[^:]+\.(kt|java)" "$log" | sed "s|^\[ERROR\] $PWD/||" | sort -u)
  [ -n "$files" ] || { echo "errors outside the sources: see $log"; exit 1; }
  echo "round $round: $(echo "$files" | wc -l) files wait"
  for f in $files; do move "$f" "src/unbuilt/java/${f#src/main/java/}"; done
done
exit 1
