#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

  android.py libs TARGET   (android-libs module) unpack the classes of every fetched AAR and jar in
                           TARGET/libs into TARGET/classes, and each AAR's res/, assets/ and manifest
                           into TARGET/aar-res/NAME/
  android.py app TARGET    (app module) stage src/main/java less build/left-out.txt into
                           TARGET/generated-sources/app; link src/main/res with the libraries' res by
                           Debian's aapt against framework-res.apk; compile R and BuildConfig into
                           TARGET/classes; write Robolectric's test_config.properties
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.melmevio.android"
SKIP = re.compile(r"^(META-INF/[^/]*\.(SF|RSA|DSA|EC)|META-INF/MANIFEST\.MF|module-info\.class|META-INF/versions/.*)$")
# Libraries served only on the old support library: their classes and layouts are rewritten to the
# AndroidX names (as jetifier does), since no support-library class is on the class path.
JETIFIED = ("ucrop-",)
JETIFY = [("android/support/annotation/", "androidx/annotation/"),
          ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
          ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
          ("android/support/v7/app/", "androidx/appcompat/app/"),
          ("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar")]
LIBS_STAMP = ["kotlin_module per archive", "jetified " + " ".join(JETIFIED)]


def stamp_ok(path, text):
    return os.path.exists(path) and open(path).read() == text


def jetify(data, dotted=False):
    for old, new in JETIFY:
        if dotted:
            old, new = old.replace("/", "."), new.replace("/", ".")
        data = data.replace(old.encode(), new.encode())
    return data


def jetify_class(data):
    """Rewrites the support-library names in a class file's constant pool (its UTF-8 entries)."""
    out, i = [data[:10]], 10
    count, n = int.from_bytes(data[8:10], "big"), 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = jetify(data[i + 3:i + 3 + length])
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    return b"".join(out) + data[i:]


def unpack_jar(zf, dest, archive):
    for info in zf.infolist():
        name = info.filename
        if info.is_dir() or SKIP.match(name):
            continue
        if name.startswith("META-INF/") and name.endswith(".kotlin_module"):
            # Libraries name these files alike (lib_release.kotlin_module); each must stay.
            name = "META-INF/%s-%s" % (archive, name[len("META-INF/"):])
        out = os.path.join(dest, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = zf.read(info)
        if archive.startswith(JETIFIED) and name.endswith(".class"):
            data = jetify_class(data)
        if name.startswith("META-INF/services/") and os.path.exists(out):
            with open(out, "ab") as f:
                f.write(b"\n" + data)
        else:
            with open(out, "wb") as f:
                f.write(data)


def libs(target):
    src = os.path.join(target, "libs")
    names = sorted(os.listdir(src))
    stamp = os.path.join(target, "libs.stamp")
    if stamp_ok(stamp, "\n".join(names + LIBS_STAMP)):
        return
    classes, res = os.path.join(target, "classes"), os.path.join(target, "aar-res")
    for d in (classes, res):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    for name in names:
        path = os.path.join(src, name)
        with zipfile.ZipFile(path) as zf:
            if name.endswith(".jar"):
                unpack_jar(zf, classes, name[:-4])
                continue
            out = os.path.join(res, name[:-4])
            for entry in zf.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zf.open(entry) as inner, zipfile.ZipFile(inner) as jar:
                        unpack_jar(jar, classes, name[:-4])
                elif entry == "AndroidManifest.xml" or entry.startswith(("res/", "assets/")):
                    if not entry.endswith("/"):
                        zf.extract(entry, out)
                    if name.startswith(JETIFIED) and entry.endswith(".xml"):
                        path = os.path.join(out, entry)
                        data = jetify(open(path, "rb").read(), dotted=True)
                        open(path, "wb").write(data)
    open(stamp, "w").write("\n".join(names + LIBS_STAMP))


def stage(target):
    """Copies src/main/java into the staged source root, less the files build/left-out.txt names."""
    left_out = set()
    for line in open(os.path.join(ROOT, "build", "left-out.txt")):
        line = line.split("#", 1)[0].strip()
        if line:
            left_out.add(line)
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(target, "generated-sources", "app")
    wanted = set()
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), src)
            if rel not in left_out:
                wanted.add(rel)
    for base, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(base, f))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(b) or os.path.getmtime(a) != os.path.getmtime(b) or os.path.getsize(a) != os.path.getsize(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)
    marked = [rel for rel in sorted(wanted | left_out) if os.path.exists(os.path.join(src, rel))
              and re.search(r"^(<<<<<<<|>>>>>>>) ", open(os.path.join(src, rel), encoding="utf-8", errors="replace").read(), re.M)]
    if marked:
        sys.exit("merge conflict markers in: " + ", ".join(marked))
    gone = [p for p in left_out if not os.path.exists(os.path.join(src, p))]
    if gone:
        sys.exit("build/left-out.txt names files that are not in src/main/java: " + ", ".join(sorted(gone)))


