/*
 * resolve maps an integer code to a category and returns Message for any unmatched code, such as
 * 7.
 */
package com.abc.kamacho2.domain.model.message

enum class MessageCategory(val value: Int) {

    Message(0);

    companion object {

        @JvmStatic
        fun resolve(id: Int): MessageCategory {
            return values().find { it.value == id } ?: Message
        }
    }
}
