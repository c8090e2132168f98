#!/usr/bin/env python3
"""Finds which first-commit sources compile, and so which stay in build/left-out.txt.

  python3 build/left_out.py            prints what would change in build/left-out.txt
  python3 build/left_out.py --write    rewrites build/left-out.txt
  python3 build/left_out.py --errors PATH...
                                       compiles every source once and prints the Kotlin errors in
                                       the files under the given paths (relative to src/main/java)

Compiles src/main/java with stubs/ the way the build does (Kotlin first, reading the Java sources,
then javac), drops every file that reports an error, and repeats until both compilers pass. A file
that the build holds now and that would drop out is reported, since the list only shrinks. Run
`mvn -q test` once first, so that android-libs and the resources are built.
"""
import fcntl, glob, time, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs")
LIST = os.path.join(ROOT, "build", "left-out.txt")
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = re.search(r"<kotlin.version>(.*?)</kotlin.version>", open(os.path.join(ROOT, "pom.xml")).read()).group(1)
WORK = os.path.join(ROOT, "app", "target", "left-out")


def jar(pattern):
    found = sorted(glob.glob(os.path.join(M2, pattern)))
    if not found:
        sys.exit("not in ~/.m2: %s (run mvn -q test once)" % pattern)
    return found[-1]


def classpath():
    out = os.path.join(WORK, "cp.txt")
    poms = [os.path.join(ROOT, p) for p in ("pom.xml", "app/pom.xml", "android-libs/pom.xml")]
    if os.path.exists(out) and os.path.getmtime(out) > max(os.path.getmtime(p) for p in poms):
        entries = open(out).read().strip().split(":")
        return ":".join([e for e in entries if "/com/melmevio/android-libs/" not in e] + [
            os.path.join(ROOT, "android-libs", "target", "classes"), os.path.join(ROOT, "app", "target", "classes-r")])
    subprocess.run(["mvn", "-q", "-pl", "android-libs", "-am", "install"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    subprocess.run(["mvn", "-q", "-pl", "app", "dependency:build-classpath", "-Dmdep.outputFile=" + out,
                    "-Dmdep.includeScope=compile"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    entries = [e for e in open(out).read().strip().split(":") if "/com/melmevio/android-libs/" not in e]
    return ":".join(entries + [os.path.join(ROOT, "android-libs", "target", "classes"),
                               os.path.join(ROOT, "app", "target", "classes-r")])


def compiler_classpath():
    names = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/*.jar", "org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar",
             "org/jetbrains/kotlin/kotlin-script-runtime/%s/*.jar", "org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/*.jar"]
    jars = [jar(n.replace("%s", KOTLIN)) for n in names]
    jars += [jar("org/jetbrains/intellij/deps/trove4j/*/*.jar"), jar("org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.*/*.jar"),
             jar("org/jetbrains/annotations/13.0/*.jar"), jar("org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar")]
    return ":".join(jars)


def errors(output, pattern):
    bad = {}
    for m in re.finditer(pattern, output, re.M):
        path = os.path.normpath(os.path.join(ROOT, m.group(1)))
        if path.startswith(SRC + os.sep):
            bad.setdefault(os.path.relpath(path, SRC), m.group(2).strip()[:200])
    return bad


FIRST = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True, cwd=ROOT).stdout.split()


def unchanged(path):
    r = subprocess.run(["git", "show", "%s:src/main/java/%s" % (FIRST[-1], path)], capture_output=True, cwd=ROOT) if FIRST else None
    return r is not None and r.returncode == 0 and r.stdout == open(os.path.join(SRC, path), "rb").read()


def main():
    os.makedirs(WORK, exist_ok=True)
    if not os.path.exists(os.path.join(ROOT, "android-libs", "target", "libs.stamp")):
        subprocess.run(["mvn", "-q", "-pl", "android-libs", "-am", "install"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    subprocess.run(["python3", os.path.join(ROOT, "build", "android.py"), "app", os.path.join(ROOT, "app", "target")],
                   check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    # R and BuildConfig, compiled by the build into app/target/classes, are copied apart so that
    # the app's own stale classes there do not stand in for sources that are dropped here.
    r_classes = os.path.join(ROOT, "app", "target", "classes-r")
    link_stamp = os.path.join(ROOT, "app", "target", "link.stamp")
    if not os.path.exists(r_classes) or os.path.getmtime(r_classes) < os.path.getmtime(link_stamp):
        shutil.rmtree(r_classes, ignore_errors=True)
        subprocess.run(["javac", "-nowarn", "--release", "17", "-d", r_classes] +
                       [os.path.join(b, f) for b, _, fs in os.walk(os.path.join(ROOT, "app", "target", "generated-sources", "r"))
                        for f in fs if f.endswith(".java")], check=True)
    cp, kcp = classpath(), compiler_classpath()
    plugins = [jar("org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/%s/*.jar" % KOTLIN),
               jar("org/jetbrains/kotlin/kotlin-parcelize-compiler/%s/*.jar" % KOTLIN),
               jar("org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/%s/*.jar" % KOTLIN)]
    files = sorted(os.path.relpath(os.path.join(b, f), SRC) for b, _, fs in os.walk(SRC) for f in fs if f.endswith((".kt", ".java")))
    stubs = [os.path.join(b, f) for b, _, fs in os.walk(STUBS) for f in fs if f.endswith((".kt", ".java"))]
    now_out = {line.split("#", 1)[0].strip() for line in open(LIST)} - {""}
    excluded = {}
    while True:
        included = [f for f in files if f not in excluded]
        kout = os.path.join(WORK, "kotlin")
        shutil.rmtree(kout, ignore_errors=True)
        args = ["-d", kout, "-cp", cp, "-jvm-target", "17", "-nowarn", "-no-reflect"] + ["-Xplugin=" + p for p in plugins]
        args += [os.path.join(SRC, f) for f in included] + stubs
        with open(os.path.join(WORK, "kotlin.args"), "w") as f:
            f.write("\n".join(args))
        r = subprocess.run(["java", "-Xmx6g", "-Xss8m", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "@" + os.path.join(WORK, "kotlin.args")], capture_output=True, text=True, cwd=ROOT)
        bad = errors(r.stdout + r.stderr, r"^(?:e: file://)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?(.*)$")
        if "--errors" in sys.argv:
            prefixes = tuple(os.path.join("src", "main", "java", p) for p in sys.argv[sys.argv.index("--errors") + 1:])
            for line in (r.stdout + r.stderr).splitlines():
                if line.startswith(prefixes) and ": error: " in line:
                    print(line)
            return
        print("kotlinc: %d files, %d with errors" % (len(included), len(bad)), flush=True)
        if r.returncode != 0 and not bad:
            sys.exit("kotlinc failed outside src/main/java:\n" + (r.stdout + r.stderr)[-5000:])
        if not bad:
            jout = os.path.join(WORK, "java")
            shutil.rmtree(jout, ignore_errors=True)
            java = [os.path.join(SRC, f) for f in included if f.endswith(".java")] + [s for s in stubs if s.endswith(".java")]
            with open(os.path.join(WORK, "java.args"), "w") as f:
                f.write("\n".join(java))
            r = subprocess.run(["javac", "-J-Xmx4g", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "--release", "17", "-d", jout,
                                "-cp", cp + ":" + kout, "@" + os.path.join(WORK, "java.args")], capture_output=True, text=True, cwd=ROOT)
            bad = {k: "java: " + v for k, v in errors(r.stdout + r.stderr, r"^(\S+\.java):\d+: error: (.*)$").items()}
            print("javac: %d files, %d with errors" % (len(java), len(bad)), flush=True)
            if r.returncode != 0 and not bad:
                sys.exit("javac failed outside src/main/java:\n" + (r.stdout + r.stderr)[-5000:])
            if not bad:
                break
        else:
            bad = {k: "kotlin: " + v for k, v in bad.items()}
            # Files still as the first commit wrote them leave first: a clash of theirs can fail others.
            bad = {k: v for k, v in bad.items() if unchanged(k)} or bad
        for k in sorted(bad):
            print("   x %s  # %s" % (k, bad[k][:150]), flush=True)
        excluded.update(bad)
    dropped = sorted(set(excluded) - now_out)
    joined = sorted(now_out - set(excluded))
    print("joins the build: %d files" % len(joined))
    for f in joined:
        print("  + " + f)
    if dropped:
        print("would leave the build (the list only shrinks; mend these): %d files" % len(dropped))
        for f in dropped:
            print("  - %s  # %s" % (f, excluded[f]))
    if "--write" in sys.argv:
        header = [l for l in open(LIST) if l.startswith("#") or not l.strip()]
        header = header[:header.index("\n") + 1] if "\n" in header else header
        with open(LIST, "w") as f:
            f.writelines(header)
            for k in sorted(excluded):
                reason = " ".join(excluded[k].split())
                f.write("%s  # %s\n" % (k, reason if len(reason) <= 90 else reason[:87] + "..."))


if __name__ == "__main__":
    # Two compiles at a time on this machine: several work trees share its memory.
    while True:
        for slot in ("/tmp/melmevio-build.lock", "/tmp/melmevio-build-2.lock"):
            lock = open(slot, "w")
            try:
                fcntl.flock(lock, fcntl.LOCK_EX | fcntl.LOCK_NB)
            except BlockingIOError:
                lock.close()
                continue
            main()
            sys.exit(0)
        time.sleep(5)
