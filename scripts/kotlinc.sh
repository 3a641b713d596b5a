#!/usr/bin/env bash
# kotlinc.sh <java.home> <build dir> <maven classpath> <output dir> <source dirs, ':'-separated> <kotlinc args...>
# Runs the *embeddable* Kotlin compiler: the android-extensions / parcelize plugin jars on Maven
# Central are built against it (kotlin-maven-plugin uses the unshaded compiler and rejects them:
# "... is not compatible with this version of compiler").
set -euo pipefail
JAVA_HOME=$1; TARGET=$2; CP=$3; OUT=$4; SRC_DIRS=$5; shift 5
KC=$TARGET/kotlinc; mkdir -p "$KC/filtered"

# Kotlin 1.7 rejects META-INF/*.kotlin_module files newer than metadata 1.8 ("module was compiled
# with an incompatible version of Kotlin"): android-all 15 (1.9), androidx.test monitor 1.8.0 (1.9),
# test-parameter-injector (2.2). Hide them from kotlinc: filtered jar copies / deletion in target/.
too_new() {                     # stdin: a .kotlin_module; true if its version is > 1.8
  local b; b=($(head -c 12 | od -An -tu1))
  [ "${b[7]:-0}" -gt 1 ] || { [ "${b[7]:-0}" -eq 1 ] && [ "${b[11]:-0}" -gt 8 ]; }
}
new_cp=()
IFS=: read -r -a entries <<<"$CP"
for e in "${entries[@]}"; do
  case "$e" in
    *.aar) continue ;;                                   # not a class root
    *.jar)
      bad=()
      while read -r m; do [ -n "$m" ] && unzip -p "$e" "$m" | too_new && bad+=("$m"); done \
        < <(unzip -Z1 "$e" 'META-INF/*.kotlin_module' 2>/dev/null || true)
      if [ ${#bad[@]} -gt 0 ]; then
        f=$KC/filtered/$(basename "$e")
        if [ ! -f "$f" ] || [ "$e" -nt "$f" ]; then cp "$e" "$f.tmp"; zip -q -d "$f.tmp" "${bad[@]}" >/dev/null; mv "$f.tmp" "$f"; fi
        e=$f
      fi ;;
    *)
      if [ -d "$e/META-INF" ] && [[ "$e" == "$TARGET"/* ]]; then
        for m in "$e"/META-INF/*.kotlin_module; do [ -f "$m" ] && too_new <"$m" && rm -f "$m"; done
      fi ;;
  esac
  new_cp+=("$e")
done
CP=$(IFS=:; echo "${new_cp[*]}")

# kotlinc must not write into a directory that is also a classpath root holding the AAR classes
# (target/classes): it then fails to resolve nested supertypes such as
# TaskStackBuilder.SupportParentable. Compile to a private dir, then copy over.
TMP=$KC/out-$(basename "$OUT"); rm -rf "$TMP"; mkdir -p "$TMP" "$OUT"
# Sources as a file list (@argfile), without any R.java: R classes are precompiled into
# target/classes (pom execution compile-r); a checked-in library R.java with stale ids must not
# shadow them, or kotlinc would inline its constants.
SRCS=$KC/sources-$(basename "$OUT").txt
IFS=: read -r -a dirs <<<"$SRC_DIRS"
find "${dirs[@]}" \( -name '*.kt' -o -name '*.java' \) ! -name R.java > "$SRCS"
"$JAVA_HOME/bin/java" -cp "$KC/lib/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -classpath "$CP" -d "$TMP" "$@" "@$SRCS"
cp -r "$TMP/." "$OUT/"
