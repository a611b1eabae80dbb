#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Puts the classes of every AAR (copied to target/aars by maven-dependency-plugin) on the class path:
   main AARs into target/classes, test-only AARs into target/test-classes.
2. Unpacks the AARs' res, rewrites the three forms Debian's aapt v1 rejects, and runs aapt once to make
   in.elrerel.quarinix.R, an R for every library package, and target/resources.ap_ for Robolectric.
3. Copies src/main/java, stubs/ and the R sources into target/sources, less the files named in
   build/not-built.txt (all of them with ALL_SOURCES=1, see build/check.sh): the one source root
   that Kotlin and javac compile.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    libres, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        stem = name[:-4]
        out = os.path.join(target, "aar", stem)
        test_only = name.startswith(("monitor-", "espresso-"))
        classes = os.path.join(target, "test-classes" if test_only else "classes")
        stamp = os.path.join(out, ".done")
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                z.extractall(out)
                fix_res(os.path.join(out, "res"))
                open(stamp, "w").close()
        jar = os.path.join(out, "classes.jar")
        if os.path.exists(jar) and not os.path.exists(stamp + ".classes"):
            with zipfile.ZipFile(jar) as cj:
                for entry in cj.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        cj.extract(entry, classes)
            open(stamp + ".classes", "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if not test_only and os.path.isdir(res) and os.listdir(res):
            libres.append(res)
            packages.append(pkg)
    return libres, packages


def fix_res(res):
    if not os.path.isdir(res):
        return
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            t = open(p, encoding="utf-8").read()
            n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            n = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", n)
            n = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", n)
            if os.path.basename(d).startswith("layout"):
                n = n.replace('"@id/', '"@+id/')
            if n != t:
                open(p, "w", encoding="utf-8").write(n)


def run_aapt(libres, packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M",
           os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(base, "src", "main", "res")]
    for r in libres:
        cmd += ["-S", r]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(packages) - {"in.elrerel.quarinix"})
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    cmd += ["-J", gen, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    props = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else ""))
        f.write("android_custom_package=in.elrerel.quarinix\n")


def stage_sources():
    out = os.path.join(target, "sources")
    skip = set()
    listing = os.path.join(base, "build", "not-built.txt")
    if os.path.exists(listing) and not os.environ.get("ALL_SOURCES"):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#")[0].strip()
            if line:
                skip.add(line)
    wanted = {}
    for root in ("src/main/java", "stubs", "target/generated-sources/r"):
        top = os.path.join(base, root)
        for d, _, files in os.walk(top):
            for f in files:
                if f.endswith((".java", ".kt")):
                    rel = os.path.relpath(os.path.join(d, f), top)
                    if os.path.join(root, rel) not in skip and rel not in skip:
                        wanted[rel] = os.path.join(d, f)
    for d, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), out)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


if __name__ == "__main__":
    libres, packages = unpack_aars()
    run_aapt(libres, packages)
    stage_sources()
