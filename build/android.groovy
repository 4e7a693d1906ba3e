// Android part of the Maven build (run by gmavenplus in generate-sources):
// 1. unpacks each AAR once under target/aars and puts its classes.jar on the class paths;
// 2. links src/main/res with every library's res through Debian's aapt (v1) into
//    target/resources.ap_ and R.txt, pinning the ids of src/main/java/androidx/recyclerview/R.java;
// 3. writes com.draleto.eyenote.R (every symbol) and each library's R (its own symbols) from R.txt;
// 4. writes Robolectric's com/android/tools/test_config.properties under target/test-config.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.draleto.eyenote'
def pinnedR = new File(base, 'src/main/java/androidx/recyclerview/R.java')

// ---- 1. AARs onto the class path
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def libraries = []   // [package, resDir, rTxt]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}_${a.artifactId}-${a.version}")
    def done = new File(dir, '.unpacked')
    if (!done.exists()) {
        ant.unzip(src: a.file, dest: dir)
        def res = new File(dir, 'res')
        if (res.exists()) fixLibraryRes(res)
        done.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    a.file = classes
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    libraries << [pkg, new File(dir, 'res'), new File(dir, 'R.txt')]
}

// aapt v1 reads none of these aapt2-only forms.
def fixLibraryRes(File res) {
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text
        if (f.parentFile.name.startsWith('values')) {
            fixed = fixed.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            fixed = fixed.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
            fixed = fixed.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
        } else if (f.parentFile.name.startsWith('layout')) {
            fixed = fixed.replaceAll(/"@id\//, '"@+id/')
        }
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
}

// ---- 2. aapt
// aapt v1 wants the first type slot to be attr or empty, while R.java pins attr to type 4: so every
// type gets a pinned slot. A first link without pins lists the types and one entry of each.
def assets = new File(base, 'src/main/assets')
def rDir = new File(target, 'aapt')
def apk = new File(target, 'resources.ap_')
def pinnedRes = new File(target, 'pinned-res')
def aapt = { File symbolsDir, boolean pins ->
    symbolsDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', new File(base, 'src/main/AndroidManifest.xml').path,
               '-I', project.properties['framework.res'],
               '--output-text-symbols', symbolsDir.path, '-J', symbolsDir.path,
               '-S', new File(base, 'src/main/res').path]
    if (pins) cmd += ['-F', apk.path, '-A', assets.path, '-S', pinnedRes.path]
    libraries.each { if (it[1].exists()) cmd += ['-S', it[1].path] }
    def proc = cmd.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    proc.waitForProcessOutput(out, err)
    if (proc.exitValue() != 0) {
        throw new RuntimeException("aapt failed:\n${out}\n${err}")
    }
}
def probe = new File(target, 'aapt-probe')
aapt(probe, false)
def firstOfType = new LinkedHashMap<String, String>()
new File(probe, 'R.txt').eachLine { line ->
    def m = line =~ /^int (\w+) (\w+) /
    if (m && m[0][1] != 'styleable') firstOfType.putIfAbsent(m[0][1], m[0][2])
}
def pins = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
def pinnedTypes = [:]
def type = null
pinnedR.eachLine { line ->
    def cls = line =~ /class (\w+) \{/
    if (cls) type = cls[0][1]
    def value = line =~ /^\s+(\w+) = (\d+);/
    if (value && type != 'styleable') {
        def name = value[0][1]
        def id = value[0][2] as int
        pinnedTypes[type] = (id >> 16) & 0xff
        if (type == 'id') pins << "  <item type=\"id\" name=\"${name}\"/>\n"
        pins << "  <public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(id)}\"/>\n"
    }
}
def free = (2..0xfe).findAll { !(it in pinnedTypes.values()) }
firstOfType.each { t, name ->
    if (t in pinnedTypes) return
    def slot = free.remove(0)
    if (t == 'style') name = 'Theme.EyeNote'   // R.txt spells a style's dots as underscores
    pins << "  <public type=\"${t}\" name=\"${name}\" id=\"0x7f${String.format('%02x', slot)}0000\"/>\n"
}
pins << '</resources>\n'
new File(pinnedRes, 'values').mkdirs()
new File(pinnedRes, 'values/public.xml').text = pins.toString()
aapt(rDir, true)

// ---- 3. R classes
def symbols = [:]   // "type name" -> line of R.txt
def order = []
new File(rDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) {
        def key = "${m[0][2]} ${m[0][3]}"
        symbols[key] = [m[0][1], m[0][2], m[0][3], m[0][4]]
        order << key
    }
}
def genDir = new File(target, 'generated-sources/r')
genDir.deleteDir()
def writeR = { String pkg, Collection keys ->
    def byType = new TreeMap<String, List>()
    keys.each { k -> def s = symbols[k]; if (s) byType.computeIfAbsent(s[1]) { [] } << s }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n  private R() {}\n")
    byType.each { t, list ->
        sb << "  public static final class ${t} {\n    private ${t}() {}\n"
        list.each { s ->
            def v = s[0] == 'int[]' ? "{ ${s[3].replaceAll(/[{}]/, '').trim()} }" : s[3]
            sb << "    public static final ${s[0]} ${s[2]} = ${v};\n"
        }
        sb << '  }\n'
    }
    sb << '}\n'
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
writeR(appPackage, order)
def byPackage = [:]
libraries.each { lib ->
    if (lib[0] == appPackage || lib[0] == 'androidx.recyclerview' || !lib[2].exists()) return
    def keys = byPackage.computeIfAbsent(lib[0]) { new LinkedHashSet() }
    lib[2].eachLine { line ->
        def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
        if (m) keys << "${m[0][1]} ${m[0][2]}"
    }
}
byPackage.each { pkg, keys -> writeR(pkg, keys) }

// The R classes join src/main/java.
project.compileSourceRoots.add(genDir.path)

// ---- 4. Robolectric's binary-resources configuration
def config = new File(target, 'test-config/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_merged_assets=${assets.path}
android_custom_package=${appPackage}
"""
