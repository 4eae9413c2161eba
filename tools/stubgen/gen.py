#!/usr/bin/env python3
"""Stand-in generator for the ad SDK internals: reads the javac diagnostics (Diag.java) of the com.anythink sources and
writes, into target/stubgen/stubs, one stand-in a missing class with the members its callers use (types from the call
sites). Run through tools/stubgen/run.sh; tools/stubgen/land.sh picks the stand-ins a set of folders needs."""
import json, os, re, sys, collections
ROOT = os.getcwd()
SRC = ROOT + '/src/main/java'
STUBS = ROOT + '/target/stubgen/stubs'
MODEL = ROOT + '/target/stubgen/model.json'
HEAD = '// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.'
model = json.load(open(MODEL)) if os.path.exists(MODEL) else {}
MEMBERS = {}
for _c in model.values():
    for _k in [k for k, v in _c['methods'].items() if ' ' in v['ret'] or '.public' in v['ret'] or '.protected' in v['ret']]:
        del _c['methods'][_k]
JL = {'String','Object','Integer','Long','Boolean','Double','Float','Short','Byte','Character','Runnable','Thread','Exception','Throwable','RuntimeException','Class','Void','Number','Math','System','Iterable','Comparable','CharSequence','StringBuilder','Error','Override','Deprecated','SuppressWarnings','Enum','Cloneable','AutoCloseable','InterruptedException','IllegalArgumentException','IllegalStateException'}
PRIM = {'int','long','boolean','double','float','short','byte','char','void'}
filecache = {}
IMPL = set()
def src_lines(p):
    if p not in filecache:
        filecache[p] = open(p, encoding='utf-8', errors='replace').read().expandtabs(8).split('\n')
    return filecache[p]
def pkg_of_file(p):
    for l in src_lines(p)[:40]:
        m = re.match(r'\s*package\s+([\w.]+)\s*;', l)
        if m: return m.group(1)
    return ''
def imports(p):
    d = {}
    for l in src_lines(p):
        m = re.match(r'\s*import\s+([\w.]+)\.(\w+)\s*;', l)
        if m: d[m.group(2)] = m.group(1) + '.' + m.group(2)
    return d
def exists_src(fq):
    path = fq.replace('.', '/')
    return os.path.exists(SRC + '/' + path + '.java') or os.path.exists(SRC + '/' + path + '.kt')
def handwritten(fq):
    f = STUBS + '/' + fq.replace('.', '/') + '.java'
    return os.path.exists(f) and fq not in model
def is_stub(fq):
    return fq in model
def dollar_ok(fq):
    """Outer$N stand-ins only where Outer's own anonymous classes can't take the same binary name"""
    simple = fq.split('.')[-1]
    if '$' not in simple: return True
    outer = SRC + '/' + fq.rsplit('.', 1)[0].replace('.', '/') + '/' + simple.split('$')[0] + '.java'
    return os.path.exists(outer) and not re.search(r'\bnew\s+[\w.<>]+\s*\([^;{]*\)\s*\{', open(outer, errors='replace').read())
def stubbable(fq):
    return fq.startswith('com.anythink.') and not exists_src(fq) and not handwritten(fq) and dollar_ok(fq)
def ensure(fq, kind=None):
    if fq in model:
        if kind == 'interface' and model[fq]['kind'] == 'class' and not model[fq]['ctors'] and not model[fq]['fields']:
            model[fq]['kind'] = 'interface'
        return True
    if not stubbable(fq): return False
    model[fq] = {'kind': kind or 'class', 'methods': {}, 'fields': {}, 'ctors': [], 'nested': [], 'ext': None}
    return True
def resolve_simple(name, p):
    """simple type name used in file p -> fqcn or None"""
    if name in PRIM: return name
    imp = imports(p)
    if name in imp: return imp[name]
    if name in JL: return 'java.lang.' + name
    pk = pkg_of_file(p)
    return pk + '.' + name
def qualify_type(t, p):
    t = re.sub(r'\b(final)\s+', '', t.strip())
    def rep(m):
        w = m.group(0)
        if w in PRIM or w in ('extends','super'): return w
        if len(w) == 1 and w.isupper(): return 'Object'
        return resolve_simple(w, p)
    # only first identifier of dotted chains
    return re.sub(r'(?<![\w.])[A-Za-z_]\w*', rep, t)
def kind_from_usage(simple, p):
    txt = '\n'.join(src_lines(p))
    if re.search(r'implements\s+[\w\s,.<>]*\b' + re.escape(simple) + r'\b', txt) or re.search(r'interface\s+\w+\s+extends\s+[\w\s,.<>]*\b' + re.escape(simple) + r'\b', txt):
        return 'interface'
    return None
def erase(t):
    t = t.strip()
    if t in ('<nulltype>', 'compiler.misc.type.null') or t.startswith('<any>') or 'capture#' in t: return 'java.lang.Object'
    m = re.match(r'<anonymous ([\w.$]+)(<.*>)?>', t)
    if m: t = m.group(1)
    t = re.sub(r'<.*>', '', t)
    t = re.sub(r'\$(?![0-9])', '.', t)
    if t.startswith('compiler.misc') or t == '': return 'java.lang.Object'
    if 'intersection' in t: return 'java.lang.Object'
    return t
def split_types(s):
    s = s.strip()
    if s.startswith('[') and s.endswith(']'): s = s[1:-1]
    if not s: return []
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch == '<': depth += 1
        if ch == '>': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur); cur = ''
        else: cur += ch
    out.append(cur)
    return [erase(x) if re.fullmatch(r'[\w.$<>\[\], ?]+', x.strip()) and ' ' not in erase(x) else 'java.lang.Object' for x in out]
