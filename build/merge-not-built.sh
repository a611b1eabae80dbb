#!/usr/bin/env bash
# git merge driver for build/not-built.txt: the list only shrinks, so a merge keeps the lines that
# both sides still hold. Set up with:
#   git config merge.notbuilt.driver 'build/merge-not-built.sh %O %A %B'
comm -12 <(sort -u "$2") <(sort -u "$3") >"$2.merged" && mv "$2.merged" "$2"
