#!/usr/bin/env python3
"""Computes excluded-files.txt: the files of src/main/java that don't compile yet.

Starts from the current list (or from none with --all), compiles the included Kotlin files (kotlinc,
seeing the Java sources) and then the Java files (JDK 25's javac, --release 17, which reports every
error where javac 17 drops many), moves each file with an error onto the list, and repeats until
both compile. A stand-in in stubs/ that uses an excluded file is listed too, as stubs/<path>; the
generated R is never excluded: an error there stops the run.
Needs: `mvn -q install -pl deps -am` and `mvn -q generate-sources -pl app` run once (R and the class path).
Usage: tools/find-exclusions.py [--all]
"""
import glob, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
TEST = os.path.join(ROOT, 'src/test/java')
STUBS = os.path.join(ROOT, 'stubs')
T = os.path.join(ROOT, 'app/target')
RDIR = os.path.join(T, 'generated-sources/r')
LIST = os.path.join(ROOT, 'excluded-files.txt')
JAVAC = (glob.glob('/usr/lib/jvm/temurin-25-*/bin/javac') or ['javac'])[0]


def arg(name, default=None):
    return sys.argv[sys.argv.index(name) + 1] if name in sys.argv else default


def all_sources():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def classpath(scope='compile'):
    f = os.path.join(T, 'classpath.txt' if scope == 'compile' else 'test-classpath.txt')
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', '-f', os.path.join(ROOT, 'app/pom.xml'), 'dependency:build-classpath',
                        '-Dmdep.includeScope=' + scope, '-Dmdep.outputFile=' + f], check=True)
    return open(f).read().strip()


EXCLUDED = set()


def stub_files(ext):
    return [os.path.join(d, f) for d, _, fs in os.walk(STUBS) for f in fs if f.endswith(ext)
            and 'stubs/' + os.path.relpath(os.path.join(d, f), STUBS) not in EXCLUDED]


def rel(path):
    path = os.path.realpath(os.path.join(ROOT, path))
    if path.startswith(SRC + '/'):
        return os.path.relpath(path, SRC)
    if path.startswith(TEST + '/'):
        return 'test/' + os.path.relpath(path, TEST)
    if path.startswith(STUBS + '/'):
        return 'stubs/' + os.path.relpath(path, STUBS)
    return None


def run_kotlin(included, cp, out):
    shutil.rmtree(out, ignore_errors=True)
    kt = [os.path.join(SRC, f) for f in included if f.endswith('.kt')] + stub_files('.kt')
    if not kt:
        return set(), []
    kcp = arg('--kotlin-cp', os.path.join(T, 'kotlinc-classpath.txt'))
    javaroots = [os.path.join(SRC, f) for f in included if f.endswith('.java')] + stub_files('.java')
    with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False) as a:
        a.write('\n'.join(['-d', out, '-classpath', cp, '-jvm-target', '17', '-nowarn', '-no-stdlib', '-no-reflect',
                          '-Xnullability-annotations=@android.annotation:ignore']
                          + ['"%s"' % p for p in kt + javaroots] + ['"%s"' % RDIR]))
    p = subprocess.run(['java', '-Xmx10g', '-cp', open(kcp).read().strip(),
                        'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + a.name],
                       capture_output=True, text=True, cwd=ROOT)
    bad, other = set(), []
    for line in (p.stdout + p.stderr).splitlines():
        m = re.match(r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):\d+:\d+:? (?:error: )?(.*)', line)
        if line.startswith('e: ') or ' error: ' in line:
            if m and rel(m.group(1)):
                bad.add(rel(m.group(1)))
            else:
                other.append(line)
    if p.returncode != 0 and not bad:
        other.append('kotlinc exit %d' % p.returncode)
        other.extend((p.stdout + p.stderr).splitlines()[-20:])
    return bad, other


def run_javac(included, cp, kout, out, tests=None):
    shutil.rmtree(out, ignore_errors=True)
    if tests is not None:
        files = [os.path.join(TEST, f) for f in tests]
    else:
        files = [os.path.join(SRC, f) for f in included if f.endswith('.java')] + stub_files('.java')
        files += [os.path.join(d, f) for d, _, fs in os.walk(RDIR) for f in fs if f.endswith('.java')]
    with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False) as a:
        a.write('\n'.join('"%s"' % f for f in files))
    p = subprocess.run([JAVAC, '-J-Xmx10g', '--release', '17', '-encoding', 'UTF-8', '-nowarn', '-proc:none',
                        '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-implicit:none',
                        '-d', out, '-cp', cp + ':' + kout, '@' + a.name], capture_output=True, text=True)
    bad, other = set(), []
    for line in p.stderr.splitlines():
        m = re.match(r'^(/[^:]+\.java):\d+: error: ', line)
        if m:
            r = rel(m.group(1))
            if r:
                bad.add(r)
            else:
                other.append(line)
    if p.returncode != 0 and not bad and not other:
        other.extend(p.stderr.splitlines()[-20:])
    return bad, other


