#!/usr/bin/env bash
# Copies src/main/java into $1/src, less the files listed in excluded-files.txt (paths under src/main/java),
# so that neither kotlinc nor javac sees them. The list only shrinks as files come to compile.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$1"
rm -rf "$T/src"; mkdir -p "$T/src"
( cd "$ROOT/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort ) > "$T/all-sources.txt"
grep -v '^#' "$ROOT/excluded-files.txt" | sed '/^$/d' | sort > "$T/excluded.txt" || true
comm -23 "$T/all-sources.txt" "$T/excluded.txt" > "$T/included.txt"
( cd "$ROOT/src/main/java" && tar -cf - -T "$T/included.txt" ) | ( cd "$T/src" && tar -xf - )
echo "sources: $(wc -l < "$T/included.txt") included, $(wc -l < "$T/excluded.txt") excluded"
