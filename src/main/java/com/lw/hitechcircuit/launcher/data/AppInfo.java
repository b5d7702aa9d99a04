package com.lw.hitechcircuit.launcher.data;

/**
 * One app entry: a dashboard slot (label, "|"-joined candidates, slot category) or a listed app
 * (label, package, activity class).
 */
public class AppInfo {

    final String name;
    final String packageName;
    final String className;

    public AppInfo(String name, String packageName, String className) {
        this.name = name;
        this.packageName = packageName;
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }
}
