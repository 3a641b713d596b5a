#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# runtime .aar into target/aar/main/ and every test-only .aar into target/aar/test/.
#  0. unzip each x.aar into x/
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test-only AARs)
#  2. aapt v1: app res + every AAR res/ as overlays -> target/android/resources.ap_ + app R.java;
#     then one R.java per library package, trimmed to the AAR's R.txt (scripts/trim-r.awk).
#     The pom compiles target/generated-sources/r on its own (execution compile-r).
#  3. Robolectric binary-resources config: target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; TARGET=$2
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt / android-framework-res missing: run scripts/install-android-tools.sh" >&2; exit 1
fi
GEN=$TARGET/generated-sources/r; OUT=$TARGET/android
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

unjar() { unzip -qo "$1" -d "$2"; }  # jar destdir
shopt -s nullglob
for a in "$TARGET"/aar/main/*.aar "$TARGET"/aar/test/*.aar; do
  rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done
for d in "$TARGET"/aar/main/*/; do for j in "$d"classes.jar "$d"libs/*.jar; do unjar "$j" "$TARGET/classes"; done; done
for d in "$TARGET"/aar/test/*/; do for j in "$d"classes.jar "$d"libs/*.jar; do unjar "$j" "$TARGET/test-classes"; done; done
rm -f "$TARGET"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA} "$TARGET"/test-classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA}

# aapt v1 rejects three things that aapt2 accepts in AAR res/:
#   values: <id name="x"/>                    -> <item type="id" name="x"/>
#   values: <attr name="android:alpha" format="float"/> inside a declare-styleable -> drop format
#           (v1: 'Attribute "android:alpha" has already been defined')
#   layouts etc.: forward reference "@id/x" to an id declared later with @+id -> "@+id/x"
#           (v1: 'No resource found that matches the given name')
for f in "$TARGET"/aar/main/*/res/*/*.xml; do
  case "$f" in
    */res/values*) sed -E -i -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
                          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$f" ;;
    *) sed -i 's#"@id/#"@+id/#g' "$f" ;;
  esac
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
args=(-S "$BASE/src/main/res")                        # app res first: it wins over library res
assets=(); [ -d "$BASE/src/main/assets" ] && assets+=(-A "$BASE/src/main/assets")
declare -A rtxt=()                                     # library package -> its R.txt files
for d in "$TARGET"/aar/main/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -s "$d/R.txt" ] || continue                      # library without resources: its code uses no R
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  # a checked-in library R.java (androidx.cardview) stays as it stands: no R is generated for it;
  # res/values/public.xml pins its colour, dimen and style ids (aapt v1 can't pin attrs)
  [ -f "$BASE/src/main/java/${pkg//.//}/R.java" ] && continue
  rtxt[$pkg]+="$d/R.txt "
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" "${assets[@]}" \
  -J "$GEN" -F "$OUT/resources.ap_"

APP_R=$GEN/${APP_PKG//.//}/R.java
for pkg in "${!rtxt[@]}"; do                           # one trimmed R class per library package
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$BASE/scripts/trim-r.awk" "$APP_R" ${rtxt[$pkg]} > "$GEN/${pkg//.//}/R.java"
done

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
