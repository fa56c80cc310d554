/*
 * Robolectric tests of when LoginActivity resolves a SIGN_IN_REQUIRED connection failure, checked
 * by whether it starts an activity for result with request code 49404: only after a Sign in click,
 * or at once after a RESULT_OK result.
 */
package com.bellezo.pakvsnz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own freshly created and resumed
     * activity.
     */
    private final LoginActivity mActivity = Robolectric.setupActivity(LoginActivity.class);

    private void reportFailure() {
        mActivity.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                PendingIntent.getActivity(mActivity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)));
    }

    private void assertResolutionStarted() {
        // Reading the next started activity removes it, so a later null check sees only newer
        // starts.
        assertEquals(49404, shadowOf(mActivity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void failureWaitsForSignInClick() {
        reportFailure();
        assertNull(shadowOf(mActivity).getNextStartedActivityForResult());
        shadowOf(mActivity).getContentView().performClick();
        assertResolutionStarted();
    }

    @Test
    public void onlyOkResultResolvesNextFailureAtOnce() {
        mActivity.signIn();
        reportFailure();
        assertResolutionStarted();
        // A cancelled result leaves the next failure waiting instead of resolving it.
        mActivity.onActivityResult(49404, LoginActivity.RESULT_CANCELED, null);
        reportFailure();
        assertNull(shadowOf(mActivity).getNextStartedActivityForResult());
        // Only RESULT_OK makes the next failure resolve without another click.
        mActivity.onActivityResult(49404, LoginActivity.RESULT_OK, null);
        reportFailure();
        assertResolutionStarted();
    }
}