def main():
    srcs = all_sources()
    computed, fixed = read_list()
    excluded = fixed | (set() if '--all' in sys.argv else computed)
    cp = classpath()
    work = tempfile.mkdtemp(prefix='excl')
    while True:
        included = [f for f in srcs if f not in excluded]
        kout = os.path.join(work, 'kotlin')
        while True:
            EXCLUDED.clear(); EXCLUDED.update(excluded)
            bad, other = run_kotlin(included, cp, kout)
            if other:
                print('\n'.join(other[:40]))
            if not bad:
                if other:
                    sys.exit('kotlinc failed outside src/main/java')
                break
            excluded |= bad
            included = [f for f in srcs if f not in excluded]
            print('kotlin: excluded %d more, %d included' % (len(bad), len(included)), flush=True)
        EXCLUDED.clear(); EXCLUDED.update(excluded)
        bad, other = run_javac(included, cp, kout, os.path.join(work, 'java'))
        if other:
            print('\n'.join(other[:60]))
            sys.exit('javac failed outside src/main/java')
        if not bad:
            break
        excluded |= bad
        print('javac: excluded %d more, %d included' % (len(bad), len(srcs) - len(excluded)), flush=True)
        write(excluded)
    tests = sorted(os.path.relpath(os.path.join(d, f), TEST) for d, _, fs in os.walk(TEST) for f in fs
                   if f.endswith('.java'))
    while True:
        todo = [t for t in tests if 'test/' + t not in excluded]
        if not todo:
            break
        bad, other = run_javac(None, classpath('test') + ':' + os.path.join(work, 'java'), kout,
                               os.path.join(work, 'test'), todo)
        if other:
            print('\n'.join(other[:20]))
        if not bad:
            break
        excluded |= bad
        print('tests: excluded %s' % ' '.join(sorted(bad)), flush=True)
    write(excluded)
    print('done: %d of src/main/java included; %d entries excluded' % (len([f for f in srcs if f not in excluded]),
                                                                     len(excluded)))


MARK = '# Kept out on purpose (the README says why); tools/find-exclusions.py keeps these lines:'


def read_list():
    computed, fixed, cur = set(), set(), None
    cur = computed
    for l in (open(LIST) if os.path.exists(LIST) else []):
        if l.startswith(MARK[:20]):
            cur = fixed
        elif l.strip() and not l.startswith('#'):
            cur.add(l.strip())
    return computed, fixed


def write(excluded):
    fixed = read_list()[1]
    with open(LIST, 'w') as f:
        f.write('# Files of src/main/java (test files: test/<path under src/test/java>) kept out of the build until\n'
                '# what they use compiles; computed by tools/find-exclusions.py.\n')
        f.write(''.join(x + '\n' for x in sorted(excluded - fixed)))
        f.write(MARK + '\n' + ''.join(x + '\n' for x in sorted(fixed)))


if __name__ == '__main__':
    main()
