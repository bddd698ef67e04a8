#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Links src/main/java, less the files named in build/not-yet-built.txt, into target/joined-src.
2. Unpacks the AAR libraries that maven-dependency-plugin copied to target/aar-files: classes.jar and
   libs/*.jar into target/classes; res/ into target/aar-res, rewritten where Debian's aapt v1 rejects
   aapt2-only syntax.
3. Compiles src/main/AndroidManifest.xml, src/main/res, src/main/assets and the libraries' res/ with aapt into
   target/resources.ap_ (loaded by Robolectric, see src/test/resources/com/android/tools/test_config.properties),
   pinning every resource that a first-commit R.java names to the id it gives there (attr moves to 0x7f01).
4. Writes the R classes: each library package from its R.txt, and our packages that hold no R.java in full.
Usage: resources.py ANDROID_ALL_JAR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, "src/main/java")
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "net.cyritro"
# our packages that hold no R.java of their own: each gets the whole table
OWN_R = ["net.cyritro", "net.cyritro.us", "net.cyritro.libuniversiacore", "net.cyritro.dynDirectory",
         "es.seldatro.android.saltolock", "es.seldatro.android.iseolock"]


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f"{' '.join(cmd[:3])} …\n{r.stdout}\n{r.stderr}")
    return r.stdout


def link_sources():
    left_out = set()
    for line in open(os.path.join(BASE, "build/not-yet-built.txt")):
        line = line.split("#")[0].strip()
        if line:
            left_out.add(line.rstrip("/"))
    out = os.path.join(T, "joined-src")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), SRC)
            parts = rel.split("/")
            if any("/".join(parts[:i]) in left_out for i in range(1, len(parts) + 1)):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(SRC, rel), os.path.join(out, rel))


def unpack_aars():
    libs = []
    stamp_dir = os.path.join(T, "aar")
    for aar in sorted(glob.glob(os.path.join(T, "aar-files/*.aar"))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(stamp_dir, name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs/*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(T, "classes"),
                                     [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        package = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1)
        libs.append((name, d, package))
    return libs


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_res(libs):
    """Copies of the libraries' res/ in the syntax aapt v1 reads (see ../shared/RESOURCES.md)."""
    macros = {}
    for _, d, _ in libs:
        for f in glob.glob(os.path.join(d, "res/values*/*.xml")):
            macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
    out_dirs = []
    for name, d, _ in libs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not any(files for _, _, files in os.walk(res)):
            continue
        out = os.path.join(T, "aar-res", name)
        out_dirs.append(out)
        if os.path.isdir(out):
            continue
        extracted = 0
        for root, _, files in os.walk(res):
            for f in files:
                src = os.path.join(root, f)
                rel = os.path.relpath(src, res)
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if not f.endswith(".xml"):
                    shutil.copy(src, dst)
                    continue
                text = open(src, encoding="utf-8").read()
                text = MACRO.sub("", text)
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                if not rel.startswith("values"):
                    text = re.sub(r'"@id/', '"@+id/', text)
                while "<aapt:attr" in text:
                    extracted += 1
                    m = re.search(r'<aapt:attr name="([^"]+)"\s*>\s*(<(\w+).*?</\3>|<\w+[^>]*/>)\s*</aapt:attr>', text, re.S)
                    inner, tag = m.group(2), m.group(3) or re.match(r"<(\w+)", m.group(2)).group(1)
                    kind = {"animated-vector": "drawable", "vector": "drawable", "objectAnimator": "animator",
                            "set": "animator", "pathInterpolator": "interpolator"}.get(tag, "drawable")
                    qual = os.path.dirname(rel).split("-", 1)[1:] if "-" in os.path.dirname(rel) else []
                    sub_name = f"{os.path.splitext(f)[0]}__{extracted}"
                    sub_dir = os.path.join(out, kind + ("-" + qual[0] if qual else ""))
                    os.makedirs(sub_dir, exist_ok=True)
                    ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
                    if "xmlns:android" not in inner:
                        inner = re.sub(r"^<(\w+)", lambda x: f"<{x.group(1)}{ns}", inner, count=1)
                    open(os.path.join(sub_dir, sub_name + ".xml"), "w", encoding="utf-8").write(inner)
                    attr = m.group(1)
                    text = text[:m.start()] + text[m.end():]
                    # the attribute goes on the element that held the <aapt:attr>
                    opening = text.rfind("<", 0, m.start())
                    end = text.find(">", opening)
                    text = text[:end] + f' {attr}="@{kind}/{sub_name}"' + text[end:]
                open(dst, "w", encoding="utf-8").write(text)
    return out_dirs


