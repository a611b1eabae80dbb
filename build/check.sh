#!/usr/bin/env bash
# Developer check: compiles every source, listed in build/not-built.txt or not, and prints the errors
# by file. When Kotlin fails (so Maven stops before javac), javac is also run by hand over the Java
# files against the classes of the last Kotlin build, so Java errors show too.
# Usage: build/check.sh [path-prefix ...]   (only errors in files under these prefixes are printed)
cd "$(dirname "$0")/.."
out=target/check
mkdir -p $out
ALL_SOURCES=1 mvn -B -o compile -Dmaven.compiler.failOnError=true >$out/mvn.log 2>&1
status=$?
grep -E '^\[ERROR\] (file:|/)' $out/mvn.log | sed -E 's#file://##; s#^\[ERROR\] ##' >$out/errors.txt
if grep -q 'kotlin-maven-plugin.*compile' $out/mvn.log && grep -q 'Compilation failure\|COMPILATION_ERROR\|Kotlin compilation' $out/mvn.log && ! grep -q 'maven-compiler-plugin.*java-compile' $out/mvn.log; then
  [ -f target/cp.txt ] || mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
  find target/sources -name '*.java' >$out/java-files.txt
  javac -J-Xmx4g -nowarn -proc:none -Xmaxerrs 100000 -d $out/classes -cp "$(cat target/cp.txt):target/classes" @$out/java-files.txt >$out/javac.log 2>&1
  grep -E '^target/sources/.*\.java:[0-9]+: error' $out/javac.log >>$out/errors.txt
fi
sed -i -E 's#^.*/target/sources/#src/main/java/#; s#^target/sources/#src/main/java/#' $out/errors.txt
if [ $# -gt 0 ]; then
  pat=$(printf '%s|' "$@"); pat=${pat%|}
  grep -E "^src/main/java/($pat)" $out/errors.txt
else
  cat $out/errors.txt
fi | sort | uniq | tee $out/filtered.txt | head -300
echo "== $(wc -l <$out/filtered.txt) errors shown; all errors: $out/errors.txt ($(wc -l <$out/errors.txt)); maven exit $status"
