// Stand-in for Cicerone's SupportAppNavigator, written for this project: applies commands as
// fragment transactions in a container of an androidx FragmentManager, with one back stack entry
// (named by the screen key) per screen above the root, or as activity starts for screens that give
// an Intent. Going back past the root finishes the activity.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.LinkedList;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class SupportAppNavigator implements Navigator {
    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;
    /** Names of the back stack entries, oldest first. */
    protected LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        localStackCopy = new LinkedList<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) applyCommand(command);
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            forward((SupportAppScreen) ((Forward) command).getScreen(), command);
        } else if (command instanceof Replace) {
            replace((SupportAppScreen) ((Replace) command).getScreen(), command);
        } else if (command instanceof BackTo) {
            backTo(((BackTo) command).getScreen());
        } else if (command instanceof Back) {
            fragmentBack();
        }
    }

    private void forward(SupportAppScreen screen, Command command) {
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            checkAndStartActivity(screen, intent);
        } else {
            showFragment(screen, command, true);
        }
    }

    private void replace(SupportAppScreen screen, Command command) {
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            checkAndStartActivity(screen, intent);
            activity.finish();
        } else if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
            showFragment(screen, command, true);
        } else {
            showFragment(screen, command, false);
        }
    }

    private void showFragment(SupportAppScreen screen, Command command, boolean addToBackStack) {
        Fragment fragment = createFragment(screen);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(screen.getScreenKey());
            localStackCopy.add(screen.getScreenKey());
        }
        transaction.commit();
    }

    protected void fragmentBack() {
        if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        } else {
            activityBack();
        }
    }

    protected void activityBack() {
        activity.finish();
    }

    /** Pops back to the latest entry of the screen; with no such entry (or null) to the root. */
    protected void backTo(Screen screen) {
        int index = screen == null ? -1 : localStackCopy.lastIndexOf(screen.getScreenKey());
        // A screen that is not in the stack goes straight to the root here, whereas Cicerone's
        // navigator routes that case through an overridable backToUnexisting hook, which also goes
        // to the root by default.
        if (index < 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            localStackCopy.clear();
        } else {
            fragmentManager.popBackStack(screen.getScreenKey(), 0);
            while (localStackCopy.size() > index + 1) localStackCopy.removeLast();
        }
    }

    /** Hook to add animations or flags to the transaction that shows nextFragment. */
    protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment,
                                            FragmentTransaction fragmentTransaction) {
    }

    protected Fragment createFragment(SupportAppScreen screen) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) throw new RuntimeException("Can't create a screen: " + screen.getScreenKey());
        return fragment;
    }

    private void checkAndStartActivity(SupportAppScreen screen, Intent intent) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Starts the activity without an options Bundle, whereas Cicerone's navigator passes
            // the Bundle returned by its createStartActivityOptions hook (null by default); this
            // stub has no such hook.
            activity.startActivity(intent);
        } else {
            unexistingActivity(screen, intent);
        }
    }

    /** Called when no activity can handle the screen's intent. */
    protected void unexistingActivity(SupportAppScreen screen, Intent activityIntent) {
    }
}
