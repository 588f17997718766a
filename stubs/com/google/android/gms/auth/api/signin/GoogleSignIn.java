// Stand-in for Google Sign-In's GoogleSignIn, written for this project: signing in with Google
// needs Google's services, so no account is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import androidx.annotation.Nullable;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }
}
