/*
 * Upgrades an existing Realm database schema step by step to version 3, the version that
 * RealmInitializer configures. Each block checks oldVersion on its own. A file at version 1 runs
 * both steps in order, and a file at version 2 runs only the second.
 */
package com.abc.kamacho2.initializer

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import java.util.Date

class Migration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Version 2 adds the stamina table, with an integer primary key and four integer counters.
        if (oldVersion < 2) {
            schema.create("StaminaRealm")
                .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("current", Int::class.java)
                .addField("max", Int::class.java)
                .addField("remainingCurrent", Int::class.java)
                .addField("remainingMax", Int::class.java)
        }

        // Version 3 adds the community table. The string and date fields marked REQUIRED cannot
        // hold null.
        if (oldVersion < 3) {
            val communityRealm = schema.create("CommunityRealm")
                .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("title", String::class.java, FieldAttribute.REQUIRED)
                .addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)
                .addField("category", Int::class.java)
                .addField("memberCount", Int::class.java)
                .addField("creatorId", Int::class.java)
                .addField("createdAt", Date::class.java, FieldAttribute.REQUIRED)
                .addField("joined", Boolean::class.java)
                .addField("review", Boolean::class.java)
            // Links communities to MyDataRealm as a list. If that class is absent from the schema,
            // get returns null and the link is skipped.
            schema.get("MyDataRealm")
                ?.addRealmListField("communities", communityRealm)
        }

    }
}