def call_context(p, line, col, name):
    """returns (static_hint_qualifier_text, ret) ret: 'void','boolean','int','T','SELF','ITER:<type>'"""
    L = src_lines(p)
    text = L[line-1]
    i = text.find(name + '(', max(0, col-2))
    if i < 0: i = text.find(name, max(0, col - 2))
    if i < 0: return None, 'T'
    before = text[:i]
    qual = re.search(r'([\w.$]+)\s*\.\s*$', before)
    q = qual.group(1) if qual else ''
    # find end of call
    rest = '\n'.join([text[i:]] + L[line:line+15])
    j = rest.find('(')
    depth = 0; k = j
    while k < len(rest):
        c = rest[k]
        if c == '(': depth += 1
        elif c == ')':
            depth -= 1
            if depth == 0: break
        k += 1
    after = rest[k+1:].lstrip()
    pre = before[:len(before) - (len(qual.group(0)) if qual else 0)].rstrip()
    while True:
        mm = re.search(r'[\w$]+\s*(?:\([^()]*(?:\([^()]*\)[^()]*)*\))?\s*\.\s*$', pre)
        if not mm or mm.start() == len(pre): break
        pre = pre[:mm.start()].rstrip()
    if after.startswith('.'):
        return q, 'CHAIN'
    if re.match(r'(>=|<=|[<>+\-*/%](?!=)|==\s*-?\d|!=\s*-?\d)', after) and not re.match(r'\+\s*"', after):
        return q, 'int'
    if re.match(r'(==|!=)', after): return q, 'T'
    if re.search(r'([-*/%<>]|[<>]=|[-+*/]=|[^+"]\s*\+)\s*$', pre) and not re.search(r'"\s*\+\s*$', pre) and not re.search(r'(->|<[\w.]*>?)\s*$', pre) and re.match(r'[);,?:&|]', after):
        return q, 'int'
    if re.search(r'\breturn\s*$', pre) and re.match(r';', after):
        for k in range(line - 1, max(0, line - 200), -1):
            mm = re.match(r'\s*(?:(?:public|private|protected|static|final|synchronized)\s+)*([\w.<>\[\]]+)\s+\w+\s*\([^)]*\)\s*(?:throws [\w., ]+)?\s*\{', L[k - 1])
            if mm:
                if mm.group(1) in ('int', 'long', 'boolean', 'double', 'float', 'String'): return q, qualify_type(mm.group(1), p)
                break
    if (re.search(r'(\bif\s*\(|\bwhile\s*\(|!|&&|\|\|)\s*$', pre) and re.match(r'(\)|&&|\|\||\?)', after)) or re.match(r'(&&|\|\||\?)', after):
        return q, 'boolean'
    if re.search(r'\bswitch\s*\($', pre): return q, 'int!'
    m = re.search(r'for\s*\(\s*(?:final\s+)?([\w.<>,\s]+?)\s+\w+\s*:\s*$', pre)
    if m: return q, 'ITER:' + m.group(1)
    if re.search(r'(\.(append|put|putExtra|valueOf|equals|d|e|i|w)|new\s+File)\(\s*(?:[^()]*,\s*)?$', pre) and re.match(r'[),]', after):
        return q, 'java.lang.String'
    if re.search(r'TextUtils\s*\.\s*(equals|isEmpty)\(\s*(?:[^()]*,\s*)?$', pre) and re.match(r'[),]', after):
        return q, 'STRING!'
    if after.startswith(';') and (pre.strip() == '' or pre.endswith(';') or pre.endswith('{') or pre.endswith('}') or re.search(r'(else|->)$', pre)):
        return q, 'void'
    return q, 'T'
def add_method(fq, name, params, static, ret):
    c = model[fq]
    key = name + '(' + ','.join(params) + ')'
    strong = ret in ('STRING!', 'int!')
    if strong: ret = {'STRING!': 'java.lang.String', 'int!': 'int'}[ret]
    if static and name in ('getInstance', 'forContext', 'instance', 'obtain', 'getDefault', 'with') and c['kind'] == 'class': ret = fq
    if ret in ('T', 'void') and re.fullmatch(r'get(Read|Write|Readable|Writable|Writeable)(Database|Db)', name): ret = 'android.database.sqlite.SQLiteDatabase'
    if ret in ('T', 'void') and name in ('getContext', 'getAppContext', 'getApplicationContext'): ret = 'android.content.Context'
    if ret in ('T', 'void', 'int') and name in ('decode', 'encode', 'decodeString', 'encodeString', 'md5', 'toHexString', 'base64Encode', 'base64Decode', 'encrypt', 'decrypt'): ret = 'java.lang.String'
    if key in c['methods']:
        old = c['methods'][key]
        if static and not old['static']: old['static'] = True
        if old.get('override'): return
        if old['ret'] in ('T', 'void') and ret == fq: old['ret'] = ret
        elif old['ret'] == 'T' and (ret == 'boolean' or strong): old['ret'] = ret
        elif old['ret'] == 'void' and ret != 'void': old['ret'] = ret
        return
    if c.get('ext') and c['ext'] not in model and declared_in_src_chain(c['ext'], name): return
    c['methods'][key] = {'name': name, 'params': params, 'static': static, 'ret': ret}
NAMED = {'context': 'android.content.Context', 'mContext': 'android.content.Context', 'appContext': 'android.content.Context', 'ctx': 'android.content.Context',
         'activity': 'android.app.Activity', 'handler': 'android.os.Handler', 'mHandler': 'android.os.Handler'}
