// Runs in the initialize phase (gmavenplus): what the Android Gradle plugin would do for a build.
// 1. Every resolved AAR is unpacked; its classes.jar (and libs/*.jar) goes onto the classpaths.
// 2. aapt packages src/main/res with the AARs' resources into target/resources.ap_ and writes the
//    R classes of the library packages; the checked-in R.java files stand, and the app's ids are
//    checked against aapt's.
// 3. The sources that are built, all but sources.excluded, are copied to target/sources.
import java.nio.file.FileSystems
import java.nio.file.Files
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aars')
def resDir = new File(target, 'aar-res')
def genDir = new File(target, 'generated-sources/r')
def srcCopy = new File(target, 'sources')

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

def unzip = { File zip, File into ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(into, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}

// 1. AARs onto the classpath
def resDirs = []
def packages = []
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(a.file, dir)
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def lib = new DefaultArtifact(a.groupId, "${a.artifactId}-${jar.name - '.jar'}", a.version,
                a.scope, 'jar', null, jarHandler)
        lib.file = jar
        extra << lib
    }
    def manifest = new File(dir, 'AndroidManifest.xml').text
    def pkg = (manifest =~ /package="([^"]+)"/)
    if (pkg.find()) packages << pkg.group(1)
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        // aapt v1 reads neither aapt2's <id name="x"/> nor attributes newer than its framework.
        def fixed = new File(resDir, dir.name)
        if (!fixed.exists()) {
            res.eachFileRecurse { f ->
                if (f.directory) return
                def out = new File(fixed, f.path.substring(res.path.length()))
                out.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) {
                    out.text = f.getText('UTF-8')
                            .replaceAll(/<id\s+name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')
                            .replaceAll(/(?m)^.*name="android:lStar".*$\n?/, '')
                            .replaceAll(/\s+android:lStar="[^"]*"/, '')
                } else {
                    Files.copy(f.toPath(), out.toPath())
                }
            }
        }
        resDirs << fixed
    }
}
project.artifacts.addAll(extra)

// 2. aapt
genDir.deleteDir()
genDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['framework.res'],
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-J', genDir.path, '-F', apk.path]
def libs = packages.unique() - 'net.pribevia.swatchit'
if (libs) cmd += ['--extra-packages', libs.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

def ids = { File f ->
    def map = [:]
    def cls = null
    f.eachLine { line ->
        def c = (line =~ /class (\w+) \{/)
        if (c.find()) cls = c.group(1)
        def m = (line =~ /int (\w+)\s*=\s*(0x[0-9a-fA-F]+);/)
        if (m.find()) map["${cls}.${m.group(1)}"] = m.group(2).toLowerCase()
    }
    map
}
['net/pribevia/swatchit/R.java', 'androidx/viewpager/R.java'].each { path ->
    def generated = new File(genDir, path)
    def checkedIn = new File(base, 'src/main/java/' + path)
    if (path.startsWith('net/') && generated.exists()) {
        def have = ids(generated)
        def drift = ids(checkedIn).findAll { k, v -> have[k] != v }
        if (drift) throw new RuntimeException("R.java ids differ from aapt's: " + drift.collect { k, v -> "$k=$v, aapt ${have[k]}" })
    }
    generated.delete()
}

// 3. The sources that are built
def patterns = { String s -> s.split(',')*.trim().findAll { it }.collect { FileSystems.default.getPathMatcher('glob:' + it) } }
def excluded = patterns(project.properties['sources.excluded'])
def src = new File(base, 'src/main/java').toPath()
srcCopy.deleteDir()
Files.walk(src).filter { Files.isRegularFile(it) }.each { f ->
    def rel = src.relativize(f)
    if (!excluded.any { it.matches(rel) }) {
        def out = srcCopy.toPath().resolve(rel)
        Files.createDirectories(out.parent)
        Files.copy(f, out)
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcCopy.path)
project.addCompileSourceRoot(genDir.path)
