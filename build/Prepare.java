/*
 * Turns the project's AARs, resources and sources into inputs a plain JDK build can compile and
 * test against. main sets the static paths from its four arguments, then calls the other methods
 * in a fixed order: clear what the last run unpacked, unpack each AAR into a Lib record, copy the
 * sources, build the extra framework package, package the resources with aapt, and split its R.txt
 * into per-package R classes. Each Lib carries one library's package, res directory and R.txt from
 * unpacking to the later steps. The aapt package runs go through run, which fails the build on a
 * nonzero exit.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (JDK only):
 * 1. unpacks each AAR: its classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes),
 *    its res/ into target/aar/NAME/res with the rewrites that Debian's aapt v1 needs;
 * 2. builds target/android-extra.apk, which declares the android resources that newer AARs use and
 *    Debian's framework-res.apk lacks, at the ids that android.R of the android-all jar gives them;
 * 3. copies src/main/java, less the files in build/left-out.txt, and stubs/android (stand-ins for SDKs that no
 *    registry serves) to target/src;
 * 4. runs aapt over src/main/res and the AARs' res, then writes one R class per package from aapt's R.txt;
 * 5. writes Robolectric's test_config.properties.
 * Usage: java build/Prepare.java BASEDIR TARGET FRAMEWORK_RES_APK MAVEN_LOCAL_REPOSITORY
 */
public class Prepare {
    /**
     * The package of the app's own R class, and the custom package written into
     * test_config.properties; a library declaring this package gets no separate R.
     */
    static final String APP_PACKAGE = "com.free.vpn.proxy.hotspot";
    /** Packages whose R the project holds itself. None: androidx/recyclerview/R$*.java can't be compiled next to the
     *  library's classes (javac reads R$attr as a member of R), so that R is generated too; public.xml keeps its ids. */
    static final Set<String> OWN_R = Set.of();

    /**
     * Set once at the start of main and read by copySources, extraFrameworkApk and findAndroidAll,
     * so those cannot run before main assigns them.
     */
    static Path base, target;
    static String framework, localRepository;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        framework = args[2];
        localRepository = args[3];
        Files.createDirectories(target);
        List<Path> aars = readPaths(target.resolve("aars.txt"));
        // Copied into an ArrayList because readPaths may return an immutable List.of(), on which
        // removeAll would throw.
        List<Path> testAars = new ArrayList<>(readPaths(target.resolve("test-aars.txt")));
        // An AAR on both lists is unpacked once, into classes only, so its classes are not also
        // copied into test-classes.
        testAars.removeAll(aars);

        Path aarDir = target.resolve("aar");
        deleteTree(aarDir);
        // Deletes the class files the previous run recorded before anything is unpacked again, so
        // classes from an AAR that has left the list do not stay in target/classes.
        forgetUnpacked(target.resolve("unpacked.txt"));
        List<String> unpacked = new ArrayList<>();
        List<Lib> libs = new ArrayList<>();
        for (Path aar : aars) libs.add(unpack(aar, aarDir, target.resolve("classes"), unpacked));
        // The test AARs' Lib results are discarded: their resources never reach aapt and they get
        // no R class.
        for (Path aar : testAars) unpack(aar, aarDir, target.resolve("test-classes"), unpacked);
        Files.write(target.resolve("unpacked.txt"), unpacked);

        // Must come before writeR, because copySources deletes target/src, where the R classes are
        // written.
        copySources();