def field_type_from_context(p, line, col, name):
    if name in NAMED: return NAMED[name]
    text = src_lines(p)[line-1]
    i = text.find(name, max(0, col-2))
    after = text[i+len(name):].lstrip() if i >= 0 else ''
    before = text[:i] if i >= 0 else ''
    if re.search(r'\bcase\s+[\w.]*$', before): return 'CASEINT'
    m = re.search(r'(?:^|[;{(])\s*(?:final\s+)?([A-Z][\w.<>]*|int|long|boolean|double|float)\s+\w+\s*=\s*(?:\([^()]*\)\s*)?[\w.]*$', before)
    if m: return ('TYPE', m.group(1))
    mb = re.search(r'(?:^|[;{]|\bthis\s*\.)\s*(\w+)\s*=\s*(?:\([^()]*\)\s*)?[\w.]*$', before)
    if mb and re.match(r'\s*;', after):
        for k in list(range(line - 1, max(0, line - 60), -1)) + list(range(1, len(src_lines(p)) + 1)):
            md = re.search(r'\b(int|long|boolean|double|float|String|[A-Z][\w.]*(?:<[^()=;]*>)?)\s+' + mb.group(1) + r'\b\s*[,)=;]', src_lines(p)[k - 1])
            if md: return qualify_type(md.group(1), p)
    mm = re.search(r'Math\.(?:max|min)\(\s*-?\d+(L?)\s*,\s*[\w.]*$', before) or re.search(r'Math\.(?:max|min)\(\s*[\w.]*$', before)
    if mm: return 'long' if mm.groups() and mm.group(1) else 'int'
    m = re.match(r'=(?!=)\s*(.*)', after)
    if m:
        rhs = m.group(1)
        mv = re.match(r'(\w+)\s*;', rhs)
        if mv:
            L = src_lines(p)
            for k in range(line - 1, max(0, line - 60), -1):
                md = re.search(r'\b(int|long|boolean|double|float|String|[A-Z][\w.]*(?:<[^()=;]*>)?)\s+' + mv.group(1) + r'\b\s*[,)=;]', L[k - 1])
                if md: return qualify_type(md.group(1), p)
        for pat, t in ((r'[\w.]*opt(Int|Long|Boolean|Double|String)\(', None), (r'[\w.]*get(Int|Long|Boolean|Double|String)\(', None),
                       (r'-?\d+[lL]\s*;', 'long'), (r'-?\d+\s*;', 'int'), (r'-?\d+\.\d+[dD]?\s*;', 'double'), (r'(true|false)\s*;', 'boolean'),
                       (r'"', 'java.lang.String'), (r'System\.currentTimeMillis\(\)', 'long'), (r'\(int\)', 'int'), (r'\(long\)', 'long'), (r'\(double\)', 'double')):
            mm = re.match(pat, rhs)
            if mm:
                if t: return t
                return {'Int': 'int', 'Long': 'long', 'Boolean': 'boolean', 'Double': 'double', 'String': 'java.lang.String'}[mm.group(1)]
    if re.match(r'(>=|<=|[<>\-*/%&|](?!&|\|)|==\s*-?\d|!=\s*-?\d)', after) or re.search(r'(==|!=|[<>]=?|[-*/%])\s*[\w.]*$', before.rstrip()): return 'int'
    if re.search(r'(\bif\s*\(|!|&&|\|\|)\s*[\w.]*$', before): return 'boolean'
    return 'STRW'