def newer_framework_resources(res_dirs, android_all):
    """A tiny 'android' package declaring the framework resources newer than framework-res.apk's (API 29)."""
    known = set(re.findall(r"spec resource 0x01\w+ android:(\w+/\w+)", run("aapt", "dump", "resources", FRAMEWORK)))
    used = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "**/*.xml"), recursive=True):
            text = open(f, encoding="utf-8").read()
            used.update("attr/" + a for a in re.findall(r'\bandroid:(\w+)\s*=', text))
            used.update("attr/" + a for a in re.findall(r'name="android:(\w+)"', text))
            used.update(f"{t}/{n}" for t, n in re.findall(r"@android:(\w+)/(\w+)", text))
            used.update(f"attr/{n}" for n in re.findall(r"\?android:(?:attr/)?(\w+)", text))
    missing = sorted(u for u in used if u not in known)
    ids = {}
    for kind in sorted({m.split("/")[0] for m in missing}):
        out = run("javap", "-cp", android_all, "-constants", f"android.R${kind}")
        ids.update({f"{kind}/{n}": int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out)})
    d = os.path.join(T, "framework-extra")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res/values"))
    body = []
    for m in missing:
        if m not in ids:
            continue
        kind, name = m.split("/")
        value = {"attr": '<attr name="%s" format="reference|color|dimension|boolean|integer|float|string|enum|flags"/>',
                 "color": '<color name="%s">#ff000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
                 "style": '<style name="%s"/>', "drawable": '<drawable name="%s">#00000000</drawable>',
                 "string": '<string name="%s">%%s</string>', "integer": '<integer name="%s">0</integer>',
                 "bool": '<bool name="%s">false</bool>', "id": '<item type="id" name="%s"/>'}.get(kind)
        if value is None:
            continue
        body.append(value % name)
        body.append(f'<public type="{kind}" name="{name}" id="0x{ids[m] & 0xffffffff:08x}"/>')
    open(os.path.join(d, "res/values/values.xml"), "w").write("<resources>\n" + "\n".join(body) + "\n</resources>\n")
    open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
    run("aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"),
        "-I", FRAMEWORK, "-F", os.path.join(d, "extra.apk"))
    return os.path.join(d, "extra.apk")


R_FIELD = re.compile(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);")


def pins(defined):
    """public.xml pinning every resource that a first-commit R.java names, where some res defines it."""
    pinned = {}
    for f in glob.glob(os.path.join(SRC, "**/R.java"), recursive=True):
        kind = None
        for line in open(f, encoding="utf-8"):
            m = re.search(r"public (?:static |final )+class (\w+)", line)
            if m:
                kind = m.group(1)
            m = R_FIELD.search(line)
            if m and kind not in ("styleable", None):
                value = int(m.group(2), 0)
                if kind == "attr":
                    value = 0x7f010000 | (value & 0xffff)
                pinned[(kind, m.group(1))] = value
    d = os.path.join(T, "pinned-res/values")
    shutil.rmtree(os.path.dirname(d), ignore_errors=True)
    os.makedirs(d)
    lines = [f'<public type="{k}" name="{defined.get((k, n), n)}" id="0x{v:08x}"/>'
             for (k, n), v in sorted(pinned.items()) if (k, n) in defined or k == "id"]
    ids = [f'<item type="id" name="{n}"/>' for (k, n) in sorted(pinned) if k == "id"]
    open(os.path.join(d, "public.xml"), "w").write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    open(os.path.join(d, "pinned_ids.xml"), "w").write("<resources>\n" + "\n".join(ids) + "\n</resources>\n")
    return os.path.dirname(d)


