// Build step run by Maven in generate-sources (java build/PrepareAndroid.java), from the project root:
// unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the class
// path (target/classes), runs aapt over the app's res and the AARs' res (R with final ids and
// resources.ap_), writes an R class for each library package with the ids aapt assigned, and writes
// Robolectric's com/android/tools/test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    static final String PKG = "com.lanrario.fosionfresh";
    /**
     * Every path hangs off the absolute target directory, so the paths written into
     * test_config.properties are absolute. EX holds the unpacked AARs, GEN the generated R
     * sources, OUT the aapt outputs, and STAMP marks the last complete run.
     */
    static final Path T = Paths.get("target").toAbsolutePath(), AAR = T.resolve("aar"), EX = T.resolve("aar-unpacked"),
            GEN = T.resolve("generated-sources/r"), OUT = T.resolve("android"), STAMP = OUT.resolve("stamp");

    public static void main(String[] args) throws Exception {
        Path res = Paths.get("src/main/res"), assets = Paths.get("src/main/assets"), manifest = Paths.get("src/main/AndroidManifest.xml");
        List<Path> aars;
        // Sorting by file name fixes the order of the -S arguments and decides which AAR wins when
        // two declare the same package.
        try (Stream<Path> s = Files.list(AAR)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        List<Path> inputs = new ArrayList<>(aars);
        inputs.addAll(Arrays.asList(manifest, Paths.get("pom.xml"), Paths.get("build/PrepareAndroid.java")));
        // Files.walk yields directories as well as files, so adding or removing a resource changes
        // a directory's mtime and still triggers a rebuild.
        for (Path d : Arrays.asList(res, assets))
            if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.forEach(inputs::add); }
        long newest = 0;
        // A single newest mtime decides freshness: with the stamp at 1000 and one res file at
        // 1200, newest is 1200 and the work reruns.
        for (Path p : inputs) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
        // The run is skipped only when the stamp is not older than every input and the properties
        // file in classes still exists; if either check fails, everything is rebuilt.
        if (Files.exists(STAMP) && Files.getLastModifiedTime(STAMP).toMillis() >= newest
                && Files.exists(T.resolve("classes/com/android/tools/test_config.properties"))) {
            System.out.println("PrepareAndroid: up to date");
            return;
        }
        // Output trees are wiped so that unpacked AARs and R sources from dropped libraries do not
        // linger; classes is left alone, so class files extracted earlier stay.
        delete(EX); delete(GEN); delete(OUT);
        Files.createDirectories(GEN); Files.createDirectories(OUT);
        Path classes = Files.createDirectories(T.resolve("classes"));
        // -m puts R.java in package directories under GEN. --auto-add-overlay lets a later -S add
        // resources the earlier ones lack. --output-text-symbols writes OUT/R.txt, which is read
        // below.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", GEN.toString(),
                "-F", OUT.resolve("resources.ap_").toString(), "--output-text-symbols", OUT.toString()));
        // The app's res is added before any AAR's res, so it comes first in aapt's left-to-right
        // precedence.
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        Map<String, Path> libs = new TreeMap<>(); // package -> R.txt (first AAR of a package wins)
        for (Path aar : aars) {
            Path dir = EX.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir, true);
            for (Path jar : jarsOf(dir)) unzip(jar, classes, false);
            if (Files.isDirectory(dir.resolve("res"))) { cmd.add("-S"); cmd.add(dir.resolve("res").toString()); }
            // The package comes from the first package="..." match in the AAR manifest. With no
            // match, the app's own package, or no R.txt, no library R is written for that AAR.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
            if (m.find() && !m.group(1).equals(PKG) && Files.exists(dir.resolve("R.txt"))) libs.putIfAbsent(m.group(1), dir.resolve("R.txt"));
        }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt throws before STAMP is written, so the next run tries again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>(); // "type name" -> value as aapt assigned it for the app
        for (String line : Files.readAllLines(OUT.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable array value such as "{ 0x7f01, 0x7f02 }" whole;
            // "int id foo 0x7f080001" becomes key "id foo" with value "0x7f080001".
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        // Each library gets its own R, carrying the ids aapt assigned to the app for the same
        // symbols.
        for (Map.Entry<String, Path> lib : libs.entrySet()) writeR(lib.getKey(), Files.readAllLines(lib.getValue()), ids);

        Path cfg = T.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, Arrays.asList("android_merged_manifest=" + manifest.toAbsolutePath(),
                "android_resource_apk=" + OUT.resolve("resources.ap_"), "android_custom_package=" + PKG));
        // The stamp is written last, so it exists only after every step has succeeded.
        Files.write(STAMP, new byte[0]);
    }

    /**
     * A library symbol whose "type name" is missing from the app's R.txt is dropped. For example,
     * "int string app_name 0x7f0b0001" becomes "public static final int app_name = <app value>;"
     * inside class string, and f[0] keeps int or int[].
     */
    static void writeR(String pkg, List<String> lines, Map<String, String> ids) throws IOException {
        // The TreeMap sorts the nested type classes by name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            String v = f.length == 4 ? ids.get(f[1] + " " + f[2]) : null;
            if (v == null) continue;
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ").append(f[0])
                    .append(' ').append(f[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, b) -> sb.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
        Path f = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.write(f, sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns classes.jar first, then any jars under libs/, which are all extracted into the same
     * classes directory.
     */
    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add); }
        return jars;
    }

    // Unzips a file; for an AAR's res/ it rewrites the three forms Debian's aapt 10 rejects.
    static void unzip(Path zip, Path to, boolean fixRes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directories come into being through their files' parents. The jar manifest and
                // module-info are skipped because every jar would overwrite them in the shared
                // classes directory.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path f = to.resolve(n).normalize();
                // An entry whose normalized path falls outside the target directory is skipped.
                if (!f.startsWith(to)) continue;
                Files.createDirectories(f.getParent());
                byte[] b = in.readAllBytes();
                if (fixRes && n.startsWith("res/") && n.endsWith(".xml")) {
                    String s = new String(b, StandardCharsets.UTF_8);
                    if (n.startsWith("res/values")) {
                        // <id name="x"/> and <id name="x"></id> both become <item type="id"
                        // name="x"/>.
                        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                        // Only <attr> tags that name an android: attribute lose their format, e.g.
                        // <attr name="android:textSize" format="dimension"/> becomes <attr
                        // name="android:textSize"/>. quoteReplacement keeps any $ or \ in the tag
                        // literal.
                        s = ATTR.matcher(s).replaceAll(m -> Matcher.quoteReplacement(m.group().contains("name=\"android:")
                                ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : m.group()));
                    } else if (n.startsWith("res/layout")) {
                        // In layouts "@id/x" becomes "@+id/x", so the layout declares the id
                        // instead of only referring to it.
                        s = s.replace("\"@id/", "\"@+id/");
                    }
                    // Other res XML is decoded and re-encoded as UTF-8 with no changes.
                    b = s.getBytes(StandardCharsets.UTF_8);
                }
                Files.write(f, b);
            }
        }
    }

    static final Pattern ATTR = Pattern.compile("<attr\\s[^>]*>");

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void delete(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse path order deletes children before their parents, so every directory is empty
        // when it is removed.
        try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
    }
}