def process(diags):
    n = 0
    for r in diags:
        p, line, col, code, args = r[0], int(r[1]), int(r[2]), r[3], r[4] if len(r) > 4 else ''
        if not p.startswith(SRC) and not (p.startswith(STUBS) and code == 'compiler.err.does.not.override.abstract'): continue
        a = [x.strip() for x in args.split(' | ')]
        for x, y in re.findall(r'inconvertible\.types: ([\w.$<>]+) \| ([\w.$<>]+)\)', args):
            n += supertype(erase(x), erase(y))
        try:
            text = src_lines(p)[line-1] if line > 0 else ''
            if code == 'compiler.err.cant.resolve.location' and a[0] == 'kindname.class' and 'kindname.package' in args:
                pk = re.search(r'kindname.package \| ([\w.]+)', args).group(1)
                fq = pk + '.' + a[1]
                n += ensure(fq, kind_from_usage(a[1], p))
            elif code == 'compiler.err.doesnt.exist':
                pk = a[0]
                m = re.match(re.escape(pk) + r'\s*\.\s*(\w+)', text[col-1 - len(pk) if text[col-1:col] == '.' else col-1:].lstrip()) or re.search(re.escape(pk) + r'\s*\.\s*(\w+)', text)
                if not m: continue
                if '.' in pk or pk[0].islower() and pk.startswith('com'):
                    if pk.startswith('com.anythink'):
                        n += ensure(pk + '.' + m.group(1), kind_from_usage(m.group(1), p))
                    continue
                if pk[0].isupper():
                    outer = resolve_simple(pk, p)
                    if ensure(outer):
                        nested = m.group(1)
                        if nested not in model[outer]['nested']:
                            model[outer]['nested'].append(nested); n += 1
                        ensure(outer + '.' + nested)
            elif code in ('compiler.err.cant.resolve.location', 'compiler.err.cant.resolve') and a[0] in ('kindname.class', 'kindname.variable') and not (a[0] == 'kindname.variable' and 'compiler.misc.location.1' in args) and (a[1][:1].isupper() and (a[0] == 'kindname.class' or re.search(r'\b' + a[1] + r'\s*\.', text)) or a[1] in imports(p)):
                loc = re.search(r'kindname.class \| ([\w.$]+)', args)
                if a[0] == 'kindname.variable' and loc and is_stub(loc.group(1)) and a[1] not in imports(p):
                    raise KeyError('field')
                fq = resolve_simple(a[1], p)
                if fq.startswith('com.anythink'):
                    n += ensure(fq, kind_from_usage(a[1], p))
            elif code == 'compiler.err.cant.resolve.location.args' and a[0] == 'kindname.method':
                m = re.search(r'kindname.(?:class|interface) \| ([\w.$]+)', args) or re.search(r'kindname.variable \| [\w$]+ \| ([\w.$]+)', args)
                if not m: continue
                fq = erase(m.group(1))
                inherited = False
                if fq not in model:
                    if declared_in_src_chain(fq, a[1]): continue
                    fq = stub_super(fq) or fq; inherited = True
                if fq not in model:
                    if exists_src(fq) and fq.startswith('com.anythink.') and not re.search(r'import\s+static\s+[\w.]+\.' + a[1] + r'\s*;', '\n'.join(src_lines(p))):
                        q, ret = call_context(p, line, col, a[1])
                        static = q in (fq.split('.')[-1], fq) or (q == '' and 'compiler.misc.location:' in args and not re.search(r'[)\w]\s*\.\s*' + a[1] + r'\s*\(', text))
                        mm = MEMBERS.setdefault(fq, {'methods': {}, 'fields': {}})['methods']
                        key = a[1] + '(' + ','.join(split_types(a[3])) + ')'
                        if key not in mm: mm[key] = {'name': a[1], 'params': split_types(a[3]), 'static': static, 'ret': 'T' if ret == 'CHAIN' else 'java.lang.String' if ret == 'STRING!' else 'int' if ret == 'int!' else ret}
                    continue
                params = split_types(a[3])
                q, ret = call_context(p, line, col, a[1])
                simple = fq.split('.')[-1]
                static = (q == simple or q == fq) and 'kindname.class' in args and not inherited
                if ret == 'CHAIN':
                    ret = fq if static and (not params or a[1] in ('getInstance', 'forContext', 'instance', 'obtain', 'getDefault', 'with')) else 'T'
                add_method(fq, a[1], params, static, ret); n += 1
            elif code == 'compiler.err.cant.resolve.location' and a[0] == 'kindname.variable' and 'compiler.misc.location:' in args \
                    and re.search(r'(?<![\w.])' + re.escape(a[1]) + r'\s*\.\s*\w+\s*\(', text) \
                    and not re.search(r'[\w>\]]\s+' + re.escape(a[1]) + r'\s*[=;,)]', '\n'.join(src_lines(p))) and stubbable(pkg_of_file(p) + '.' + a[1]):
                n += ensure(pkg_of_file(p) + '.' + a[1])
            elif code == 'compiler.err.cant.resolve.location' and a[0] == 'kindname.variable':
                m = re.search(r'kindname.(?:class|interface) \| ([\w.$]+)', args) or re.search(r'kindname.variable \| [\w$]+ \| ([\w.$]+)', args)
                if not m: continue
                fq = erase(m.group(1))
                if fq not in model and not declared_in_src_chain(fq, a[1]): fq = stub_super(fq) or fq
                if fq not in model:
                    if exists_src(fq) and fq.startswith('com.anythink.') and not declared_in_src_chain(fq, a[1]):
                        ft = field_type_from_context(p, line, col, a[1])
                        if isinstance(ft, tuple): ft = qualify_type(ft[1], p)
                        st = re.search(r'\b' + fq.split('.')[-1] + r'\s*\.\s*' + a[1] + r'\b', text) is not None
                        MEMBERS.setdefault(fq, {'methods': {}, 'fields': {}})['fields'].setdefault(a[1], {'type': ft, 'static': st})
                    continue
                static = 'compiler.misc.location:' in args and fq == erase(m.group(1))
                ft = field_type_from_context(p, line, col, a[1])
                if isinstance(ft, tuple): ft = qualify_type(ft[1], p)
                c = model[fq]
                if a[1] not in c['fields']:
                    c['fields'][a[1]] = {'static': static, 'type': ft}; n += 1
                elif c['fields'][a[1]]['type'] == 'STRW' and ft != 'STRW':
                    c['fields'][a[1]]['type'] = ft; n += 1
            elif code == 'compiler.err.cant.apply.symbol' and a[0] == 'kindname.constructor':
                fq = erase(a[5])
                if fq in model:
                    ps = split_types(a[3])
                    if ps not in model[fq]['ctors']:
                        model[fq]['ctors'].append(ps); n += 1
            elif code == 'compiler.err.cant.apply.symbol' and a[0] == 'kindname.method':
                fq = erase(a[5])
                if fq in model:
                    q, ret = call_context(p, line, col, a[1])
                    simple = fq.split('.')[-1]
                    static = q == simple or q == fq
                    if ret == 'CHAIN': ret = 'T'
                    add_method(fq, a[1], split_types(a[3]), static, ret); n += 1
            elif code == 'compiler.err.cant.apply.symbols' and a[1] in ('add', 'offer', 'push', 'addFirst', 'addLast') and len(split_types(a[2])) == 1:
                mv = re.search(r'(\w+)\s*\.\s*' + a[1] + r'\s*\(', text)
                if mv:
                    for l2 in src_lines(p):
                        md = re.search(r'\b(?:List|ArrayList|Set|HashSet|Queue|Deque|LinkedList|Collection|CopyOnWriteArrayList|LinkedBlockingQueue)\s*<\s*([\w.]+)\s*>\s+' + mv.group(1) + r'\b', l2)
                        if md:
                            n += supertype(split_types(a[2])[0], qualify_type(md.group(1), p)); break
            elif code == 'compiler.err.cant.apply.symbols' and a[1] in ('postDelayed', 'post', 'removeCallbacks', 'execute', 'submit', 'postAtFrontOfQueue', 'runOnUiThread'):
                ps = split_types(a[2])
                if ps and ps[0] in model: n += supertype(ps[0], 'java.lang.Runnable')
            elif code == 'compiler.err.cant.apply.symbols' and a[0] == 'kindname.constructor' and a[1] in ('ThreadPoolExecutor', 'ScheduledThreadPoolExecutor'):
                for t in split_types(a[2]):
                    if t in model and t.endswith('Factory'): n += supertype(t, 'java.util.concurrent.ThreadFactory')
                    elif t in model or t.replace('.', '/') and t.rsplit('.', 1)[0] in model:
                        if 'Reject' in t and t in model: n += supertype(t, 'java.util.concurrent.RejectedExecutionHandler')
            elif code == 'compiler.err.cant.resolve' and a[0] == 'kindname.variable' and re.search(r'\bthis\s*\.\s*' + a[1] + r'\b', text):
                fq = loc_of(p)
                sup = stub_super(fq)
                ft = field_type_from_context(p, line, col, a[1])
                if isinstance(ft, tuple): ft = qualify_type(ft[1], p)
                if sup:
                    if a[1] not in model[sup]['fields']: model[sup]['fields'][a[1]] = {'static': False, 'type': ft}; n += 1
                    elif model[sup]['fields'][a[1]]['type'] == 'STRW' and ft != 'STRW': model[sup]['fields'][a[1]]['type'] = ft; n += 1
                elif exists_src(fq) and fq.startswith('com.anythink.'):
                    MEMBERS.setdefault(fq, {'methods': {}, 'fields': {}})['fields'].setdefault(a[1], {'type': ft, 'static': False})
            elif code == 'compiler.err.non-static.cant.be.ref':
                mo = re.match(r'(?:<[^>]*>)?(\w+)(?:\((.*)\))?$', a[1])
                if mo:
                    mq = next((x for x in re.finditer(r'\b([A-Za-z_]\w*)\s*\.\s*' + mo.group(1) + r'\b', text) if resolve_simple(x.group(1), p) in model), None)
                    fq = resolve_simple(mq.group(1), p) if mq else None
                    if fq in model:
                        for k, mm in model[fq]['methods'].items():
                            if mm['name'] == mo.group(1) and not mm.get('override'): mm['static'] = True; n += 1
                        if mo.group(1) in model[fq]['fields']: model[fq]['fields'][mo.group(1)]['static'] = True; n += 1
            elif code == 'compiler.err.override.incompatible.ret':
                mo = re.match(r'\(compiler\.misc\.cant\.override: (?:<[^>]*>)?(\w+)\((.*?)\) \| ([\w.$]+) \| (?:<[^>]*>)?\w+\((.*?)\) \| ([\w.$]+)\) \| ([\w.$<>\[\]]+) \|', args)
                if mo:
                    sub, sup, rt = erase(mo.group(3)), erase(mo.group(5)), mo.group(6)
                    key = mo.group(1) + '(' + ','.join(split_types(mo.group(4))) + ')'
                    if sup in model and key in model[sup]['methods'] and sub not in model:
                        model[sup]['methods'][key]['ret'] = erase(rt); model[sup]['methods'][key]['override'] = True; n += 1
                    elif sub in model and key in model[sub]['methods'] and sup not in model:
                        model[sub]['methods'][key]['ret'] = erase(args.rsplit(' | ', 1)[1]); n += 1
            elif code == 'compiler.err.type.doesnt.take.params':
                fq = erase(a[0])
                if fq in model:
                    mm = re.search(re.escape(fq.split('.')[-1]) + r'\s*<', text)
                    k = 1
                    if mm:
                        depth, j = 0, mm.end() - 1
                        for j in range(mm.end() - 1, len(text)):
                            if text[j] == '<': depth += 1
                            elif text[j] == '>':
                                depth -= 1
                                if depth == 0: break
                            elif text[j] == ',' and depth == 1: k += 1
                    if model[fq].get('tparams', 0) < k: model[fq]['tparams'] = k; n += 1
            elif code == 'compiler.err.method.does.not.override.superclass':
                n += override(p, line)
            elif code == 'compiler.err.does.not.override.abstract':
                fq = erase(a[0])
                if fq in model and model[fq]['kind'] == 'class':
                    m = re.match(r'(\w+)\((.*)\)', a[1])
                    sup = erase(a[2])
                    ret = next((x['ret'] for x in model[sup]['methods'].values() if x['name'] == m.group(1)), 'T') if sup in model else 'void'
                    if m.group(1) == 'call': ret = 'java.lang.Object'
                    add_method(fq, m.group(1), split_types(m.group(2)), False, ret); n += 1
                    model[fq]['methods'][m.group(1) + '(' + ','.join(split_types(m.group(2))) + ')']['override'] = True
        except (KeyError, IndexError, AttributeError) as e:
            pass
    return n
