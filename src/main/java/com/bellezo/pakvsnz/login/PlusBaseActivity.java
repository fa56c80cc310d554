package com.bellezo.pakvsnz.login;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;

/**
 * A base class for {@link Activity}s that use Google+ sign-in and resolve sign-in errors.
 */
public abstract class PlusBaseActivity extends Activity {

    /**
     * Request code used to recognise the result of the sign-in error resolution
     * activity.
     */
    private static final int OUR_REQUEST_CODE = 49404;

    private static final String TAG = PlusBaseActivity.class.getSimpleName();

    /**
     * The connection failure waiting to be resolved. startResolution() dereferences it, so it must
     * be set before that call; it is nulled if the resolution cannot be launched.
     */
    private ConnectionResult mConnectionResult;

    /**
     * Whether further sign-in errors may be resolved. Cleared while a resolution
     * is running and set again once it returns successfully.
     */
    private boolean mAutoResolveOnFail;

    public boolean mPlusClientIsConnecting = false;

    protected abstract void onPlusClientSignIn();

    protected abstract void onPlusClientSignOut();

    protected abstract void onPlusClientRevokeAccess();

    /** Play services reports a failed connection: resolve it at once if allowed. */
    public void onConnectionFailed(ConnectionResult result) {
        mConnectionResult = result;
        if (mAutoResolveOnFail) {
            startResolution();
        }
    }

    /** The user signs in: allow resolution and resolve a pending failure. */
    public void signIn() {
        mAutoResolveOnFail = true;
        if (mConnectionResult != null) {
            startResolution();
        }
    }

    /**
     * Try to resolve the pending error.
     */
    private void startResolution() {
        // Precondition: mConnectionResult is non-null. The flag is cleared before launching, so a
        // failure to launch also leaves resolution switched off.
        try {
            // Don't start another resolution now until we have a result from the activity we're
            // about to start
            mAutoResolveOnFail = false;
            // Start the resolution with our request code so the result can be recognised in
            // onActivityResult.
            mConnectionResult.startResolutionForResult(this, OUR_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            // The resolution could not be started; drop the stale result.
            mConnectionResult = null;
        }
    }

    /**
     * A cancelled result or another request code leaves mAutoResolveOnFail false, so later errors
     * are not resolved automatically.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        /*Called when the resolution activity started by startResolution() returns.
         * A result of RESULT_OK means the user made a choice about signing in.
        */
        if (requestCode == OUR_REQUEST_CODE && responseCode == RESULT_OK) {
            // If we have a successful result, we will want to be able to resolve any further errors, so turn on resolution with our flag
            mAutoResolveOnFail = true;
        }
    }
}
