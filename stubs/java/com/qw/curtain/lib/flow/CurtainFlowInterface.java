// Stand-in for the Curtain guide library (com.qw:curtain), which no registry serves here.
// Own code written from this app's calls only.
package com.qw.curtain.lib.flow;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * The running guide as its callback sees it.
 */
public interface CurtainFlowInterface {
    /** A view of the step's top view, or null. */
    <T extends View> T findViewInCurrentCurtain(@IdRes int id);

    /** Closes the current step and goes on to the next one. */
    void finish();
}
