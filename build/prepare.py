#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs, makes R with Debian's aapt, and writes ARouter's
processor with AndroidX names into a file repository.

Usage: prepare.py <target dir> <extra R packages, colon separated>
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

TARGET = sys.argv[1]
APP_PACKAGES = [p for p in sys.argv[2].split(":") if p]
CLASSES = os.path.join(TARGET, "classes")
AARS = os.path.join(TARGET, "aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# What a jetifier does for ARouter 1.5.2, built against the support library.
SUPPORT_NAMES = [
    (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
    (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/annotation/", b"androidx/annotation/"),
]
SUPPORT_NAMES += [(a.replace(b"/", b"."), b.replace(b"/", b".")) for a, b in SUPPORT_NAMES]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    count = struct.unpack(">H", data[8:10])[0]
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_NAMES:
                text = text.replace(old, new)
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
                    17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out.append(data[i:])
    return b"".join(out)


def unpack_jar(jar, dest, rewrite):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name.startswith("META-INF/") and name.endswith((".SF", ".RSA")):
                continue
            data = z.read(name)
            if rewrite and name.endswith(".class"):
                data = jetify(data)
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


def fix_resources(res):
    """The rewrites that aapt v1 needs in newer AAR resources."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                       lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), fixed)
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


def unpack_aars():
    with open(os.path.join(TARGET, "aars.txt")) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p]
    res_dirs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(AARS, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            fix_resources(os.path.join(dest, "res"))
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar, CLASSES, name.startswith("arouter-api"))
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        r_txt = os.path.join(dest, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r"package=\"([^\"]+)\"", f.read()).group(1))
    return res_dirs, packages


def declare_ids(res_dirs, out):
    """Declares every @+id up front: some libraries use an id before the layout that defines it."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", f.read()))
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        f.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
        f.write("</resources>\n")


def make_r(res_dirs, packages):
    out = os.path.join(TARGET, "generated-sources", "r")
    ids = os.path.join(TARGET, "generated-res")
    declare_ids(["src/main/res"] + res_dirs, ids)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
               "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for res in res_dirs + [ids]:
        command += ["-S", res]
    command += ["-A", "src/main/assets", "-I", FRAMEWORK, "-J", out,
                "--extra-packages", ":".join(packages + APP_PACKAGES),
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)
    for path in glob.glob(os.path.join(out, "**", "R.java"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = re.sub(r"\s*/\*\*.*?\*/", "", f.read(), flags=re.S)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def jetify_processor():
    """Writes ARouter's compiler with AndroidX names as local.jetified:arouter-compiler:1.5.2."""
    folder = os.path.join(TARGET, "jetified-repo", "local", "jetified", "arouter-compiler", "1.5.2")
    jar = os.path.join(folder, "arouter-compiler-1.5.2.jar")
    if os.path.exists(jar):
        return
    os.makedirs(folder, exist_ok=True)
    source = os.path.join(TARGET, "arouter-compiler.jar")
    with zipfile.ZipFile(source) as src, zipfile.ZipFile(jar, "w") as dst:
        for name in src.namelist():
            data = src.read(name)
            dst.writestr(name, jetify(data) if name.endswith(".class") else data)
    deps = [("com.alibaba", "arouter-annotation", "1.0.6"), ("com.squareup", "javapoet", "1.8.0"),
            ("org.apache.commons", "commons-lang3", "3.5"),
            ("org.apache.commons", "commons-collections4", "4.1"), ("com.alibaba", "fastjson", "1.2.69")]
    with open(jar[:-4] + ".pom", "w") as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>local.jetified</groupId>'
                '<artifactId>arouter-compiler</artifactId><version>1.5.2</version><dependencies>')
        f.writelines("<dependency><groupId>%s</groupId><artifactId>%s</artifactId>"
                     "<version>%s</version></dependency>" % d for d in deps)
        f.write("</dependencies></project>\n")


res_dirs, packages = unpack_aars()
make_r(res_dirs, packages)
jetify_processor()
