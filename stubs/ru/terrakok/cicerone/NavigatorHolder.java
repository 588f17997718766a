// Stand-in for Cicerone's NavigatorHolder, written for this project: where the screen attaches its
// Navigator while it is active (commands wait while none is attached).
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