JIFACE = {'java.lang.Runnable', 'java.util.concurrent.Callable', 'java.lang.Comparable', 'java.lang.CharSequence', 'java.io.Serializable',
          'android.view.View.OnClickListener', 'android.view.View.OnTouchListener', 'java.lang.Iterable', 'java.util.List', 'java.util.Map',
          'android.content.DialogInterface.OnClickListener', 'android.os.Parcelable', 'java.lang.reflect.InvocationHandler',
          'android.app.Application.ActivityLifecycleCallbacks', 'android.content.ComponentCallbacks', 'android.content.ComponentCallbacks2',
          'android.os.Handler.Callback', 'android.view.View.OnAttachStateChangeListener', 'android.view.ViewTreeObserver.OnGlobalLayoutListener',
          'android.text.TextWatcher', 'android.hardware.SensorEventListener', 'android.location.LocationListener',
          'android.content.DialogInterface.OnDismissListener', 'android.content.DialogInterface.OnShowListener', 'java.util.concurrent.ThreadFactory',
          'java.util.Comparator', 'java.util.concurrent.RejectedExecutionHandler', 'java.io.Closeable', 'java.lang.AutoCloseable', 'java.util.concurrent.Executor', 'android.view.View.OnLongClickListener'}
def is_iface(fq):
    if fq in model: return model[fq]['kind'] == 'interface'
    if fq in JIFACE: return True
    path = SRC + '/' + fq.replace('.', '/') + '.java'
    return os.path.exists(path) and re.search(r'\binterface\s+' + fq.split('.')[-1] + r'\b', open(path, errors='replace').read()) is not None
