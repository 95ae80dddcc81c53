#!/usr/bin/env bash
# Copies src/main/java into $1/src, stubs into $1/stubs-src and src/test/java into $1/test-src, less the
# files listed in excluded-files.txt (paths under src/main/java; stubs/<path>; test/<path under src/test/java>),
# so that neither kotlinc nor javac sees them. The list only shrinks as files come to compile.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$1"
copy() { # $1 source dir, $2 target dir, $3 prefix of its entries in the list
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  ( cd "$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort ) > "$T/all.txt"
  { grep -v '^#' "$ROOT/excluded-files.txt" || true; } | sed -n "s#^$3##p" | sed '/^$/d' | sort > "$T/excluded.txt"
  comm -23 "$T/all.txt" "$T/excluded.txt" > "$T/included.txt"
  ( cd "$1" && tar -cf - -T "$T/included.txt" ) | ( cd "$2" && tar -xf - )
  echo "$1: $(wc -l < "$T/included.txt") included, $(wc -l < "$T/excluded.txt") excluded"
}
mkdir -p "$T"
copy "$ROOT/src/test/java" "$T/test-src" "test/"
copy "$ROOT/stubs" "$T/stubs-src" "stubs/"
copy "$ROOT/src/main/java" "$T/src" ""
