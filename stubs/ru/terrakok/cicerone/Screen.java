// Stand-in for Cicerone's Screen, written for this project: a navigation destination named by its
// screen key (the class name), which also names its back stack entry.
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey = getClass().getName();

    public String getScreenKey() {
        return screenKey;
    }
}
