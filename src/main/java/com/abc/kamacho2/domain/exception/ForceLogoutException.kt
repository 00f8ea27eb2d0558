/*
 * IOException with no message or fields, told apart from other I/O failures only by its type.
 */
package com.abc.kamacho2.domain.exception

import java.io.IOException

class ForceLogoutException : IOException()
