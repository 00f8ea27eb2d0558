/*
 * Converts among Android Uri, java.net URI and URL through their string form, so the URI and URL
 * constructors throw on malformed text.
 */
package com.abc.kamacho2.presentation.common.extension

import android.net.Uri
import java.net.URI
import java.net.URL

fun Uri.toURI(): URI = toString().toURI()

fun Uri.toURL(): URL = toString().toURL()

fun URL.toUri(): Uri = toString().toUri()

fun URI.toUri(): Uri = toString().toUri()

fun String.toUri(): Uri = Uri.parse(this)

fun String.toURI(): URI = URI(this)

fun String.toURL(): URL = URL(this)
