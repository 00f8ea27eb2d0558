/*
 * IOException that carries an API error code and message in separate fields.
 */
package com.abc.kamacho2.domain.exception

import java.io.IOException

class ApiErrorException(val code: String, val errorMessage: String) : IOException()
