#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml):
#   android-resources.sh BUILD_DIR MANIFEST APP_RES_DIR R_OUT_DIR RESOURCE_APK
# env: ANDROID_ALL_JAR (android.R ids of the SDK Robolectric runs), FRAMEWORK_RES, AAPT
#  1. builds a framework-res "supplement" (API 30+ public resources missing from Debian's
#     API 29 framework-res.apk)
#  2. unzips every AAR that maven-dependency-plugin copied to BUILD/aar/{main,test}/, puts
#     their classes (classes.jar, libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only AARs) - both are on every compile/test classpath -
#     and rewrites the res/ constructs that aapt v1 rejects
#  3. runs aapt (v1) over app res + every AAR res -> R.java for the app, a small R for every
#     library package, and the resource APK that Robolectric loads (binary resources)
# Needs the Debian packages aapt, android-framework-res, unzip (+ a JDK for javap).
set -euo pipefail

BUILD=${1:?build dir}
MANIFEST=${2:?AndroidManifest.xml}
APP_RES=${3:?app res dir}
R_DIR=${4:?R.java output dir}
RES_APK=${5:?resource apk output}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
log() { echo "android-resources.sh: $*"; }

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { log "'$tool' not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { log "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

app_pkg=$(sed -n 's/.*\bpackage="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
[ -n "$app_pkg" ] || { log "$MANIFEST needs package=\"...\" (aapt v1 reads no namespace from a build file)" >&2; exit 1; }

# --- 1. framework-res supplement ------------------------------------------------------
# Libraries reference public framework resources newer than API 29 (android:attr/lStar,
# @android:color/system_neutral1_1000, ...).  Declare each public resource of android-all's
# android.R that framework-res.apk lacks, under its real id (<public>), in an extra package
# named "android" built with aapt -x (package id 0x01).  aapt merges the two -I packages;
# the ids land in the app's resources.arsc and resolve at run time against Robolectric's
# real SDK framework.  New attrs get no format (= any type).
SUP=$BUILD/framework-res-supplement
INCLUDES=(-I "$FRAMEWORK_RES")
if [ -n "${ANDROID_ALL_JAR:-}" ]; then
  rm -rf "$SUP"; mkdir -p "$SUP/res/values"
  classes=""
  for t in anim animator array attr bool color dimen drawable fraction id integer interpolator \
           layout menu mipmap plurals raw string style transition xml; do classes+=" android.R\$$t"; done
  # "type name hexid" of every public resource of the SDK Robolectric runs
  # shellcheck disable=SC2086
  javap -constants -cp "$ANDROID_ALL_JAR" $classes 2>/dev/null |
    awk '/class android\.R\$/ { t=$0; sub(/.*android\.R\$/, "", t); sub(/[^a-z].*/, "", t) }
         /public static final int [A-Za-z0-9_]+ = / { v=$7; sub(/;/, "", v); printf "%s %s %08x\n", t, $5, v }' |
    sort > "$SUP/sdk-public.txt"
  # public resources framework-res.apk has (style names with '.' -> '_' as in android.R)
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null |
    sed -n -E 's/^ +spec resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+): flags=0x[4-7].*/\1 \2/p' |
    awk '{ gsub(/\./, "_", $2); print $1, $2 }' | sort -u > "$SUP/framework-res-public.txt"
  awk 'NR == FNR { have[$1 " " $2] = 1; next } !(($1 " " $2) in have)' \
    "$SUP/framework-res-public.txt" "$SUP/sdk-public.txt" > "$SUP/missing.txt"
  awk -v pub="$SUP/res/values/public.xml" '
    BEGIN { h = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>"; print h; print h > pub }
    { t = $1; n = $2; if (t == "style") gsub(/_/, ".", n)
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%s\"/>\n", t, n, $3 > pub
      if (t == "attr")        printf "  <attr name=\"%s\"/>\n", n
      else if (t == "color")  printf "  <color name=\"%s\">#ff000000</color>\n", n
      else if (t == "dimen")  printf "  <dimen name=\"%s\">0dp</dimen>\n", n
      else if (t == "string") printf "  <string name=\"%s\">%s</string>\n", n, n
      else if (t == "bool")   printf "  <bool name=\"%s\">false</bool>\n", n
      else if (t == "integer") printf "  <integer name=\"%s\">0</integer>\n", n
      else if (t == "array")  printf "  <array name=\"%s\"/>\n", n
      else if (t == "style")  printf "  <style name=\"%s\" parent=\"\"/>\n", n
      else if (t == "id")     printf "  <item type=\"id\" name=\"%s\"/>\n", n
      else                    printf "  <item type=\"%s\" name=\"%s\">@null</item>\n", t, n }
    END { print "</resources>"; print "</resources>" > pub }' "$SUP/missing.txt" > "$SUP/res/values/values.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
    > "$SUP/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$SUP/AndroidManifest.xml" -S "$SUP/res" -F "$SUP/framework-res-supplement.apk"
  INCLUDES+=(-I "$SUP/framework-res-supplement.apk")
  log "framework-res supplement: $(wc -l < "$SUP/missing.txt") public resources newer than framework-res.apk"
fi

# --- 2. AARs ----------------------------------------------------------------------------
X=$BUILD/aar-unpacked
rm -rf "$X" "$R_DIR"
mkdir -p "$X" "$R_DIR" "$BUILD/classes" "$BUILD/test-classes"
# forget the AAR classes of the previous run (a changed version must not leave stale classes)
LIST=$BUILD/aar-classes.list
if [ -f "$LIST" ]; then
  (cd "$BUILD" && xargs -d '\n' rm -f -- < "$LIST"); rm -f "$LIST"
fi
res_args=()
packages=()
for scope in main test; do
  if [ "$scope" = main ]; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  for aar in "$BUILD/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    unzip -qq -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$dest"
      unzip -Z1 "$jar" | grep -v '/$' | sed "s#^#$(basename "$dest")/#" >> "$LIST"
    done
    pkg=$(sed -n 's/.*\bpackage="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then packages+=("$pkg"); fi
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    # the old support library is there for its classes only: its attrs clash with AndroidX's
    case $(basename "$aar") in com.android.support.*) continue;; esac
    # AAR res/ is written for aapt2; rewrite what aapt v1 rejects:
    #  <id name="x"/> -> <item type="id" name="x"/>
    #    (error: Found tag id where item is expected)
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/>
    #    (error: Attribute "android:translationX" has already been defined)
    #  <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" ...>
    #    (error: Error: Fraction types not allowed (at 'm3_fab_corner_size' with value '30%'))
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      {} +
    #  <macro name="m">?attr/x</macro> + "@macro/m" (aapt2-only, material >= 1.7) -> "?attr/x"
    #    (error: Found tag macro where item is expected)
    if grep -rqs '<macro ' "$d/res"; then
      grep -rhs '<macro ' "$d/res" | sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#\1\t\2#p' > "$d/macros.tsv"
      find "$d/res" -name '*.xml' | while read -r f; do
        awk -F'\t' 'NR == FNR { m[$1] = $2; next }
          /<macro / { next }
          { line = ""; rest = $0
            while (match(rest, /@macro\/[A-Za-z0-9_.]+/)) {
              name = substr(rest, RSTART + 7, RLENGTH - 7)
              if (!(name in m)) { print "unknown macro " name > "/dev/stderr"; exit 1 }
              line = line substr(rest, 1, RSTART - 1) m[name]; rest = substr(rest, RSTART + RLENGTH) }
            print line rest }' "$d/macros.tsv" FS='\n' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
      done
    fi
    #  layout/menu/xml/...: forward reference "@id/x" (declared further down) -> "@+id/x"
    #    (error: No resource found that matches the given name (at 'checkedButton' with value
    #     '@id/material_clock_period_am_button'))
    find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$d/res")
  done
done
# a root module-info.class would make target/classes a named module for kotlinc/javac
rm -f "$BUILD/classes/module-info.class" "$BUILD/test-classes/module-info.class"
rm -rf "$BUILD/classes/META-INF/versions" "$BUILD/test-classes/META-INF/versions"

# --- 3. aapt ----------------------------------------------------------------------------
# first -S (app res) is the base; every later -S is an overlay on it, and
# --auto-add-overlay lets overlays add resources the base lacks.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${INCLUDES[@]}" -J "$R_DIR" -F "$RES_APK" \
  -S "$APP_RES" "${res_args[@]}" \
  2> >(grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' \
              -e 'is larger than entry count' -e 'Package not found for resource #0101' >&2)

# R for each library package.  aapt --extra-packages would write a full copy of the app's
# R (2.4 MB of source each: >100 MB for 40 AARs, slow to compile); instead every library
# R.<type> extends the app's R.<type>: library bytecode does getstatic androidx/appcompat/R$attr.x
# and JVM field resolution finds the inherited static field, which holds the final id.
# and for each extra package whose R the app's own code imports (EXTRA_R_PACKAGES)
for pkg in ${EXTRA_R_PACKAGES:-}; do packages+=("$pkg"); done
APP_R=$R_DIR/${app_pkg//.//}/R.java
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$APP_R"
types=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  mkdir -p "$R_DIR/${pkg//.//}"
  {
    echo "/* generated by android-resources.sh: the ids are $app_pkg.R's */"
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"
  } > "$R_DIR/${pkg//.//}/R.java"
done
log "$(ls "$X" | wc -l) AARs; R for $app_pkg + $(printf '%s\n' "${packages[@]}" | sort -u | wc -l) library packages; $(basename "$RES_APK") written"
