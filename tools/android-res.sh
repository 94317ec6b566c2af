#!/usr/bin/env bash
# tools/android-res.sh ANDROID_ALL_JAR
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project folder, after maven-dependency-plugin
# (copy-dependencies) has copied every AAR under target/aar-files/.  It
#  1. unpacks each AAR under target/aars/, its classes.jar and libs/*.jar into target/classes, where kotlinc,
#     javac and surefire see them, and its assets (then src/main/assets) into target/assets;
#  2. makes the AARs' res/ fit Debian's aapt2 and framework-res.apk (Android 10, API 29): drops res folders for
#     API 30+, inlines <macro>s, takes newer android: attributes out of <declare-styleable>s (noted for step 4);
#  3. compiles each AAR's res/ and src/main/res with aapt2 and links them against framework-res.apk into
#     target/resources.ap_, the binary resource APK Robolectric loads, and target/R.txt;
#  4. writes R.java from R.txt: the app's into target/generated-sources/r (a source root), each library
#     package's (only its own symbols) compiled straight into target/classes;
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
# Needs Debian's aapt, android-framework-res, unzip, perl, and a JDK (javac, javap).
set -euo pipefail
ANDROID_ALL=${1:?usage: android-res.sh ANDROID_ALL_JAR}
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
JDK_BIN=${JAVA_HOME:+$JAVA_HOME/bin/}
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
HERE=$(dirname "$0")

rm -rf "$T/aars" "$T/res-flat" "$T/generated-sources/r" "$T/generated-sources/r-libs" "$T/resources.ap_"
mkdir -p "$T/classes" "$T/res-flat" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/assets"

# 1. unpack (the libraries' assets first, the app's own win)
while IFS= read -r aar; do
  d="$T/aars/${aar#"$T"/aar-files/}"
  d="${d%.aar}"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
done < <(find "$T/aar-files" -name '*.aar' | sort)
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi

# 2a. API 30+ resource folders (values-v31, color-v31, ...) reference android: resources API 29 lacks
find "$T/aars" -path '*/res/*' -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -prune -exec rm -rf {} +

# 2b. Debian's aapt2 (Android 10) knows no <macro> (material 1.5+): inline each @macro/x, drop the definitions
grep -rl --include='*.xml' '<macro ' "$T/aars" > "$T/macro-files.txt" || true
if [ -s "$T/macro-files.txt" ]; then
  xargs -r -d '\n' perl -0 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' \
    < "$T/macro-files.txt" > "$T/macros.tsv"
  grep -rlE --include='*.xml' '<macro |@macro/' "$T/aars" | MACROS="$T/macros.tsv" xargs -r -d '\n' perl -0 -i -pe '
    BEGIN { local $/ = "\n"; open my $m, "<", $ENV{MACROS} or die; while (<$m>) { chomp; my ($k, $v) = split /\t/, $_, 2; $M{$k} = $v } }
    s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g;
    for my $i (1..5) { s/\@macro\/(\w+)/exists $M{$1} ? $M{$1} : die "unknown macro $1"/ge }'
fi

# 2c. android: attributes newer than API 29 inside <declare-styleable> (androidx.core: android:lStar): take them
#     out for aapt2, note "styleable<TAB>attr" in styleable-patches.tsv; step 4 puts them back with their API 35 id
aapt d resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z_0-9]+' \
  | sed 's#.*attr/##' | sort -u > "$T/framework-attrs.txt"
: > "$T/styleable-removed.tsv"
grep -rl --include='*.xml' '<attr name="android:' "$T/aars" | \
  FWATTRS="$T/framework-attrs.txt" OUT="$T/styleable-removed.tsv" xargs -r -d '\n' perl -0 -i -pe '
    BEGIN { local $/ = "\n"; open my $a, "<", $ENV{FWATTRS} or die; while (<$a>) { chomp; $FW{$_} = 1 }
            open $OUT, ">>", $ENV{OUT} or die }
    s{(<declare-styleable name="([\w.]+)">)(.*?)(</declare-styleable>)}{
      my ($open, $s, $body, $close) = ($1, $2, $3, $4);
      $body =~ s{\s*<attr name="android:(\w+)"\s*/>}{ $FW{$1} ? $& : do { print $OUT "$s\t$1\n"; "" } }ge;
      "$open$body$close" }gse;'
: > "$T/styleable-patches.tsv"
sort -u "$T/styleable-removed.tsv" | while IFS=$'\t' read -r s attr; do
  id=$("${JDK_BIN}javap" -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n "s/.* int $attr = \([0-9]*\);/\1/p")
  if [ -n "$id" ]; then printf '%s\t%s\t%s\n' "${s//./_}" "$attr" "$id" >> "$T/styleable-patches.tsv"; fi
done

# 3. aapt2 compile + link; later -R overlays win, the app's own res/ comes last
overlays=()
libs=()
i=0
while IFS= read -r dir; do
  i=$((i + 1))
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    out="$T/res-flat/$(printf %03d $i)-$pkg.zip"
    "$AAPT2" compile --dir "$dir/res" -o "$out"
    overlays+=(-R "$out")
    if [ -f "$dir/R.txt" ]; then libs+=("$pkg=$dir/R.txt"); fi
  fi
done < <(find "$T/aars" -name AndroidManifest.xml -printf '%h\n' | sort)
"$AAPT2" compile --dir src/main/res -o "$T/res-flat/999-app.zip"
overlays+=(-R "$T/res-flat/999-app.zip")
"$AAPT2" link -o "$T/resources.ap_" -I "$FW" -A "$T/assets" --manifest "$MANIFEST" --auto-add-overlay "${overlays[@]}" \
  --output-text-symbols "$T/R.txt" --min-sdk-version 21 --target-sdk-version 34

# 4. R classes
perl "$HERE/gen-r.pl" "$T/R.txt" "$T/styleable-patches.tsv" "$T/generated-sources/r-libs" "$APP_PKG" "${libs[@]}"
app_dir="${APP_PKG//.//}"
mkdir -p "$T/generated-sources/r/$app_dir"
mv "$T/generated-sources/r-libs/$app_dir/R.java" "$T/generated-sources/r/$app_dir/R.java"
find "$T/generated-sources/r-libs" -name R.java > "$T/r-libs.txt"
"${JDK_BIN}javac" -nowarn -Xlint:-options -encoding UTF-8 --release 8 -d "$T/classes" @"$T/r-libs.txt"

# 5. Robolectric's binary-resources config (paths relative to the project folder, surefire's working directory)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$T/assets
android_custom_package=$APP_PKG
EOF
