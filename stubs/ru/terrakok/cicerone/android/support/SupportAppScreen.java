// Stand-in for Cicerone's SupportAppScreen, written for this project: a screen shown either as an
// androidx Fragment (getFragment) or as an activity started by an Intent (getActivityIntent).
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import ru.terrakok.cicerone.Screen;

public abstract class SupportAppScreen extends Screen {
    public Fragment getFragment() {
        return null;
    }

    public Intent getActivityIntent(Context context) {
        return null;
    }
}
