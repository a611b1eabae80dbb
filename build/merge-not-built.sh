#!/usr/bin/env bash
# git merge driver for build/not-built.txt: a line stays if both sides hold it, or if one side added
# it (not in the base): lines come off as sources build, and new sources waiting on others are added.
# Set up with:  git config merge.notbuilt.driver 'build/merge-not-built.sh %O %A %B'
python3 - "$1" "$2" "$3" <<'PY'
import sys
base, ours, theirs = (set(l for l in open(p).read().splitlines() if l.strip()) for p in sys.argv[1:4])
keep = (ours & theirs) | ((ours | theirs) - base)
open(sys.argv[2], "w").write("".join(l + "\n" for l in sorted(keep)))
PY
