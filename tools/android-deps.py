#!/usr/bin/env python3
"""Dev-time helper (not run by the build): walk the POMs of Android libraries on
Maven Central the way Gradle would (highest version wins, strict ranges taken at
their bound, <type> ignored, packaging read from each POM) and print one flat
<dependency> list, each entry with its real type (aar or jar) and a *:* exclusion,
to paste into pom.xml.  Usage: tools/android-deps.py g:a:v [g:a:v ...] [--pin g:a:v]
org.jetbrains.kotlin:* is left out (declare kotlin-stdlib yourself)."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
LOCAL = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_GROUPS = ("org.jetbrains.kotlin",)


def path(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def get(g, a, v, ext):
    p = os.path.join(LOCAL, path(g, a, v, ext))
    if os.path.exists(p):
        return open(p, "rb").read()
    try:
        data = urllib.request.urlopen(f"{REPO}/{path(g, a, v, ext)}", timeout=30).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, "wb").write(data)
    return data


def exists(g, a, v, ext):
    if os.path.exists(os.path.join(LOCAL, path(g, a, v, ext))):
        return True
    req = urllib.request.Request(f"{REPO}/{path(g, a, v, ext)}", method="HEAD")
    try:
        urllib.request.urlopen(req, timeout=30)
        return True
    except Exception:
        return False


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0, "rc": 0}.get(re.sub(r"\d+", "", p.lower()), 1)
            out.append((rank, 0, p))
    out.append((1, 0, ""))  # release > pre-release
    return out


def clean_version(v):
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        return v.strip("[]()").split(",")[0].strip()
    return v


_pom_cache = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    data = get(g, a, v, "pom")
    if data is None:
        print(f"POM not found on Maven Central: {g}:{a}:{v} (a higher version may win)", file=sys.stderr)
        return {"props": {}, "mgmt": {}, "deps": [], "packaging": "jar"}
    root = ET.fromstring(data)
    props, mgmt = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(NS + x) for x in ("groupId", "artifactId", "version"))
        pp = pom(pg, pa, pv)
        props.update(pp["props"])
        mgmt.update(pp["mgmt"])
    gid = root.findtext(NS + "groupId") or (parent.findtext(NS + "groupId") if parent is not None else g)
    props.update({"project.groupId": gid, "project.version": v, "project.artifactId": a,
                  "pom.version": v, "project.parent.version": v})
    for p in (root.find(NS + "properties") or []):
        props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s

    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        mgmt[(sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")))] = sub(d.findtext(NS + "version"))
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        dg, da = sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId"))
        scope = d.findtext(NS + "scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "") == "true":
            continue
        dv = sub(d.findtext(NS + "version") or mgmt.get((dg, da), ""))
        deps.append((dg, da, clean_version(dv)))
    res = {"props": props, "mgmt": mgmt, "deps": deps,
           "packaging": (root.findtext(NS + "packaging") or "jar").strip()}
    _pom_cache[key] = res
    return res


def main(args):
    pins = {}
    roots = []
    it = iter(args)
    for x in it:
        if x == "--pin":
            g, a, v = next(it).split(":")
            pins[(g, a)] = v
        else:
            roots.append(tuple(x.split(":")))
    chosen = {}
    changed = True
    while changed:  # iterate to a fixed point: highest version of every g:a reachable from the roots
        changed = False
        seen = set()
        stack = list(roots)
        while stack:
            g, a, v = stack.pop()
            if g in SKIP_GROUPS:
                continue
            v = pins.get((g, a), v)
            cur = chosen.get((g, a))
            if cur is None or vkey(v) > vkey(cur):
                chosen[(g, a)] = v
                changed = True
            v = chosen[(g, a)]
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            stack.extend(pom(g, a, v)["deps"])
        for k in list(chosen):  # drop what is no longer reachable at the chosen versions
            if not any(k == (g, a) for g, a, _ in seen):
                del chosen[k]
    for (g, a), v in sorted(chosen.items()):
        p = pom(g, a, v)["packaging"]
        if exists(g, a, v, "aar"):
            t = "aar"
        elif exists(g, a, v, "jar"):
            t = "jar"
        else:
            print(f"    <!-- {g}:{a}:{v} has no jar or aar (packaging {p}): left out -->")
            continue
        ty = "<type>aar</type>" if t == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main(sys.argv[1:])