        Path gen = target.resolve("src");
        Path symbols = target.resolve("r-symbols");
        deleteTree(symbols);
        Files.createDirectories(symbols);
        // Runs after unpacking because it scans the libraries' res directories as rewriteRes left
        // them.
        String extra = extraFrameworkApk(libs);
        // --output-text-symbols makes aapt write R.txt into symbols for readSymbols below; the
        // extra package is included beside framework-res so @android: names absent from
        // framework-res still resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", extra, "-I", framework,
                "-F", target.resolve("resources.ap_").toString(), "-m", "-J", symbols.toString(),
                "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Lib lib : libs) if (lib.res != null) cmd.addAll(List.of("-S", lib.res.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        run(cmd);
        // The merged table holds every symbol with its final id; the app's R gets all of it, and
        // each library's R gets only the keys in its own R.txt, but with the merged ids.
        Map<String, List<String>> table = readSymbols(symbols.resolve("R.txt"));
        writeR(gen, APP_PACKAGE, table, null);
        for (Lib lib : libs) {
            // Skipped: a library with no package or no R.txt, one listed in OWN_R, and one sharing
            // the app's package, whose R was already written whole.
            if (lib.pkg == null || lib.rTxt == null || OWN_R.contains(lib.pkg) || lib.pkg.equals(APP_PACKAGE)) continue;
            writeR(gen, lib.pkg, table, readSymbols(lib.rTxt).keySet());
        }

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * What unpack learns about one AAR; res and rTxt stay null when the AAR has no res directory
     * or no R.txt, and pkg stays null when no package attribute is found, which main checks before
     * use.
     */
    static class Lib {
        String name, pkg;
        Path res, rTxt;
    }

