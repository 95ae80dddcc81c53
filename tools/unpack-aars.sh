#!/usr/bin/env bash
# Unpacks the AARs that dependency:copy put in $1/aars: classes (and bundled jars) into $1/classes,
# res and manifest into $1/aar/<name>/ for aapt; patches three aapt2-only forms that Debian's aapt v1 rejects.
set -euo pipefail
T="$1"
mkdir -p "$T/classes" "$T/aar"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aar/$n"
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    # <id name="x"/> in values -> <item type="id" name="x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' {} +
    # format= on an android: attr inside a declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's/(<attr\b[^>]*name="android:[^"]*"[^>]*>)/(my $a=$1)=~s# format="[^"]*"##; $a/ge' {} +
    # @id/x used in a layout before its @+id/x
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
done
rm -f "$T/classes/module-info.class"
