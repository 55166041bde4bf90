#!/usr/bin/env python3
"""Flatten Android (AAR) dependency graphs for a plain-Maven build.

Why: androidx POMs often declare AAR dependencies without <type>aar</type> and with
hard version ranges ([1.7.0,1.7.0]) that Maven cannot mediate.  This tool lets Maven
*collect* the graph (POMs only, via dependency:tree), pins every conflicting module to
its highest version (Gradle semantics) via dependencyManagement, iterates until stable,
then writes a flat list (explicit type from each POM's <packaging>, exclusions *:*) into
the marked block of ../pom.xml.  Run it only when deps.txt changes.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
WORK = os.path.join(HERE, 'resolve')
REPO = os.path.expanduser('~/.m2/repository')
POM = os.path.join(HERE, '..', 'pom.xml')

def vkey(v):
    v = v.strip('[]()').split(',')[0]
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        m = re.match(r'^(\d+)$', p)
        if m: out.append((3, int(p), ''))
        else:
            q = re.match(r'^(alpha|beta|rc|RC|M)(\d*)$', p)
            rank = {'alpha': 0, 'beta': 1, 'rc': 2, 'RC': 2, 'M': 0}.get(q.group(1)) if q else 1
            out.append((rank, int(q.group(2) or 0) if q else 0, p))
    out.append((2.5, 0, ''))  # release > pre-release of same numbers
    return out

def pin(pins, g, a, v):
    # a managed version only applies to the same type, and POMs use jar and aar for the same module
    cur = pins.get((g, a, 'jar'))
    if (g, a) in FORCED:
        v = FORCED[(g, a)]; pins[(g, a, 'jar')] = v; pins[(g, a, 'aar')] = v; return
    if cur is None or vkey(v) > vkey(cur):
        pins[(g, a, 'jar')] = v; pins[(g, a, 'aar')] = v

BOMS, FORCED = [], {}

def read_direct():
    deps = []
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        scope, coord = line.split()
        if scope == 'bom':      # Gradle platform(): its entries act as version constraints
            BOMS.append(coord.split(':')); continue
        if scope == 'force':    # like a Maven dependencyManagement pin: exact version, may downgrade
            g, a, v = coord.split(':'); FORCED[(g, a)] = v; continue
        g, a, t, v = coord.split(':')
        deps.append((scope, g, a, t, v))
    return deps

def bom_constraints():
    out = []
    for g, a, v in BOMS:
        p = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
        if not os.path.exists(p):
            subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                            f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True)
        ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
        for d in ET.parse(p).getroot().findall('m:dependencyManagement/m:dependencies/m:dependency', ns):
            out.append((d.find('m:groupId', ns).text, d.find('m:artifactId', ns).text, d.find('m:version', ns).text, f'{g}:{a}:{v}'))
    return out

def write_pom(direct, pins):
    dm = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
                 for (g, a, t), v in sorted(pins.items()))
    ds = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type><scope>{s}</scope></dependency>\n'
                 for s, g, a, t, v in direct)
    os.makedirs(WORK, exist_ok=True)
    with open(os.path.join(WORK, 'pom.xml'), 'w') as f:
        f.write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>spike</groupId><artifactId>resolve</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>
{dm}</dependencies></dependencyManagement>
<dependencies>
{ds}</dependencies></project>
''')

def run_tree():
    out = os.path.join(WORK, 'tree.txt')
    if os.path.exists(out): os.remove(out)
    p = subprocess.run(['mvn', '-B', '-f', os.path.join(WORK, 'pom.xml'),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree',
                        '-Dverbose=true', '-DoutputFile=' + out],
                       capture_output=True, text=True)
    return p.returncode, p.stdout, (open(out).read() if os.path.exists(out) else '')

def fetch_modules(winners):
    """Download Gradle .module files (dependency constraints live only there) through Maven itself."""
    want = [(g, a, v) for (g, a), (t, v, s) in winners.items()
            if (g.startswith('androidx.') or g.startswith('org.jetbrains.kotlinx'))
            and not os.path.exists(os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.module'))]
    if not want: return
    d = os.path.join(WORK, 'modules'); os.makedirs(d, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>module</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
                   for g, a, v in want)
    open(os.path.join(d, 'pom.xml'), 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>spike</groupId><artifactId>modules</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>''')
    # artifacts published without Gradle metadata make this fail; the ones that exist are still downloaded
    subprocess.run(['mvn', '-B', '-q', '-fae', '-f', os.path.join(d, 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'], capture_output=True, text=True)

def module_constraints(g, a, v):
    import json
    p = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.module')
    if not os.path.exists(p): return []
    out = []
    for var in json.load(open(p)).get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.category') != 'library': continue
        for c in var.get('dependencyConstraints', []):
            rv = c.get('version', {}).get('requires') or c.get('version', {}).get('strictly')
            if rv: out.append((c['group'], c['module'], rv))
    return out

COORD = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+):([^:\s]+):(\w+)')

def main():
    direct = read_direct()
    pins = {}   # (g,a,t) -> version
    for (g, a), v in FORCED.items(): pin(pins, g, a, v)
    bomc = bom_constraints()
    for it in range(40):
        write_pom(direct, pins)
        rc, log, tree = run_tree()
        if rc != 0:
            m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', log)
            if not m:
                sys.stderr.write(log[-4000:]); sys.exit(1)
            best = {}
            for chain in m.group(1).split(', '):
                last = chain.split(' -> ')[-1]
                g, a, t, v = last.split(':')[:4]
                v = v.strip('[]()').split(',')[0]
                if (g, a) not in best or vkey(v) > vkey(best[(g, a)][1]): best[(g, a)] = (t, v)
            for (g, a), (t, v) in best.items():
                print(f'[{it}] range conflict: pin {g}:{a}:{v}')
                pin(pins, g, a, v)
            continue
        # collect every version seen (winners and 'omitted for conflict with X')
        seen, winners = {}, {}
        for line in tree.splitlines()[1:]:
            m = COORD.search(line)
            if not m: continue
            g, a, t, v, s = m.groups()
            vs = [v]
            c = re.search(r'omitted for conflict with ([^\s)]+)', line)
            if c: vs.append(c.group(1))
            for x in vs:
                if (g, a) not in seen or vkey(x) > vkey(seen[(g, a)][1]): seen[(g, a)] = (t, x)
            if '(' not in line.split(m.group(0))[0][-2:] and 'omitted' not in line:
                winners[(g, a)] = (t, v, s)
        changed = False
        for (g, a), (t, v) in seen.items():
            w = winners.get((g, a))
            if w is None or vkey(w[1]) < vkey(v):
                pin(pins, g, a, v); changed = True
                print(f'[{it}] highest wins: pin {g}:{a}:{v} (maven chose {w[1] if w else None})')
        if not changed:
            fetch_modules(winners)
            names = set(winners)
            cons = [((g, a, v), c) for (g, a), (t, v, sc) in list(winners.items()) for c in module_constraints(g, a, v)]
            cons += [(('bom', b[3], ''), b[:3]) for b in bomc]
            for (g, a, v), (cg, cm, cv) in cons:
                if True:
                    for target in ((cg, cm), (cg, cm + '-android'), (cg, cm + '-jvm')):
                        if target in names and vkey(cv) > vkey(winners[target][1]) and vkey(cv) > vkey(pins.get(target + ('jar',), '0')):
                            print(f'[{it}] gradle constraint from {g}:{a}:{v}: pin {target[0]}:{target[1]}:{cv} (was {winners[target][1]})')
                            pin(pins, target[0], target[1], cv); changed = True
        if not changed:
            break
    else:
        sys.exit('did not converge')
    # which modules the main (non-test) graph needs: same pins, test roots removed
    full_direct = direct
    write_pom([d for d in direct if d[0] != 'test'], pins)
    rc, log, tree = run_tree()
    assert rc == 0, log[-3000:]
    main_names = set()
    for line in tree.splitlines()[1:]:
        m = COORD.search(line)
        if m and 'omitted' not in line: main_names.add(m.groups()[:2])
    write_pom(full_direct, pins)
    # packaging from each winner's POM decides the type
    rows = []
    for (g, a), (t, v, s) in sorted(winners.items()):
        s = 'compile' if (g, a) in main_names else 'test'
        # KMP root modules (ui, runtime, collection, kotlin-stdlib-common...) carry only metadata
        # when a platform artifact (-android / -jvm) is present
        if (g, a + '-android') in winners or (g, a + '-jvm') in winners or a == 'kotlin-stdlib-common':
            continue
        pom = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
        pk = 'jar'
        try:
            root = ET.parse(pom).getroot()
            ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
            e = root.find('m:packaging', ns)
            if e is None: e = root.find('packaging')
            if e is not None and e.text: pk = e.text.strip()
        except Exception as ex:
            print('warn: no pom for', g, a, v, ex)
        if pk == 'bundle': pk = 'jar'
        if pk == 'pom':
            continue  # BOM / relocation-only modules
        if g.startswith(('org.jetbrains.compose', 'org.jetbrains.androidx', 'org.jetbrains.skiko')):
            continue  # Coil's desktop/multiplatform modules: Gradle swaps them for androidx ones
        # kotlin-stdlib-common etc. have only metadata; skip modules Maven would not put on a class path
        rows.append((s, g, a, pk, v))
    with open(os.path.join(HERE, 'resolved.txt'), 'w') as f:
        for r in rows: f.write('%s %s:%s:%s:%s\n' % r)
    block = ''.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{t}</type><scope>{"compile" if s in ("compile", "runtime") else s}</scope>'
        f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for s, g, a, t, v in rows)
    if os.path.exists(POM):
        txt = open(POM).read()
        new = re.sub(r'(<!-- BEGIN generated by tools/resolve-deps.py -->\n).*?(\s*<!-- END generated -->)',
                     lambda m: m.group(1) + block.rstrip('\n') + m.group(2), txt, flags=re.S)
        open(POM, 'w').write(new)
    print(f'{len(rows)} modules ({sum(1 for r in rows if r[3]=="aar")} aar)')

main()