    /**
     * Reads one line of paths joined by the platform path separator; a missing or blank file gives
     * an empty list. Example on Unix: "a.aar:b.aar" gives [a.aar, b.aar].
     */
    static List<Path> readPaths(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Deletes each path listed in the previous run's unpacked.txt; deleteIfExists passes over a
     * path listed twice or already gone.
     */
    static void forgetUnpacked(Path list) throws IOException {
        if (!Files.exists(list)) return;
        for (String f : Files.readAllLines(list)) Files.deleteIfExists(Paths.get(f));
    }

    static Lib unpack(Path aar, Path aarDir, Path classes, List<String> unpacked) throws IOException {
        Lib lib = new Lib();
        lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(lib.name);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipClasses(in, classes, unpacked); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) lib.pkg = m.group(1);
        }
        if (Files.exists(dir.resolve("R.txt"))) lib.rTxt = dir.resolve("R.txt");
        if (Files.isDirectory(dir.resolve("res"))) {
            lib.res = dir.resolve("res");
            rewriteRes(lib.res);
        }
        return lib;
    }

    /**
     * Copies each kept entry of a jar read as a stream; an entry an earlier jar already wrote is
     * overwritten, so the later AAR in the list wins. The ZipInputStream is not closed here; the
     * caller closes the stream beneath it.
     */
    static void unzipClasses(InputStream jar, Path classes, List<String> unpacked) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so the skipped entries are directories, module-info.class,
            // and META-INF entries other than services files and .kotlin_module files. Example:
            // META-INF/MANIFEST.MF is skipped and META-INF/services/x is kept.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module") || n.equals("module-info.class")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            unpacked.add(out.toString());
        }
    }

    /** Rewrites what aapt v1 rejects in newer AARs' resources. */
    static void rewriteRes(Path res) throws IOException {
        // Macros from every XML file are gathered before any file is rewritten, so a file can use
        // a macro defined in another; a name defined twice keeps the value from the file walked
        // last.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = macro.matcher(s).replaceAll("");
                // Both id forms become item type="id", and a percent dimen becomes a fraction
                // item: <dimen name="d">50%</dimen> turns into <item type="dimen"
                // format="fraction" name="d">50%</item>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = fixStyleables(s);
            } else {
                // Outside values directories, a quoted @id/ reference becomes @+id/, so aapt
                // creates the id where it is used.
                s = s.replaceAll("\"@id/", "\"@+id/");
            }
            // A macro is substituted only where its reference ends an element's text or fills a
            // whole quoted attribute; with macro m = x, "@macro/m" becomes "x" and @macro/m<
            // becomes x<.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** In a declare-styleable: drops an attr named twice, and the format of an android: attr. */
    static String fixStyleables(String s) {
        // (?s) lets . cross lines, and the lazy .*? ends each block at its first closing tag.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            // An attr is either self-closing or runs to its first </attr>; the first attr of a
            // name is kept, a later one is removed, and a kept android: attr is cut to its bare
            // name, dropping its format and any children.
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) {
                String name = a.group(1), rep = a.group();
                if (!seen.add(name)) rep = "";
                else if (name.startsWith("android:")) rep = "<attr name=\"" + name + "\"/>";
                // quoteReplacement keeps $ and \ in the XML from being read as group references.
                a.appendReplacement(b, Matcher.quoteReplacement(rep));
            }
            a.appendTail(b);
            m.appendReplacement(out, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Debian's framework-res.apk is Android 10's: newer AARs name android attrs and colours that it lacks.
     * This declares each such name in a second package "android" at the id that android.R of android-all gives it.
     */
    static String extraFrameworkApk(List<Lib> libs) throws Exception {
        Set<String> known = new HashSet<>();
        // Lists the resources of framework-res.apk; a line like "spec resource 0x...
        // android:color/foo:" adds color/foo to known.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            Pattern res = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+?):");
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = res.matcher(line);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        Set<String> used = new TreeSet<>();
        // Groups 1 and 2 match @android:type/name and ?android:name references, with the type
        // defaulting to attr; groups 3 to 5 catch android: attribute names, style item names and
        // declare-styleable attrs. Example: ?android:textColorPrimary gives attr/textColorPrimary.
        Pattern ref = Pattern.compile("[@?]android:(?:(\\w+)/)?([A-Za-z0-9_.]+)|\\bandroid:([A-Za-z0-9_]+)\\s*=|<item name=\"android:([A-Za-z0-9_]+)\"|<attr name=\"android:([A-Za-z0-9_]+)\"");
        List<Path> dirs = new ArrayList<>();
        for (Lib lib : libs) if (lib.res != null) dirs.add(lib.res);
        if (Files.isDirectory(base.resolve("src/main/res"))) dirs.add(base.resolve("src/main/res"));
        for (Path dir : dirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) {
                        if (m.group(2) != null) used.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
                        for (int g = 3; g <= 5; g++) if (m.group(g) != null) used.add("attr/" + m.group(g));
                    }
                }
            }
        }
        Path jar = findAndroidAll();
        // The null parent keeps the build's own classpath out, so android.R comes only from the
        // android-all jar.
        URLClassLoader cl = new URLClassLoader(new URL[]{jar.toUri().toURL()}, null);
        Map<String, Map<String, Integer>> missing = new TreeMap<>();
        for (String u : used) {
            if (known.contains(u)) continue;
            String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
            try {
                // Dots in a name become underscores to match field names, so Theme.Material is
                // looked up as Theme_Material; getInt(null) reads the static field's id.
                Field f = cl.loadClass("android.R$" + type).getField(name.replace('.', '_'));
                missing.computeIfAbsent(type, k -> new TreeMap<>()).put(name, f.getInt(null));
            } catch (ReflectiveOperationException e) {
                // not a public framework resource: aapt reports it if it matters
            }
        }
        Path dir = target.resolve("android-extra");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Map<String, Integer>> t : missing.entrySet()) {
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                String type = t.getKey(), name = e.getKey();
                switch (type) {
                    // The values only declare the names, using neutral placeholders, and
                    // public.xml gives each name its id; an attr accepts every format, so any use
                    // of it passes.
                    case "attr": values.append("<attr name=\"").append(name).append("\" format=\"reference|color|float|dimension|boolean|integer|string|enum|flags|fraction\"/>\n"); break;
                    case "color": values.append("<color name=\"").append(name).append("\">#ff808080</color>\n"); break;
                    case "dimen": values.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                    case "style": values.append("<style name=\"").append(name).append("\"/>\n"); break;
                    case "id": values.append("<item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                    case "string": values.append("<string name=\"").append(name).append("\"></string>\n"); break;
                    case "integer": values.append("<integer name=\"").append(name).append("\">0</integer>\n"); break;
                    case "bool": values.append("<bool name=\"").append(name).append("\">false</bool>\n"); break;
                    default: continue;
                }
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, e.getValue()));
            }
        }
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        // The package is named android like framework-res, so @android: references can resolve in
        // either included package.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        String apk = target.resolve("android-extra.apk").toString();
        // -x makes aapt give the ids the framework's 0x01 package prefix instead of the app's.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk));
        return apk;
    }

    /**
     * Walks the android-all folder of the local Maven repository for that exact jar name and
     * returns the first hit, failing with FileNotFoundException when none exists.
     */
    static Path findAndroidAll() throws IOException {
        Path repo = Paths.get(localRepository, "org/robolectric/android-all");
        try (Stream<Path> s = Files.walk(repo)) {
            return s.filter(x -> x.getFileName().toString().equals("android-all-15-robolectric-14663667-2.jar")).findFirst()
                    .orElseThrow(() -> new FileNotFoundException("android-all 15-robolectric-14663667-2"));
        }
    }

    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("src");
        deleteTree(out);
        Set<String> leftOut = new HashSet<>();
        Path list = base.resolve("build/left-out.txt");
        // Blank lines and lines starting with # are ignored; entries are paths relative to
        // src/main/java or stubs/android, written with /.
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) leftOut.add(l);
        }
        // Files.copy without REPLACE_EXISTING throws if two files map to one output path, such as
        // a stub with the same path as a source, or A.java beside A.2.java.
        for (Path root : List.of(src, base.resolve("stubs/android"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
                    if (leftOut.contains(rel)) continue;
                    // A second file (A.2.java) is built as A.java: javac wants a public type's file named after it.
                    Path o = out.resolve(rel.replaceAll("\\.\\d+\\.java$", ".java"));
                    Files.createDirectories(o.getParent());
                    Files.copy(f, o);
                }
            }
        }
    }

    /** type/name -> lines of R.txt ("int attr x 0x7f010001", "int[] styleable X { ... }", "int styleable X_y 0"). */
    static Map<String, List<String>> readSymbols(Path rTxt) throws IOException {
        // A LinkedHashMap keeps the line order of R.txt. Splitting with limit 4 keeps an array
        // initializer whole: "int[] styleable X { 0x1, 0x2 }" gives int[], styleable, X and "{
        // 0x1, 0x2 }"; lines with fewer than four parts are skipped.
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            String key = p[1] + "/" + p[2];
            if (p[1].equals("styleable") && p[0].equals("int")) {
                // attribute index: keyed by its own name
            }
            m.computeIfAbsent(key, k -> new ArrayList<>()).add(line.trim());
        }
        return m;
    }

    /**
     * Writes pkg's R.java under gen with one nested class per resource type, sorted by type name;
     * when only is not null, it limits the symbols to those type/name keys. The value text from
     * R.txt becomes the initializer as is, and ints declared this way are compile-time constants
     * that javac inlines.
     */
    static void writeR(Path gen, String pkg, Map<String, List<String>> table, Set<String> only) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : table.entrySet()) {
            if (only != null && !only.contains(e.getKey())) continue;
            for (String line : e.getValue()) {
                String[] p = line.split(" ", 4);
                StringBuilder b = types.computeIfAbsent(p[1], k -> new StringBuilder());
                if (p[0].equals("int[]")) b.append("    public static final int[] ").append(p[2]).append(" = ").append(p[3]).append(";\n");
                else b.append("    public static final int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
            }
        }
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\n/** Written by build/Prepare.java from aapt's R.txt. */\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            s.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        s.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, s);
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // aapt warns at each lookup that the two "android" packages' entry counts differ: expected, dropped
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // Output is read to the end before waitFor, so a full pipe cannot stall aapt.
            for (String line; (line = r.readLine()) != null; ) if (!line.startsWith("ResourceType W")) System.out.println(line);
        }
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists each entry before the directory that holds it, so every
            // directory is empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
