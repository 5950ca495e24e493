#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

- unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes into
  target/classes, their res/ (with the edits Debian's aapt v1 needs) into target/aar-res;
  the classes of the test-only AARs (target/aar-test less target/aar) into target/test-classes;
- sets app_name to the build's app name (the second argument: AlarmGUARD, or MobileViewer for the
  viewer build), which the code tells the two builds apart by;
- pins the app's resource ids to the hand-kept src/main/java/com/wellania/alarmguard/R.java
  with a generated public.xml, and declares every id up front;
- links all res folders together with aapt into target/resources.ap_ and generates R for
  each library package; the app's own R.java stays, and the build fails if aapt disagrees;
- fails when the compiled app code names an app resource that no res folder defines (the files
  that pom.xml leaves out of the compile are not read);
- writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.sax.saxutils import escape

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, "target")
app_name = sys.argv[2] if len(sys.argv) > 2 else "AlarmGUARD"
main = os.path.join(base, "src", "main")
manifest = os.path.join(main, "AndroidManifest.xml")
app_res = os.path.join(main, "res")
assets = os.path.join(main, "assets")
framework = "/usr/share/android-framework-res/framework-res.apk"
package = "com.wellania.alarmguard"
given_r = os.path.join(main, "java", *package.split("."), "R.java")
gen_src = os.path.join(target, "generated-sources", "aapt")
classes = os.path.join(target, "classes")


def reset(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)


def unpack_classes(aar, into):
    for entry in aar.namelist():
        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
            jar_path = os.path.join(target, "aar-jar.tmp")
            with open(jar_path, "wb") as f:
                f.write(aar.read(entry))
            with zipfile.ZipFile(jar_path) as jar:
                jar.extractall(into, [n for n in jar.namelist() if not n.startswith("META-INF/")])
            os.remove(jar_path)


def unpack_aars():
    """Returns the res folders and the packages that have resources, ids included."""
    res_dirs, packages, ids = [], [], set()
    aar_dir = os.path.join(target, "aar")
    out = os.path.join(target, "aar-res")
    reset(out)
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            unpack_classes(aar, classes)
            r_txt = aar.read("R.txt").decode() if "R.txt" in aar.namelist() else ""
            ids.update(re.findall(r"^int id (\w+) ", r_txt, re.M))
            if r_txt.strip():
                pkg = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
                packages.append(pkg)
            res_entries = [n for n in aar.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not res_entries:
                continue
            res_dir = os.path.join(out, name[:-4])
            for entry in res_entries:
                path = os.path.join(res_dir, entry[4:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = aar.read(entry)
                if entry.endswith(".xml") and "/values" in entry:
                    text = data.decode("utf-8")
                    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
                    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", text)
                    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    data = text.encode("utf-8")
                with open(path, "wb") as f:
                    f.write(data)
            res_dirs.append(res_dir)
    test_dir = os.path.join(target, "aar-test")
    for name in sorted(set(os.listdir(test_dir)) - set(os.listdir(aar_dir))):
        with zipfile.ZipFile(os.path.join(test_dir, name)) as aar:
            unpack_classes(aar, os.path.join(target, "test-classes"))
    return res_dirs, packages, ids


def read_r(path):
    """{(type, name): id} from an R.java."""
    table, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"int (\w+) ?= ?(0x[0-9a-fA-F]+);", line)
        if m and kind:
            table[(kind, m.group(1))] = int(m.group(2), 16)
    return table


def app_resources():
    """{(type, field name): resource name} of the resources src/main/res defines."""
    found = {}
    if not os.path.isdir(app_res):
        return found
    for folder in os.listdir(app_res):
        kind = folder.split("-")[0]
        for file in os.listdir(os.path.join(app_res, folder)):
            if kind != "values":
                name = file.split(".")[0]
                found[(kind, name)] = name
                if file.endswith(".xml"):
                    for name in re.findall(r'@\+id/(\w+)', open(os.path.join(app_res, folder, file), encoding="utf-8").read()):
                        found[("id", name)] = name
                continue
            text = open(os.path.join(app_res, folder, file), encoding="utf-8").read()
            for tag, name in re.findall(r'<(string|color|dimen|style|string-array|integer-array|array|item type="\w+")\s+name="([^"]+)"', text):
                kind_of = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                if tag.startswith("item"):
                    kind_of = re.search(r'type="(\w+)"', tag).group(1)
                found[(kind_of, name.replace(".", "_"))] = name
            for name in re.findall(r'@\+id/(\w+)', text):
                found[("id", name)] = name
    return found


def write_values(given, ids, defined):
    gen_res = os.path.join(target, "app-gen-res")
    reset(os.path.join(gen_res, "values"))
    ids = set(ids) | {name for kind, name in given if kind == "id"}
    with open(os.path.join(gen_res, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for name in sorted(ids):
            f.write('    <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
    with open(os.path.join(gen_res, "values", "app_name.xml"), "w") as f:
        f.write('<resources>\n    <string name="app_name">%s</string>\n</resources>\n' % escape(app_name))
    with open(os.path.join(gen_res, "values", "public.xml"), "w") as f:
        f.write("<resources>\n")
        for (kind, field), value in sorted(given.items()):
            name = field if kind == "id" else defined.get((kind, field))
            if name:
                f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, escape(name), value))
        f.write("</resources>\n")
    return gen_res


def used_resources():
    """{(type, name): [files]} of the app R fields that the compiled sources name (styleables aside)."""
    src = os.path.join(main, "java")
    left_out = set(re.findall(r"<exclude>([^<]+)</exclude>", open(os.path.join(base, "pom.xml")).read()))
    used = {}
    for root, _, files in os.walk(src):
        for file in files:
            path = os.path.relpath(os.path.join(root, file), src)
            if not file.endswith(".java") or path in left_out or os.path.join(root, file) == given_r:
                continue
            text = open(os.path.join(root, file), encoding="utf-8").read()
            refs = re.findall(r"com\.wellania\.alarmguard\.R\.(\w+)\.(\w+)", text)
            if "import com.wellania.alarmguard.R;" in text:
                refs += re.findall(r"(?<![\w.])R\.(\w+)\.(\w+)", text)
            for ref in refs:
                if ref[0] != "styleable":
                    used.setdefault(ref, []).append(path)
    return used


def main_step():
    res_dirs, packages, ids = unpack_aars()
    given = read_r(given_r)
    defined = app_resources()
    gen_res = write_values(given, ids, defined)
    reset(gen_src)
    ap = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", manifest, "-I", framework, "-S", gen_res]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(p for p in packages if p != package), "-J", gen_src, "-F", ap]
    subprocess.run(cmd, check=True)
    made = os.path.join(gen_src, *package.split("."), "R.java")
    linked = read_r(made)
    os.remove(made)
    wrong = [f"{k}.{n}: R.java 0x{v:08x}, aapt 0x{linked[(k, n)]:08x}"
             for (k, n), v in given.items() if (k, n) in linked and linked[(k, n)] != v]
    if wrong:
        sys.exit("aapt ids differ from R.java:\n" + "\n".join(wrong))
    # ids are all declared up front, so an id counts as defined where a res file or an AAR has it
    missing = ["R.%s.%s (%s)" % (k, n, ", ".join(sorted(set(files))))
               for (k, n), files in sorted(used_resources().items())
               if (k, n) not in linked or (k == "id" and n not in ids and (k, n) not in defined)]
    if missing:
        sys.exit("resources the code names that no res file defines:\n" + "\n".join(missing))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, ap, package))


main_step()
