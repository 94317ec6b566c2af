#!/usr/bin/env bash
# tools/sources.sh: run by Maven (exec-maven-plugin, phase generate-sources) in the project folder.
# Links every source file of src/main/java and stubs/ into target/sources, the one source root that kotlinc and
# javac compile, leaving out the first commit's files that do not compile yet: the patterns in
# tools/not-compiling-yet.txt (one a line, relative to src/main/java, bash globs; '#' starts a comment).
set -euo pipefail
OUT=target/sources
rm -rf "$OUT" && mkdir -p "$OUT"
mapfile -t skip < <(sed 's/#.*//; s/[[:space:]]*$//' tools/not-compiling-yet.txt 2>/dev/null | grep -v '^$' || true)
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  while IFS= read -r f; do
    rel=${f#"$root"/}
    if [ "$root" = src/main/java ]; then
      for p in "${skip[@]}"; do
        # shellcheck disable=SC2053
        if [[ $rel == $p ]]; then continue 2; fi
      done
    fi
    mkdir -p "$OUT/$(dirname "$rel")"
    ln -s "$PWD/$f" "$OUT/$rel"
  done < <(find "$root" -type f \( -name '*.kt' -o -name '*.java' \))
done