def stub_super(fq):
    """src class fq (top level) -> the stand-in it extends, directly or through other src classes"""
    for _ in range(5):
        path = SRC + '/' + fq.replace('.', '/') + '.java'
        if not os.path.exists(path): return None
        m = re.search(r'\bclass\s+' + re.escape(fq.split('.')[-1]) + r'\b[^{]*?\bextends\s+([\w.]+)', open(path, errors='replace').read())
        if not m: return None
        fq = resolve_simple(m.group(1), path)
        if fq in model: return fq
    return None
def declared_in_src_chain(fq, name):
    for _ in range(6):
        path = SRC + '/' + fq.replace('.', '/') + '.java'
        if not os.path.exists(path): path = ROOT + '/stubs/' + fq.replace('.', '/') + '.java'
        if not os.path.exists(path): return False
        txt = open(path, errors='replace').read()
        if re.search(r'[\w>\]]\s+' + re.escape(name) + r'\s*\(', txt): return True
        m = re.search(r'\bclass\s+' + re.escape(fq.split('.')[-1]) + r'\b[^{]*?\bextends\s+([\w.]+)', txt)
        if not m: return False
        fq = resolve_simple(m.group(1), path)
    return False
def chain_has(fq, x):
    for _ in range(10):
        if fq == x: return True
        if fq in model:
            if not model[fq].get('ext'): return False
            fq = model[fq]['ext']; continue
        path = SRC + '/' + fq.replace('.', '/') + '.java'
        if not os.path.exists(path): return False
        m = re.search(r'\bclass\s+' + re.escape(fq.split('.')[-1]) + r'\b[^{]*?\bextends\s+([\w.]+)', open(path, errors='replace').read())
        if not m: return False
        fq = resolve_simple(m.group(1), path)
    return True
def supertype(a, b):
    """stand-in a is used where b is wanted: a extends/implements b"""
    if a not in model and b in model and model[b]['kind'] == 'class':
        sa = stub_super(a)
        if sa and sa != b and not model[sa].get('ext') and not chain_has(b, sa):
            model[sa]['ext'] = b
            return 1
        if sa: return 0
    if b in model and a not in model and model[b]['kind'] == 'class' and not model[b].get('ext') and not a.startswith('java.') and not chain_has(a, b) \
            and (os.path.exists(ROOT + '/stubs/' + a.replace('.', '/') + '.java') or os.path.exists(SRC + '/' + a.replace('.', '/') + '.java')):
        model[b]['ext'] = a
        return 1
    if a not in model or a == b or b == 'java.lang.Object' or b in PRIM or b.startswith('java.lang.') and b not in JIFACE: return 0
    c = model[a]
    if c['kind'] != 'class' or b.startswith(a + '.') or a.startswith(b + '.'): return 0
    if is_iface(b):
        impl = c.setdefault('impl', [])
        if b in impl: return 0
        impl.append(b)
        if b == 'java.lang.Runnable': add_method(a, 'run', [], False, 'void')
        if b == 'android.app.Application.ActivityLifecycleCallbacks':
            for nm in ('onActivityCreated', 'onActivitySaveInstanceState'): add_method(a, nm, ['android.app.Activity', 'android.os.Bundle'], False, 'void')
            for nm in ('onActivityStarted', 'onActivityResumed', 'onActivityPaused', 'onActivityStopped', 'onActivityDestroyed'): add_method(a, nm, ['android.app.Activity'], False, 'void')
            for k in model[a]['methods']: model[a]['methods'][k]['override'] = True
        if b == 'java.util.concurrent.ThreadFactory': add_method(a, 'newThread', ['java.lang.Runnable'], False, 'java.lang.Thread')
        if b == 'java.util.concurrent.RejectedExecutionHandler': add_method(a, 'rejectedExecution', ['java.lang.Runnable', 'java.util.concurrent.ThreadPoolExecutor'], False, 'void')
        return 1
    if c.get('ext'):
        top = a
        for _ in range(10):
            if model[top].get('ext') in model: top = model[top]['ext']
            else: break
        if top == a or model[top].get('ext') or model[top]['kind'] != 'class' or chain_has(b, top) or chain_has(top, b): return 0
        a, c = top, model[top]
    if chain_has(b, a): return 0
    if os.path.exists(SRC + '/' + b.replace('.', '/') + '.java') and re.search(r'\bfinal\s+class\s+' + b.split('.')[-1] + r'\b', open(SRC + '/' + b.replace('.', '/') + '.java', errors='replace').read()): return 0
    c['ext'] = b
    return 1
