#!/usr/bin/env bash
# javac wrapper for the Dagger execution (maven-compiler-plugin <fork>true</fork>, <executable>).
# Appends, as javac class-name arguments, every app @Module class (Kotlin or Java, already compiled
# into target/classes) that has NO checked-in factory source (<Outer>_<Inner>_*Factory.java) in
# src/main/java. dagger-compiler then processes those modules from their class files and generates
# the missing factories; modules with checked-in factories are left alone (their factories were
# compiled by the -proc:none execution and are used as they are).
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
SRC=$BASE/src/main/java; CLASSES=$BASE/target/classes; KT=$BASE/target/kotlinc/out-classes
JAVAC=${DAGGER_JAVAC:-javac}
case " $* " in *" @"*) ;; *) exec "$JAVAC" "$@" ;; esac     # e.g. "-version" probes: pass through

# candidate class files (relative to target/classes): Kotlin output + classes in Java source dirs
{
  [ -d "$KT" ] && (cd "$KT" && find . -name '*.class')
  (cd "$SRC" && find . -name '*.java' ! -name R.java -printf '%h\n' | sort -u) | while read -r d; do
    [ -d "$CLASSES/$d" ] && (cd "$CLASSES" && find "$d" -maxdepth 1 -name '*.class')
  done
} | sed 's#^\./##' | sort -u > "$BASE/target/dagger-module-candidates.txt"

modules=()
while read -r f; do
  [ -f "$CLASSES/$f" ] && grep -qa 'Ldagger/Module;' "$CLASSES/$f" || continue
  pkg=$(dirname "$f"); name=$(basename "$f" .class)
  if compgen -G "$SRC/$pkg/${name//\$/_}_*Factory.java" >/dev/null; then continue; fi   # factory checked in
  modules+=("$(echo "$pkg" | tr / .).$name")
done < "$BASE/target/dagger-module-candidates.txt"
printf '%s\n' "${modules[@]}" > "$BASE/target/dagger-modules-without-factories.txt"
echo "javac-dagger.sh: class names for dagger-compiler: ${modules[*]:-(none)}" >&2
exec "$JAVAC" "$@" "${modules[@]}"
