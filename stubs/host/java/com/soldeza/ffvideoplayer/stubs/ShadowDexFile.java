/*
 * Host stand-in for dalvik.system.DexFile. On a device ARouter.init lists the classes of the APK's dex files to find
 * the route tables (com.alibaba.android.arouter.routes.*). Robolectric runs on the JVM, where there is no dex file:
 * this shadow lists the class names found on the JVM class path instead, so the unchanged ARouter.init finds the
 * checked-in route tables and its own.
 */
package com.soldeza.ffvideoplayer.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import dalvik.system.DexFile;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    private static Set<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        return org.robolectric.shadow.api.Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected Enumeration<String> entries() {
        // Unlike DexFile, which lists only the classes of the dex file it opened, every instance
        // here lists all classes on the JVM class path, whatever path it was given.
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized Set<String> classNames() {
        if (classNames == null) {
            classNames = new LinkedHashSet<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                scan(new File(entry));
            }
        }
        return classNames;
    }

    private static void scan(File file) {
        if (file.isDirectory()) {
            Path root = file.toPath();
            try (Stream<Path> paths = Files.walk(root)) {
                paths.map(p -> root.relativize(p).toString()).forEach(ShadowDexFile::add);
            } catch (IOException ignored) {
            }
        } else if (file.isFile() && file.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(file)) {
                jar.stream().forEach(e -> add(e.getName()));
                Manifest manifest = jar.getManifest();
                String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                if (classPath != null) { // surefire's booter jar names the real class path in its manifest
                    for (String url : classPath.trim().split(" +")) {
                        scan(new File(URI.create(url)));
                    }
                }
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
    }

    private static void add(String path) {
        if (path.endsWith(".class")) {
            classNames.add(path.substring(0, path.length() - 6).replace(File.separatorChar, '.').replace('/', '.'));
        }
    }
}