def mend_library_res(src, dest):
    """Copies a library's res/ with the mends that aapt v1 needs (see BUILD-NOTES.md)."""
    for base, _, files in os.walk(src):
        for f in files:
            a = os.path.join(base, f)
            rel = os.path.relpath(a, src)
            b = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(b), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy2(a, b)
                continue
            text = open(a, encoding="utf-8").read()
            folder = rel.split(os.sep)[0]
            if folder.startswith("values"):
                text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', text)
                text = re.sub(r"<attr\b[^>]*>", lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0))
                              if 'name="android:' in m.group(0) else m.group(0), text)
                text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)
                text = re.sub(r"<id\b([^>]*?)/>", r'<item type="id"\1/>', text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
                # Intercom's layouts set Material 1.6 attributes that Material 1.4 does not define.
                text = re.sub(r'\s+app:divider(Thickness|Color)="[^"]*"', "", text)
            open(b, "w", encoding="utf-8").write(text)


def packages_reading_r(classes):
    """Packages whose library classes refer to their own R class."""
    found = set()
    pattern = re.compile(rb"L?([a-z][a-z0-9_]*(?:/[a-zA-Z0-9_]+)+)/R\$[a-z]+")
    for base, _, files in os.walk(classes):
        for f in files:
            if f.endswith(".class"):
                for m in pattern.finditer(open(os.path.join(base, f), "rb").read()):
                    found.add(m.group(1).decode().replace("/", "."))
    return found


def link(target):
    libs_target = os.path.join(ROOT, "android-libs", "target")
    aar_res = os.path.join(libs_target, "aar-res")
    lib_res = os.path.join(target, "lib-res")
    names = sorted(n for n in os.listdir(aar_res) if os.path.isdir(os.path.join(aar_res, n, "res")))
    stamp = os.path.join(target, "lib-res.stamp")
    if not stamp_ok(stamp, "\n".join(names + LIBS_STAMP)):
        shutil.rmtree(lib_res, ignore_errors=True)
        for n in names:
            mend_library_res(os.path.join(aar_res, n, "res"), os.path.join(lib_res, n))
        open(stamp, "w").write("\n".join(names + LIBS_STAMP))
    packages = {}
    for n in os.listdir(aar_res):
        manifest = os.path.join(aar_res, n, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages[m.group(1)] = n
    pstamp = os.path.join(target, "r-packages.txt")
    if not os.path.exists(pstamp) or os.path.getmtime(pstamp) < os.path.getmtime(os.path.join(libs_target, "libs.stamp")):
        open(pstamp, "w").write("\n".join(sorted(packages_reading_r(os.path.join(libs_target, "classes")) & set(packages))))
    extra = [p for p in open(pstamp).read().split() if p != PACKAGE]

    assets = os.path.join(target, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for n in [None] + sorted(os.listdir(aar_res)):
        src = os.path.join(ROOT, "src", "main", "assets") if n is None else os.path.join(aar_res, n, "assets")
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)

    app_res = os.path.join(ROOT, "src", "main", "res")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    inputs = [manifest] + [os.path.join(b, f) for b, _, fs in os.walk(app_res) for f in fs]
    link_stamp = os.path.join(target, "link.stamp")
    text = "\n".join(names + LIBS_STAMP + ["%s %s" % (p, os.path.getmtime(p)) for p in sorted(inputs)])
    if stamp_ok(link_stamp, text) and os.path.exists(os.path.join(target, "classes", *PACKAGE.split("."), "R.class")):
        return
    r_src = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "-J", r_src, "-M", manifest, "-I", FRAMEWORK, "-F", apk,
           "--auto-add-overlay", "--no-version-vectors", "-A", assets]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for n in names:
        cmd += ["-S", os.path.join(lib_res, n)]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)

    build_config = os.path.join(r_src, *PACKAGE.split("."), "BuildConfig.java")
    with open(build_config, "w") as f:
        f.write("package %s;\n\npublic final class BuildConfig {\n"
                "  public static final boolean DEBUG = true;\n"
                "  public static final String APPLICATION_ID = \"%s\";\n"
                "  public static final String BUILD_TYPE = \"debug\";\n}\n" % (PACKAGE, PACKAGE))
    sources = [os.path.join(b, f) for b, _, fs in os.walk(r_src) for f in fs if f.endswith(".java")]
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    subprocess.run(["javac", "-J-Xmx2g", "-nowarn", "--release", "17", "-d", classes] + sources, check=True)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (manifest, apk, assets, PACKAGE))
    open(link_stamp, "w").write(text)


if __name__ == "__main__":
    step, target = sys.argv[1], os.path.abspath(sys.argv[2])
    if step == "libs":
        libs(target)
    else:
        stage(target)
        link(target)
