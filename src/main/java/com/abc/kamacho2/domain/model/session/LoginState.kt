/*
 * Tells whether a session started by logging in or by signing up.
 */
package com.abc.kamacho2.domain.model.session

enum class LoginState {
    Login,
    Signup,
}