def enclosing_supers(p, line):
    L = src_lines(p)
    depth = 0
    for i in range(line - 1, -1, -1):
        l = L[i]
        depth += l.count('}') - l.count('{')
        if depth < 0 or i == line - 1:
            m = re.search(r'new\s+([\w.]+)\s*(<[^>]*>)?\s*\([^)]*\)\s*\{', l)
            if m and depth < 0: return [m.group(1)]
            hdr = l
            j = i
            while '{' not in hdr and j + 1 < len(L): j += 1; hdr += ' ' + L[j]
            m = re.search(r'\b(class|interface|enum)\s+\w+(\s*<[^{]*?>)?\s*(.*?)\{', hdr)
            if m and depth < 0:
                rest = m.group(3)
                sup = []
                for rel, part in re.findall(r'(extends|implements)\s+([^{]*?)(?=\bimplements\b|\bextends\b|$)', rest):
                    for x in re.split(r',(?![^<]*>)', part):
                        x = re.sub(r'<.*', '', x).strip()
                        if x:
                            sup.append(x)
                            if rel == 'implements' or m.group(1) == 'interface': IMPL.add((p, x))
                return sup
            if depth < 0: depth = 0
    return []
def override(p, line):
    L = src_lines(p)
    sig = ''
    i = line - 1
    while i < len(L):
        s = re.sub(r'@\w+(\([^)]*\))?', '', L[i]).strip()
        sig += ' ' + s
        if '{' in s or ';' in s: break
        i += 1
    sig = re.sub(r'\b(public|protected|private|final|synchronized|static|abstract|native|default)\s+', '', sig).strip()
    m = re.match(r'(?:<[^>]*>\s*)?([\w.<>\[\], ?]+?)\s+(\w+)\s*\((.*?)\)\s*(throws [\w., ]+)?\s*[{;]', sig)
    if not m: return 0
    ret, name, ps = m.group(1).strip(), m.group(2), m.group(3)
    params = []
    for x in re.split(r',(?![^<]*>)', ps):
        x = x.strip()
        if not x: continue
        x = re.sub(r'\bfinal\s+', '', x)
        t = x.rsplit(None, 1)[0]
        params.append(qualify_type(t, p))
    for s in enclosing_supers(p, line):
        fq = s if re.match(r'[a-z]\w*\.', s) else resolve_simple(s.split('.')[0], p) + ('.' + '.'.join(s.split('.')[1:]) if '.' in s else '')
        if fq not in model and exists_src(fq) and not declared_in_src_chain(fq, name): fq = stub_super(fq) or fq
        if fq in model:
            if (p, s) in IMPL and model[fq]['kind'] == 'class' and not model[fq]['ctors'] and not model[fq]['fields']:
                model[fq]['kind'] = 'interface'
            rt = qualify_type(ret, p)
            c = model[fq]
            key = name + '(' + ','.join(re.sub(r'<.*>', '', x) for x in params) + ')'
            if key not in c['methods']:
                c['methods'][key] = {'name': name, 'params': [re.sub(r'<.*>', '', x) for x in params], 'static': False, 'ret': rt, 'override': True}
                if len(enclosing_supers(p, line)) and m.group(4): c['methods'][key]['throws'] = m.group(4)
                return 1
            if not c['methods'][key].get('override'):
                c['methods'][key]['ret'] = rt; c['methods'][key]['override'] = True
                return 1
            return 0
    return 0
def default_value(t):
    if t == 'boolean': return 'false'
    if t in ('int','long','short','byte','double','float','char'): return '0'
    if t == 'void': return None
    return 'null'
VIEWS = {'android.view.View', 'android.webkit.WebView', 'android.widget.FrameLayout', 'android.widget.LinearLayout', 'android.widget.RelativeLayout',
         'android.view.ViewGroup', 'android.widget.ImageView', 'android.widget.TextView', 'android.app.Dialog'}
def super_ctor(ext):
    """parameter types of a constructor of ext that a stand-in constructor can call, or None when ext has a no-arg one"""
    if not ext: return None
    if ext in VIEWS: return ['android.content.Context']
    path = SRC + '/' + ext.replace('.', '/') + '.java'
    if not os.path.exists(path): return None
    txt = open(path, errors='replace').read()
    simple = ext.split('.')[-1]
    cs = re.findall(r'(?:public|protected)\s+' + re.escape(simple) + r'\s*\(([^)]*)\)', txt)
    if not cs or any(not x.strip() for x in cs): return None
    ps = [x.strip().rsplit(None, 1)[0] for x in re.split(r',(?![^<]*>)', cs[0])]
    return [qualify_type(re.sub(r'\bfinal\s+', '', t), path) for t in ps]
def super_call(ext, own):
    sc = super_ctor(ext)
    if sc is None: return ''
    args = []
    for t in sc:
        i = next((k for k, o in enumerate(own) if o == t), None)
        args.append(f'a{i}' if i is not None else (default_value(t) if default_value(t) != 'null' else f'({t}) null'))
    return 'super(' + ', '.join(args) + ');'
PLATFORM = set(open(ROOT + '/target/stubgen/platform_methods.txt').read().split()) if os.path.exists(ROOT + '/target/stubgen/platform_methods.txt') else set()
def platform_base(ext):
    for _ in range(6):
        if not ext: return False
        if ext.startswith('android.'): return True
        if ext in model: ext = model[ext].get('ext'); continue
        path = SRC + '/' + ext.replace('.', '/') + '.java'
        if not os.path.exists(path): return False
        m = re.search(r'\bclass\s+' + re.escape(ext.split('.')[-1]) + r'\b[^{]*?\bextends\s+([\w.]+)', open(path, errors='replace').read())
        ext = resolve_simple(m.group(1), path) if m else None
    return False