def compile_resources(res_dirs, extra_apk):
    manifest = os.path.join(BASE, "src/main/AndroidManifest.xml")
    common = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
              "-I", extra_apk, "-I", FRAMEWORK]
    for d in res_dirs:
        common += ["-S", d]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        common += ["-A", os.path.join(BASE, "src/main/assets")]
    # first pass: what the res folders define, so that only defined names are pinned
    probe = os.path.join(T, "r-probe")
    os.makedirs(probe, exist_ok=True)
    run(*common, "-J", probe, "--output-text-symbols", probe, "-F", os.path.join(probe, "probe.ap_"))
    # R names (dots as underscores) to the names that res gives (styles keep their dots)
    dump = run("aapt", "dump", "resources", os.path.join(probe, "probe.ap_"))
    defined = {(k, n.replace(".", "_")): n for k, n in re.findall(r"spec resource 0x\w+ [\w.]+:(\w+)/([\w.]+):", dump)}
    pinned_dir = pins(defined)
    os.makedirs(os.path.join(T, "r-app"), exist_ok=True)
    cmd = common[:]
    first_s = cmd.index("-S")
    cmd[first_s:first_s] = ["-S", pinned_dir]
    run(*cmd, "-J", os.path.join(T, "r-app"), "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_"))
    return os.path.join(T, "R.txt")


def write_r(r_txt, libs):
    table = {}
    for line in open(r_txt):
        kind, t, name, value = line.rstrip("\n").split(" ", 3)
        table.setdefault(t, []).append((kind, name, value))
    out = os.path.join(T, "generated-sources/r")
    shutil.rmtree(out, ignore_errors=True)
    have_r = {os.path.relpath(os.path.dirname(f), SRC).replace("/", ".")
              for f in glob.glob(os.path.join(SRC, "**/R.java"), recursive=True)}

    def emit(package, symbols):
        if package in have_r:
            return
        d = os.path.join(out, package.replace(".", "/"))
        os.makedirs(d, exist_ok=True)
        body = [f"package {package};\n\npublic final class R {{"]
        for t in sorted(symbols):
            body.append(f"  public static final class {t} {{")
            for kind, name, value in symbols[t]:
                body.append(f"    public static final {kind} {name} = {value};" if kind == "int" else
                            f"    public static final int[] {name} = {value};")
            body.append("  }")
        body.append("}\n")
        open(os.path.join(d, "R.java"), "w").write("\n".join(body))

    index = {(t, name): (kind, value) for t, rows in table.items() for kind, name, value in rows}
    for pkg in OWN_R:
        emit(pkg, table)
    done = set(OWN_R)
    for _, d, package in libs:
        if package in done or not os.path.exists(os.path.join(d, "R.txt")):
            continue
        done.add(package)
        symbols = {}
        for line in open(os.path.join(d, "R.txt")):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in index:
                kind, value = index[(parts[1], parts[2])]
                symbols.setdefault(parts[1], []).append((kind, parts[2], value))
        emit(package, symbols)


def main():
    android_all = sys.argv[1]
    link_sources()
    libs = unpack_aars()
    lib_res = rewrite_res(libs)
    own = os.path.join(BASE, "src/main/res")
    res_dirs = ([own] if os.path.isdir(own) else []) + lib_res
    extra = newer_framework_resources(res_dirs, android_all)
    r_txt = compile_resources(res_dirs, extra)
    write_r(r_txt, libs)


if __name__ == "__main__":
    main()
