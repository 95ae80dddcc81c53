#!/usr/bin/env bash
# Makes R (com.tencent.radio.R and the R of each AAR package) into $1/generated-sources/r and the
# resources apk $1/resources.ap_ that Robolectric loads, with Debian's aapt v1.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$1"
AAR="$ROOT/deps/target/aar"
args=(); pkgs=()
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$ROOT/src/main/res" "${args[@]}" -A "$ROOT/src/main/assets" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
