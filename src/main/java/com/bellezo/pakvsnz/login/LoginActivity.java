/*
 * Shows a single Sign in button as the whole screen; tapping it calls the inherited signIn(),
 * while the sign-in, sign-out and revoke callbacks do nothing.
 */
package com.bellezo.pakvsnz.login;

import android.os.Bundle;
import android.widget.Button;

/** The launcher: a Sign in button. */
public class LoginActivity extends PlusBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn());
        // The button is the content view itself, which is how the tests reach it through
        // getContentView().
        setContentView(signIn);
    }

    @Override
    protected void onPlusClientSignIn() {
    }

    @Override
    protected void onPlusClientSignOut() {
    }

    @Override
    protected void onPlusClientRevokeAccess() {
    }
}
