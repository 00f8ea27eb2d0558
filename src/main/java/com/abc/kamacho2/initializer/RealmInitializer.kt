/*
 * Configures Realm as the app's default database. It loads or creates an encryption key, then sets
 * schema version 3 with Migration to upgrade older files. getKey must run before the configuration
 * is built, because the key is part of it.
 */
package com.abc.kamacho2.initializer

import android.content.Context

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.File
import java.io.IOException
import java.security.SecureRandom

/**
 * Realm Initializer class
 */
object RealmInitializer : Initializer {
    override fun initialize(context: Context) {
        // Realm requires a 64-byte encryption key, and getKey returns one of that size.
        val encryptionKey = getKey(context)
        Realm.init(context)
        // Later Realm.getDefaultInstance() calls use this configuration, and a file below version
        // 3 passes through Migration first.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .encryptionKey(encryptionKey)
                .allowWritesOnUiThread(true)
                .schemaVersion(3)
                .migration(Migration())
                .build()
        )
    }

    private fun getKey(context: Context): ByteArray {
        val key = ByteArray(64)
        // The key is kept in a file in the app's private files directory, so the same key opens
        // the database on every later start.
        val file = File(context.filesDir.path + "/.realm.file")
        if (file.exists()) {
            try {
                context.openFileInput(".realm.file").use { it.read(key) }
            } catch (e: IOException) {
            }
        } else {
            // On the first start, a fresh random key is drawn and stored with MODE_PRIVATE, so
            // only this app can read it.
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(key)
            try {
                context.openFileOutput(".realm.file", Context.MODE_PRIVATE).use { it.write(key) }
            } catch (e: IOException) {
                // No Realm may be encrypted with a key that is not stored: the start fails, and
                // the next one writes a new key.
                file.delete()
                throw e
            }
        }
        return key
    }
}