def render(fq, c, nested=False, indent=''):
    simple = fq.split('.')[-1]
    kind = c['kind']
    out = []
    mods = 'public ' + ('static ' if nested else '')
    ext = (' extends ' + c['ext']) if c.get('ext') else ''
    if c.get('impl'): ext += (' extends ' if kind == 'interface' else ' implements ') + ', '.join(c['impl'])
    tp = ('<' + ', '.join(f'T{i}' for i in range(c['tparams'])) + '>') if c.get('tparams') else ''
    out.append(f'{indent}{mods}{kind} {simple}{tp}{ext} {{')
    ind = indent + '    '
    for name, f in sorted(c['fields'].items()):
        t = 'java.lang.String' if f['type'] == 'STRW' else f['type']
        if t == 'CASEINT':
            out.append(f'{ind}public static final int {name} = {abs(hash(fq + name)) % 100000 + 1};')
            continue
        if kind == 'interface':
            out.append(f'{ind}{t} {name} = {default_value(t) if default_value(t) != "null" else "null"};')
        else:
            out.append(f'{ind}public {"static " if f["static"] else ""}{t} {name};')
    for ps in c['ctors']:
        args = ', '.join(f'{t} a{i}' for i, t in enumerate(ps))
        sc = super_call(c.get('ext'), ps)
        out.append(f'{ind}public {simple}({args}) {{\n' + (f'{ind}    {sc}\n' if sc else '') + f'{ind}}}')
    if kind == 'class' and [] not in c['ctors'] and (c['ctors'] or super_ctor(c.get('ext'))):
        sc = super_call(c.get('ext'), [])
        out.append(f'{ind}public {simple}() {{\n' + (f'{ind}    {sc}\n' if sc else '') + f'{ind}}}')
    pb = platform_base(c.get('ext'))
    anc, e = [], c.get('ext')
    for _ in range(10):
        if e in model: anc.append(model[e]); e = model[e].get('ext')
        else: break
    for key, m in sorted(c['methods'].items()):
        if pb and m['name'] in PLATFORM and not m.get('override'): continue
        if any(key in x['methods'] for x in anc) and not m.get('override'): continue
        if e and e not in model and not m.get('override') and declared_in_src_chain(e, m['name']): continue
        args = ', '.join(f'{t} a{i}' for i, t in enumerate(m['params']))
        if m['static'] and m['name'] in ('getInstance', 'forContext', 'instance', 'obtain', 'getDefault', 'with') and m['ret'] == 'T' and kind == 'class': m['ret'] = fq
        ret = m['ret']
        gen = ''
        if ret.startswith('ITER:'): ret = 'java.util.List<' + 'Object' + '>'
        if ret == 'T': gen = '<T> '
        thr = (' ' + m['throws']) if m.get('throws') else ''
        st = 'static ' if m['static'] else ''
        if kind == 'interface':
            if m['static']:
                body = f' {{\n{ind}    return {default_value(ret)};\n{ind}}}' if default_value(ret) else f' {{\n{ind}}}'
                out.append(f'{ind}static {gen}{ret} {m["name"]}({args}){thr}{body}')
            elif m.get('override'):
                out.append(f'{ind}{gen}{ret} {m["name"]}({args}){thr};')
            else:
                body = f' {{\n{ind}    return {default_value(ret)};\n{ind}}}' if default_value(ret) else f' {{\n{ind}}}'
                out.append(f'{ind}default {gen}{ret} {m["name"]}({args}){thr}{body}')
            continue
        dv = default_value(ret)
        body = f'\n{ind}    return {dv};\n{ind}' if dv else f'\n{ind}'
        out.append(f'{ind}public {st}{gen}{ret} {m["name"]}({args}){thr} {{{body}}}')
    for n in c['nested']:
        nfq = fq + '.' + n
        if nfq in model:
            out.append(render(nfq, model[nfq], True, ind))
    out.append(indent + '}')
    return '\n'.join(out)
def loc_of(p):
    return pkg_of_file(p) + '.' + os.path.basename(p)[:-5]
def write_members():
    """members the first commit's SDK classes lack, as plain members, one proposal file a class (target/stubgen/members)"""
    base = ROOT + '/target/stubgen/members'
    for fq, c in MEMBERS.items():
        out = []
        ms = {m['name']: m for m in c['methods'].values()}
        for name, f in sorted(c['fields'].items()):
            out.append(f'    public {"static " if f["static"] else ""}{"java.lang.String" if f["type"] == "STRW" else f["type"]} {name};')
        for key, m in sorted(c['methods'].items()):
            args = ', '.join(f'{t} a{i}' for i, t in enumerate(m['params']))
            ret = 'java.util.List<Object>' if m['ret'].startswith('ITER:') else m['ret']
            gen = '<T> ' if ret == 'T' else ''
            st = 'static ' if m['static'] else ''
            dv = default_value(ret)
            out.append(f'    public {st}{gen}{ret} {m["name"]}({args}) {{' + (f'\n        return {dv};\n    }}' if dv else '\n    }'))
        path = base + '/' + fq.replace('.', '/') + '.txt'
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n\n'.join(out) + '\n')
def write_all():
    for fq in list(model):
        parent = fq.rsplit('.', 1)[0]
        if parent in model and fq.split('.')[-1] not in model[parent]['nested']:
            model[parent]['nested'].append(fq.split('.')[-1])
    for fq, c in model.items():
        parent = fq.rsplit('.', 1)[0]
        if parent in model and fq.split('.')[-1] in model[parent]['nested']: continue
        path = STUBS + '/' + fq.replace('.', '/') + '.java'
        os.makedirs(os.path.dirname(path), exist_ok=True)
        pk = fq.rsplit('.', 1)[0]
        open(path, 'w').write(f'{HEAD}\npackage {pk};\n\n{render(fq, c)}\n')
if __name__ == '__main__':
    diags = [l.rstrip('\n').split('\t') for l in open(sys.argv[1])]
    n = process(diags)
    json.dump(model, open(MODEL, 'w'), indent=0)
    write_all()
    import shutil; shutil.rmtree(ROOT + '/target/stubgen/members', ignore_errors=True); write_members()
    print('changes', n, 'stubs', len(model))
